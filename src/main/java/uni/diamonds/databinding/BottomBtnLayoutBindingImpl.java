/*
 * Binds the bottom button layout. The static table gives each of ten view ids an array slot,
 * mapBindings fills that array from the inflated view tree, and the private constructor passes
 * slots 1 to 10 to the base binding while keeping slot 0 as the root LinearLayout. The layout
 * binds no variables, so the single dirty flag only records that a rebind is pending until
 * executeBindings clears it.
 */
package uni.diamonds.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import uni.diamonds.R;

public class BottomBtnLayoutBindingImpl extends BottomBtnLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots start at 1 because slot 0 is the root. The count 11 passed to mapBindings is the
        // highest slot, 10, plus one.
        sViewsWithIds.put(R.id.llFirstStoneActions, 1);
        sViewsWithIds.put(R.id.btnBuyFirst, 2);
        sViewsWithIds.put(R.id.btnBidFirst, 3);
        sViewsWithIds.put(R.id.btnMemoFirst, 4);
        sViewsWithIds.put(R.id.btnAddToCartFirst, 5);
        sViewsWithIds.put(R.id.llSecondStoneActions, 6);
        sViewsWithIds.put(R.id.btnBuySecond, 7);
        sViewsWithIds.put(R.id.btnBidSecond, 8);
        sViewsWithIds.put(R.id.btnMemoSecond, 9);
        sViewsWithIds.put(R.id.btnAddToCartSecond, 10);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public BottomBtnLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private BottomBtnLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the order the base constructor takes them, not in slot order: slot 5
        // (btnAddToCartFirst) comes first and slot 1 (llFirstStoneActions) ninth. A cast that does
        // not match the view type in the layout throws ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[10]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[9]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field initializer has already set mDirtyFlags to all ones. This call lowers it to
        // 0x1 and asks for a first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * 0xffffffffffffffffL is -1L, with all 64 bits set; hasPendingBindings only compares it with
     * zero.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
