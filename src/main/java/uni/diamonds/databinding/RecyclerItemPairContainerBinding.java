/*
 * Holds typed references to the four views of the pair-container row: a Button, an ImageView, a
 * RadioButton and a nested RecyclerView. It also offers static factories that inflate that layout
 * or bind to an existing copy. Each inflate overload calls ViewDataBinding.inflateInternal, and
 * each bind overload calls the inherited ViewDataBinding.bind, with
 * R.layout.recycler_item_pair_container. The runtime returns the concrete subclass, which passes
 * the views into the protected constructor in alphabetical parameter order.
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
 * Binding for R.layout.recycler_item_pair_container.
 */
public abstract class RecyclerItemPairContainerBinding extends ViewDataBinding {

   /**
    * Views arrive in alphabetical order by name; the subclass maps its slot indices onto this
    * order, so the two must change together.
    */
   protected RecyclerItemPairContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
         android.widget.Button btnNotify,
         android.widget.ImageView ivPair,
         android.widget.RadioButton rbSelect,
         androidx.recyclerview.widget.RecyclerView rvPair) {
      // Stores the component, the root and the observable-field count before the views are
      // assigned.
      super(_bindingComponent, _root, _localFieldCount);
      this.btnNotify = btnNotify;
      this.ivPair = ivPair;
      this.rbSelect = rbSelect;
      this.rvPair = rvPair;
   }

   public final android.widget.Button btnNotify;

   public final android.widget.ImageView ivPair;

   public final android.widget.RadioButton rbSelect;

   /**
    * The nested RecyclerView is exposed as is; this class sets no adapter or layout manager on it.
    */
   public final androidx.recyclerview.widget.RecyclerView rvPair;

   @NonNull
   public static RecyclerItemPairContainerBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable ViewGroup root, boolean attachToRoot) {
      // Uses DataBindingUtil's default component; attachToRoot decides whether root receives the
      // inflated row.
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   @Deprecated
   public static RecyclerItemPairContainerBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      // The type witness lets inflateInternal's result come back as this binding type without a
      // cast here.
      return ViewDataBinding.<RecyclerItemPairContainerBinding>inflateInternal(inflater, R.layout.recycler_item_pair_container, root, attachToRoot, component);
   }

   @NonNull
   public static RecyclerItemPairContainerBinding inflate(@NonNull LayoutInflater inflater) {
      // Passes the default component to the parentless overload below.
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   @Deprecated
   public static RecyclerItemPairContainerBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable Object component) {
      // With a null parent and attachToRoot false, the row is not attached and gets no parent
      // layout parameters.
      return ViewDataBinding.<RecyclerItemPairContainerBinding>inflateInternal(inflater, R.layout.recycler_item_pair_container, null, false, component);
   }

   public static RecyclerItemPairContainerBinding bind(@NonNull View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static RecyclerItemPairContainerBinding bind(@NonNull View view, @Nullable Object component) {
      // Three arguments select the inherited static ViewDataBinding.bind(Object, View, int); its
      // ViewDataBinding result needs this cast.
      return (RecyclerItemPairContainerBinding)bind(component, view, R.layout.recycler_item_pair_container);
   }
}
