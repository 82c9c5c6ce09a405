/*
 * Presents the forgot-password screen's views as typed final fields, and offers static factories
 * that inflate activity_forgot_password or bind to a tree already built from it.
 * ActivityForgotPasswordBindingImpl and ActivityForgotPasswordBindingLandImpl both extend this
 * class and fill the fields through the protected constructor. They differ in which views they can
 * supply.
 */
package uni.diamonds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import uni.diamonds.R;

public abstract class ActivityForgotPasswordBinding extends ViewDataBinding {
    public final Button btnForgotPwd;
    public final EditText etForgotEmail;
    public final ImageView ivBack;
    public final ImageView ivFlowerIcon;
    /**
     * Null when the instance is an ActivityForgotPasswordBindingLandImpl, which passes null for
     * it, so check before use.
     */
    public final RelativeLayout ivFlowerIconLt;
    public final LinearLayout llLogin;
    public final TextInputLayout tilForgotEmail;
    public final TextView tvRegister;

    /**
     * Only subclasses call this, passing views in the declared field order; a null argument leaves
     * that field null for the life of the binding.
     */
    protected ActivityForgotPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnForgotPwd, EditText etForgotEmail, ImageView ivBack, ImageView ivFlowerIcon, RelativeLayout ivFlowerIconLt, LinearLayout llLogin, TextInputLayout tilForgotEmail, TextView tvRegister) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnForgotPwd = btnForgotPwd;
        this.etForgotEmail = etForgotEmail;
        this.ivBack = ivBack;
        this.ivFlowerIcon = ivFlowerIcon;
        this.ivFlowerIconLt = ivFlowerIconLt;
        this.llLogin = llLogin;
        this.tilForgotEmail = tilForgotEmail;
        this.tvRegister = tvRegister;
    }

    public static ActivityForgotPasswordBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with root as the parent for layout parameters, and attaches the result only when
     * attachToRoot is true.
     */
    @Deprecated
    public static ActivityForgotPasswordBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (ActivityForgotPasswordBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_forgot_password, root, attachToRoot, component);
    }

    public static ActivityForgotPasswordBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityForgotPasswordBinding inflate(LayoutInflater inflater, Object component) {
        return (ActivityForgotPasswordBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_forgot_password, null, false, component);
    }

    /**
     * Binds to an existing view tree with the default component, for when the layout was already
     * set as content.
     */
    public static ActivityForgotPasswordBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityForgotPasswordBinding bind(View view, Object component) {
        return (ActivityForgotPasswordBinding) ViewDataBinding.bind(component, view, R.layout.activity_forgot_password);
    }
}
