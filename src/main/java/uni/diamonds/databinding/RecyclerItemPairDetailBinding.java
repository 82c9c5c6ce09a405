/*
 * Holds typed references to the nine views of the pair-detail row and offers static factories that
 * inflate that layout or bind to an existing copy. The views are a label, two LinearLayouts named
 * for pair and parameter values, two info ImageViews, and four value TextViews, a lab value and a
 * DFL value for each of two stones. All inflate overloads reach ViewDataBinding.inflateInternal
 * and all bind overloads reach the inherited ViewDataBinding.bind for
 * R.layout.recycler_item_pair_detail. The runtime builds the concrete subclass, which supplies the
 * views through the protected constructor.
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
 * Binding for R.layout.recycler_item_pair_detail.
 */
public abstract class RecyclerItemPairDetailBinding extends ViewDataBinding {

   /**
    * Parameters are ordered alphabetically by field name; the subclass reads each from the slot
    * index it gave that view id, so the two orders must stay matched.
    */
   protected RecyclerItemPairDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
         android.widget.ImageView ivInfo1,
         android.widget.ImageView ivInfo2,
         android.widget.LinearLayout llPairValues,
         android.widget.LinearLayout llParamValues,
         android.widget.TextView tvLabel,
         android.widget.TextView tvStone1DFLValue,
         android.widget.TextView tvStone1LabValue,
         android.widget.TextView tvStone2DFLValue,
         android.widget.TextView tvStone2LabValue) {
      // Records the component, the root and the observable-field count before the nine views are
      // stored.
      super(_bindingComponent, _root, _localFieldCount);
      this.ivInfo1 = ivInfo1;
      this.ivInfo2 = ivInfo2;
      this.llPairValues = llPairValues;
      this.llParamValues = llParamValues;
      this.tvLabel = tvLabel;
      this.tvStone1DFLValue = tvStone1DFLValue;
      this.tvStone1LabValue = tvStone1LabValue;
      this.tvStone2DFLValue = tvStone2DFLValue;
      this.tvStone2LabValue = tvStone2LabValue;
   }

   /**
    * Public final references, set once in the constructor, so adapter code can write values and
    * icons straight onto these views.
    */
   public final android.widget.ImageView ivInfo1;

   public final android.widget.ImageView ivInfo2;

   public final android.widget.LinearLayout llPairValues;

   public final android.widget.LinearLayout llParamValues;

   public final android.widget.TextView tvLabel;

   public final android.widget.TextView tvStone1DFLValue;

   public final android.widget.TextView tvStone1LabValue;

   public final android.widget.TextView tvStone2DFLValue;

   public final android.widget.TextView tvStone2LabValue;

   @NonNull
   public static RecyclerItemPairDetailBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable ViewGroup root, boolean attachToRoot) {
      // Uses DataBindingUtil's default component; the row joins root only if attachToRoot is true.
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   @Deprecated
   public static RecyclerItemPairDetailBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      // The type witness returns this binding type straight from inflateInternal.
      return ViewDataBinding.<RecyclerItemPairDetailBinding>inflateInternal(inflater, R.layout.recycler_item_pair_detail, root, attachToRoot, component);
   }

   @NonNull
   public static RecyclerItemPairDetailBinding inflate(@NonNull LayoutInflater inflater) {
      // Passes the default component through to the parentless overload.
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   @Deprecated
   public static RecyclerItemPairDetailBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable Object component) {
      // The null parent and attachToRoot false leave the row detached and without parent layout
      // parameters.
      return ViewDataBinding.<RecyclerItemPairDetailBinding>inflateInternal(inflater, R.layout.recycler_item_pair_detail, null, false, component);
   }

   public static RecyclerItemPairDetailBinding bind(@NonNull View view) {
      // Uses the default component for the lookup below.
      return bind(view, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static RecyclerItemPairDetailBinding bind(@NonNull View view, @Nullable Object component) {
      // The three-argument form resolves to the inherited static ViewDataBinding.bind(Object,
      // View, int) and is cast from ViewDataBinding.
      return (RecyclerItemPairDetailBinding)bind(component, view, R.layout.recycler_item_pair_detail);
   }
}
