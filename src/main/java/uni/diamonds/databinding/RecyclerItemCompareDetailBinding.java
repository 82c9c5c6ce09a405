/*
 * Typed holder for the recycler_item_compare_detail layout: a label TextView, two LinearLayout
 * groups and four value TextViews (tvStone1LabValue, tvStone2LabValue, tvStone1DFLValue,
 * tvStone2DFLValue), kept as final public fields. Concrete subclasses set the fields once through
 * the protected constructor; callers obtain instances through the inflate overloads, which inflate
 * that layout via ViewDataBinding.inflateInternal, or through bind for a view already inflated.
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
 * Binding for R.layout.recycler_item_compare_detail.
 */
public abstract class RecyclerItemCompareDetailBinding extends ViewDataBinding {

   /**
    * Views come in already found by id and are stored in the order given; _localFieldCount tells
    * the base class how many observable fields to track.
    */
   protected RecyclerItemCompareDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
         android.widget.LinearLayout llPairValues,
         android.widget.LinearLayout llParamValues,
         android.widget.TextView tvLabel,
         android.widget.TextView tvStone1DFLValue,
         android.widget.TextView tvStone1LabValue,
         android.widget.TextView tvStone2DFLValue,
         android.widget.TextView tvStone2LabValue) {
      super(_bindingComponent, _root, _localFieldCount);
      this.llPairValues = llPairValues;
      this.llParamValues = llParamValues;
      this.tvLabel = tvLabel;
      this.tvStone1DFLValue = tvStone1DFLValue;
      this.tvStone1LabValue = tvStone1LabValue;
      this.tvStone2DFLValue = tvStone2DFLValue;
      this.tvStone2LabValue = tvStone2LabValue;
   }

   /**
    * Declared after the constructor but as blank finals, so the constructor must assign each
    * exactly once or compilation fails.
    */
   public final android.widget.LinearLayout llPairValues;

   public final android.widget.LinearLayout llParamValues;

   public final android.widget.TextView tvLabel;

   public final android.widget.TextView tvStone1DFLValue;

   public final android.widget.TextView tvStone1LabValue;

   public final android.widget.TextView tvStone2DFLValue;

   public final android.widget.TextView tvStone2LabValue;

   @NonNull
   public static RecyclerItemCompareDetailBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable ViewGroup root, boolean attachToRoot) {
      // Convenience form that passes the default DataBindingComponent to the overload below.
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   @Deprecated
   public static RecyclerItemCompareDetailBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      // With attachToRoot true the inflated row is added to root; otherwise root only provides
      // layout params.
      return ViewDataBinding.<RecyclerItemCompareDetailBinding>inflateInternal(inflater, R.layout.recycler_item_compare_detail, root, attachToRoot, component);
   }

   @NonNull
   public static RecyclerItemCompareDetailBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   @Deprecated
   public static RecyclerItemCompareDetailBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable Object component) {
      // Inflates with no parent, so the row's layout_ attributes are not resolved against a
      // container.
      return ViewDataBinding.<RecyclerItemCompareDetailBinding>inflateInternal(inflater, R.layout.recycler_item_compare_detail, null, false, component);
   }

   public static RecyclerItemCompareDetailBinding bind(@NonNull View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static RecyclerItemCompareDetailBinding bind(@NonNull View view, @Nullable Object component) {
      // The cast depends on this layout id mapping to a RecyclerItemCompareDetailBinding subclass.
      return (RecyclerItemCompareDetailBinding)bind(component, view, R.layout.recycler_item_compare_detail);
   }
}
