/*
 * Binds the account screen's view tree to FragmentMyAccountBinding. It maps fourteen view ids to
 * slots 1 through 14, with the root ScrollView in slot 0, and passes those slots to the base
 * constructor. Rebinding tracks a single flag: invalidateAll sets it and schedules a rebind,
 * executeBindings clears it, and hasPendingBindings reports whether it is non-zero. All three
 * touch the flag under the object lock.
 */
package uni.diamonds.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import uni.diamonds.R;

/**
 * The layout declares no variables, so only the dirty flag is tracked.
 */
public class FragmentMyAccountBindingImpl extends FragmentMyAccountBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Has no initializer, so it is 0 until the constructor sets every bit and invalidateAll then
     * sets it to 1.
     */
    private long mDirtyFlags;
    private final ScrollView mboundView0;

    static {
        sViewsWithIds.put(R.id.llAcct, 1);
        sViewsWithIds.put(R.id.ivUserImg, 2);
        sViewsWithIds.put(R.id.tvUserName, 3);
        sViewsWithIds.put(R.id.tvUserEmail, 4);
        sViewsWithIds.put(R.id.ivEditInfo, 5);
        sViewsWithIds.put(R.id.ivCompanyImage, 6);
        sViewsWithIds.put(R.id.tvCompanyName, 7);
        sViewsWithIds.put(R.id.tvLicenseID, 8);
        sViewsWithIds.put(R.id.tvConnType, 9);
        sViewsWithIds.put(R.id.tvUserType, 10);
        sViewsWithIds.put(R.id.tvWebLabel, 11);
        sViewsWithIds.put(R.id.tvWebsite, 12);
        sViewsWithIds.put(R.id.tvAddressLabel, 13);
        sViewsWithIds.put(R.id.tvAddress, 14);
    }

    public FragmentMyAccountBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 15 slots: the root plus the 14 ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private FragmentMyAccountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument is cast from its slot by the index in the table. For example,
        // ivCompanyImage takes slot 6, tvAddress takes slot 14 and tvWebsite takes slot 12.
        super(bindingComponent, root, 0, (ImageView) bindings[6], (ImageView) bindings[5], (ImageView) bindings[2], (LinearLayout) bindings[1], (TextView) bindings[14], (TextView) bindings[13], (TextView) bindings[7], (TextView) bindings[9], (TextView) bindings[8], (TextView) bindings[4], (TextView) bindings[3], (TextView) bindings[10], (TextView) bindings[11], (TextView) bindings[12]);
        this.mDirtyFlags = -1;
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root, so a later lookup on the same tree returns this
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
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is accepted and ignored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change can mark the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flag returns to 0, the only work a rebind does here.
            this.mDirtyFlags = 0;
        }
    }
}
