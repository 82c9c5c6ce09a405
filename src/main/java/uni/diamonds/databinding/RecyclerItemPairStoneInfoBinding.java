/*
 * Holds typed references to the nine views of the pair stone-info row and offers static factories
 * that inflate that layout or bind to an existing copy. The views are a header RelativeLayout with
 * a TextView and an expand ImageView, a section LinearLayout, a pair-image LinearLayout with a
 * caption and one image per stone, and a nested RecyclerView for details. Every inflate path
 * reaches ViewDataBinding.inflateInternal and every bind path reaches the inherited
 * ViewDataBinding.bind for R.layout.recycler_item_pair_stone_info. The runtime returns the
 * concrete subclass, which passes the views in.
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
 * Binding for R.layout.recycler_item_pair_stone_info.
 */
public abstract class RecyclerItemPairStoneInfoBinding extends ViewDataBinding {

   /**
    * Views come in alphabetical order by field name, not in their order in the layout; the
    * subclass maps its slot indices onto this order.
    */
   protected RecyclerItemPairStoneInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
         android.widget.ImageView ivExpand,
         android.widget.ImageView ivStone1,
         android.widget.ImageView ivStone2,
         android.widget.LinearLayout llPairImage,
         android.widget.LinearLayout llSection,
         android.widget.RelativeLayout rlHeader,
         androidx.recyclerview.widget.RecyclerView rvDetails,
         android.widget.TextView tvDetailHeader,
         android.widget.TextView tvImageCaption) {
      // Stores the component, the root and the observable-field count before the nine views are
      // assigned.
      super(_bindingComponent, _root, _localFieldCount);
      this.ivExpand = ivExpand;
      this.ivStone1 = ivStone1;
      this.ivStone2 = ivStone2;
      this.llPairImage = llPairImage;
      this.llSection = llSection;
      this.rlHeader = rlHeader;
      this.rvDetails = rvDetails;
      this.tvDetailHeader = tvDetailHeader;
      this.tvImageCaption = tvImageCaption;
   }

   /**
    * This class only exposes the expand icon and the section view; any show or hide behaviour is
    * left to the caller.
    */
   public final android.widget.ImageView ivExpand;

   public final android.widget.ImageView ivStone1;

   public final android.widget.ImageView ivStone2;

   public final android.widget.LinearLayout llPairImage;

   public final android.widget.LinearLayout llSection;

   public final android.widget.RelativeLayout rlHeader;

   /**
    * Handed over bare; this class sets no adapter or layout manager on the nested list.
    */
   public final androidx.recyclerview.widget.RecyclerView rvDetails;

   public final android.widget.TextView tvDetailHeader;

   public final android.widget.TextView tvImageCaption;

   @NonNull
   public static RecyclerItemPairStoneInfoBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable ViewGroup root, boolean attachToRoot) {
      // Uses the default DataBindingUtil component; attachToRoot decides whether root receives the
      // row.
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   @Deprecated
   public static RecyclerItemPairStoneInfoBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      // The type witness makes inflateInternal return this binding type with no cast.
      return ViewDataBinding.<RecyclerItemPairStoneInfoBinding>inflateInternal(inflater, R.layout.recycler_item_pair_stone_info, root, attachToRoot, component);
   }

   @NonNull
   public static RecyclerItemPairStoneInfoBinding inflate(@NonNull LayoutInflater inflater) {
      // Forwards the default component to the parentless overload.
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   @Deprecated
   public static RecyclerItemPairStoneInfoBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable Object component) {
      // The null parent and attachToRoot false leave the row detached, so parent layout parameters
      // are not applied.
      return ViewDataBinding.<RecyclerItemPairStoneInfoBinding>inflateInternal(inflater, R.layout.recycler_item_pair_stone_info, null, false, component);
   }

   public static RecyclerItemPairStoneInfoBinding bind(@NonNull View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static RecyclerItemPairStoneInfoBinding bind(@NonNull View view, @Nullable Object component) {
      // The call resolves to the inherited static ViewDataBinding.bind(Object, View, int), and its
      // ViewDataBinding result is cast down.
      return (RecyclerItemPairStoneInfoBinding)bind(component, view, R.layout.recycler_item_pair_stone_info);
   }
}
