/*
 * Exposes the views of the activity_drawer_new layout as typed final fields, and provides static
 * factories that either inflate that layout or attach to a view tree already built from it. Every
 * factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.activity_drawer_new. The concrete subclass that comes back finds the views and passes
 * them up through the protected constructor.
 */
package uni.diamonds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;

import uni.diamonds.R;

public abstract class ActivityDrawerNewBinding extends ViewDataBinding {
    public final DrawerLayout drawerLayout;
    /**
     * Typed as plain View, so callers must cast it before using any subclass behaviour.
     */
    public final View header;
    public final LinearLayout llLogout;
    public final NavigationView navView;
    public final RecyclerView rvDrawerItems;
    public final TextView tvEmailUs;
    public final TextView tvLabelEmailUs;

    /**
     * Only a subclass calls this, and it supplies views already found in the inflated tree;
     * _localFieldCount goes to ViewDataBinding to size its table of observed fields.
     */
    protected ActivityDrawerNewBinding(Object _bindingComponent, View _root, int _localFieldCount, DrawerLayout drawerLayout, View header, LinearLayout llLogout, NavigationView navView, RecyclerView rvDrawerItems, TextView tvEmailUs, TextView tvLabelEmailUs) {
        super(_bindingComponent, _root, _localFieldCount);
        this.drawerLayout = drawerLayout;
        this.header = header;
        this.llLogout = llLogout;
        this.navView = navView;
        this.rvDrawerItems = rvDrawerItems;
        this.tvEmailUs = tvEmailUs;
        this.tvLabelEmailUs = tvLabelEmailUs;
    }

    public static ActivityDrawerNewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * root supplies layout parameters, and the new tree is added to it only when attachToRoot is
     * true.
     */
    @Deprecated
    public static ActivityDrawerNewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (ActivityDrawerNewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_drawer_new, root, attachToRoot, component);
    }

    public static ActivityDrawerNewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passing a null parent and false leaves the new root detached and without parent layout
     * parameters, so the caller must install it.
     */
    @Deprecated
    public static ActivityDrawerNewBinding inflate(LayoutInflater inflater, Object component) {
        return (ActivityDrawerNewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_drawer_new, null, false, component);
    }

    /**
     * Attaches to an existing activity_drawer_new tree with the default component instead of
     * inflating a new one.
     */
    public static ActivityDrawerNewBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityDrawerNewBinding bind(View view, Object component) {
        return (ActivityDrawerNewBinding) ViewDataBinding.bind(component, view, R.layout.activity_drawer_new);
    }
}
