/*
 * Gives typed access to the four views of the payment-method row: a RadioButton, a RelativeLayout
 * and two TextViews named for a payment type and a description. It also offers static factories
 * that inflate that layout or bind to an existing copy. Inflate overloads call
 * ViewDataBinding.inflateInternal with R.layout.recycler_item_payment_method and cast its result.
 * Bind overloads call the inherited ViewDataBinding.bind for the same layout. The data-binding
 * runtime picks the concrete subclass, which supplies the views through the protected constructor.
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

public abstract class RecyclerItemPaymentMethodBinding extends ViewDataBinding {
    /**
     * The four view fields are public, final and marked non-null; each is set once in the
     * constructor, and code using the row reads them directly.
     */
    @NonNull
    public final android.widget.RadioButton rbPaymentType;
    @NonNull
    public final android.widget.RelativeLayout rlPayment;
    @NonNull
    public final android.widget.TextView tvPaymentDesc;
    @NonNull
    public final android.widget.TextView tvPaymentType;

    /**
     * Views arrive in alphabetical order by field name; a subclass must pass them in this order,
     * along with the observable-field count.
     */
    protected RecyclerItemPaymentMethodBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.RadioButton rbPaymentType
            , android.widget.RelativeLayout rlPayment
            , android.widget.TextView tvPaymentDesc
            , android.widget.TextView tvPaymentType
    ) {
        // The super constructor receives the component, the root and the field count before any
        // view field is set.
        super(_bindingComponent, _root, _localFieldCount);
        this.rbPaymentType = rbPaymentType;
        this.rlPayment = rlPayment;
        this.tvPaymentDesc = tvPaymentDesc;
        this.tvPaymentType = tvPaymentType;
    }

    @NonNull
    public static RecyclerItemPaymentMethodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies DataBindingUtil's default component; the row is added to root only when
        // attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RecyclerItemPaymentMethodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Casts the raw ViewDataBinding from inflateInternal to this type instead of giving a type
        // witness.
        return (RecyclerItemPaymentMethodBinding) ViewDataBinding.inflateInternal(inflater, R.layout.recycler_item_payment_method, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static RecyclerItemPaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
        // Forwards the default component to the parentless overload.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RecyclerItemPaymentMethodBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With a null parent and attachToRoot false, the row is returned detached and without
        // parent layout parameters.
        return (RecyclerItemPaymentMethodBinding) ViewDataBinding.inflateInternal(inflater, R.layout.recycler_item_payment_method, null, false, bindingComponent);
    }

    public static RecyclerItemPaymentMethodBinding bind(@NonNull View view) {
        // Passes the default component on to the two-argument bind below.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RecyclerItemPaymentMethodBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Three arguments resolve to the inherited static ViewDataBinding.bind(Object, View, int);
        // its ViewDataBinding result is cast to this type.
        return (RecyclerItemPaymentMethodBinding) bind(bindingComponent, view, R.layout.recycler_item_payment_method);
    }
}
