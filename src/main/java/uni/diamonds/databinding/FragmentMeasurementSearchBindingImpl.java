/*
 * Implements the measurement search binding for a layout with no variables or expressions. A
 * static id table tells mapBindings which array slot each identified view goes into, and the
 * constructor hands those slots to the base class in its parameter order. The dirty flag starts
 * with every bit set. The constructor's invalidateAll narrows it to bit 0 and schedules a rebind,
 * and executeBindings only clears it because there is nothing to evaluate. hasPendingBindings
 * reads the same flag under the object lock.
 */
package uni.diamonds.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import uni.diamonds.R;

public class FragmentMeasurementSearchBindingImpl extends FragmentMeasurementSearchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots run from 1 to 13, and slot 0 is left for the root LinearLayout, so the array built
        // from this table needs 14 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rgMeasurementFilter, 1);
        sViewsWithIds.put(R.id.rbLength, 2);
        sViewsWithIds.put(R.id.rbWidth, 3);
        sViewsWithIds.put(R.id.rbRatio, 4);
        sViewsWithIds.put(R.id.rbDepth, 5);
        sViewsWithIds.put(R.id.rbDepthHeight, 6);
        sViewsWithIds.put(R.id.rbTable, 7);
        sViewsWithIds.put(R.id.rbGirdle, 8);
        sViewsWithIds.put(R.id.rbCulet, 9);
        sViewsWithIds.put(R.id.rbCuletCondition, 10);
        sViewsWithIds.put(R.id.rbCrown, 11);
        sViewsWithIds.put(R.id.rbPavillion, 12);
        sViewsWithIds.put(R.id.flMeasurementOption, 13);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * All bits set means a rebind is pending until the first executeBindings clears the flag.
     */
    private long mDirtyFlags = -1L;

    public FragmentMeasurementSearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the slot count: the root plus the 13 views listed in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private FragmentMeasurementSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are reordered to fit the base constructor's parameters. For example, rbCrown
        // is the second view parameter and takes slot 11, because that is the index its id was
        // given above.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.RadioButton) bindings[11]
            , (android.widget.RadioButton) bindings[9]
            , (android.widget.RadioButton) bindings[10]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.RadioButton) bindings[2]
            , (android.widget.RadioButton) bindings[12]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioGroup) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the binding tag that let mapBindings find this view as slot 0.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so a later bind call on the same tree finds it
        // instead of mapping the tree again.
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
        // The layout has no variables, so every id is reported as handled and nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable is ever registered and no change marks this
        // binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole rebind, and hasPendingBindings returns false until
            // invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
}
