/*
 * Exposes the buy, place offer and return buttons of the buy order stone list item. The binding
 * can inflate R.layout.recycler_item_buy_order_stone or wrap an existing view of it. Overloads
 * that omit a component fall back to the default one. The concrete subclass extracts the three
 * buttons and passes them to the protected constructor, which stores them as public final fields
 * for click wiring.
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

public abstract class RecyclerItemBuyOrderStoneBinding extends ViewDataBinding {
    /**
     * The three button fields are fixed after construction, so callers can hold on to them for as
     * long as they keep this binding.
     */
    @NonNull
    public final android.widget.Button btnBuy;
    @NonNull
    public final android.widget.Button btnPlaceOffer;
    @NonNull
    public final android.widget.Button btnReturn;

    /**
     * Parameters come in alphabetical field order: btnBuy, btnPlaceOffer, btnReturn. The subclass
     * must pass its array slots in this order, not in layout order.
     */
    protected RecyclerItemBuyOrderStoneBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.Button btnBuy
            , android.widget.Button btnPlaceOffer
            , android.widget.Button btnReturn
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBuy = btnBuy;
        this.btnPlaceOffer = btnPlaceOffer;
        this.btnReturn = btnReturn;
    }

    @NonNull
    public static RecyclerItemBuyOrderStoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Common entry for adapters, using the default component with a caller-chosen parent and
        // attach flag.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RecyclerItemBuyOrderStoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (RecyclerItemBuyOrderStoneBinding) ViewDataBinding.inflateInternal(inflater, R.layout.recycler_item_buy_order_stone, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static RecyclerItemBuyOrderStoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RecyclerItemBuyOrderStoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates without a parent, so the returned row is detached and the root's layout
        // attributes are ignored.
        return (RecyclerItemBuyOrderStoneBinding) ViewDataBinding.inflateInternal(inflater, R.layout.recycler_item_buy_order_stone, null, false, bindingComponent);
    }

    public static RecyclerItemBuyOrderStoneBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RecyclerItemBuyOrderStoneBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Looks up or creates the binding for a view already inflated from this layout and casts
        // it to this type.
        return (RecyclerItemBuyOrderStoneBinding) bind(bindingComponent, view, R.layout.recycler_item_buy_order_stone);
    }
}
