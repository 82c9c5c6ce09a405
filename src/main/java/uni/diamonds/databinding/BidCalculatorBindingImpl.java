/*
 * Binds the bid-calculator layout to its view fields: three groups, each a plus button, label,
 * text field and minus button, with the rapnet group inside llRapnet. mapBindings fills 14 slots,
 * slots 1 to 13 by id and slot 0, the root LinearLayout, by tag. No variables or observed fields
 * exist, so binding only sets and clears a single dirty flag.
 */
package uni.diamonds.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import uni.diamonds.R;

public class BidCalculatorBindingImpl extends BidCalculatorBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // null because the layout includes no other layouts.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots run group by group: rapnet takes 1 to 5 counting its container, carat takes 6 to
        // 9, and total takes 10 to 13.
        sViewsWithIds.put(R.id.llRapnet, 1);
        sViewsWithIds.put(R.id.ivPlusRap, 2);
        sViewsWithIds.put(R.id.tvRapnet, 3);
        sViewsWithIds.put(R.id.etRapnet, 4);
        sViewsWithIds.put(R.id.ivMinusRap, 5);
        sViewsWithIds.put(R.id.ivPlusCarat, 6);
        sViewsWithIds.put(R.id.tvCaratPrice, 7);
        sViewsWithIds.put(R.id.etCaratPrice, 8);
        sViewsWithIds.put(R.id.ivMinusCarat, 9);
        sViewsWithIds.put(R.id.ivPlusTotal, 10);
        sViewsWithIds.put(R.id.tvTotalPrice, 11);
        sViewsWithIds.put(R.id.etTotalPrice, 12);
        sViewsWithIds.put(R.id.ivMinusTotal, 13);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public BidCalculatorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 14 is the 13 id slots plus the root at slot 0, which is found by tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private BidCalculatorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base constructor's parameter order, for example etCaratPrice from slot
        // 8 and llRapnet from slot 1; a type mismatch in the layout fails here.
        super(bindingComponent, root, 0
                , (com.google.android.material.textfield.TextInputEditText) bindings[8]
                , (com.google.android.material.textfield.TextInputEditText) bindings[4]
                , (com.google.android.material.textfield.TextInputEditText) bindings[12]
                , (android.widget.ImageButton) bindings[9]
                , (android.widget.ImageButton) bindings[5]
                , (android.widget.ImageButton) bindings[13]
                , (android.widget.ImageButton) bindings[6]
                , (android.widget.ImageButton) bindings[2]
                , (android.widget.ImageButton) bindings[10]
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[11]
        );
        // The root has no public field in the base class, so it is held privately in order to
        // clear its tag.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets 0x1, so hasPendingBindings stays true until executeBindings runs.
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
        // There are no variables, so every id reports true and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so every call returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole pass, and no view is written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
