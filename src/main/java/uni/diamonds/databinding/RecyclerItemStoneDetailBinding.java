/*
 * Gives typed access to six views of the recycler_item_stone_detail row: an image view, two linear
 * layouts and three text views. Every inflate overload resolves to inflateInternal with this
 * layout id, and the bind overloads wrap an existing root. RecyclerItemStoneDetailBindingImpl
 * finds the views and passes them in through the protected constructor.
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
 * Binding for R.layout.recycler_item_stone_detail.
 */
public abstract class RecyclerItemStoneDetailBinding extends ViewDataBinding {

   /**
    * The implementation supplies the views in this exact parameter order, each cast from a fixed
    * bindings slot. Changing the order here means changing the matching super call as well.
    */
   protected RecyclerItemStoneDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
         android.widget.ImageView ivInfo,
         android.widget.LinearLayout llLine,
         android.widget.LinearLayout rlDetails,
         android.widget.TextView tvCaption,
         android.widget.TextView tvDFLValue,
         android.widget.TextView tvLabValue) {
      super(_bindingComponent, _root, _localFieldCount);
      this.ivInfo = ivInfo;
      this.llLine = llLine;
      this.rlDetails = rlDetails;
      this.tvCaption = tvCaption;
      this.tvDFLValue = tvDFLValue;
      this.tvLabValue = tvLabValue;
   }

   public final android.widget.ImageView ivInfo;

   public final android.widget.LinearLayout llLine;

   public final android.widget.LinearLayout rlDetails;

   public final android.widget.TextView tvCaption;

   public final android.widget.TextView tvDFLValue;

   public final android.widget.TextView tvLabValue;

   @NonNull
   public static RecyclerItemStoneDetailBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable ViewGroup root, boolean attachToRoot) {
      // Uses the component set on DataBindingUtil. With attachToRoot false, the parent only
      // provides layout params.
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   @Deprecated
   public static RecyclerItemStoneDetailBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      // The component, typed as Object, goes to inflateInternal unchanged along with the layout
      // id.
      return ViewDataBinding.<RecyclerItemStoneDetailBinding>inflateInternal(inflater, R.layout.recycler_item_stone_detail, root, attachToRoot, component);
   }

   @NonNull
   public static RecyclerItemStoneDetailBinding inflate(@NonNull LayoutInflater inflater) {
      // No parent is given, so LayoutInflater creates no layout params from the root's layout_
      // attributes.
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   @Deprecated
   public static RecyclerItemStoneDetailBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable Object component) {
      return ViewDataBinding.<RecyclerItemStoneDetailBinding>inflateInternal(inflater, R.layout.recycler_item_stone_detail, null, false, component);
   }

   /**
    * The view should be the root inflated from recycler_item_stone_detail, since the layout id
    * drives the lookup.
    */
   public static RecyclerItemStoneDetailBinding bind(@NonNull View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static RecyclerItemStoneDetailBinding bind(@NonNull View view, @Nullable Object component) {
      return (RecyclerItemStoneDetailBinding)bind(component, view, R.layout.recycler_item_stone_detail);
   }
}
