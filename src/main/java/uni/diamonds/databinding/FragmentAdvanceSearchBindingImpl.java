/*
 * Connects fragment_advance_search to FragmentAdvanceSearchBinding. The table gives the RadioGroup
 * slot 1, the four RadioButtons slots 2 to 5 and the FrameLayout slot 6. mapBindings fills a
 * seven-slot array, and the constructor hands slots 1 to 6 to the base class while keeping slot 0
 * as the root. With no variables, only the dirty flag changes.
 */
package uni.diamonds.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import uni.diamonds.R;

public class FragmentAdvanceSearchBindingImpl extends FragmentAdvanceSearchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rgAdvanceFilter, 1);
        sViewsWithIds.put(R.id.rbLuster, 2);
        sViewsWithIds.put(R.id.rbShades, 3);
        sViewsWithIds.put(R.id.rbHeartArrow, 4);
        sViewsWithIds.put(R.id.rbExFacet, 5);
        sViewsWithIds.put(R.id.flAdvanceFilterOption, 6);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public FragmentAdvanceSearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A count of 7 is the highest slot, 6, plus one for slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FragmentAdvanceSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The indexes are shuffled: rbLuster sits in slot 2 but is the fourth argument, because
        // the base constructor takes the buttons alphabetically.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[2]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioGroup) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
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
        // Every id is accepted and ignored; no variable is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing to zero makes hasPendingBindings false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
}
