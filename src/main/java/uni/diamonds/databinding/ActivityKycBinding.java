/*
 * Holds the views of the activity_kyc layout as typed final fields, among them a toolbar with its
 * title, a tab layout, a frame container, a progress row, and back and next buttons. It also
 * provides factories that inflate the layout or bind an existing tree. Every factory routes to
 * ViewDataBinding with R.layout.activity_kyc. The concrete subclass returned fills the fields
 * through the protected constructor.
 */
package uni.diamonds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import uni.diamonds.R;

public abstract class ActivityKycBinding extends ViewDataBinding {
    public final AppBarLayout appBar;
    public final Button backBtn;
    public final Button btnNextStep;
    public final FrameLayout kycContainer;
    public final LinearLayout lnButton;
    public final LinearLayout lnProgress;
    /**
     * pageCount and the progress widgets are separate views, and nothing in this class keeps them
     * in step.
     */
    public final TextView pageCount;
    public final ProgressBar progress;
    public final TabLayout tabLayout;
    public final TextView titleTool;
    public final Toolbar toolbarKyc;
    public final TextView tvRejectMessage;

    /**
     * Parameter order matches the field order above, and subclasses must follow it; a view passed
     * in the wrong position is stored under the wrong name.
     */
    protected ActivityKycBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appBar, Button backBtn, Button btnNextStep, FrameLayout kycContainer, LinearLayout lnButton, LinearLayout lnProgress, TextView pageCount, ProgressBar progress, TabLayout tabLayout, TextView titleTool, Toolbar toolbarKyc, TextView tvRejectMessage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.backBtn = backBtn;
        this.btnNextStep = btnNextStep;
        this.kycContainer = kycContainer;
        this.lnButton = lnButton;
        this.lnProgress = lnProgress;
        this.pageCount = pageCount;
        this.progress = progress;
        this.tabLayout = tabLayout;
        this.titleTool = titleTool;
        this.toolbarKyc = toolbarKyc;
        this.tvRejectMessage = tvRejectMessage;
    }

    public static ActivityKycBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * root gives layout parameters, and the tree is added to it only when attachToRoot is true.
     */
    @Deprecated
    public static ActivityKycBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (ActivityKycBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_kyc, root, attachToRoot, component);
    }

    public static ActivityKycBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates detached with no parent, so the caller must install the returned root view.
     */
    @Deprecated
    public static ActivityKycBinding inflate(LayoutInflater inflater, Object component) {
        return (ActivityKycBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_kyc, null, false, component);
    }

    public static ActivityKycBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Looks up the binding for a view already inflated from activity_kyc, passing the component
     * through unchanged.
     */
    @Deprecated
    public static ActivityKycBinding bind(View view, Object component) {
        return (ActivityKycBinding) ViewDataBinding.bind(component, view, R.layout.activity_kyc);
    }
}
