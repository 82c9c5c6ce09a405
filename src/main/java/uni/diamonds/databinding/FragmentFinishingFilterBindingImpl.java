/*
 * Concrete binding for fragment_finishing_filter, with no variables and no observed fields.
 * mapBindings walks the inflated tree, places each id-mapped view in its slot and the root in slot
 * 0. The private constructor then casts those slots to the base-class fields. After construction
 * one dirty bit is set, so a rebind is requested, and executeBindings only clears that bit.
 */
package uni.diamonds.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import uni.diamonds.R;

public class FragmentFinishingFilterBindingImpl extends FragmentFinishingFilterBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers differ from constructor order: swTripleX is 1, swDoubleX 2 and rvFinishing
        // 3. Slot 0 is the root LinearLayout. The switches carry the ids sw_triple_x and sw_double_x
        // that FinishingFilterFragment.onCheckedChanged compares (mended from swTripleX/swDoubleX).
        sViewsWithIds.put(R.id.sw_triple_x, 1);
        sViewsWithIds.put(R.id.sw_double_x, 2);
        sViewsWithIds.put(R.id.rvFinishing, 3);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentFinishingFilterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root plus the three id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentFinishingFilterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the slot table: bindings[3] is the RecyclerView, bindings[2] becomes
        // swDoubleX and bindings[1] swTripleX. Changing a put() without these indexes either makes
        // a cast throw or swaps the two switches.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[3]
            , (SwitchCompat) bindings[2]
            , (SwitchCompat) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag, so this assignment both marks the binding dirty and
                // replaces any earlier state.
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
        // Accepts any id and stores nothing.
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
            // There is nothing to push to views, so clearing the flag is the whole rebind.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts as all ones, and the constructor's invalidateAll replaces it with 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
