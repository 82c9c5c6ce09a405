/*
 * Binds the pair details layout, which includes a stone graph layout that it keeps in step with
 * the parent. mapBindings fills a 36-slot array from tagged views, the include and the id map, and
 * the constructor passes the slots to the base. Invalidation, pending checks, the lifecycle owner
 * and execution are each forwarded to the included graph binding. One long of dirty flags uses bit
 * 0x1 for a change in the graph and bit 0x2 for a full rebind.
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

public class ActivityPairDetailsBindingImpl extends ActivityPairDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized to the full binding count of 36 so the include can be registered by slot index.
        sIncludes = new ViewDataBinding.IncludedLayouts(36);
        // Declares that the view in slot 2 holds an include tagged recycler_item_stone_graph,
        // whose binding goes to slot 3 and uses that layout.
        sIncludes.setIncludes(2, 
            new String[] {"recycler_item_stone_graph"},
            new int[] {3},
            new int[] {R.layout.recycler_item_stone_graph});
        // Id slots start at 4 because slots 0 to 3 are filled from tags and the include. For
        // example, the view with id btnProceed lands in slot 35, the last one.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nsv, 4);
        sViewsWithIds.put(R.id.tvDetailHeader, 5);
        sViewsWithIds.put(R.id.llRibbon, 6);
        sViewsWithIds.put(R.id.ivRibbon, 7);
        sViewsWithIds.put(R.id.tvRibbon, 8);
        sViewsWithIds.put(R.id.wvStone1, 9);
        sViewsWithIds.put(R.id.vvStone1Lt, 10);
        sViewsWithIds.put(R.id.vvStone1, 11);
        sViewsWithIds.put(R.id.ivPlayMedia1, 12);
        sViewsWithIds.put(R.id.ivStone1, 13);
        sViewsWithIds.put(R.id.wvStone2, 14);
        sViewsWithIds.put(R.id.vvStone2Lt, 15);
        sViewsWithIds.put(R.id.vvStone2, 16);
        sViewsWithIds.put(R.id.ivPlayMedia2, 17);
        sViewsWithIds.put(R.id.ivStone2, 18);
        sViewsWithIds.put(R.id.ivFav, 19);
        sViewsWithIds.put(R.id.ivShare, 20);
        sViewsWithIds.put(R.id.ivLoadMedia, 21);
        sViewsWithIds.put(R.id.tvStoneID1, 22);
        sViewsWithIds.put(R.id.tvStoneID2, 23);
        sViewsWithIds.put(R.id.labIdlt, 24);
        sViewsWithIds.put(R.id.tvCaption, 25);
        sViewsWithIds.put(R.id.ivLab1, 26);
        sViewsWithIds.put(R.id.tvLabID1, 27);
        sViewsWithIds.put(R.id.ivLab2, 28);
        sViewsWithIds.put(R.id.tvLabID2, 29);
        sViewsWithIds.put(R.id.lnVendorCert, 30);
        sViewsWithIds.put(R.id.tvVendorLabel, 31);
        sViewsWithIds.put(R.id.recCertificates, 32);
        sViewsWithIds.put(R.id.tvGraphHeading, 33);
        sViewsWithIds.put(R.id.rvPairDetails, 34);
        sViewsWithIds.put(R.id.btnProceed, 35);
    }
    /**
     * Slot 1 holds a LinearLayout with no entry in the id map; it is kept here so its tag can be
     * cleared.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public ActivityPairDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 36 is the highest slot, 35, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    private ActivityPairDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 1 because the included graph binding is watched as local field 0, the
        // id onFieldChange switches on.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[2]
            , (uni.diamonds.databinding.RecyclerItemStoneGraphBinding) bindings[3]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[20]
            , (uni.diamonds.utils.SquaredImageView) bindings[13]
            , (uni.diamonds.utils.SquaredImageView) bindings[18]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[30]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[32]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[34]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[31]
            , (uni.diamonds.utils.SquaredImageView) bindings[11]
            , (android.widget.RelativeLayout) bindings[10]
            , (uni.diamonds.utils.SquaredImageView) bindings[16]
            , (android.widget.RelativeLayout) bindings[15]
            , (uni.diamonds.utils.SquaredWebView) bindings[9]
            , (uni.diamonds.utils.SquaredWebView) bindings[14]
            );
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        // Clears the marker tags on the tagged views that mapBindings found, freeing their View
        // tags.
        this.mboundView1.setTag(null);
        this.gaphLt.setTag(null);
        this.rlPairStone.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The include is invalidated too; otherwise its views would keep stale values after a full
        // rebind of the parent.
        graph.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The parent counts as pending while its include still has work, so a caller waiting on
        // hasPendingBindings also waits for the graph.
        if (graph.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the include, so the graph observes with the parent's lifecycle.
        graph.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the graph include; any other id is ignored and reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeGraph((uni.diamonds.databinding.RecyclerItemStoneGraphBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeGraph(uni.diamonds.databinding.RecyclerItemStoneGraphBinding Graph, int fieldId) {
        // Only BR._all marks the graph dirty; any other property id returns false and sets no
        // flag.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x1 records that the graph changed; returning true tells the base class
                    // that a rebind is needed.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the include runs, so a graph change raised during that run
            // sets a fresh bit instead of being wiped.
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs the graph's pending bindings now rather than waiting for a
        // separate pass.
        executeBindingsOn(graph);
    }
    /**
     * All bits are set at the start; the constructor's invalidateAll then narrows the value to
     * 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): graph
        flag 1 (0x2L): null
    flag mapping end*/
}
