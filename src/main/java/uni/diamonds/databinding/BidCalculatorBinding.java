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
 * Binding for R.layout.bid_calculator. It exposes three price inputs, each with a plus button, a
 * minus button and a label. All fields are set once in the constructor.
 */
public abstract class BidCalculatorBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText etCaratPrice;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText etRapnet;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText etTotalPrice;
    @NonNull
    public final android.widget.ImageButton ivMinusCarat;
    @NonNull
    public final android.widget.ImageButton ivMinusRap;
    @NonNull
    public final android.widget.ImageButton ivMinusTotal;
    @NonNull
    public final android.widget.ImageButton ivPlusCarat;
    @NonNull
    public final android.widget.ImageButton ivPlusRap;
    @NonNull
    public final android.widget.ImageButton ivPlusTotal;
    @NonNull
    public final android.widget.LinearLayout llRapnet;
    @NonNull
    public final android.widget.TextView tvCaratPrice;
    @NonNull
    public final android.widget.TextView tvRapnet;
    @NonNull
    public final android.widget.TextView tvTotalPrice;

    /**
     * The subclass passes the views in this parameter order by array index. Reordering the
     * parameters here without reordering the casts there would assign views to the wrong fields.
     */
    protected BidCalculatorBinding(Object _bindingComponent, View _root, int _localFieldCount
            , com.google.android.material.textfield.TextInputEditText etCaratPrice
            , com.google.android.material.textfield.TextInputEditText etRapnet
            , com.google.android.material.textfield.TextInputEditText etTotalPrice
            , android.widget.ImageButton ivMinusCarat
            , android.widget.ImageButton ivMinusRap
            , android.widget.ImageButton ivMinusTotal
            , android.widget.ImageButton ivPlusCarat
            , android.widget.ImageButton ivPlusRap
            , android.widget.ImageButton ivPlusTotal
            , android.widget.LinearLayout llRapnet
            , android.widget.TextView tvCaratPrice
            , android.widget.TextView tvRapnet
            , android.widget.TextView tvTotalPrice
    ) {
        // The super call must run before the final fields are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.etCaratPrice = etCaratPrice;
        this.etRapnet = etRapnet;
        this.etTotalPrice = etTotalPrice;
        this.ivMinusCarat = ivMinusCarat;
        this.ivMinusRap = ivMinusRap;
        this.ivMinusTotal = ivMinusTotal;
        this.ivPlusCarat = ivPlusCarat;
        this.ivPlusRap = ivPlusRap;
        this.ivPlusTotal = ivPlusTotal;
        this.llRapnet = llRapnet;
        this.tvCaratPrice = tvCaratPrice;
        this.tvRapnet = tvRapnet;
        this.tvTotalPrice = tvTotalPrice;
    }

    @NonNull
    public static BidCalculatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // This uses the component currently held by DataBindingUtil, which may be null.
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
    public static BidCalculatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // When attachToRoot is true, the tree is added to root. When it is false, root only
        // supplies layout parameters.
        return (BidCalculatorBinding) ViewDataBinding.inflateInternal(inflater, R.layout.bid_calculator, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static BidCalculatorBinding inflate(@NonNull LayoutInflater inflater) {
        // The layout is inflated with no parent and is not attached.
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
    public static BidCalculatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With no parent, the caller must supply layout parameters when adding the returned root
        // view.
        return (BidCalculatorBinding) ViewDataBinding.inflateInternal(inflater, R.layout.bid_calculator, null, false, bindingComponent);
    }

    public static BidCalculatorBinding bind(@NonNull View view) {
        // The view must be the root of an inflated bid_calculator tree.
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
    public static BidCalculatorBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id passed here selects the binding class, and the cast relies on it being
        // bid_calculator.
        return (BidCalculatorBinding) bind(bindingComponent, view, R.layout.bid_calculator);
    }
}
