/*
 * Builds the bid calculator fragment binding, whose layout nests a bid_calculator layout inside
 * the LinearLayout at slot 1. mapBindings creates that inner binding in slot 2, and the outer
 * binding observes it as local field 0. Invalidation, the lifecycle owner and pending checks are
 * forwarded to the inner binding. executeBindings clears the outer flags and then runs the inner
 * binding's pending work in the same pass.
 */
package uni.diamonds.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import uni.diamonds.BR;
import uni.diamonds.R;

public class FragmentBidCalcBindingImpl extends FragmentBidCalcBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        // Tells mapBindings that the view in slot 1 holds an include tagged bid_calculator, whose
        // binding goes in slot 2 and is built from R.layout.bid_calculator. The id-mapped views
        // below take slots 3 to 7.
        sIncludes.setIncludes(1,
                new String[] {"bid_calculator"},
                new int[] {2},
                new int[] {R.layout.bid_calculator});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivStone, 3);
        sViewsWithIds.put(R.id.tv4Cs, 4);
        sViewsWithIds.put(R.id.tvBasePrice, 5);
        sViewsWithIds.put(R.id.tvHighestBid, 6);
        sViewsWithIds.put(R.id.tvBidRemain, 7);
    }

    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public FragmentBidCalcBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root in 0, the LinearLayout in 1, the include in 2, and five id-mapped
        // views in 3 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FragmentBidCalcBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field 0 for the included binding, which is why
        // onFieldChange has a case 0.
        super(bindingComponent, root, 1
                , (android.widget.ImageView) bindings[3]
                , (uni.diamonds.databinding.BidCalculatorBinding) bindings[2]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[6]
        );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets flag 1 alone to mark everything stale, and the inner binding is invalidated too
            // so both rebind.
            mDirtyFlags = 0x2L;
        }
        llBidCalc.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending inner binding counts as pending here, because its work runs through this
        // binding's executeBindings.
        if (llBidCalc.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included layout observes with the same lifecycle owner as this binding.
        llBidCalc.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeLlBidCalc((BidCalculatorBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeLlBidCalc(BidCalculatorBinding LlBidCalc, int fieldId) {
        // Only a whole-binding change of the include sets flag 0 and returns true. Any other field
        // id returns false.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Runs the included binding's pending bindings as part of this pass.
        executeBindingsOn(llBidCalc);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): llBidCalc
        flag 1 (0x2L): null
    flag mapping end*/
}
