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
 * Binding for R.layout.activity_stone_payment. Each public field is a view with an id in that
 * layout. The fields are assigned once in the constructor and are never reassigned.
 */
public abstract class ActivityStonePaymentBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.Button btnViewDetails;
    @NonNull
    public final androidx.appcompat.widget.AppCompatCheckBox cbBidTerms;
    @NonNull
    public final android.widget.RelativeLayout discountLt;
    @NonNull
    public final android.widget.FrameLayout flPlaceOrder;
    @NonNull
    public final android.widget.LinearLayout llInspection;
    @NonNull
    public final android.widget.LinearLayout llInvoice;
    @NonNull
    public final android.widget.LinearLayout llPaymentMethod;
    @NonNull
    public final android.widget.RelativeLayout rlBidPayment;
    @NonNull
    public final android.widget.RelativeLayout rlRapnet;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvPaymentMethod;
    @NonNull
    public final androidx.appcompat.widget.AppCompatSpinner spinLocation;
    @NonNull
    public final androidx.appcompat.widget.AppCompatSpinner spinTime;
    @NonNull
    public final android.widget.TextView tvAdditionalCost;
    @NonNull
    public final android.widget.TextView tvCaratPrice;
    @NonNull
    public final android.widget.TextView tvDiscount;
    @NonNull
    public final android.widget.TextView tvGrandTotal;
    @NonNull
    public final android.widget.TextView tvInspectionDate;
    @NonNull
    public final android.widget.TextView tvInvoiceDue;
    @NonNull
    public final android.widget.TextView tvLblAdditionalCost;
    @NonNull
    public final android.widget.TextView tvLblDiscount;
    @NonNull
    public final android.widget.TextView tvRapPercentage;
    @NonNull
    public final android.widget.TextView tvTermsConditions;
    @NonNull
    public final android.widget.TextView tvTotalPrice;

    /**
     * The subclass passes the views positionally, so the parameter order here must match the order
     * of the casts in its super call. _localFieldCount is the number of objects the binding
     * observes.
     */
    protected ActivityStonePaymentBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.Button btnViewDetails
            , androidx.appcompat.widget.AppCompatCheckBox cbBidTerms
            , android.widget.RelativeLayout discountLt
            , android.widget.FrameLayout flPlaceOrder
            , android.widget.LinearLayout llInspection
            , android.widget.LinearLayout llInvoice
            , android.widget.LinearLayout llPaymentMethod
            , android.widget.RelativeLayout rlBidPayment
            , android.widget.RelativeLayout rlRapnet
            , androidx.recyclerview.widget.RecyclerView rvPaymentMethod
            , androidx.appcompat.widget.AppCompatSpinner spinLocation
            , androidx.appcompat.widget.AppCompatSpinner spinTime
            , android.widget.TextView tvAdditionalCost
            , android.widget.TextView tvCaratPrice
            , android.widget.TextView tvDiscount
            , android.widget.TextView tvGrandTotal
            , android.widget.TextView tvInspectionDate
            , android.widget.TextView tvInvoiceDue
            , android.widget.TextView tvLblAdditionalCost
            , android.widget.TextView tvLblDiscount
            , android.widget.TextView tvRapPercentage
            , android.widget.TextView tvTermsConditions
            , android.widget.TextView tvTotalPrice
    ) {
        // The super call must come first. The fields are final and can only be assigned after it.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnViewDetails = btnViewDetails;
        this.cbBidTerms = cbBidTerms;
        this.discountLt = discountLt;
        this.flPlaceOrder = flPlaceOrder;
        this.llInspection = llInspection;
        this.llInvoice = llInvoice;
        this.llPaymentMethod = llPaymentMethod;
        this.rlBidPayment = rlBidPayment;
        this.rlRapnet = rlRapnet;
        this.rvPaymentMethod = rvPaymentMethod;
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
    }

    @NonNull
    public static ActivityStonePaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is whatever DataBindingUtil currently holds, and it may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent to avoid causing linking error to Data Binding library
     * when it is not used.
     * All the binding components are mainly used for two-way data binding expressions
     * to bind custom setters/getters. If an application does not use two-way binding,
     * binding components are not needed and user does not need such dependency.
     */
    @Deprecated
    @NonNull
    public static ActivityStonePaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // When attachToRoot is true, the inflated tree is added to root. When it is false, root
        // only supplies layout parameters for the new tree.
        return (ActivityStonePaymentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_stone_payment, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityStonePaymentBinding inflate(@NonNull LayoutInflater inflater) {
        // The layout is inflated with no parent and is not attached anywhere.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent to avoid causing linking error to Data Binding library
     * when it is not used.
     * All the binding components are mainly used for two-way data binding expressions
     * to bind custom setters/getters. If an application does not use two-way binding,
     * binding components are not needed and user does not need such dependency.
     */
    @Deprecated
    @NonNull
    public static ActivityStonePaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With a null parent, the layout parameters on the root element have no parent to resolve
        // against. The caller must set them when adding the view.
        return (ActivityStonePaymentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_stone_payment, null, false, bindingComponent);
    }

    public static ActivityStonePaymentBinding bind(@NonNull View view) {
        // The view passed here must already be the root of an inflated activity_stone_payment
        // tree.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent to avoid causing linking error to Data Binding library
     * when it is not used.
     * All the binding components are mainly used for two-way data binding expressions
     * to bind custom setters/getters. If an application does not use two-way binding,
     * binding components are not needed and user does not need such dependency.
     */
    @Deprecated
    public static ActivityStonePaymentBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id chooses which binding class is built for the view. The cast relies on that
        // id being activity_stone_payment.
        return (ActivityStonePaymentBinding) bind(bindingComponent, view, R.layout.activity_stone_payment);
    }
}
