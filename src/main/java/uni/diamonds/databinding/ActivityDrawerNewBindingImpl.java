/*
 * Finds the drawer layout's views once, hands them to ActivityDrawerNewBinding and keeps one dirty
 * flag that drives the rebind cycle. The public constructor runs mapBindings over an eight-slot
 * array, and the private one casts the slots and clears binding tags. invalidateAll marks the
 * binding dirty and requests a rebind, executeBindings later resets the flag, and
 * hasPendingBindings reports it. No variables or observed fields are handled, so executeBindings
 * changes no view.
 */
package uni.diamonds.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;

import uni.diamonds.R;

public class ActivityDrawerNewBindingImpl extends ActivityDrawerNewBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to array slots 3 to 7; slots 0 to 2 are filled by mapBindings from views
     * tagged for binding in the layout.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags;
    private final RelativeLayout mboundView1;

    static {
        sViewsWithIds.put(R.id.header, 3);
        sViewsWithIds.put(R.id.nav_view, 4);
        sViewsWithIds.put(R.id.rvDrawerItems, 5);
        sViewsWithIds.put(R.id.tvLabelEmailUs, 6);
        sViewsWithIds.put(R.id.tvEmailUs, 7);
    }

    public ActivityDrawerNewBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ActivityDrawerNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base class's field order, not slot order, so tvEmailUs takes slot 7
        // and tvLabelEmailUs takes slot 6, matching the id map.
        super(bindingComponent, root, 0, (DrawerLayout) bindings[0], (View) bindings[3], (LinearLayout) bindings[2], (NavigationView) bindings[4], (RecyclerView) bindings[5], (TextView) bindings[7], (TextView) bindings[6]);
        this.mDirtyFlags = -1;
        this.drawerLayout.setTag(null);
        this.llLogout.setTag(null);
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first executeBindings.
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
