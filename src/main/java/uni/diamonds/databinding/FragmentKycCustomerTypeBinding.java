package uni.diamonds.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.fragment_kyc_customer_type. The screen finds its views by id, so the binding has no fields;
 * DataBinderMapperImpl builds the Impl for the layout tag.
 */
public abstract class FragmentKycCustomerTypeBinding extends ViewDataBinding {
    protected FragmentKycCustomerTypeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
