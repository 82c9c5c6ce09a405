/*
 * Exposes the views of the memo basket payment layout as public final fields, with static
 * factories that either inflate that layout or attach to a view already inflated from it. Each
 * inflate or bind call ends in ViewDataBinding, which builds the concrete subclass, fills every
 * field once through the constructor and returns it typed as this class. The layout id is fixed
 * here, and the overloads without a component pass DataBindingUtil's default one, so a caller only
 * chooses the inflater, the parent and the attach flag.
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
 * Binding for R.layout.activity_memo_basket_payment.
 */
public abstract class ActivityMemoBasketPaymentBinding extends ViewDataBinding {

   /**
    * Receives views already located in the inflated tree, each cast by the subclass from its
    * bindings array. The parameter order must match the subclass's argument order. Several
    * parameters share a type, such as the seven TextViews, so two of them swapped would still
    * compile and show values in the wrong place.
    */
   protected ActivityMemoBasketPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount,
         android.widget.Button btnViewDetails,
         android.widget.CheckBox cbBidTerms,
         android.widget.RelativeLayout discountLt,
         android.widget.EditText etNotes,
         android.widget.FrameLayout flPlaceOrder,
         android.widget.ImageView ivMinusDays,
         android.widget.ImageView ivPlusDays,
         android.widget.RelativeLayout rlRapnet,
         androidx.appcompat.widget.Toolbar tbShareBasket,
         android.widget.TextView tvAdditionalCost,
         android.widget.TextView tvCaratPrice,
         android.widget.TextView tvDiscount,
         android.widget.TextView tvGrandTotal,
         android.widget.TextView tvLblAdditionalCost,
         android.widget.TextView tvRapPercentage,
         android.widget.TextView tvTermsConditions,
         android.widget.TextView tvTotalPrice,
         android.widget.EditText txtDays) {
      super(_bindingComponent, _root, _localFieldCount);
      this.btnViewDetails = btnViewDetails;
      this.cbBidTerms = cbBidTerms;
      this.discountLt = discountLt;
      this.etNotes = etNotes;
      this.flPlaceOrder = flPlaceOrder;
      this.ivMinusDays = ivMinusDays;
      this.ivPlusDays = ivPlusDays;
      this.rlRapnet = rlRapnet;
      this.tbShareBasket = tbShareBasket;
      this.tvAdditionalCost = tvAdditionalCost;
      this.tvCaratPrice = tvCaratPrice;
      this.tvDiscount = tvDiscount;
      this.tvGrandTotal = tvGrandTotal;
      this.tvLblAdditionalCost = tvLblAdditionalCost;
      this.tvRapPercentage = tvRapPercentage;
      this.tvTermsConditions = tvTermsConditions;
      this.tvTotalPrice = tvTotalPrice;
      this.txtDays = txtDays;
   }

   /**
    * Every field is final and set only in the constructor, so each one keeps pointing at the views
    * of a single inflation for the binding's whole life.
    */
   public final android.widget.Button btnViewDetails;

   public final android.widget.CheckBox cbBidTerms;

   public final android.widget.RelativeLayout discountLt;

   public final android.widget.EditText etNotes;

   public final android.widget.FrameLayout flPlaceOrder;

   public final android.widget.ImageView ivMinusDays;

   public final android.widget.ImageView ivPlusDays;

   public final android.widget.RelativeLayout rlRapnet;

   public final androidx.appcompat.widget.Toolbar tbShareBasket;

   public final android.widget.TextView tvAdditionalCost;

   public final android.widget.TextView tvCaratPrice;

   public final android.widget.TextView tvDiscount;

   public final android.widget.TextView tvGrandTotal;

   public final android.widget.TextView tvLblAdditionalCost;

   public final android.widget.TextView tvRapPercentage;

   public final android.widget.TextView tvTermsConditions;

   public final android.widget.TextView tvTotalPrice;

   public final android.widget.EditText txtDays;

   @NonNull
   public static ActivityMemoBasketPaymentBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable ViewGroup root, boolean attachToRoot) {
      // Uses the default component. root supplies layout parameters and receives the new view as a
      // child only when attachToRoot is true.
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   @Deprecated
   public static ActivityMemoBasketPaymentBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      // inflateInternal inflates the fixed layout and returns its binding; the explicit type
      // argument sets the return type, so no cast is needed here.
      return ViewDataBinding.<ActivityMemoBasketPaymentBinding>inflateInternal(inflater, R.layout.activity_memo_basket_payment, root, attachToRoot, component);
   }

   @NonNull
   public static ActivityMemoBasketPaymentBinding inflate(@NonNull LayoutInflater inflater) {
      // No parent is given, so the inflated root gets no layout parameters from a container and
      // stays detached until the caller adds it.
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   @Deprecated
   public static ActivityMemoBasketPaymentBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable Object component) {
      return ViewDataBinding.<ActivityMemoBasketPaymentBinding>inflateInternal(inflater, R.layout.activity_memo_basket_payment, null, false, component);
   }

   public static ActivityMemoBasketPaymentBinding bind(@NonNull View view) {
      // Wraps a view already inflated from this layout instead of inflating a new one.
      return bind(view, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static ActivityMemoBasketPaymentBinding bind(@NonNull View view, @Nullable Object component) {
      // The cast narrows the general binding type that ViewDataBinding.bind returns for whatever
      // layout id it is given.
      return (ActivityMemoBasketPaymentBinding)bind(component, view, R.layout.activity_memo_basket_payment);
   }
}
