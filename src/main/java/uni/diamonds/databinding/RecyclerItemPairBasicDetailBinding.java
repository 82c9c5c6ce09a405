/*
 * Holds typed references to the seven views of the pair basic-detail row and offers static
 * factories that inflate that layout or bind to an existing copy. The views are a caption and a
 * label TextView, a LinearLayout for the pair values, and, for each of two stones, a document-icon
 * ImageView and a TextView. Inflate calls pass through ViewDataBinding.inflateInternal and bind
 * calls through the inherited ViewDataBinding.bind, both keyed by
 * R.layout.recycler_item_pair_basic_detail. The runtime then builds the concrete subclass, which
 * fills the protected constructor.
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
 * Binding for R.layout.recycler_item_pair_basic_detail.
 */
public abstract class RecyclerItemPairBasicDetailBinding extends ViewDataBinding {

   /**
    * Parameters come in alphabetical order by field name, not in layout order; the subclass picks
    * each one from its own slot, so both orders must stay in step.
    */
   protected RecyclerItemPairBasicDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
         android.widget.ImageView ivStone1DocIcon,
         android.widget.ImageView ivStone2DocIcon,
         android.widget.LinearLayout llPairValues,
         android.widget.TextView tvCaption,
         android.widget.TextView tvLabel,
         android.widget.TextView tvStone1,
         android.widget.TextView tvStone2) {
      // Records the component, the root and the number of tracked observable fields before the
      // views are stored.
      super(_bindingComponent, _root, _localFieldCount);
      this.ivStone1DocIcon = ivStone1DocIcon;
      this.ivStone2DocIcon = ivStone2DocIcon;
      this.llPairValues = llPairValues;
      this.tvCaption = tvCaption;
      this.tvLabel = tvLabel;
      this.tvStone1 = tvStone1;
      this.tvStone2 = tvStone2;
   }

   /**
    * Public and final so adapter code can reach views directly; each is set once in the
    * constructor and never reassigned.
    */
   public final android.widget.ImageView ivStone1DocIcon;

   public final android.widget.ImageView ivStone2DocIcon;

   public final android.widget.LinearLayout llPairValues;

   public final android.widget.TextView tvCaption;

   public final android.widget.TextView tvLabel;

   public final android.widget.TextView tvStone1;

   public final android.widget.TextView tvStone2;

   @NonNull
   public static RecyclerItemPairBasicDetailBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable ViewGroup root, boolean attachToRoot) {
      // Supplies DataBindingUtil's default component; root receives the row only when attachToRoot
      // is true.
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   @Deprecated
   public static RecyclerItemPairBasicDetailBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      // The type witness lets inflateInternal return this binding type directly, with no cast in
      // this method.
      return ViewDataBinding.<RecyclerItemPairBasicDetailBinding>inflateInternal(inflater, R.layout.recycler_item_pair_basic_detail, root, attachToRoot, component);
   }

   @NonNull
   public static RecyclerItemPairBasicDetailBinding inflate(@NonNull LayoutInflater inflater) {
      // Defers to the component-taking overload below with the default component.
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   @Deprecated
   public static RecyclerItemPairBasicDetailBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable Object component) {
      // Parent is null and attachToRoot false, so no parent layout parameters apply and the view
      // stays detached.
      return ViewDataBinding.<RecyclerItemPairBasicDetailBinding>inflateInternal(inflater, R.layout.recycler_item_pair_basic_detail, null, false, component);
   }

   public static RecyclerItemPairBasicDetailBinding bind(@NonNull View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static RecyclerItemPairBasicDetailBinding bind(@NonNull View view, @Nullable Object component) {
      // The three-argument call resolves to the inherited static ViewDataBinding.bind(Object,
      // View, int), whose ViewDataBinding result is cast down here.
      return (RecyclerItemPairBasicDetailBinding)bind(component, view, R.layout.recycler_item_pair_basic_detail);
   }
}
