/*
 * Declares typed handles for the four id'd views of the recycler_item_inclusion_simple layout,
 * plus static factories that create a binding or attach one to an existing view. Every inflate and
 * bind overload ends in ViewDataBinding with this layout id, and the shorter forms fill in
 * DataBindingUtil's default component. A concrete subclass locates the views and passes them
 * through the protected constructor.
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
 * Binding for R.layout.recycler_item_inclusion_simple.
 */
public abstract class RecyclerItemInclusionSimpleBinding extends ViewDataBinding {

   /**
    * Only a subclass calls this, handing over views already found in the inflated tree. Each view
    * goes into a final field, so it cannot be swapped after construction.
    */
   protected RecyclerItemInclusionSimpleBinding(Object _bindingComponent, View _root, int _localFieldCount,
         android.widget.LinearLayout llLine,
         android.widget.TextView tvCaption,
         android.widget.TextView tvValue1,
         android.widget.TextView tvValue2) {
      super(_bindingComponent, _root, _localFieldCount);
      this.llLine = llLine;
      this.tvCaption = tvCaption;
      this.tvValue1 = tvValue1;
      this.tvValue2 = tvValue2;
   }

   public final android.widget.LinearLayout llLine;

   public final android.widget.TextView tvCaption;

   public final android.widget.TextView tvValue1;

   public final android.widget.TextView tvValue2;

   /**
    * Uses the default component. With attachToRoot false, root only supplies layout params for the
    * inflated view; with true, the view is also added to root.
    */
   @NonNull
   public static RecyclerItemInclusionSimpleBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   @Deprecated
   public static RecyclerItemInclusionSimpleBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      return ViewDataBinding.<RecyclerItemInclusionSimpleBinding>inflateInternal(inflater, R.layout.recycler_item_inclusion_simple, root, attachToRoot, component);
   }

   @NonNull
   public static RecyclerItemInclusionSimpleBinding inflate(@NonNull LayoutInflater inflater) {
      // Inflates with no parent, so the view comes back detached and gets no layout params from a
      // container.
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   @Deprecated
   public static RecyclerItemInclusionSimpleBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable Object component) {
      return ViewDataBinding.<RecyclerItemInclusionSimpleBinding>inflateInternal(inflater, R.layout.recycler_item_inclusion_simple, null, false, component);
   }

   /**
    * Builds a binding over a view already inflated from this layout, using the default component.
    */
   public static RecyclerItemInclusionSimpleBinding bind(@NonNull View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
   }

   /**
    * The cast holds only when the view's layout is recycler_item_inclusion_simple.
    */
   @Deprecated
   public static RecyclerItemInclusionSimpleBinding bind(@NonNull View view, @Nullable Object component) {
      return (RecyclerItemInclusionSimpleBinding)bind(component, view, R.layout.recycler_item_inclusion_simple);
   }
}
