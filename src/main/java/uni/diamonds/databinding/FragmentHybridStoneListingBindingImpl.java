/*
 * Concrete binding for fragment_hybrid_stone_listing, which declares no variables but includes the
 * stone_counter layout. mapBindings fills 31 slots: the root, two unnamed containers, the included
 * counter binding and 27 id-mapped views. For example, R.id.tvFilter goes into slot 16, which the
 * constructor casts to TextView and passes as tvFilter. The included binding is handled as local
 * field 0, and invalidation, pending checks, lifecycle owner and execution are forwarded to it.
 */
package uni.diamonds.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import uni.diamonds.BR;
import uni.diamonds.R;

public class FragmentHybridStoneListingBindingImpl extends FragmentHybridStoneListingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The view in slot 1 holds the include, and the binding of the stone_counter layout goes
        // into slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(31);
        sIncludes.setIncludes(1, 
            new String[] {"stone_counter"},
            new int[] {3},
            new int[] {R.layout.stone_counter});
        // Ids map to slots 4 through 30, and each index here must match a cast in the private
        // constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.main_content, 4);
        sViewsWithIds.put(R.id.flShimmer, 5);
        sViewsWithIds.put(R.id.rvStones, 6);
        sViewsWithIds.put(R.id.appBar, 7);
        sViewsWithIds.put(R.id.collapsing_toolbar, 8);
        sViewsWithIds.put(R.id.tbOrderActivity, 9);
        sViewsWithIds.put(R.id.parentView, 10);
        sViewsWithIds.put(R.id.llCompare, 11);
        sViewsWithIds.put(R.id.tvCompare, 12);
        sViewsWithIds.put(R.id.llSaveSearch, 13);
        sViewsWithIds.put(R.id.llSwitchView, 14);
        sViewsWithIds.put(R.id.tvFilterLt, 15);
        sViewsWithIds.put(R.id.tvFilter, 16);
        sViewsWithIds.put(R.id.tvSortLt, 17);
        sViewsWithIds.put(R.id.tvSortBy, 18);
        sViewsWithIds.put(R.id.tvSaveSearchLt, 19);
        sViewsWithIds.put(R.id.tvSaveSearch, 20);
        sViewsWithIds.put(R.id.tvViewTypeLt, 21);
        sViewsWithIds.put(R.id.tvViewType, 22);
        sViewsWithIds.put(R.id.llBottom, 23);
        sViewsWithIds.put(R.id.pbPagination, 24);
        sViewsWithIds.put(R.id.llShare, 25);
        sViewsWithIds.put(R.id.ivCompare, 26);
        sViewsWithIds.put(R.id.ivShare, 27);
        sViewsWithIds.put(R.id.ivBuy, 28);
        sViewsWithIds.put(R.id.ivCart, 29);
        sViewsWithIds.put(R.id.tvCancelAction, 30);
    }
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final RelativeLayout mboundView1;
    @NonNull
    private final LinearLayout mboundView2;

    public FragmentHybridStoneListingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 31 matches the slot count given to IncludedLayouts above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private FragmentHybridStoneListingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves 1 local field, and onFieldChange treats field 0 as the included counter
        // binding.
        super(bindingComponent, root, 1
            , (AppBarLayout) bindings[7]
            , (CollapsingToolbarLayout) bindings[8]
            , (ShimmerFrameLayout) bindings[5]
            , (ImageView) bindings[28]
            , (ImageView) bindings[29]
            , (ImageView) bindings[26]
            , (ImageView) bindings[27]
            , (LinearLayout) bindings[23]
            , (LinearLayout) bindings[11]
            , (LinearLayout) bindings[13]
            , (LinearLayout) bindings[25]
            , (LinearLayout) bindings[14]
            , (CoordinatorLayout) bindings[4]
            , (LinearLayout) bindings[10]
            , (ProgressBar) bindings[24]
            , (StoneCounterBinding) bindings[3]
            , (RecyclerView) bindings[6]
            , (Toolbar) bindings[9]
            , (TextView) bindings[30]
            , (TextView) bindings[12]
            , (TextView) bindings[16]
            , (LinearLayout) bindings[15]
            , (TextView) bindings[20]
            , (LinearLayout) bindings[19]
            , (TextView) bindings[18]
            , (LinearLayout) bindings[17]
            , (TextView) bindings[22]
            , (LinearLayout) bindings[21]
            );
        // The root and the two unnamed containers are held only in these fields, and each one's
        // layout tag is cleared once mapBindings has read it.
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 (0x2) is the invalidate-all flag and bit 0 is reserved for counter
                // changes, so this overwrite drops any earlier counter flag.
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated too, because its views are refreshed only by its own binding.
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
        // Pending work in the counter binding counts as pending here, even when this binding's own
        // flags are clear.
        if (rlStoneCounter.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and stores nothing, since the layout has no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the counter binding follows the same lifecycle owner as this one.
        rlStoneCounter.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is the only handled id. Any other id returns false, so no rebind is requested
        // for it.
        switch (localFieldId) {
            case 0 :
                return onChangeRlStoneCounter((StoneCounterBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRlStoneCounter(StoneCounterBinding RlStoneCounter, int fieldId) {
        // Only a whole-object change of the counter (BR._all) sets bit 0, and other field ids are
        // ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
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
        // Flags are cleared first, then the counter's pending bindings run so it updates in the
        // same pass.
        executeBindingsOn(rlStoneCounter);
    }
    /**
     * Starts as all ones, and the constructor's invalidateAll replaces it with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): rlStoneCounter
        flag 1 (0x2L): null
    flag mapping end*/
}
