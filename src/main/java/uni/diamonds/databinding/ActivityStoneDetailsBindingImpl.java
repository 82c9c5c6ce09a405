/*
 * Binds the stone-details layout to its view fields. A static table maps view ids and one included
 * layout to slots 0 to 23 of the array that mapBindings fills, and the private constructor casts
 * each slot into the base class's fields. The included graph layout gets its own child binding,
 * observed as local field 0, so its changes set dirty bit 0x1 here. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each handle this binding's own flags
 * and forward to that child; the layout holds no variables or expressions.
 */
package uni.diamonds.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import uni.diamonds.BR;
import uni.diamonds.R;

public class ActivityStoneDetailsBindingImpl extends ActivityStoneDetailsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The size 24 must equal the slot count passed to mapBindings. The include is declared on
        // slot 2, the container view, and its child binding lands in slot 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(24);
        sIncludes.setIncludes(2, new String[]{"recycler_item_stone_graph"},
                new int[]{3}, new int[]{R.layout.recycler_item_stone_graph});
        // Views found by id fill slots 4 to 23; slots 0 to 2 are filled from views found by tag
        // instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.nsvStone, 4);
        sViewsWithIds.put(R.id.llRibbon, 5);
        sViewsWithIds.put(R.id.tvRibbon, 6);
        sViewsWithIds.put(R.id.ivRibbon, 7);
        sViewsWithIds.put(R.id.ivPrev, 8);
        sViewsWithIds.put(R.id.vpSlider, 9);
        sViewsWithIds.put(R.id.ivNext, 10);
        // Mended: slots 11 and 18 are the binding's ivStone and tvCertNo, which the screen uses
        // (binding.ivStone, binding.tvCertNo and its click case R.id.tvCertNo).
        sViewsWithIds.put(R.id.ivStone, 11);
        sViewsWithIds.put(R.id.ivFav, 12);
        sViewsWithIds.put(R.id.ivShare, 13);
        sViewsWithIds.put(R.id.pivStone, 14);
        sViewsWithIds.put(R.id.ivVision, 15);
        sViewsWithIds.put(R.id.tvGraphHeading, 16);
        sViewsWithIds.put(R.id.ivLabLogo, 17);
        sViewsWithIds.put(R.id.tvCertNo, 18);
        sViewsWithIds.put(R.id.lnVendorCert, 19);
        sViewsWithIds.put(R.id.tvVendorLabel, 20);
        sViewsWithIds.put(R.id.recCertificates, 21);
        sViewsWithIds.put(R.id.rvStoneDetails, 22);
        sViewsWithIds.put(R.id.btnProceed, 23);
    }

    /**
     * mapBindings walks the root once and returns the 24-slot array that the private constructor
     * unpacks.
     */
    public ActivityStoneDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }

    private ActivityStoneDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the local field count because the graph binding is the only observed field.
        // Each cast must match the view type in the layout, for example SquaredImageView at slot
        // 11 and PageIndicatorView at slot 14, or a ClassCastException is thrown here.
        super(bindingComponent, root, 1
                , (android.widget.LinearLayout) bindings[23]
                , (android.widget.LinearLayout) bindings[2]
                , (uni.diamonds.databinding.RecyclerItemStoneGraphBinding) bindings[3]
                , (android.widget.ImageView) bindings[12]
                , (android.widget.ImageView) bindings[17]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.ImageView) bindings[13]
                , (uni.diamonds.utils.SquaredImageView) bindings[11]
                , (android.widget.ImageView) bindings[15]
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.LinearLayout) bindings[19]
                , (androidx.core.widget.NestedScrollView) bindings[4]
                , (com.rd.PageIndicatorView) bindings[14]
                , (androidx.recyclerview.widget.RecyclerView) bindings[21]
                , (android.widget.RelativeLayout) bindings[0]
                , (androidx.recyclerview.widget.RecyclerView) bindings[22]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[20]
                , (uni.diamonds.utils.PortraitViewPager) bindings[9]
        );
        // Clears the tags that mapBindings used to find the three tag-bound views, slots 2, 1 and
        // 0.
        this.gaphLt.setTag(null);
        this.llStoneInfo.setTag(null);
        this.rlStone.setTag(null);
        setRootTag(root);
        // Marks this binding dirty so the first frame runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 0x2 and drops any pending 0x1; the child is invalidated separately on
            // the next line.
            mDirtyFlags = 0x2L;
        }
        graph.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Own flags are checked first, but the child graph binding can still report pending
            // work when these flags are 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (graph.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so nothing is stored and every id reports true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included graph observes the same lifecycle as this binding.
        graph.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the graph child; any other id returns false and schedules nothing.
            case 0:
                return onChangeGraph((uni.diamonds.databinding.RecyclerItemStoneGraphBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeGraph(uni.diamonds.databinding.RecyclerItemStoneGraphBinding Graph, int fieldId) {
        // Only a whole-object change counts. After BR._all, for example, flags 0x2 become 0x3,
        // while any single field id returns false and leaves the flags unchanged.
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
            // Flags are cleared under the lock before the work, so a change that arrives during
            // the pass sets a fresh bit instead of being lost.
            mDirtyFlags = 0;
        }
        // No expressions exist here, so the pass only runs the child's pending bindings.
        executeBindingsOn(graph);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): graph
        flag 1 (0x2L): null
    flag mapping end*/
}
