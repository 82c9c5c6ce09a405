/*
 * Finds the edit-user-info views in one pass, passes them to ActivityEditUserInfoBinding and
 * tracks with one flag whether a rebind is pending. The public constructor builds a sixteen-slot
 * array with mapBindings. The private constructor casts each slot, clears the tag on the root
 * ScrollView and registers itself on the root. invalidateAll then schedules executeBindings, which
 * only resets the flag. setVariable and onFieldChange hold no state, since the base was given zero
 * observed fields.
 */
package uni.diamonds.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import uni.diamonds.R;

public class ActivityEditUserInfoBindingImpl extends ActivityEditUserInfoBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 15 come from view ids, and slot 0 is the tagged root ScrollView, so the array
     * length of 16 must be one more than the highest slot.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags;
    private final ScrollView mboundView0;

    static {
        sViewsWithIds.put(R.id.llAcct, 1);
        sViewsWithIds.put(R.id.ivUserImg, 2);
        sViewsWithIds.put(R.id.cvUserInfo, 3);
        sViewsWithIds.put(R.id.btnChangePic, 4);
        sViewsWithIds.put(R.id.btnRemovePic, 5);
        sViewsWithIds.put(R.id.tilUserName, 6);
        sViewsWithIds.put(R.id.etUserName, 7);
        sViewsWithIds.put(R.id.btnSaveName, 8);
        sViewsWithIds.put(R.id.tilOldPwd, 9);
        sViewsWithIds.put(R.id.etOldPwd, 10);
        sViewsWithIds.put(R.id.tilNewPwd, 11);
        sViewsWithIds.put(R.id.etNewPwd, 12);
        sViewsWithIds.put(R.id.tilConfirmNewPwd, 13);
        sViewsWithIds.put(R.id.etConfirmNewPwd, 14);
        sViewsWithIds.put(R.id.btnSavePwd, 15);
    }

    public ActivityEditUserInfoBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private ActivityEditUserInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers are not in argument order: btnChangePic is slot 4, while llAcct, passed
        // later, is slot 1. Each cast must match the view type in the layout, or construction
        // throws ClassCastException.
        super(bindingComponent, root, 0, (Button) bindings[4], (Button) bindings[5], (Button) bindings[8], (Button) bindings[15], (CardView) bindings[3], (TextInputEditText) bindings[14], (TextInputEditText) bindings[12], (TextInputEditText) bindings[10], (TextInputEditText) bindings[7], (CircleImageView) bindings[2], (LinearLayout) bindings[1], (TextInputLayout) bindings[13], (TextInputLayout) bindings[11], (TextInputLayout) bindings[9], (TextInputLayout) bindings[6]);
        this.mDirtyFlags = -1;
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so later lookups of the root's binding find this
        // instance.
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
