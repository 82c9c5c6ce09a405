/*
 * Resolves the forgot-password views into a ten-slot array, casts them into
 * ActivityForgotPasswordBinding's fields and runs a one-flag rebind cycle that updates no views.
 * mapBindings fills slots 0 and 1 from tagged views and slots 2 to 9 from the id map below. The
 * constructor then clears those tags, ties itself to the root and calls invalidateAll. After that,
 * executeBindings clears the dirty flag and hasPendingBindings turns false.
 */
package uni.diamonds.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import uni.diamonds.R;

public class ActivityForgotPasswordBindingImpl extends ActivityForgotPasswordBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags;
    /**
     * The root RelativeLayout and the LinearLayout inside it are kept only so their binding tags
     * can be cleared; nothing else here reads them.
     */
    private final RelativeLayout mboundView0;
    private final LinearLayout mboundView1;

    static {
        sViewsWithIds.put(R.id.ivFlowerIconLt, 2);
        sViewsWithIds.put(R.id.ivBack, 3);
        sViewsWithIds.put(R.id.ivFlowerIcon, 4);
        sViewsWithIds.put(R.id.llLogin, 5);
        sViewsWithIds.put(R.id.tilForgotEmail, 6);
        sViewsWithIds.put(R.id.etForgotEmail, 7);
        sViewsWithIds.put(R.id.btnForgotPwd, 8);
        sViewsWithIds.put(R.id.tvRegister, 9);
    }

    public ActivityForgotPasswordBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ActivityForgotPasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // This class supplies all eight views, including the RelativeLayout in slot 2 for
        // ivFlowerIconLt.
        super(bindingComponent, root, 0, (Button) bindings[8], (EditText) bindings[7], (ImageView) bindings[3], (ImageView) bindings[4], (RelativeLayout) bindings[2], (LinearLayout) bindings[5], (TextInputLayout) bindings[6], (TextView) bindings[9]);
        this.mDirtyFlags = -1;
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clearing the tag removes the binding marker from the view, which frees the view's tag
        // for other uses.
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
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
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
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
