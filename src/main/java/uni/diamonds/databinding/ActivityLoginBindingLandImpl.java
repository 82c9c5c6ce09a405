/*
 * Fills ActivityLoginBinding for the other activity_login variant. Its id table, root ScrollView
 * and casts are identical to ActivityLoginBindingImpl's, so both variants must keep the same ids
 * and view types for the shared base fields to work. Only mDirtyFlags changes at runtime.
 */
package uni.diamonds.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import uni.diamonds.R;

public class ActivityLoginBindingLandImpl extends ActivityLoginBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 7 must match the indices cast in the private constructor and the table in
        // ActivityLoginBindingImpl.
        sViewsWithIds.put(R.id.tilEmail, 1);
        sViewsWithIds.put(R.id.etLoginEmail, 2);
        sViewsWithIds.put(R.id.tilPwd, 3);
        sViewsWithIds.put(R.id.etLoginPwd, 4);
        sViewsWithIds.put(R.id.tvForgotPwd, 5);
        sViewsWithIds.put(R.id.btnLogin, 6);
        sViewsWithIds.put(R.id.tvRegister, 7);
    }

    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * Stays -1 only until the constructor's invalidateAll sets it to 1.
     */
    private long mDirtyFlags = -1L;

    public ActivityLoginBindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the root at index 0 plus the seven ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ActivityLoginBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's parameter order: btnLogin comes first but is
        // read from slot 6.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[6]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Removes the root's lookup tag; setRootTag then attaches this binding to the root so the
        // binding can be found from that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and asks for a rebind.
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
            // A non-zero value means executeBindings has not run since the last invalidation.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts and ignores any variable, since none exist in this layout.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields, so this never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only marks the bindings as current, since there is nothing to bind.
            mDirtyFlags = 0;
        }
    }
}
