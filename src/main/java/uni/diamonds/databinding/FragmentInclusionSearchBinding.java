/*
 * Gives typed access to the views of fragment_inclusion_search: a FrameLayout, a RadioGroup and
 * four RadioButtons. Static factories either inflate the layout or wrap a view already inflated
 * from it. The factories without a component fill in DataBindingUtil's default component. They
 * then delegate to the deprecated overloads, which call the runtime with the layout id so it
 * builds the concrete subclass.
 */
package uni.diamonds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import uni.diamonds.R;

public abstract class FragmentInclusionSearchBinding extends ViewDataBinding {

   /**
    * All four radio buttons share a type, so the caller must match each view to its own parameter.
    * A swap still compiles and silently exchanges the fields.
    */
   protected FragmentInclusionSearchBinding(Object _bindingComponent, View _root,
         int _localFieldCount, FrameLayout flInclustionFilterOption, RadioButton rbEyeClean,
         RadioButton rbInclustion, RadioButton rbSide, RadioButton rbTable,
         RadioGroup rgInclustionFilter) {
      super(_bindingComponent, _root, _localFieldCount);
      this.flInclustionFilterOption = flInclustionFilterOption;
      this.rbEyeClean = rbEyeClean;
      this.rbInclustion = rbInclustion;
      this.rbSide = rbSide;
      this.rbTable = rbTable;
      this.rgInclustionFilter = rgInclustionFilter;
   }

   public final FrameLayout flInclustionFilterOption;

   public final RadioButton rbEyeClean;

   public final RadioButton rbInclustion;

   public final RadioButton rbSide;

   public final RadioButton rbTable;

   public final RadioGroup rgInclustionFilter;

   @NonNull
   public static FragmentInclusionSearchBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   @Deprecated
   public static FragmentInclusionSearchBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      // root supplies layout params, and the view is added to it only when attachToRoot is true.
      return ViewDataBinding.<FragmentInclusionSearchBinding>inflateInternal(inflater, R.layout.fragment_inclusion_search, root, attachToRoot, component);
   }

   @NonNull
   public static FragmentInclusionSearchBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   @Deprecated
   public static FragmentInclusionSearchBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable Object component) {
      // With no parent and attachToRoot false, the root comes back detached.
      return ViewDataBinding.<FragmentInclusionSearchBinding>inflateInternal(inflater, R.layout.fragment_inclusion_search, null, false, component);
   }

   public static FragmentInclusionSearchBinding bind(@NonNull View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static FragmentInclusionSearchBinding bind(@NonNull View view,
         @Nullable Object component) {
      // Wraps an existing view. The cast assumes the runtime created this binding type for the
      // layout id.
      return (FragmentInclusionSearchBinding)bind(component, view, R.layout.fragment_inclusion_search);
   }
}
