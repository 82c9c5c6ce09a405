/*
 * Connects the KYC screen's layout to ActivityKycBinding. mapBindings walks the inflated tree
 * once, putting the root at index 0 and each view whose id is in sViewsWithIds at its slot. The
 * private constructor hands those slots to the base class fields. Because nothing is bound, a
 * rebind only clears mDirtyFlags.
 */
package uni.diamonds.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import uni.diamonds.R;

/**
 * The layout declares no variables, so only the dirty flag is tracked.
 */
public class ActivityKycBindingImpl extends ActivityKycBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Gives each view id its slot in the bindings array: twelve slots, 1 to 12, with the root at
     * 0.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1 and becomes 1 in invalidateAll while a rebind is pending; executeBindings sets
     * it to 0.
     */
    private long mDirtyFlags;
    private final LinearLayout mboundView0;

    static {
        sViewsWithIds.put(R.id.appBar, 1);
        sViewsWithIds.put(R.id.toolbarKyc, 2);
        sViewsWithIds.put(R.id.titleTool, 3);
        sViewsWithIds.put(R.id.tvRejectMessage, 4);
        sViewsWithIds.put(R.id.tabLayout, 5);
        sViewsWithIds.put(R.id.lnProgress, 6);
        sViewsWithIds.put(R.id.progress, 7);
        sViewsWithIds.put(R.id.pageCount, 8);
        sViewsWithIds.put(R.id.kycContainer, 9);
        sViewsWithIds.put(R.id.lnButton, 10);
        sViewsWithIds.put(R.id.backBtn, 11);
        sViewsWithIds.put(R.id.btnNextStep, 12);
    }

    public ActivityKycBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 13 is the root plus the twelve ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ActivityKycBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable local fields. Each cast takes its slot from the table,
        // for example backBtn at slot 11 as a Button, and the arguments follow the order of the
        // super constructor's parameters.
        super(bindingComponent, root, 0, (AppBarLayout) bindings[1], (Button) bindings[11], (Button) bindings[12], (FrameLayout) bindings[9], (LinearLayout) bindings[10], (LinearLayout) bindings[6], (TextView) bindings[8], (ProgressBar) bindings[7], (TabLayout) bindings[5], (TextView) bindings[3], (Toolbar) bindings[2], (TextView) bindings[4]);
        this.mDirtyFlags = -1;
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root; setRootTag then records this
        // binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first rebind, so hasPendingBindings stays true until executeBindings runs.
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
        // Accepts any id and ignores the value, since there is no variable to store.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so no change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // With nothing to bind, this only marks the bindings as up to date.
            this.mDirtyFlags = 0;
        }
    }
}
