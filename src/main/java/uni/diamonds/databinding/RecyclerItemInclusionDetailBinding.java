/*
 * Typed holder for the recycler_item_inclusion_detail layout, exposing one LinearLayout (llLine),
 * a caption TextView and four value TextViews as final public fields. The protected constructor
 * sets each field once; instances come from the inflate overloads, which inflate that layout via
 * ViewDataBinding.inflateInternal, or from bind for a view already inflated from it.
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
 * Binding for R.layout.recycler_item_inclusion_detail.
 */
public abstract class RecyclerItemInclusionDetailBinding extends ViewDataBinding {

   /**
    * A concrete subclass passes the six views in this parameter order after finding them by id.
    */
   protected RecyclerItemInclusionDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
         android.widget.LinearLayout llLine,
         android.widget.TextView tvCaption,
         android.widget.TextView tvValue1,
         android.widget.TextView tvValue2,
         android.widget.TextView tvValue3,
         android.widget.TextView tvValue4) {
      super(_bindingComponent, _root, _localFieldCount);
      this.llLine = llLine;
      this.tvCaption = tvCaption;
      this.tvValue1 = tvValue1;
      this.tvValue2 = tvValue2;
      this.tvValue3 = tvValue3;
      this.tvValue4 = tvValue4;
   }

   /**
    * Blank finals declared after the constructor; Java forces the constructor to assign each once,
    * so a new view needs both a field and a parameter.
    */
   public final android.widget.LinearLayout llLine;

   public final android.widget.TextView tvCaption;

   public final android.widget.TextView tvValue1;

   public final android.widget.TextView tvValue2;

   public final android.widget.TextView tvValue3;

   public final android.widget.TextView tvValue4;

   @NonNull
   public static RecyclerItemInclusionDetailBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable ViewGroup root, boolean attachToRoot) {
      // Forwards using the default DataBindingComponent.
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   @Deprecated
   public static RecyclerItemInclusionDetailBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      // attachToRoot true adds the row to root; false uses root only for layout params.
      return ViewDataBinding.<RecyclerItemInclusionDetailBinding>inflateInternal(inflater, R.layout.recycler_item_inclusion_detail, root, attachToRoot, component);
   }

   @NonNull
   public static RecyclerItemInclusionDetailBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   @Deprecated
   public static RecyclerItemInclusionDetailBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable Object component) {
      // No parent, so the row's layout_ attributes are not resolved against a container.
      return ViewDataBinding.<RecyclerItemInclusionDetailBinding>inflateInternal(inflater, R.layout.recycler_item_inclusion_detail, null, false, component);
   }

   public static RecyclerItemInclusionDetailBinding bind(@NonNull View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static RecyclerItemInclusionDetailBinding bind(@NonNull View view, @Nullable Object component) {
      // The cast relies on the layout id mapping to this type.
      return (RecyclerItemInclusionDetailBinding)bind(component, view, R.layout.recycler_item_inclusion_detail);
   }
}
