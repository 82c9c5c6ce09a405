/*
 * Gives typed access to the two text views of the recycler_item_stone_comments row. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with that layout id, and both bind overloads
 * wrap a view already inflated from it. The instance DataBindingUtil hands back is
 * RecyclerItemStoneCommentsBindingImpl, which passes the views it finds to the protected
 * constructor.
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
 * Binding for R.layout.recycler_item_stone_comments.
 */
public abstract class RecyclerItemStoneCommentsBinding extends ViewDataBinding {

   /**
    * The implementation calls this with views already found in the inflated tree; the final fields
    * keep them tied to that one root for the binding's life.
    */
   protected RecyclerItemStoneCommentsBinding(Object _bindingComponent, View _root, int _localFieldCount,
         android.widget.TextView tvCaption,
         android.widget.TextView tvValue) {
      super(_bindingComponent, _root, _localFieldCount);
      this.tvCaption = tvCaption;
      this.tvValue = tvValue;
   }

   public final android.widget.TextView tvCaption;

   public final android.widget.TextView tvValue;

   @NonNull
   public static RecyclerItemStoneCommentsBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable ViewGroup root, boolean attachToRoot) {
      // Uses the component set on DataBindingUtil. With attachToRoot false, the parent only
      // supplies layout params to the row's root.
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   @Deprecated
   public static RecyclerItemStoneCommentsBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      return ViewDataBinding.<RecyclerItemStoneCommentsBinding>inflateInternal(inflater, R.layout.recycler_item_stone_comments, root, attachToRoot, component);
   }

   @NonNull
   public static RecyclerItemStoneCommentsBinding inflate(@NonNull LayoutInflater inflater) {
      // No parent is given, so LayoutInflater builds no layout params from the root's layout_
      // attributes.
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   @Deprecated
   public static RecyclerItemStoneCommentsBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable Object component) {
      return ViewDataBinding.<RecyclerItemStoneCommentsBinding>inflateInternal(inflater, R.layout.recycler_item_stone_comments, null, false, component);
   }

   /**
    * The view should be the root inflated from recycler_item_stone_comments, since the lookup goes
    * by that layout id.
    */
   public static RecyclerItemStoneCommentsBinding bind(@NonNull View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static RecyclerItemStoneCommentsBinding bind(@NonNull View view, @Nullable Object component) {
      return (RecyclerItemStoneCommentsBinding)bind(component, view, R.layout.recycler_item_stone_comments);
   }
}
