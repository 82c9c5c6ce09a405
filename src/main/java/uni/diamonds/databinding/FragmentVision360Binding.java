/*
 * Holds the ImageView and WebView of the vision360 layout as final fields and offers static ways
 * to create an instance. The inflate overloads differ only in parent, attach flag and component,
 * and all call inflateInternal with R.layout.fragment_vision360. bind wraps a view that already
 * holds that layout, and the overloads lacking a component use DataBindingUtil's default one.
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
 * Binding for R.layout.fragment_vision360.
 */
public abstract class FragmentVision360Binding extends ViewDataBinding {

   /**
    * The views arrive already located and cast by a subclass; the count is passed straight to the
    * parent.
    */
   protected FragmentVision360Binding(Object _bindingComponent, View _root, int _localFieldCount,
         android.widget.ImageView ivImage,
         android.webkit.WebView wvPuV) {
      super(_bindingComponent, _root, _localFieldCount);
      this.ivImage = ivImage;
      this.wvPuV = wvPuV;
   }

   public final android.widget.ImageView ivImage;

   public final android.webkit.WebView wvPuV;

   @NonNull
   public static FragmentVision360Binding inflate(@NonNull LayoutInflater inflater,
         @Nullable ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   @Deprecated
   public static FragmentVision360Binding inflate(@NonNull LayoutInflater inflater,
         @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      // Returns the binding rather than the view; the view is reachable through getRoot.
      return ViewDataBinding.<FragmentVision360Binding>inflateInternal(inflater, R.layout.fragment_vision360, root, attachToRoot, component);
   }

   @NonNull
   public static FragmentVision360Binding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   @Deprecated
   public static FragmentVision360Binding inflate(@NonNull LayoutInflater inflater,
         @Nullable Object component) {
      // Inflates without a parent, so the caller decides where the returned root is attached.
      return ViewDataBinding.<FragmentVision360Binding>inflateInternal(inflater, R.layout.fragment_vision360, null, false, component);
   }

   public static FragmentVision360Binding bind(@NonNull View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static FragmentVision360Binding bind(@NonNull View view, @Nullable Object component) {
      return (FragmentVision360Binding)bind(component, view, R.layout.fragment_vision360);
   }
}
