/*
 * Types the bid request stone list item layout for the data binding library. The class declares no
 * view fields, so it only carries the binding's lifecycle and gives callers a typed handle. Each
 * inflate and bind overload targets R.layout.recycler_item_bid_request_stone. Overloads without a
 * component argument supply the default one. The concrete subclass supplies the root.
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

public abstract class RecyclerItemBidRequestStoneBinding extends ViewDataBinding {
    protected RecyclerItemBidRequestStoneBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        // Zero observable local fields are registered, so nothing in this binding will trigger
        // onFieldChange.
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static RecyclerItemBidRequestStoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Usual entry for list adapters, which pass the parent and false so the recycler attaches
        // the row itself.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RecyclerItemBidRequestStoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The deprecated form lets a caller pass an explicit binding component; the result is cast
        // to this layout's type.
        return (RecyclerItemBidRequestStoneBinding) ViewDataBinding.inflateInternal(inflater, R.layout.recycler_item_bid_request_stone, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static RecyclerItemBidRequestStoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RecyclerItemBidRequestStoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent and no attach, so the returned row is detached and its root layout attributes
        // stay unresolved.
        return (RecyclerItemBidRequestStoneBinding) ViewDataBinding.inflateInternal(inflater, R.layout.recycler_item_bid_request_stone, null, false, bindingComponent);
    }

    public static RecyclerItemBidRequestStoneBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RecyclerItemBidRequestStoneBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Reuses an existing view inflated from this layout rather than inflating a new one.
        return (RecyclerItemBidRequestStoneBinding) bind(bindingComponent, view, R.layout.recycler_item_bid_request_stone);
    }
}
