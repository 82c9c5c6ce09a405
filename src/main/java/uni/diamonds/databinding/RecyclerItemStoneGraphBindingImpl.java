/*
 * Concrete binding for recycler_item_stone_graph that locates the views, wires two included
 * seekbar_layout bindings and tracks what needs rebinding. The public constructor has mapBindings
 * walk the root once into a 17-slot array, using sViewsWithIds for views with ids and sIncludes
 * for the two includes. The private constructor then casts each slot into the parent's fields. A
 * long of dirty bits, guarded by synchronized(this), records what changed; invalidateAll,
 * onFieldChange and executeBindings set or clear it. invalidateAll and executeBindings also
 * forward their work to both included bindings.
 */
package uni.diamonds.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import uni.diamonds.BR;
import uni.diamonds.R;

public class RecyclerItemStoneGraphBindingImpl extends RecyclerItemStoneGraphBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seventeen slots: 0 is the root FrameLayout, 1 and 2 are the linear layouts that contain
        // the includes, 3 and 4 receive the include bindings, and 5 through 16 are the views
        // listed by id below.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        // The include inside the view of slot 1 puts a seekbar_layout binding into slot 3, and the
        // include inside slot 2 fills slot 4; these become firstSeekbarLt and secondSeekbarLt.
        sIncludes.setIncludes(1, 
            new String[] {"seekbar_layout"},
            new int[] {3},
            new int[] {R.layout.seekbar_layout});
        sIncludes.setIncludes(2, 
            new String[] {"seekbar_layout"},
            new int[] {4},
            new int[] {R.layout.seekbar_layout});
        // Slot numbers here must agree with the indexes read in the private constructor; for
        // example R.id.firstLineChart maps to 9 and is read back as the LineChart at bindings[9].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.horizontalScrollView, 5);
        sViewsWithIds.put(R.id.firstCardLt, 6);
        sViewsWithIds.put(R.id.trendGraphLt, 7);
        sViewsWithIds.put(R.id.firstTrendGraphText, 8);
        sViewsWithIds.put(R.id.firstLineChart, 9);
        sViewsWithIds.put(R.id.firstTrendGraphAlert, 10);
        sViewsWithIds.put(R.id.seconCardLt, 11);
        sViewsWithIds.put(R.id.secondCard, 12);
        sViewsWithIds.put(R.id.trendGraphLt2, 13);
        sViewsWithIds.put(R.id.secondTrendGraphText, 14);
        sViewsWithIds.put(R.id.secondLineChart, 15);
        sViewsWithIds.put(R.id.secondTrendGraphAlert, 16);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;

    public RecyclerItemStoneGraphBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 17 passed here must equal the slot count given to sIncludes, or views with higher
        // indexes would have no place in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private RecyclerItemStoneGraphBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of locally observed fields, which are the two include bindings
        // watched as field ids 0 and 1 in onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.cardview.widget.CardView) bindings[6]
            , (com.github.mikephil.charting.charts.LineChart) bindings[9]
            , (uni.diamonds.databinding.SeekbarLayoutBinding) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.HorizontalScrollView) bindings[5]
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.cardview.widget.CardView) bindings[12]
            , (com.github.mikephil.charting.charts.LineChart) bindings[15]
            , (uni.diamonds.databinding.SeekbarLayoutBinding) bindings[4]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[14]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[13]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clearing the tag after mapping leaves the view's tag free for other uses.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        // Stores this binding on the root view so a later lookup of the binding for the same root
        // returns this instance.
        setRootTag(root);
        // Marks everything dirty so the first frame runs executeBindings on both includes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 has no variable behind it and stands for a full rebind; it replaces the
                // earlier bits instead of being or-ed in.
                mDirtyFlags = 0x4L;
        }
        // The includes are invalidated before requestRebind, so their own flags are already set
        // when this binding's pass calls executeBindingsOn on them.
        firstSeekbarLt.invalidateAll();
        secondSeekbarLt.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include counts even when this binding's own bits are all clear.
        if (firstSeekbarLt.hasPendingBindings()) {
            return true;
        }
        if (secondSeekbarLt.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports any variable id as set and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The includes get the same lifecycle owner, so observation inside them follows the same
        // lifecycle as this binding.
        firstSeekbarLt.setLifecycleOwner(lifecycleOwner);
        secondSeekbarLt.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field id 0 is the second include and 1 is the first; bits 0x1 and 0x2 follow that same
        // assignment, as the flag mapping below records.
        switch (localFieldId) {
            case 0 :
                return onChangeSecondSeekbarLt((uni.diamonds.databinding.SeekbarLayoutBinding) object, fieldId);
            case 1 :
                return onChangeFirstSeekbarLt((uni.diamonds.databinding.SeekbarLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSecondSeekbarLt(uni.diamonds.databinding.SeekbarLayoutBinding SecondSeekbarLt, int fieldId) {
        // Only a whole-object change (BR._all) sets the bit and returns true; any other field id
        // returns false and schedules nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFirstSeekbarLt(uni.diamonds.databinding.SeekbarLayoutBinding FirstSeekbarLt, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the includes run, so a change that arrives during the pass
            // sets a fresh bit and causes another rebind.
            mDirtyFlags = 0;
        }
        // The first include is executed before the second.
        executeBindingsOn(firstSeekbarLt);
        executeBindingsOn(secondSeekbarLt);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): SecondSeekbarLt
        flag 1 (0x2L): FirstSeekbarLt
        flag 2 (0x4L): null
    flag mapping end*/
}
