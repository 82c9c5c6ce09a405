/*
 * Shows the signed-in user's account screen. When the view is created, it asks DataManager for
 * account details and passes itself as the ResponseHandler, and the reply comes back through
 * onSuccess or onFailure. A successful reply with status "1" fills the profile and company views,
 * refreshes the app's user info, notifies ImageChangeCallback and updates the badge; other replies
 * show a toast or a dialog. The edit icon opens EditUserInfoActivity with request code 1001, and a
 * RESULT_OK reply whose UPDATE_INFO extra is true fetches the data again.
 */
package uni.diamonds.ui.my_account

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import retrofit2.Response

import uni.diamonds.DFLApp
import uni.diamonds.R
import uni.diamonds.data.DataManager
import uni.diamonds.data.remote.ResponseHandler
import uni.diamonds.data.remote.model.BaseResponse
import uni.diamonds.data.remote.model.my_acct.UserAccountData
import uni.diamonds.databinding.FragmentMyAccountBinding
import uni.diamonds.ui.base.BaseFragment
import uni.diamonds.utils.Utility
import uni.diamonds.utils.constants.API_TAG

class UserAccountFragment() : BaseFragment(), ResponseHandler {

    private var binding: FragmentMyAccountBinding? = null
    /**
     * Null means hosts are never told about image changes; every call on it is a safe call.
     */
    private var imageChangeCallback: ImageChangeCallback? = null

    /**
     * The system re-creates fragments through the no-argument constructor, so after re-creation
     * imageChangeCallback is taken from the parent fragment or the activity when it implements
     * ImageChangeCallback.
     */
    constructor(imageChangeCallback: ImageChangeCallback) : this() {
        this.imageChangeCallback = imageChangeCallback
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (imageChangeCallback == null) {
            // A parent fragment that implements the interface wins over the activity; if neither
            // implements it, the field stays null.
            imageChangeCallback = (parentFragment as? ImageChangeCallback) ?: (context as? ImageChangeCallback)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_my_account, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mActivity?.setTitle(R.string.title_my_account)
        fetchAccountInfo()

        binding?.ivEditInfo?.setOnClickListener {
            val intent = Intent(mActivity, EditUserInfoActivity::class.java)
            // The request code 1001 must match the check in onActivityResult, or edits never
            // trigger a refetch.
            startActivityForResult(intent, 1001)
        }
    }

    private fun fetchAccountInfo() {
        // When offline, nothing is requested, no progress is shown and no message appears, so the
        // views keep their layout state.
        if (mActivity?.isOnline() == true) {
            mActivity?.showProgress()
            DataManager.getInstance().fetchUserAccountDetails(API_TAG.USER_ACCT_API, this)
        }
    }

    override fun onSuccess(tag: API_TAG, response: Response<*>) {
        mActivity?.hideProgress()
        when (tag) {
            API_TAG.USER_ACCT_API -> {
                // A null body is not treated as a failure call; it takes the something-wrong
                // dialog below.
                val baseResp = response.body() as BaseResponse<UserAccountData>?
                if (baseResp != null) {
                    // The status is compared to "1" ignoring case; any other value shows the
                    // server's msg as a toast.
                    if (baseResp.status.equals("1", true)) {
                        val accountData = baseResp.data
                        setAccountInfo(accountData)
                        (mActivity?.application as DFLApp).initUserInfo()
                        imageChangeCallback?.onImageUpload()
                        mActivity?.setUpBadge()
                    } else {
                        mActivity?.showToast(baseResp.msg)
                    }
                } else {
                    mActivity?.showDialog(getString(R.string.something_wrong), true)
                }
            }
            else -> {

            }
        }
    }

    private fun setAccountInfo(accInfo: UserAccountData) {
        Utility.loadImage(mActivity, Utility.getUrlWithHeaders(accInfo.profileInfo.userImage), binding?.ivUserImg)
        accInfo.profileInfo?.let { profile ->
            DataManager.getInstance().getSharedPrefs(mActivity).saveString("USER_IMAGE", profile.userImage)
            binding?.tvUserName?.text = profile.userName
            binding?.tvUserEmail?.text = profile.userEmail
        }

        // customer info
        accInfo.customerInfo?.let { customer ->
            if (TextUtils.isEmpty(customer.companyImage)) {
                binding?.ivCompanyImage?.visibility = View.GONE
            } else {
                binding?.ivCompanyImage?.visibility = View.VISIBLE
                Utility.loadImage(mActivity, customer.companyImage, false, binding?.ivCompanyImage)
            }
            binding?.tvCompanyName?.text = customer.companyName
            binding?.tvLicenseID?.text = customer.companyLicenseId
            binding?.tvConnType?.text = customer.companyConnectionType

            // When the website is present, only its text is set, and visibility is left as the
            // layout defines it.
            if (customer.companyWeb.isEmpty()) {
                binding?.tvWebLabel?.visibility = View.GONE
                binding?.tvWebsite?.visibility = View.GONE
            } else {
                binding?.tvWebsite?.text = customer.companyWeb
            }

            // For example, buyer "1" and seller "1" gives the both label, and buyer "1" with
            // seller "0" gives buyer. Buyer "0" gives vendor whatever the seller flag is.
            val userType =
                if (customer.companyIsBuyer.equals("1", true) && customer.companyIsSeller.equals("1", true)) {
                    mActivity?.getString(R.string.user_type_both)
                } else if (customer.companyIsBuyer.equals("1", true)) {
                    mActivity?.getString(R.string.user_type_buyer)
                } else {
                    mActivity?.getString(R.string.user_type_vendor)
                }

            binding?.tvUserType?.text = userType

            if (customer.addressActive.equals("1", true)) {
                // trimIndent strips the shared indentation. The city gets a trailing ", " only
                // when present, so city "Pune" with state "MH" gives "Pune, MH", while an empty
                // city gives just "MH". The zip code is appended the same way.
                val address = """
                    ${customer.compaddressStreet}
                    ${
                    if (TextUtils.isEmpty(customer.compaddressCity)) ""
                    else "${customer.compaddressCity}, "
                }${customer.stateName}
                    ${customer.countryName}${
                    if (TextUtils.isEmpty(customer.compaddressZipCode)) ""
                    else ", ${customer.compaddressZipCode}"
                }
                    ${customer.companyEmail}
                    P: ${customer.companyPhone}
                    F: ${customer.companyFax}
                """.trimIndent()
                binding?.tvAddress?.text = address
            } else {
                // Any addressActive value other than "1" hides both the address and its label.
                binding?.tvAddress?.visibility = View.GONE
                binding?.tvAddressLabel?.visibility = View.GONE
            }

        }
        // The account container becomes visible only here, after a successful load, so failures
        // leave it hidden.
        binding?.llAcct?.visibility = View.VISIBLE
        // Unlike the other flags, this check is a case-sensitive exact match against "1".
        DataManager.getInstance().setProfileImgAvailable(accInfo.profileInfo.image_available == "1")
    }

    override fun onFailure(tag: API_TAG, t: Throwable) {
        mActivity?.hideProgress()
        // Every tag gets the same server-error dialog on failure.
        mActivity?.showDialog(getString(R.string.server_errror), true)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        println("UserAccountFragment.onActivityResult")
        // Nothing happens unless the request code, RESULT_OK and a true UPDATE_INFO extra all
        // match.
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            if (data != null && data.getBooleanExtra("UPDATE_INFO", false)) {
                fetchAccountInfo()
                // The callback fires here right away and fires again when the refetch succeeds in
                // onSuccess.
                imageChangeCallback?.onImageUpload()
            }
        }
    }

    /**
     * A host implements this to hear when the profile image may have changed: after each
     * successful load and after a confirmed edit.
     */
    interface ImageChangeCallback {
        fun onImageUpload()
    }
}
