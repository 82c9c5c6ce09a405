/*
 * Holds typed references to the views of the activity_memo_payment layout and provides the static
 * entry points that create them. The inflate overloads turn the layout resource into views, while
 * bind wraps a view tree already inflated from it. Both routes end in ViewDataBinding, which
 * builds the concrete subclass and fills these final fields through the protected constructor.
 * Overloads without a component argument look up DataBindingUtil's default component and forward
 * to the deprecated overloads that take one, so every creation path meets in inflateInternal or
 * the base-class bind.
 */
package uni.diamonds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import uni.diamonds.R;

/**
 * Abstract so that callers work only with the view fields; the concrete subclass supplies the
 * rebinding behaviour.
 */
public abstract class ActivityMemoPaymentBinding extends ViewDataBinding {
  @NonNull
  public final Button btnViewDetails;

  @NonNull
  public final AppCompatCheckBox cbBidTerms;

  /**
   * Matches the layout id discount_lt; the field name drops the underscore, so search for that id
   * when editing the layout.
   */
  @NonNull
  public final RelativeLayout discountLt;

  @NonNull
  public final EditText etNotes;

  @NonNull
  public final FrameLayout flPlaceOrder;

  @NonNull
  public final ImageButton ivMinusDays;

  @NonNull
  public final ImageButton ivPlusDays;

  @NonNull
  public final LinearLayout llInspection;

  @NonNull
  public final LinearLayout llInvoice;

  @NonNull
  public final LinearLayout llPaymentMethod;

  @NonNull
  public final LinearLayout ltMemoDays;

  /**
   * The subclass passes slot 0 of the mapped views here, so this field is the layout's root view
   * rather than a child of it.
   */
  @NonNull
  public final RelativeLayout rlBidPayment;

  @NonNull
  public final RelativeLayout rlRapnet;

  @NonNull
  public final AppCompatSpinner spinLocation;

  @NonNull
  public final AppCompatSpinner spinTime;

  @NonNull
  public final TextView tvAdditionalCost;

  @NonNull
  public final TextView tvCaratPrice;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvGrandTotal;

  @NonNull
  public final TextView tvInspectionDate;

  @NonNull
  public final TextView tvInvoiceDue;

  @NonNull
  public final TextView tvLblAdditionalCost;

  @NonNull
  public final TextView tvLblDiscount;

  @NonNull
  public final TextView tvRapPercentage;

  @NonNull
  public final TextView tvTermsConditions;

  @NonNull
  public final TextView tvTotalPrice;

  @NonNull
  public final EditText txtDays;

  /**
   * Assigns each view once. The argument order must match the order in which the subclass passes
   * its mapped views: most parameters share a type, so a swap would still compile but would point
   * fields at the wrong views.
   */
  protected ActivityMemoPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnViewDetails, AppCompatCheckBox cbBidTerms, RelativeLayout discountLt,
      EditText etNotes, FrameLayout flPlaceOrder, ImageButton ivMinusDays, ImageButton ivPlusDays,
      LinearLayout llInspection, LinearLayout llInvoice, LinearLayout llPaymentMethod,
      LinearLayout ltMemoDays, RelativeLayout rlBidPayment, RelativeLayout rlRapnet,
      AppCompatSpinner spinLocation, AppCompatSpinner spinTime, TextView tvAdditionalCost,
      TextView tvCaratPrice, TextView tvDiscount, TextView tvGrandTotal, TextView tvInspectionDate,
      TextView tvInvoiceDue, TextView tvLblAdditionalCost, TextView tvLblDiscount,
      TextView tvRapPercentage, TextView tvTermsConditions, TextView tvTotalPrice,
      EditText txtDays) {
    // _localFieldCount tells the base class how many observable fields to track; the subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnViewDetails = btnViewDetails;
    this.cbBidTerms = cbBidTerms;
    this.discountLt = discountLt;
    this.etNotes = etNotes;
    this.flPlaceOrder = flPlaceOrder;
    this.ivMinusDays = ivMinusDays;
    this.ivPlusDays = ivPlusDays;
    this.llInspection = llInspection;
    this.llInvoice = llInvoice;
    this.llPaymentMethod = llPaymentMethod;
    this.ltMemoDays = ltMemoDays;
    this.rlBidPayment = rlBidPayment;
    this.rlRapnet = rlRapnet;
    this.spinLocation = spinLocation;
    this.spinTime = spinTime;
    this.tvAdditionalCost = tvAdditionalCost;
    this.tvCaratPrice = tvCaratPrice;
    this.tvDiscount = tvDiscount;
    this.tvGrandTotal = tvGrandTotal;
    this.tvInspectionDate = tvInspectionDate;
    this.tvInvoiceDue = tvInvoiceDue;
    this.tvLblAdditionalCost = tvLblAdditionalCost;
    this.tvLblDiscount = tvLblDiscount;
    this.tvRapPercentage = tvRapPercentage;
    this.tvTermsConditions = tvTermsConditions;
    this.tvTotalPrice = tvTotalPrice;
    this.txtDays = txtDays;
  }

  /**
   * Uses the default component so the caller need not supply one; with attachToRoot true, the
   * inflated views are added to root.
   */
  @NonNull
  public static ActivityMemoPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMemoPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflation of this layout goes through here; the generic call returns the subclass
    // instance typed as this class.
    return ViewDataBinding.<ActivityMemoPaymentBinding>inflateInternal(inflater, R.layout.activity_memo_payment, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMemoPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must place the root view
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMemoPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMemoPaymentBinding>inflateInternal(inflater, R.layout.activity_memo_payment, null, false, component);
  }

  public static ActivityMemoPaymentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMemoPaymentBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to the base-class bind with this layout id and casts the result, so view should be
    // the root of an activity_memo_payment tree.
    return (ActivityMemoPaymentBinding)bind(component, view, R.layout.activity_memo_payment);
  }
}
