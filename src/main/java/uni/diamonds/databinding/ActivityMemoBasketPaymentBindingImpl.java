/*
 * Binds the memo basket payment layout. mapBindings gathers the root and the eighteen views with
 * ids into a 19-slot array, and the private constructor hands each slot to the matching base
 * field. A long of dirty flags records whether a rebind is due. The layout has no variables or
 * observed fields, so a rebind only clears that flag.
 */
package uni.diamonds.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import uni.diamonds.R;

public class ActivityMemoBasketPaymentBindingImpl extends ActivityMemoBasketPaymentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array, with slot 0 kept for the root. For
        // example, R.id.tvDiscount goes to slot 10 and reaches the base class as tvDiscount.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tbShareBasket, 1);
        sViewsWithIds.put(R.id.btnViewDetails, 2);
        sViewsWithIds.put(R.id.rlRapnet, 3);
        sViewsWithIds.put(R.id.tvRapPercentage, 4);
        sViewsWithIds.put(R.id.tvCaratPrice, 5);
        sViewsWithIds.put(R.id.tvTotalPrice, 6);
        sViewsWithIds.put(R.id.tvLblAdditionalCost, 7);
        sViewsWithIds.put(R.id.tvAdditionalCost, 8);
        sViewsWithIds.put(R.id.discountLt, 9);
        sViewsWithIds.put(R.id.tvDiscount, 10);
        sViewsWithIds.put(R.id.tvGrandTotal, 11);
        sViewsWithIds.put(R.id.ivMinusDays, 12);
        sViewsWithIds.put(R.id.txtDays, 13);
        sViewsWithIds.put(R.id.ivPlusDays, 14);
        sViewsWithIds.put(R.id.etNotes, 15);
        sViewsWithIds.put(R.id.cbBidTerms, 16);
        sViewsWithIds.put(R.id.tvTermsConditions, 17);
        sViewsWithIds.put(R.id.flPlaceOrder, 18);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityMemoBasketPaymentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the array size: the root at index 0 plus the ids at indexes 1 to 18.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityMemoBasketPaymentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (android.widget.CheckBox) bindings[16]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.EditText) bindings[15]
            , (android.widget.FrameLayout) bindings[18]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.RelativeLayout) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[6]
            , (android.widget.EditText) bindings[13]
            );
        // The root LinearLayout is not in the id map, so it is held in a private field instead of
        // a base field.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the tag that mapBindings used to find this view, leaving the View tag free for
        // other uses.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Forces a first pass, so hasPendingBindings reports true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag in this binding and stands for a full rebind.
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
        // The layout declares no variables, so nothing is stored and true is returned for any id.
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
            // With no expressions to evaluate, executing bindings only marks the state clean.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set, so a binding counts as pending even before the constructor's
     * invalidateAll narrows it to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
