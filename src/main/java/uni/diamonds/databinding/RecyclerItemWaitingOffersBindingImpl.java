/*
 * Binds the waiting-offers row to thirteen views: four buttons, a ConstraintLayout, a plain View,
 * a LinearLayout and six text views. It keeps the dirty-flag cycle of ViewDataBinding, though no
 * variable is applied. The constructor collects the views by id into slots, passes them to
 * RecyclerItemWaitingOffersBinding in that class's parameter order, tags the root and requests a
 * rebind. The rebind only clears the flag.
 */
package uni.diamonds.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import uni.diamonds.R;

public class RecyclerItemWaitingOffersBindingImpl extends RecyclerItemWaitingOffersBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Assigns slots 1 to 13 in this order; slot 0 is the root LinearLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.clStoneOffer, 1);
        sViewsWithIds.put(R.id.tvOfferType, 2);
        sViewsWithIds.put(R.id.tvStatus, 3);
        sViewsWithIds.put(R.id.tvOfferDateTime, 4);
        sViewsWithIds.put(R.id.tvTimer, 5);
        sViewsWithIds.put(R.id.tvStone1Info, 6);
        sViewsWithIds.put(R.id.tvPairPrices, 7);
        // Because sIncludes is null, include8 is collected only as a plain View in slot 8, and no
        // nested binding is created for it.
        sViewsWithIds.put(R.id.include8, 8);
        sViewsWithIds.put(R.id.llBidActions, 9);
        sViewsWithIds.put(R.id.btnAccept, 10);
        sViewsWithIds.put(R.id.btnReject, 11);
        sViewsWithIds.put(R.id.btnNegotiate, 12);
        sViewsWithIds.put(R.id.btnNegotiationHistory, 13);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public RecyclerItemWaitingOffersBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 14 is the root plus the thirteen id entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private RecyclerItemWaitingOffersBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order, not the slot order. The four buttons
        // come from slots 10, 12, 13 and 11 in that sequence, and the six text views come from
        // slots 4, 2, 7, 3, 6 and 5. Reordering either side alone breaks the mapping.
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[10]
                , (android.widget.Button) bindings[12]
                , (android.widget.Button) bindings[13]
                , (android.widget.Button) bindings[11]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (android.view.View) bindings[8]
                , (android.widget.LinearLayout) bindings[9]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[5]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The plain tag is cleared before setRootTag, which on older platforms stores the binding
        // in that same tag.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Calling invalidateAll last sets the flag and schedules executeBindings after every field
        // is assigned.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports any variable id as set, without storing it.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch is empty, so no local field id is handled and every change returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
