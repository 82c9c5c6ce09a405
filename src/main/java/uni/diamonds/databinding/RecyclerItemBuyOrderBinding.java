/*
 * Declares the typed binding for the buy order list item layout. It holds no view fields, only the
 * root through the base class. All overloads resolve R.layout.recycler_item_buy_order through the
 * data binding library. The overloads without a component argument substitute the default
 * component.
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

public abstract class RecyclerItemBuyOrderBinding extends ViewDataBinding {
    protected RecyclerItemBuyOrderBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        // Passes the root and a local field count through to the base class; the subclass supplies
        // zero.
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static RecyclerItemBuyOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component; adapters normally pass their parent and false here.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RecyclerItemBuyOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates under the given parent and casts the library's result to this layout's binding
        // type.
        return (RecyclerItemBuyOrderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.recycler_item_buy_order, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static RecyclerItemBuyOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RecyclerItemBuyOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With a null parent and no attach, the row comes back detached and its root layout
        // parameters are not applied.
        return (RecyclerItemBuyOrderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.recycler_item_buy_order, null, false, bindingComponent);
    }

    public static RecyclerItemBuyOrderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RecyclerItemBuyOrderBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Wraps an already inflated view of this layout and returns its typed binding.
        return (RecyclerItemBuyOrderBinding) bind(bindingComponent, view, R.layout.recycler_item_buy_order);
    }
}
