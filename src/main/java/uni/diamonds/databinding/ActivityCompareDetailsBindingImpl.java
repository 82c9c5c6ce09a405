/*
 * Concrete binding for the comparison layout, which has no variables and one observed object, the
 * nested graph binding from an included layout. The static tables tell mapBindings where to place
 * each view and where to bind the include, giving a 36-slot array that the constructor casts into
 * superclass fields. Invalidation, pending checks, the lifecycle owner and execution are each
 * forwarded to the graph binding so the pair behaves as one. A whole-object change reported by the
 * graph sets a dirty bit of its own here.
 */
package uni.diamonds.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import uni.diamonds.BR;
import uni.diamonds.R;

public class ActivityCompareDetailsBindingImpl extends ActivityCompareDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 36 is the slot count: root 0, containers 1 and 2, the include in slot 3, and mapped ids
        // in slots 4 through 35.
        sIncludes = new ViewDataBinding.IncludedLayouts(36);
        // Slot 2, the container gaphLt, holds one include, the layout recycler_item_stone_graph,
        // whose binding goes to slot 3.
        sIncludes.setIncludes(2, 
            new String[] {"recycler_item_stone_graph"},
            new int[] {3},
            new int[] {R.layout.recycler_item_stone_graph});
        sViewsWithIds = new SparseIntArray();
        // Ids start at slot 4 because slots 0 to 3 hold the root, mboundView1, gaphLt and the
        // included binding, none of which is looked up through this map.
        sViewsWithIds.put(R.id.tvDetailHeader, 4);
        sViewsWithIds.put(R.id.nsv, 5);
        sViewsWithIds.put(R.id.llRibbon, 6);
        sViewsWithIds.put(R.id.tvRibbon, 7);
        sViewsWithIds.put(R.id.ivRibbon, 8);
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
        sViewsWithIds.put(R.id.tvGraphHeading, 22);
        sViewsWithIds.put(R.id.ivLab1, 23);
        sViewsWithIds.put(R.id.ivLab2, 24);
        sViewsWithIds.put(R.id.tvStoneID1, 25);
        sViewsWithIds.put(R.id.tvStoneID2, 26);
        sViewsWithIds.put(R.id.labIdlt, 27);
        sViewsWithIds.put(R.id.tvLabID1, 28);
        sViewsWithIds.put(R.id.tvCaption, 29);
        sViewsWithIds.put(R.id.tvLabID2, 30);
        sViewsWithIds.put(R.id.lnVendorCert, 31);
        sViewsWithIds.put(R.id.tvVendorLabel, 32);
        sViewsWithIds.put(R.id.recCertificates, 33);
        sViewsWithIds.put(R.id.rvPairDetails, 34);
        sViewsWithIds.put(R.id.btnProceed, 35);
    }
    /**
     * Slot 1 has no field in the superclass, and its only use is to have its tag cleared in the
     * constructor.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public ActivityCompareDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    private ActivityCompareDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The value 1 reserves one observed local field, which onFieldChange handles as id 0, the
        // graph binding.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[2]
            , (uni.diamonds.databinding.RecyclerItemStoneGraphBinding) bindings[3]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[20]
            , (uni.diamonds.utils.SquaredImageView) bindings[13]
            , (uni.diamonds.utils.SquaredImageView) bindings[18]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[31]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[33]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[34]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[32]
            , (uni.diamonds.utils.SquaredImageView) bindings[11]
            , (android.widget.RelativeLayout) bindings[10]
            , (uni.diamonds.utils.SquaredImageView) bindings[16]
            , (android.widget.RelativeLayout) bindings[15]
            , (uni.diamonds.utils.SquaredWebView) bindings[9]
            , (uni.diamonds.utils.SquaredWebView) bindings[14]
            );
        // Clears the plain tags on the views bound by position, including the root rlPairStone in
        // slot 0, before setRootTag stores this binding on root.
        this.gaphLt.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.rlPairStone.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit, and 0x1 is left for graph changes, which
                // onChangeGraph sets.
                mDirtyFlags = 0x2L;
        }
        // Invalidating the graph as well makes the first rebind also refresh the included layout.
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
        // Work pending in the graph counts as pending here, because this binding runs it. For
        // example, flags of 0 here with a dirty graph still return true.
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
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so both bindings observe data on one
        // lifecycle.
        graph.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the graph binding. Any other id is not observed and returns false, so
        // no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeGraph((uni.diamonds.databinding.RecyclerItemStoneGraphBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeGraph(uni.diamonds.databinding.RecyclerItemStoneGraphBinding Graph, int fieldId) {
        // Only a whole-object change, BR._all, sets bit 0x1 and returns true, which tells the base
        // class to schedule a rebind. A change to a single field id returns false.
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
        // The flags are cleared under the lock before any work, so a change arriving during this
        // pass sets fresh bits and schedules another pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs the graph binding's pending work now, inside this pass, instead
        // of as a separately scheduled rebind.
        executeBindingsOn(graph);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
