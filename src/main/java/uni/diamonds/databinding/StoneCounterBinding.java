/*
 * Holds the single llCounter view of stone_counter and the static ways to get it. The inflate
 * overloads reach ViewDataBinding.inflateInternal and the bind overloads reach ViewDataBinding's
 * bind, both with R.layout.stone_counter, and the subclass built for that layout sets llCounter
 * through the protected constructor. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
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
 * Binding for R.layout.stone_counter.
 */
public abstract class StoneCounterBinding extends ViewDataBinding {

   /**
    * The view is stored as given; the local field count tells the base class how many observables
    * the subclass tracks.
    */
   protected StoneCounterBinding(Object _bindingComponent, View _root, int _localFieldCount,
         android.widget.RelativeLayout llCounter) {
      super(_bindingComponent, _root, _localFieldCount);
      this.llCounter = llCounter;
   }

   public final android.widget.RelativeLayout llCounter;

   @NonNull
   public static StoneCounterBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   @Deprecated
   public static StoneCounterBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      return ViewDataBinding.<StoneCounterBinding>inflateInternal(inflater, R.layout.stone_counter, root, attachToRoot, component);
   }

   @NonNull
   public static StoneCounterBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   @Deprecated
   public static StoneCounterBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable Object component) {
      // No parent is given, so the inflated root has no LayoutParams until the caller adds it to
      // one.
      return ViewDataBinding.<StoneCounterBinding>inflateInternal(inflater, R.layout.stone_counter, null, false, component);
   }

   public static StoneCounterBinding bind(@NonNull View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static StoneCounterBinding bind(@NonNull View view, @Nullable Object component) {
      return (StoneCounterBinding)bind(component, view, R.layout.stone_counter);
   }
}
