/*
 * Binds the stone-payment layout to its view fields without any data expressions. mapBindings
 * fills 24 slots: ids map to slots 2 to 23, and slots 0 and 1 are found by tag. The private
 * constructor casts these slots into the base class fields plus one private layout. No local
 * fields are observed, so the dirty flag only moves between 0x1, set by invalidateAll, and 0, set
 * by executeBindings.
 */
package uni.diamonds.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import uni.diamonds.R;

public class ActivityStonePaymentBindingImpl extends ActivityStonePaymentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // This layout has no include tags, so mapBindings gets null here.
        sIncludes = null;
        // Slots 0 and 1 are missing from the table because they are filled from view tags, not
        // ids.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.llPaymentMethod, 2);
        sViewsWithIds.put(R.id.btnViewDetails, 3);
        sViewsWithIds.put(R.id.rvPaymentMethod, 4);
        sViewsWithIds.put(R.id.llInspection, 5);
        sViewsWithIds.put(R.id.tvInspectionDate, 6);
        sViewsWithIds.put(R.id.spinTime, 7);
        sViewsWithIds.put(R.id.spinLocation, 8);
        sViewsWithIds.put(R.id.llInvoice, 9);
        sViewsWithIds.put(R.id.tvInvoiceDue, 10);
        sViewsWithIds.put(R.id.rlRapnet, 11);
        sViewsWithIds.put(R.id.tvRapPercentage, 12);
        sViewsWithIds.put(R.id.tvCaratPrice, 13);
        sViewsWithIds.put(R.id.tvTotalPrice, 14);
        sViewsWithIds.put(R.id.tvLblAdditionalCost, 15);
        sViewsWithIds.put(R.id.tvAdditionalCost, 16);
        sViewsWithIds.put(R.id.discountLt, 17);
        sViewsWithIds.put(R.id.tvLblDiscount, 18);
        sViewsWithIds.put(R.id.tvDiscount, 19);
        sViewsWithIds.put(R.id.tvGrandTotal, 20);
        sViewsWithIds.put(R.id.cbBidTerms, 21);
        sViewsWithIds.put(R.id.tvTermsConditions, 22);
        sViewsWithIds.put(R.id.flPlaceOrder, 23);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public ActivityStonePaymentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 24 is the highest slot, 23, plus one; a smaller count would leave slot 23,
        // flPlaceOrder, outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }

    private ActivityStonePaymentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order: btnViewDetails
        // takes slot 3 and rlBidPayment takes the root at slot 0. The 0 local fields means nothing
        // is observed.
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[3]
                , (androidx.appcompat.widget.AppCompatCheckBox) bindings[21]
                , (android.widget.RelativeLayout) bindings[17]
                , (android.widget.FrameLayout) bindings[23]
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.LinearLayout) bindings[9]
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.RelativeLayout) bindings[0]
                , (android.widget.RelativeLayout) bindings[11]
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
                , (androidx.appcompat.widget.AppCompatSpinner) bindings[8]
                , (androidx.appcompat.widget.AppCompatSpinner) bindings[7]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[22]
                , (android.widget.TextView) bindings[14]
        );
        // Slot 1 has no public field in the base class, so it is held here only so its tag can be
        // cleared.
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.rlBidPayment.setTag(null);
        setRootTag(root);
        // Sets flag 0x1 and schedules a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The flag is non-zero only between invalidateAll and the next executeBindings,
            // because no field change can set a bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Nothing is stored, and every id reports true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch is empty because there are zero observed fields, so every call returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole pass, since the layout has no expressions and no view
            // is written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
