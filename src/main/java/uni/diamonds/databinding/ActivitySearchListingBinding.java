/*
 * Wraps the search listing layout, whose only exposed view is the FrameLayout with id
 * fragment_container, with static factories that inflate the layout or bind an existing root. All
 * factories end in ViewDataBinding, which creates the concrete subclass and sets the field once.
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
 * Binding for R.layout.activity_search_listing.
 */
public abstract class ActivitySearchListingBinding extends ViewDataBinding {

   /**
    * fragmentContainer is the view from slot 1 of the subclass's bindings array; because it is
    * final, it keeps pointing at that view for the binding's life.
    */
   protected ActivitySearchListingBinding(Object _bindingComponent, View _root, int _localFieldCount,
         android.widget.FrameLayout fragmentContainer) {
      super(_bindingComponent, _root, _localFieldCount);
      this.fragmentContainer = fragmentContainer;
   }

   public final android.widget.FrameLayout fragmentContainer;

   @NonNull
   public static ActivitySearchListingBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable ViewGroup root, boolean attachToRoot) {
      // root gives layout parameters; the new view is added to it only when attachToRoot is true.
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   @Deprecated
   public static ActivitySearchListingBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      return ViewDataBinding.<ActivitySearchListingBinding>inflateInternal(inflater, R.layout.activity_search_listing, root, attachToRoot, component);
   }

   @NonNull
   public static ActivitySearchListingBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   @Deprecated
   public static ActivitySearchListingBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable Object component) {
      // With a null parent and no attach, the caller must add the returned root to a parent
      // itself.
      return ViewDataBinding.<ActivitySearchListingBinding>inflateInternal(inflater, R.layout.activity_search_listing, null, false, component);
   }

   public static ActivitySearchListingBinding bind(@NonNull View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static ActivitySearchListingBinding bind(@NonNull View view, @Nullable Object component) {
      return (ActivitySearchListingBinding)bind(component, view, R.layout.activity_search_listing);
   }
}
