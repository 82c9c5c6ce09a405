/*
 * Gives typed access to the views of the activity_edit_user_info layout: the picture buttons, the
 * name and password input layouts with their edit texts, the user image and the containers around
 * them. The static inflate and bind factories resolve through ViewDataBinding with
 * R.layout.activity_edit_user_info. The subclass returned by the library finds the views and
 * passes them in through the protected constructor, whose parameter order matches the field order.
 */
package uni.diamonds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import uni.diamonds.R;

public abstract class ActivityEditUserInfoBinding extends ViewDataBinding {
    public final Button btnChangePic;
    public final Button btnRemovePic;
    public final Button btnSaveName;
    public final Button btnSavePwd;
    public final CardView cvUserInfo;
    /**
     * The three password fields are separate views with no shared state here; nothing in this
     * class compares the new and confirm values.
     */
    public final TextInputEditText etConfirmNewPwd;
    public final TextInputEditText etNewPwd;
    public final TextInputEditText etOldPwd;
    public final TextInputEditText etUserName;
    /**
     * CircleImageView comes from the de.hdodenhof circleimageview library, not the platform.
     */
    public final CircleImageView ivUserImg;
    public final LinearLayout llAcct;
    public final TextInputLayout tilConfirmNewPwd;
    public final TextInputLayout tilNewPwd;
    public final TextInputLayout tilOldPwd;
    public final TextInputLayout tilUserName;

    /**
     * Every view argument is stored exactly as given; nothing is checked for null here.
     */
    protected ActivityEditUserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnChangePic, Button btnRemovePic, Button btnSaveName, Button btnSavePwd, CardView cvUserInfo, TextInputEditText etConfirmNewPwd, TextInputEditText etNewPwd, TextInputEditText etOldPwd, TextInputEditText etUserName, CircleImageView ivUserImg, LinearLayout llAcct, TextInputLayout tilConfirmNewPwd, TextInputLayout tilNewPwd, TextInputLayout tilOldPwd, TextInputLayout tilUserName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnChangePic = btnChangePic;
        this.btnRemovePic = btnRemovePic;
        this.btnSaveName = btnSaveName;
        this.btnSavePwd = btnSavePwd;
        this.cvUserInfo = cvUserInfo;
        this.etConfirmNewPwd = etConfirmNewPwd;
        this.etNewPwd = etNewPwd;
        this.etOldPwd = etOldPwd;
        this.etUserName = etUserName;
        this.ivUserImg = ivUserImg;
        this.llAcct = llAcct;
        this.tilConfirmNewPwd = tilConfirmNewPwd;
        this.tilNewPwd = tilNewPwd;
        this.tilOldPwd = tilOldPwd;
        this.tilUserName = tilUserName;
    }

    public static ActivityEditUserInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * root supplies layout parameters, and with attachToRoot true the new tree is also added to
     * root.
     */
    @Deprecated
    public static ActivityEditUserInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (ActivityEditUserInfoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_edit_user_info, root, attachToRoot, component);
    }

    public static ActivityEditUserInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Detached inflation with a null parent, for when the caller installs the root view itself.
     */
    @Deprecated
    public static ActivityEditUserInfoBinding inflate(LayoutInflater inflater, Object component) {
        return (ActivityEditUserInfoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_edit_user_info, null, false, component);
    }

    public static ActivityEditUserInfoBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Reuses an already inflated activity_edit_user_info tree instead of building a new one; the
     * component is passed to the library unchanged.
     */
    @Deprecated
    public static ActivityEditUserInfoBinding bind(View view, Object component) {
        return (ActivityEditUserInfoBinding) ViewDataBinding.bind(component, view, R.layout.activity_edit_user_info);
    }
}
