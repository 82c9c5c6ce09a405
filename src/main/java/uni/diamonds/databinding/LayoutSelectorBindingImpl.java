/*
 * Builds the selector binding from an inflated tree. The constructor maps three ids to array
 * slots, passes the views to the parent and registers itself on the LinearLayout root. After that,
 * only the dirty flag changes.
 */
package uni.diamonds.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import uni.diamonds.R;

/**
 * The layout declares no variables, so only the dirty flag is tracked.
 */
public class LayoutSelectorBindingImpl extends LayoutSelectorBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Defaults to 0 until the constructor sets it to -1, and then invalidateAll sets it to 1.
     */
    private long mDirtyFlags;
    private final LinearLayout mboundView0;

    static {
        // The slot order is ivClose 1, imgCamera 2, imgOthers 3, with slot 0 left for the root.
        // That is why mapBindings needs 4 entries.
        sViewsWithIds.put(R.id.ivClose, 1);
        sViewsWithIds.put(R.id.imgCamera, 2);
        sViewsWithIds.put(R.id.imgOthers, 3);
    }

    public LayoutSelectorBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private LayoutSelectorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent expects imgCamera, imgOthers and ivClose in that order, so the slots are
        // passed as 2, 3, 1.
        super(bindingComponent, root, 0, (ImageView) bindings[2], (ImageView) bindings[3], (ImageView) bindings[1]);
        this.mDirtyFlags = -1;
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns inside the lock so the read pairs with the writes in invalidateAll and
            // executeBindings.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
