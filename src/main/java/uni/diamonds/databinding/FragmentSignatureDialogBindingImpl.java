/*
 * Binds the signature dialog layout to its four typed views: flSignPad and the clear, cancel and
 * save buttons sit in slots 1 to 4, and the root LinearLayout sits in slot 0. The constructor
 * passes them to the parent in the parent's own order. The dirty flag goes from -1 to 1 during
 * construction and back to 0 once executeBindings runs.
 */
package uni.diamonds.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import uni.diamonds.R;

/**
 * The layout declares no variables, so only the dirty flag is tracked.
 */
public class FragmentSignatureDialogBindingImpl extends FragmentSignatureDialogBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Holds Java's default of 0 until the constructor assigns it; hasPendingBindings reads it
     * under the same lock that is used to write it.
     */
    private long mDirtyFlags;
    private final LinearLayout mboundView0;

    static {
        sViewsWithIds.put(R.id.flSignPad, 1);
        sViewsWithIds.put(R.id.btnClearSign, 2);
        sViewsWithIds.put(R.id.btnCancelSign, 3);
        sViewsWithIds.put(R.id.btnSaveSign, 4);
    }

    public FragmentSignatureDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FragmentSignatureDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parameter order differs from slot order: cancel is slot 3, clear is slot 2, save is slot
        // 4 and the pad is slot 1.
        super(bindingComponent, root, 0, (Button) bindings[3], (Button) bindings[2], (Button) bindings[4], (FrameLayout) bindings[1]);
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
