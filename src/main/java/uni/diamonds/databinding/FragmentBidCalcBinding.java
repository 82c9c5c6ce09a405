/*
 * Declares the typed view fields of the bid calculator fragment layout and the static factories
 * that inflate or bind R.layout.fragment_bid_calc. The factories without a component argument pass
 * DataBindingUtil's default component to the deprecated overloads. Those overloads call
 * ViewDataBinding.inflateInternal or bind and cast the result. The concrete subclass fills the
 * fields through the protected constructor.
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

public abstract class FragmentBidCalcBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivStone;
    /**
     * Holds the binding of an included layout rather than a view, so the included views are
     * reached through that binding's own fields.
     */
    @NonNull
    public final BidCalculatorBinding llBidCalc;
    @NonNull
    public final android.widget.TextView tv4Cs;
    @NonNull
    public final android.widget.TextView tvBasePrice;
    @NonNull
    public final android.widget.TextView tvBidRemain;
    @NonNull
    public final android.widget.TextView tvHighestBid;

    protected FragmentBidCalcBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.ImageView ivStone
            , BidCalculatorBinding llBidCalc
            , android.widget.TextView tv4Cs
            , android.widget.TextView tvBasePrice
            , android.widget.TextView tvBidRemain
            , android.widget.TextView tvHighestBid
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivStone = ivStone;
        this.llBidCalc = llBidCalc;
        this.tv4Cs = tv4Cs;
        this.tvBasePrice = tvBasePrice;
        this.tvBidRemain = tvBidRemain;
        this.tvHighestBid = tvHighestBid;
        // Registers the included binding as contained in this one, so its rebind requests go
        // through this binding's pass.
        setContainedBinding(this.llBidCalc);
    }

    @NonNull
    public static FragmentBidCalcBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentBidCalcBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentBidCalcBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_bid_calc, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentBidCalcBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentBidCalcBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes a null parent and false, so the layout is inflated without attaching to any
        // parent or taking layout params from one.
        return (FragmentBidCalcBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_bid_calc, null, false, bindingComponent);
    }

    /**
     * Wraps a view already inflated from fragment_bid_calc instead of inflating a new one.
     */
    public static FragmentBidCalcBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentBidCalcBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (FragmentBidCalcBinding) bind(bindingComponent, view, R.layout.fragment_bid_calc);
    }
}
