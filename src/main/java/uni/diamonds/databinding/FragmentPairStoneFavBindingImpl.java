/*
 * Implements the favourites stone binding for a layout that includes a stone_counter layout inside
 * a RelativeLayout. The static include table tells mapBindings to inflate that include and place
 * its binding in slot 2. The id table places the other views in slots 3 to 13. The nested binding
 * counts as local field 0, so its changes come back through onFieldChange. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each forward to that nested binding as
 * well as handling their own 64-bit dirty flag.
 */
package uni.diamonds.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import uni.diamonds.BR;
import uni.diamonds.R;

public class FragmentPairStoneFavBindingImpl extends FragmentPairStoneFavBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 14 matches the slot count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        // Slot 1 is the RelativeLayout holding the include. The include's binding goes into slot 2
        // and is built from the stone_counter layout.
        sIncludes.setIncludes(1, 
            new String[] {"stone_counter"},
            new int[] {2},
            new int[] {R.layout.stone_counter});
        // Slot numbers 3 to 13 follow slots 0 to 2, which the root, the include holder and the
        // included binding take.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.flShimmer, 3);
        sViewsWithIds.put(R.id.rvStones, 4);
        sViewsWithIds.put(R.id.txtNoRecord, 5);
        sViewsWithIds.put(R.id.llFavBottom, 6);
        sViewsWithIds.put(R.id.pbPagination, 7);
        sViewsWithIds.put(R.id.llShare, 8);
        sViewsWithIds.put(R.id.ivCompare, 9);
        sViewsWithIds.put(R.id.ivShare, 10);
        sViewsWithIds.put(R.id.ivBuy, 11);
        sViewsWithIds.put(R.id.ivCart, 12);
        sViewsWithIds.put(R.id.tvCancelAction, 13);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;

    public FragmentPairStoneFavBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots: the root, the include holder, the included binding and 11 identified views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentPairStoneFavBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 1 because the included binding is tracked as local field 0.
        super(bindingComponent, root, 1
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[3]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.ProgressBar) bindings[7]
            , (uni.diamonds.databinding.StoneCounterBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The include's parent RelativeLayout has no id field of its own, so it is kept privately
        // and its tag is cleared like the root's.
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 1, the binding's own bit, rather than bit 0, which only the included
                // binding's change handler sets.
                mDirtyFlags = 0x2L;
        }
        // Propagates the invalidation, so the included counter also rebinds on the next pass.
        rlStoneCounter.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending rebind in the included binding counts as pending here, even when this
        // binding's own flag is 0.
        if (rlStoneCounter.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so any id is reported as handled and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included binding follows the same lifecycle as this one.
        rlStoneCounter.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the included binding, so only that id is handled; any other id
                // returns false.
                return onChangeRlStoneCounter((uni.diamonds.databinding.StoneCounterBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRlStoneCounter(uni.diamonds.databinding.StoneCounterBinding RlStoneCounter, int fieldId) {
        // Only a change reported with BR._all marks this binding dirty; any other field id is
        // ignored and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // OR keeps any bit already set, for example bit 1 from invalidateAll, so the
                    // combined value becomes 0x3.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the included binding's pending work in the same pass, after this binding's flag has
        // been cleared.
        executeBindingsOn(rlStoneCounter);
    }
    /**
     * Every bit set, so the binding is pending until its first executeBindings.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): rlStoneCounter
        flag 1 (0x2L): null
    flag mapping end*/
}
