/*
 * Holds fourteen views of the account screen as public final fields: three image views, one linear
 * layout and ten text views. Only the protected constructor, called by an implementing class with
 * views it has already looked up, assigns them. The type offers no factory of its own, so callers
 * get an instance through that implementing class.
 */
package uni.diamonds.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Typed holder for the views in R.layout.fragment_my_account that the code reads.
 */
public abstract class FragmentMyAccountBinding extends ViewDataBinding {
    public final ImageView ivCompanyImage;
    public final ImageView ivEditInfo;
    public final ImageView ivUserImg;
    public final LinearLayout llAcct;
    public final TextView tvAddress;
    public final TextView tvAddressLabel;
    public final TextView tvCompanyName;
    public final TextView tvConnType;
    public final TextView tvLicenseID;
    public final TextView tvUserEmail;
    public final TextView tvUserName;
    public final TextView tvUserType;
    public final TextView tvWebLabel;
    public final TextView tvWebsite;

    /**
     * The arguments come in alphabetical order of field name and are stored unchanged. The
     * component, root and local field count go to ViewDataBinding, which keeps the rebind state.
     */
    protected FragmentMyAccountBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivCompanyImage, ImageView ivEditInfo, ImageView ivUserImg, LinearLayout llAcct, TextView tvAddress, TextView tvAddressLabel, TextView tvCompanyName, TextView tvConnType, TextView tvLicenseID, TextView tvUserEmail, TextView tvUserName, TextView tvUserType, TextView tvWebLabel, TextView tvWebsite) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCompanyImage = ivCompanyImage;
        this.ivEditInfo = ivEditInfo;
        this.ivUserImg = ivUserImg;
        this.llAcct = llAcct;
        this.tvAddress = tvAddress;
        this.tvAddressLabel = tvAddressLabel;
        this.tvCompanyName = tvCompanyName;
        this.tvConnType = tvConnType;
        this.tvLicenseID = tvLicenseID;
        this.tvUserEmail = tvUserEmail;
        this.tvUserName = tvUserName;
        this.tvUserType = tvUserType;
        this.tvWebLabel = tvWebLabel;
        this.tvWebsite = tvWebsite;
    }
}
