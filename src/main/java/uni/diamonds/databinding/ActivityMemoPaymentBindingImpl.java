/*
 * Concrete binding for activity_memo_payment that locates its views once and then keeps only a
 * dirty flag, because nothing here binds variables or expressions. The constructor maps the
 * inflated tree into a 28-slot array and hands the slots to the parent's constructor. It then
 * clears two view tags and schedules a first rebind; executeBindings later just resets the flag.
 */
package uni.diamonds.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import uni.diamonds.R;

public class ActivityMemoPaymentBindingImpl extends ActivityMemoPaymentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array; for example, R.id.btnViewDetails goes
     * to slot 7, which the constructor passes as the Button argument.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.llPaymentMethod, 2);
        sViewsWithIds.put(R.id.ltMemoDays, 3);
        sViewsWithIds.put(R.id.ivMinusDays, 4);
        sViewsWithIds.put(R.id.txtDays, 5);
        sViewsWithIds.put(R.id.ivPlusDays, 6);
        sViewsWithIds.put(R.id.btnViewDetails, 7);
        sViewsWithIds.put(R.id.etNotes, 8);
        sViewsWithIds.put(R.id.llInspection, 9);
        sViewsWithIds.put(R.id.tvInspectionDate, 10);
        sViewsWithIds.put(R.id.spinTime, 11);
        sViewsWithIds.put(R.id.spinLocation, 12);
        sViewsWithIds.put(R.id.llInvoice, 13);
        sViewsWithIds.put(R.id.tvInvoiceDue, 14);
        sViewsWithIds.put(R.id.rlRapnet, 15);
        sViewsWithIds.put(R.id.tvRapPercentage, 16);
        sViewsWithIds.put(R.id.tvCaratPrice, 17);
        sViewsWithIds.put(R.id.tvTotalPrice, 18);
        sViewsWithIds.put(R.id.tvLblAdditionalCost, 19);
        sViewsWithIds.put(R.id.tvAdditionalCost, 20);
        sViewsWithIds.put(R.id.discount_lt, 21);
        sViewsWithIds.put(R.id.tvLblDiscount, 22);
        sViewsWithIds.put(R.id.tvDiscount, 23);
        sViewsWithIds.put(R.id.tvGrandTotal, 24);
        sViewsWithIds.put(R.id.cbBidTerms, 25);
        sViewsWithIds.put(R.id.tvTermsConditions, 26);
        sViewsWithIds.put(R.id.flPlaceOrder, 27);
    }

    /**
     * Slot 1 has no entry in sViewsWithIds, so this LinearLayout is found by its tag rather than
     * by id; it is kept here only so that tag can be cleared.
     */
    @Nullable
    private final android.widget.LinearLayout mboundView1;
    /**
     * Starts with all bits set, so the binding counts as pending even before the constructor's
     * invalidateAll narrows the flags to 0x1.
     */
    private long mDirtyFlags = -1L;

    public ActivityMemoPaymentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 28 is the slot count: 0 for the root, 1 for the LinearLayout without an id entry, and 2
        // through 27 for the ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }

    private ActivityMemoPaymentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the widget type at its slot, so a layout change that moves an id to
        // another widget type fails here with ClassCastException.
        super(bindingComponent, root, 0, (android.widget.Button) bindings[7], (androidx.appcompat.widget.AppCompatCheckBox) bindings[25], (android.widget.RelativeLayout) bindings[21], (android.widget.EditText) bindings[8], (android.widget.FrameLayout) bindings[27], (android.widget.ImageButton) bindings[4], (android.widget.ImageButton) bindings[6], (android.widget.LinearLayout) bindings[9], (android.widget.LinearLayout) bindings[13], (android.widget.LinearLayout) bindings[2], (android.widget.LinearLayout) bindings[3], (android.widget.RelativeLayout) bindings[0], (android.widget.RelativeLayout) bindings[15], (androidx.appcompat.widget.AppCompatSpinner) bindings[12], (androidx.appcompat.widget.AppCompatSpinner) bindings[11], (android.widget.TextView) bindings[20], (android.widget.TextView) bindings[17], (android.widget.TextView) bindings[23], (android.widget.TextView) bindings[24], (android.widget.TextView) bindings[10], (android.widget.TextView) bindings[14], (android.widget.TextView) bindings[19], (android.widget.TextView) bindings[22], (android.widget.TextView) bindings[16], (android.widget.TextView) bindings[26], (android.widget.TextView) bindings[18], (android.widget.EditText) bindings[5]);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        // Clears the marker tags the mapper relied on, leaving these views' tags free for app
        // code.
        this.mboundView1.setTag(null);
        this.rlBidPayment.setTag(null);
        // Records this binding on the root view, so a later bind on that view can return it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only flag; setting it and requesting a rebind schedules one pass of
            // executeBindings.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts every id and ignores the value, since there is no variable to assign.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the parent was given 0), so a field change never
        // triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // With nothing to bind, a pass only clears the flags, after which hasPendingBindings
            // returns false.
            mDirtyFlags = 0;
        }
    }
}
