/*
 * Holds the toolbar and the basket container of share_basket_activity, and the static ways to get
 * them. The inflate overloads go through ViewDataBinding.inflateInternal and the bind overloads
 * through ViewDataBinding's bind, both with R.layout.share_basket_activity. Either way, the
 * subclass for that layout fills the two fields through the protected constructor. Overloads
 * without a component use DataBindingUtil.getDefaultComponent().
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
 * Binding for R.layout.share_basket_activity.
 */
public abstract class ShareBasketActivityBinding extends ViewDataBinding {

   /**
    * Views are stored as given; a subclass must pass basketContainer before tbShareBasket, in this
    * parameter order.
    */
   protected ShareBasketActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
         android.widget.FrameLayout basketContainer,
         androidx.appcompat.widget.Toolbar tbShareBasket) {
      super(_bindingComponent, _root, _localFieldCount);
      this.basketContainer = basketContainer;
      this.tbShareBasket = tbShareBasket;
   }

   public final android.widget.FrameLayout basketContainer;

   public final androidx.appcompat.widget.Toolbar tbShareBasket;

   @NonNull
   public static ShareBasketActivityBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable ViewGroup root, boolean attachToRoot) {
      // If root is given, it supplies the LayoutParams; with attachToRoot false, the caller
      // attaches the view itself.
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   @Deprecated
   public static ShareBasketActivityBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      return ViewDataBinding.<ShareBasketActivityBinding>inflateInternal(inflater, R.layout.share_basket_activity, root, attachToRoot, component);
   }

   @NonNull
   public static ShareBasketActivityBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   @Deprecated
   public static ShareBasketActivityBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable Object component) {
      // No parent is given, so the root's layout_ attributes are ignored until the view is added
      // somewhere.
      return ViewDataBinding.<ShareBasketActivityBinding>inflateInternal(inflater, R.layout.share_basket_activity, null, false, component);
   }

   public static ShareBasketActivityBinding bind(@NonNull View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static ShareBasketActivityBinding bind(@NonNull View view, @Nullable Object component) {
      return (ShareBasketActivityBinding)bind(component, view, R.layout.share_basket_activity);
   }
}
