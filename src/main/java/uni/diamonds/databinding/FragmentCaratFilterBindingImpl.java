/*
 * Concrete carat filter binding. A static table assigns thirteen view ids to slots 1 to 13, and
 * mapBindings fills a fourteen-slot array from the inflated tree with the NestedScrollView root in
 * slot 0. The private constructor then casts the slots into the superclass fields. No variables or
 * observed fields exist, so one dirty bit tracks whether the empty rebind has run.
 */
package uni.diamonds.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import uni.diamonds.R;

public class FragmentCaratFilterBindingImpl extends FragmentCaratFilterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rgCaratType, 1);
        sViewsWithIds.put(R.id.swPairDiff, 2);
        sViewsWithIds.put(R.id.llPairTolerance, 3);
        sViewsWithIds.put(R.id.btnMinusPairTolerance, 4);
        sViewsWithIds.put(R.id.etPairDiff, 5);
        sViewsWithIds.put(R.id.btnPlusPairTolerance, 6);
        sViewsWithIds.put(R.id.rvCarat, 7);
        sViewsWithIds.put(R.id.llCaratAdvane, 8);
        sViewsWithIds.put(R.id.sbPrice, 9);
        sViewsWithIds.put(R.id.etCaratRangeFrom, 10);
        sViewsWithIds.put(R.id.etCaratRangeTo, 11);
        sViewsWithIds.put(R.id.btnAddCaratRange, 12);
        sViewsWithIds.put(R.id.rvAdvancedCarent, 13);
    }

    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    private long mDirtyFlags = -1L;

    public FragmentCaratFilterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen is the thirteen ids plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private FragmentCaratFilterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order and argument order differ. The first argument, btnAddCaratRange, comes from
        // slot 12, and the last, swPairDiff, comes from slot 2. Each cast must match the widget
        // class used in the layout.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[12]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[6]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[11]
            , (android.widget.EditText) bindings[5]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RadioGroup) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.crystal.crystalrangeseekbar.widgets.CrystalRangeSeekbar) bindings[9]
            , (androidx.appcompat.widget.SwitchCompat) bindings[2]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves bit 0 set, so the first frame runs executeBindings once.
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
        // Accepts any id without storing it, as there is no variable to set.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Never reports a change, since the local field count is 0 and nothing is observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole rebind, and no view is written.
            mDirtyFlags = 0;
        }
    }
}
