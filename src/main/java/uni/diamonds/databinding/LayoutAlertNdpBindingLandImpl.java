/*
 * Binds the same nine views and root ScrollView as LayoutAlertNdpBindingImpl to
 * LayoutAlertNdpBinding, using an identical id-to-slot table. Either subclass therefore gives each
 * public field the same view. mapBindings fills the array, the private constructor casts and
 * reorders the slots, and the only state is a dirty bit. invalidateAll sets that bit and requests
 * a rebind, and executeBindings clears it, since no variables or observables are bound.
 */
package uni.diamonds.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import uni.diamonds.R;

public class LayoutAlertNdpBindingLandImpl extends LayoutAlertNdpBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id's slot must match the index read in the constructor below; slot 0 stays free for
        // the root, so the array holds 10.
        sViewsWithIds.put(R.id.ivClose, 1);
        sViewsWithIds.put(R.id.imgUni, 2);
        sViewsWithIds.put(R.id.imgNdp, 3);
        sViewsWithIds.put(R.id.tvHeading1, 4);
        sViewsWithIds.put(R.id.tvHeading2, 5);
        sViewsWithIds.put(R.id.tvHyperLink, 6);
        sViewsWithIds.put(R.id.tvDownloadLabel, 7);
        sViewsWithIds.put(R.id.btnRound, 8);
        sViewsWithIds.put(R.id.btnFancy, 9);
    }

    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * Starts fully dirty (-1); hasPendingBindings returns true for any nonzero value.
     */
    private long mDirtyFlags = -1L;

    public LayoutAlertNdpBindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private LayoutAlertNdpBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example: R.id.btnFancy was put at slot 9, so bindings[9] is cast to Button and passed
        // first as btnFancy. R.id.ivClose sits at slot 1 and is passed fifth.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        // The root must be a ScrollView or this cast throws ClassCastException.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Drops the tag mapBindings read from the root, so setRootTag can store this binding
        // there.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings rather than running it here.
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
        // No observable fields are registered (count 0 in the constructor), so there is never a
        // change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
