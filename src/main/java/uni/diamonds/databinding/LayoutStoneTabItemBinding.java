/*
 * Gives typed access to the image view and title view of the stone tab item layout. It can inflate
 * that layout fresh or wrap a view already inflated from it. Every inflate and bind overload
 * passes R.layout.layout_stone_tab_item to the data binding library. The shorter overloads fill in
 * the default binding component. The concrete subclass finds the two views and passes them to the
 * protected constructor, which keeps them as public final fields.
 */
package uni.diamonds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import uni.diamonds.R;

/**
 * Binding for R.layout.layout_stone_tab_item.
 */
public abstract class LayoutStoneTabItemBinding extends ViewDataBinding {

   protected LayoutStoneTabItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
         android.widget.ImageView ivLab,
         android.widget.TextView tvTabTitle) {
      // The base constructor records the root view and how many observable local fields this
      // binding tracks; the subclass always passes zero.
      super(_bindingComponent, _root, _localFieldCount);
      this.ivLab = ivLab;
      this.tvTabTitle = tvTabTitle;
   }

   public final android.widget.ImageView ivLab;

   public final android.widget.TextView tvTabTitle;

   @NonNull
   public static LayoutStoneTabItemBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable ViewGroup root, boolean attachToRoot) {
      // Forwards to the four-argument form using the default component, so callers normally never
      // handle a component themselves.
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   @Deprecated
   public static LayoutStoneTabItemBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      return ViewDataBinding.<LayoutStoneTabItemBinding>inflateInternal(inflater, R.layout.layout_stone_tab_item, root, attachToRoot, component);
   }

   @NonNull
   public static LayoutStoneTabItemBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   @Deprecated
   public static LayoutStoneTabItemBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable Object component) {
      // With a null parent and attachToRoot false, the view is returned detached, and the root's
      // layout attributes are not resolved against any parent.
      return ViewDataBinding.<LayoutStoneTabItemBinding>inflateInternal(inflater, R.layout.layout_stone_tab_item, null, false, component);
   }

   public static LayoutStoneTabItemBinding bind(@NonNull View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static LayoutStoneTabItemBinding bind(@NonNull View view, @Nullable Object component) {
      // Wraps a view that was already inflated from this layout instead of inflating a new one.
      return (LayoutStoneTabItemBinding)bind(component, view, R.layout.layout_stone_tab_item);
   }
}
