/*
 * Gives typed access to the finishing list and the double-X and triple-X switches of
 * fragment_finishing_filter. Static factories either inflate that layout or wrap an already
 * inflated view. The factories without a component fill in DataBindingUtil's default component and
 * delegate to the deprecated overloads. Those overloads pass the layout id to the runtime so it
 * builds the concrete subclass.
 */
package uni.diamonds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import uni.diamonds.R;

public abstract class FragmentFinishingFilterBinding extends ViewDataBinding {

   /**
    * Both switches share a type, so the caller must pass each one to its own parameter. A swapped
    * pair would still compile and silently exchange swDoubleX and swTripleX.
    */
   protected FragmentFinishingFilterBinding(Object _bindingComponent, View _root,
         int _localFieldCount, RecyclerView rvFinishing, SwitchCompat swDoubleX,
         SwitchCompat swTripleX) {
      super(_bindingComponent, _root, _localFieldCount);
      this.rvFinishing = rvFinishing;
      this.swDoubleX = swDoubleX;
      this.swTripleX = swTripleX;
   }

   public final RecyclerView rvFinishing;

   public final SwitchCompat swDoubleX;

   public final SwitchCompat swTripleX;

   @NonNull
   public static FragmentFinishingFilterBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   @Deprecated
   public static FragmentFinishingFilterBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      // root is the intended parent, and when attachToRoot is false it only supplies layout
      // params.
      return ViewDataBinding.<FragmentFinishingFilterBinding>inflateInternal(inflater, R.layout.fragment_finishing_filter, root, attachToRoot, component);
   }

   @NonNull
   public static FragmentFinishingFilterBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   @Deprecated
   public static FragmentFinishingFilterBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable Object component) {
      // With no parent and attachToRoot false, the root is returned detached.
      return ViewDataBinding.<FragmentFinishingFilterBinding>inflateInternal(inflater, R.layout.fragment_finishing_filter, null, false, component);
   }

   public static FragmentFinishingFilterBinding bind(@NonNull View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static FragmentFinishingFilterBinding bind(@NonNull View view, @Nullable Object component) {
      // The cast holds only if the runtime produced this binding type for the layout id.
      return (FragmentFinishingFilterBinding)bind(component, view, R.layout.fragment_finishing_filter);
   }
}
