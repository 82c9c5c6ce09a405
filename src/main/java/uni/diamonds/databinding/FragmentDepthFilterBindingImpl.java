/*
 * Fills the four views of the depth filter binding from an inflated view tree and keeps one dirty
 * flag for rebinds. The public constructor walks the tree with mapBindings, which uses
 * sViewsWithIds to put each id's view at a fixed array slot. The private constructor casts those
 * slots into the superclass fields, clears the root's tag, attaches the binding to the root and
 * calls invalidateAll. No variables or observable fields are bound, so executeBindings only resets
 * the flag.
 */
package uni.diamonds.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import uni.diamonds.R;

public class FragmentDepthFilterBindingImpl extends FragmentDepthFilterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is kept for the root ScrollView, so the id views take slots 1 to 4; the
        // constructor reads them back by these numbers, e.g. etFrom from slot 3 and etTo from slot
        // 4.
        sViewsWithIds.put(R.id.rgCrownType, 1);
        sViewsWithIds.put(R.id.sbRange, 2);
        sViewsWithIds.put(R.id.etFrom, 3);
        sViewsWithIds.put(R.id.etTo, 4);
    }

    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * -1 has every bit set, so the binding counts as pending from the start until executeBindings
     * zeroes it.
     */
    private long mDirtyFlags = -1L;

    public FragmentDepthFilterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 5 is one root slot plus the four ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FragmentDepthFilterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.RadioGroup) bindings[1]
            , (com.crystal.crystalrangeseekbar.widgets.CrystalRangeSeekbar) bindings[2]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
