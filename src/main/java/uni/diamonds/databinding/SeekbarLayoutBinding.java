/*
 * Declares the typed view handles for seekbar_layout and the static ways to obtain them. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with R.layout.seekbar_layout. Every
 * bind overload ends in ViewDataBinding's bind with the same layout id. Either way, the subclass
 * built for that layout fills the fields through the protected constructor. The overloads that
 * take no component pass DataBindingUtil.getDefaultComponent().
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
 * Binding for R.layout.seekbar_layout.
 */
public abstract class SeekbarLayoutBinding extends ViewDataBinding {

   /**
    * Each view argument is stored as given in the public final field of the same name. A subclass
    * must pass them in this parameter order, which runs alphabetically by name; the Impl's slot
    * numbers follow a different order.
    */
   protected SeekbarLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
         android.widget.RelativeLayout layoutParent,
         android.widget.TextView lineGraphText,
         android.widget.LinearLayout lnAvg,
         android.widget.LinearLayout lnMax,
         android.widget.LinearLayout lnMin,
         android.widget.SeekBar seekBarMain,
         android.widget.LinearLayout seekbarParent,
         android.widget.TextView tvAvgValue,
         android.widget.TextView tvMaxValue,
         android.widget.TextView tvMinValue,
         android.widget.TextView tvStonePriceValue,
         android.widget.LinearLayout tvStonePriceValueLt,
         android.widget.TextView txtLabelAvg,
         android.widget.TextView txtLabelMax,
         android.widget.TextView txtLabelMin) {
      // _localFieldCount is the number of observable fields the subclass tracks;
      // SeekbarLayoutBindingImpl passes 0.
      super(_bindingComponent, _root, _localFieldCount);
      this.layoutParent = layoutParent;
      this.lineGraphText = lineGraphText;
      this.lnAvg = lnAvg;
      this.lnMax = lnMax;
      this.lnMin = lnMin;
      this.seekBarMain = seekBarMain;
      this.seekbarParent = seekbarParent;
      this.tvAvgValue = tvAvgValue;
      this.tvMaxValue = tvMaxValue;
      this.tvMinValue = tvMinValue;
      this.tvStonePriceValue = tvStonePriceValue;
      this.tvStonePriceValueLt = tvStonePriceValueLt;
      this.txtLabelAvg = txtLabelAvg;
      this.txtLabelMax = txtLabelMax;
      this.txtLabelMin = txtLabelMin;
   }

   public final android.widget.RelativeLayout layoutParent;

   public final android.widget.TextView lineGraphText;

   public final android.widget.LinearLayout lnAvg;

   public final android.widget.LinearLayout lnMax;

   public final android.widget.LinearLayout lnMin;

   public final android.widget.SeekBar seekBarMain;

   public final android.widget.LinearLayout seekbarParent;

   public final android.widget.TextView tvAvgValue;

   public final android.widget.TextView tvMaxValue;

   public final android.widget.TextView tvMinValue;

   public final android.widget.TextView tvStonePriceValue;

   public final android.widget.LinearLayout tvStonePriceValueLt;

   public final android.widget.TextView txtLabelAvg;

   public final android.widget.TextView txtLabelMax;

   public final android.widget.TextView txtLabelMin;

   @NonNull
   public static SeekbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable ViewGroup root, boolean attachToRoot) {
      // If root is given, it supplies the LayoutParams for the layout's root view; attachToRoot
      // true also adds the inflated view to it.
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   @Deprecated
   public static SeekbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      // The component is passed on untyped; the non-deprecated overloads use the default component
      // instead.
      return ViewDataBinding.<SeekbarLayoutBinding>inflateInternal(inflater, R.layout.seekbar_layout, root, attachToRoot, component);
   }

   @NonNull
   public static SeekbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
      // No parent is given, so the root's layout_ attributes produce no LayoutParams until the
      // caller adds the view to a parent.
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   @Deprecated
   public static SeekbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable Object component) {
      return ViewDataBinding.<SeekbarLayoutBinding>inflateInternal(inflater, R.layout.seekbar_layout, null, false, component);
   }

   public static SeekbarLayoutBinding bind(@NonNull View view) {
      // For a view that is already inflated: the binding is built over the existing views rather
      // than a new tree.
      return bind(view, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static SeekbarLayoutBinding bind(@NonNull View view, @Nullable Object component) {
      // The cast assumes the binding made for R.layout.seekbar_layout is a SeekbarLayoutBinding,
      // as SeekbarLayoutBindingImpl is.
      return (SeekbarLayoutBinding)bind(component, view, R.layout.seekbar_layout);
   }
}
