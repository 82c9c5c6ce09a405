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
 * Binding for R.layout.bottom_btn_layout. It holds two rows of actions, one for a first stone and
 * one for a second, each with add-to-cart, bid, buy and memo buttons. All fields are set once in
 * the constructor.
 */
public abstract class BottomBtnLayoutBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.Button btnAddToCartFirst;
    @NonNull
    public final android.widget.Button btnAddToCartSecond;
    @NonNull
    public final android.widget.Button btnBidFirst;
    @NonNull
    public final android.widget.Button btnBidSecond;
    @NonNull
    public final android.widget.Button btnBuyFirst;
    @NonNull
    public final android.widget.Button btnBuySecond;
    @NonNull
    public final android.widget.Button btnMemoFirst;
    @NonNull
    public final android.widget.Button btnMemoSecond;
    @NonNull
    public final android.widget.LinearLayout llFirstStoneActions;
    @NonNull
    public final android.widget.LinearLayout llSecondStoneActions;

    /**
     * The subclass supplies the views positionally in this parameter order. The first and second
     * rows must not be swapped.
     */
    protected BottomBtnLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.Button btnAddToCartFirst
            , android.widget.Button btnAddToCartSecond
            , android.widget.Button btnBidFirst
            , android.widget.Button btnBidSecond
            , android.widget.Button btnBuyFirst
            , android.widget.Button btnBuySecond
            , android.widget.Button btnMemoFirst
            , android.widget.Button btnMemoSecond
            , android.widget.LinearLayout llFirstStoneActions
            , android.widget.LinearLayout llSecondStoneActions
    ) {
        // The super call must come first, because the final fields can only be assigned after it.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAddToCartFirst = btnAddToCartFirst;
        this.btnAddToCartSecond = btnAddToCartSecond;
        this.btnBidFirst = btnBidFirst;
        this.btnBidSecond = btnBidSecond;
        this.btnBuyFirst = btnBuyFirst;
        this.btnBuySecond = btnBuySecond;
        this.btnMemoFirst = btnMemoFirst;
        this.btnMemoSecond = btnMemoSecond;
        this.llFirstStoneActions = llFirstStoneActions;
        this.llSecondStoneActions = llSecondStoneActions;
    }

    @NonNull
    public static BottomBtnLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component comes from DataBindingUtil and may be null.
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
    public static BottomBtnLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // When attachToRoot is true, the tree is added to root. When it is false, root only
        // supplies layout parameters.
        return (BottomBtnLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.bottom_btn_layout, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static BottomBtnLayoutBinding inflate(@NonNull LayoutInflater inflater) {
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
    public static BottomBtnLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With a null parent, the root element's layout parameters are not resolved, so the caller
        // must set them.
        return (BottomBtnLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.bottom_btn_layout, null, false, bindingComponent);
    }

    public static BottomBtnLayoutBinding bind(@NonNull View view) {
        // The view must be the root of an inflated bottom_btn_layout tree.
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
    public static BottomBtnLayoutBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id passed here picks the binding class, and the cast relies on it being
        // bottom_btn_layout.
        return (BottomBtnLayoutBinding) bind(bindingComponent, view, R.layout.bottom_btn_layout);
    }
}
