/*
 * Binds the fragment_payment_stone_deails layout, which exposes no views or variables, so the
 * binding holds only the state kept in ViewDataBinding. Static inflate overloads create the tree
 * and binding together, and bind overloads wrap an existing tree. Overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent() to those that take one.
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

public abstract class FragmentPaymentStoneDeailsBinding extends ViewDataBinding {
    /**
     * Only forwards to ViewDataBinding, because there are no view fields to assign.
     */
    protected FragmentPaymentStoneDeailsBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static FragmentPaymentStoneDeailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentPaymentStoneDeailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The untyped helper result is cast to this type, and all inflate paths end here or at the
        // parentless overload below.
        return (FragmentPaymentStoneDeailsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_payment_stone_deails, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentPaymentStoneDeailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentPaymentStoneDeailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With a null parent and attachToRoot false, the caller must add getRoot() to a container.
        return (FragmentPaymentStoneDeailsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_payment_stone_deails, null, false, bindingComponent);
    }

    public static FragmentPaymentStoneDeailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentPaymentStoneDeailsBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Wraps a tree already inflated from this layout and casts the result to this type.
        return (FragmentPaymentStoneDeailsBinding) bind(bindingComponent, view, R.layout.fragment_payment_stone_deails);
    }
}
