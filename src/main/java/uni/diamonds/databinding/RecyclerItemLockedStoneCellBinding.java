/*
 * Exposes the seven views of the recycler_item_locked_stone_cell layout, a button and six text
 * views, as final public fields, and offers static factories that inflate the layout or wrap an
 * existing view. All overloads end in ViewDataBinding with this layout id, using DataBindingUtil's
 * default component unless one is passed. A concrete subclass finds the views and feeds them into
 * the protected constructor.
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
 * Binding for R.layout.recycler_item_locked_stone_cell.
 */
public abstract class RecyclerItemLockedStoneCellBinding extends ViewDataBinding {

   /**
    * Parameters arrive in alphabetical order of the names, not in layout order. A subclass must
    * pass each view in the matching position, or the wrong TextView ends up in a field.
    */
   protected RecyclerItemLockedStoneCellBinding(Object _bindingComponent, View _root, int _localFieldCount,
         android.widget.Button btnNotify,
         android.widget.TextView tvOfferText,
         android.widget.TextView tvlCarat,
         android.widget.TextView tvlClarity,
         android.widget.TextView tvlColor,
         android.widget.TextView tvlCut,
         android.widget.TextView tvlShape) {
      super(_bindingComponent, _root, _localFieldCount);
      this.btnNotify = btnNotify;
      this.tvOfferText = tvOfferText;
      this.tvlCarat = tvlCarat;
      this.tvlClarity = tvlClarity;
      this.tvlColor = tvlColor;
      this.tvlCut = tvlCut;
      this.tvlShape = tvlShape;
   }

   public final android.widget.Button btnNotify;

   public final android.widget.TextView tvOfferText;

   public final android.widget.TextView tvlCarat;

   public final android.widget.TextView tvlClarity;

   public final android.widget.TextView tvlColor;

   public final android.widget.TextView tvlCut;

   public final android.widget.TextView tvlShape;

   /**
    * With attachToRoot false, root only lends layout params; with true, the inflated view is also
    * added to root.
    */
   @NonNull
   public static RecyclerItemLockedStoneCellBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   @Deprecated
   public static RecyclerItemLockedStoneCellBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      return ViewDataBinding.<RecyclerItemLockedStoneCellBinding>inflateInternal(inflater, R.layout.recycler_item_locked_stone_cell, root, attachToRoot, component);
   }

   /**
    * Inflates without a parent, so the root view gets no layout params from a container.
    */
   @NonNull
   public static RecyclerItemLockedStoneCellBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   @Deprecated
   public static RecyclerItemLockedStoneCellBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable Object component) {
      return ViewDataBinding.<RecyclerItemLockedStoneCellBinding>inflateInternal(inflater, R.layout.recycler_item_locked_stone_cell, null, false, component);
   }

   /**
    * Wraps a view already inflated from this layout, using the default component; the cast in the
    * two-argument form expects exactly this layout.
    */
   public static RecyclerItemLockedStoneCellBinding bind(@NonNull View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static RecyclerItemLockedStoneCellBinding bind(@NonNull View view, @Nullable Object component) {
      return (RecyclerItemLockedStoneCellBinding)bind(component, view, R.layout.recycler_item_locked_stone_cell);
   }
}
