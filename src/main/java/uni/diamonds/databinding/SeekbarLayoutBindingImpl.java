/*
 * Fills SeekbarLayoutBinding from an inflated seekbar_layout. The public constructor runs
 * mapBindings once over the tree, placing the root LinearLayout in slot 0 and each of the fifteen
 * views with ids in the slot sViewsWithIds gives it. The private constructor then casts each slot
 * to the type the base class expects. The layout binds no expressions, so the dirty flag only
 * marks a requested rebind, and executeBindings clears it.
 */
package uni.diamonds.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import uni.diamonds.R;

public class SeekbarLayoutBindingImpl extends SeekbarLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers run from 1 to 15, with 0 kept for the root; the constructor reads each view
        // back by these same numbers.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.seekbarParent, 1);
        sViewsWithIds.put(R.id.lineGraphText, 2);
        sViewsWithIds.put(R.id.layoutParent, 3);
        sViewsWithIds.put(R.id.lnMin, 4);
        sViewsWithIds.put(R.id.txtLabelMin, 5);
        sViewsWithIds.put(R.id.tvMinValue, 6);
        sViewsWithIds.put(R.id.lnAvg, 7);
        sViewsWithIds.put(R.id.txtLabelAvg, 8);
        sViewsWithIds.put(R.id.tvAvgValue, 9);
        sViewsWithIds.put(R.id.lnMax, 10);
        sViewsWithIds.put(R.id.txtLabelMax, 11);
        sViewsWithIds.put(R.id.tvMaxValue, 12);
        sViewsWithIds.put(R.id.seekBarMain, 13);
        sViewsWithIds.put(R.id.tvStonePriceValueLt, 14);
        sViewsWithIds.put(R.id.tvStonePriceValue, 15);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public SeekbarLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Sixteen slots: the root plus the fifteen ids above. A smaller count would leave no room
        // for tvStonePriceValue at slot 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private SeekbarLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order: layoutParent
        // comes first as slot 3 and txtLabelMin last as slot 5. A wrong slot here fails the cast
        // or wires the wrong view.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.SeekBar) bindings[13]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[15]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's plain tag, which mapBindings read to place it, is cleared. setRootTag then
        // stores this binding on the root so DataBindingUtil.getBinding can find it, and
        // invalidateAll requests the first pass.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set. Instance initializers run before the constructor body, so the
     * constructor's invalidateAll narrows it to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
