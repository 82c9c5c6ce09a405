/*
 * Plays the same role as the forgot-password binding above, for a layout whose root is a
 * NestedScrollView and which has no slot for ivFlowerIconLt. mapBindings fills a nine-slot array:
 * tagged slots 0 and 1, plus id slots 2 to 8. The private constructor casts them into the shared
 * base fields. The dirty flag then follows the same cycle, set by invalidateAll and cleared by
 * executeBindings, and no views are updated.
 */
package uni.diamonds.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import uni.diamonds.R;

public class ActivityForgotPasswordBindingLandImpl extends ActivityForgotPasswordBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Slot numbers sit one lower than in the other forgot-password class because ivFlowerIconLt
     * has no slot, so indices must not be copied between the two classes.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags;
    private final NestedScrollView mboundView0;
    private final LinearLayout mboundView1;

    static {
        sViewsWithIds.put(R.id.ivBack, 2);
        sViewsWithIds.put(R.id.ivFlowerIcon, 3);
        sViewsWithIds.put(R.id.llLogin, 4);
        sViewsWithIds.put(R.id.tilForgotEmail, 5);
        sViewsWithIds.put(R.id.etForgotEmail, 6);
        sViewsWithIds.put(R.id.btnForgotPwd, 7);
        sViewsWithIds.put(R.id.tvRegister, 8);
    }

    public ActivityForgotPasswordBindingLandImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ActivityForgotPasswordBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The fifth argument is null, so ivFlowerIconLt stays null on this binding, and callers
        // that read it through ActivityForgotPasswordBinding must handle that.
        super(bindingComponent, root, 0, (Button) bindings[7], (EditText) bindings[6], (ImageView) bindings[2], (ImageView) bindings[3], null, (LinearLayout) bindings[4], (TextInputLayout) bindings[5], (TextView) bindings[8]);
        this.mDirtyFlags = -1;
        this.mboundView0 = (NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Overwrites the -1 set above with 1 and schedules the first executeBindings.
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
