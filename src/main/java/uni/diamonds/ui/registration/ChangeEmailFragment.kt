/*
 * Lets the user replace the email of a pending registration and then restarts verification for the
 * new address. getInstance packs the SignUp data and the current email into arguments, and
 * onViewCreated reads them back. A click runs validate, then sends requestId, token and newEmail
 * through DataManager with this fragment as the ResponseHandler. The progress shown before the
 * request is hidden in onSuccess or onFailure. A status of "1" swaps this screen for a fresh
 * OTPFragment that carries the new email.
 */
package uni.diamonds.ui.registration

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

import retrofit2.Response

import uni.diamonds.R
import uni.diamonds.data.DataManager
import uni.diamonds.data.remote.ResponseHandler
import uni.diamonds.data.remote.model.BaseResponse
import uni.diamonds.data.remote.model.SignUp
import uni.diamonds.ui.base.BaseFragment
import uni.diamonds.utils.constants.API_TAG
import uni.diamonds.utils.validation.ValidTextWatcher
import uni.diamonds.utils.validation.ValidationUtils

class ChangeEmailFragment: BaseFragment(), View.OnClickListener, ResponseHandler {

    /**
     * Read from arguments in onViewCreated and used only for requestId and token; if it is null,
     * the request goes out with null values.
     */
    private var signUp : SignUp? = null

    companion object {
        const val TAG = "ChangeEmailFragment"
        /**
         * Uses the same keys as VerificationActivity, so these arguments survive fragment
         * recreation; data and email may both be null.
         */
        fun getInstance(data : SignUp?, email : String?) : ChangeEmailFragment {
            val fragment = ChangeEmailFragment()
            val bundle = Bundle()
            bundle.putParcelable(VerificationActivity.SIGN_UP_INFO,data)
            bundle.putString(VerificationActivity.USER_EMAIL,email)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_change_email, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)
        signUp = arguments?.getParcelable(VerificationActivity.SIGN_UP_INFO)
        // OTPFragment hides the action bar, so this screen shows it again before setting its
        // title.
        mActivity!!.supportActionBar?.show()
        mActivity!!.setTitle(R.string.lbl_change_email)
        requireView().findViewById<Button>(R.id.btnChangeEmail).setOnClickListener(this)
        // Prefills the current email from the arguments.
        requireView().findViewById<TextInputEditText>(R.id.etOldEmail).setText(arguments?.getString(VerificationActivity.USER_EMAIL))
        requireView().findViewById<TextInputEditText>(R.id.etNewEmail).addTextChangedListener(
            ValidTextWatcher(requireView().findViewById<TextInputLayout>(R.id.tilNewEmail)))
    }

    override fun onClick(v: View?) {
        // validate also returns false when offline, so the click then sends nothing.
        if(validate()) {
            mActivity!!.showProgress()
            // Values are nullable because the SignUp fields they come from may be null.
            val params = HashMap<String,String?>()
            params["requestId"] = signUp?.requestId
            params["token"] = signUp?.token
            params["newEmail"] = requireView().findViewById<TextInputEditText>(R.id.etNewEmail).text.toString()
            println("v = [${params.keys}]")
            DataManager.getInstance().changeRegistrationEmail(API_TAG.CHANGE_REGISTRATION_EMAIL,
                params,this)
        }
    }

    private fun validate() : Boolean {
        if(!mActivity!!.isOnline())
            return false
        val viewGroup = ArrayList<View>()
        viewGroup.add(requireView().findViewById<TextInputLayout>(R.id.tilNewEmail))
        viewGroup.add(requireView().findViewById<TextInputLayout>(R.id.tilConfirmNewEmail))
        if(ValidationUtils.validateViews(mActivity!!,viewGroup)) {
            val newEmail = requireView().findViewById<TextInputEditText>(R.id.etNewEmail).text.toString()
            if (ValidationUtils.isValidEmail(newEmail)) {
                if(ValidationUtils.isMatch(newEmail,requireView().findViewById<TextInputEditText>(R.id.etCofirmNewEmail).text.toString())) {
                    return true
                }
                else {
                    requireView().findViewById<TextInputLayout>(R.id.tilConfirmNewEmail).error = getString(R.string.email_mismatch)
                }
            } else {
                requireView().findViewById<TextInputLayout>(R.id.tilNewEmail).error = getString(R.string.invalid_email)
            }
        }
        return false
    }

    override fun onSuccess(tag: API_TAG?, response: Response<*>?) {
        mActivity!!.hideProgress()
        // A null response or body gives a null baseResponse, which lands in the else branch.
        val baseResponse = response?.body() as BaseResponse<*>?
        if(baseResponse?.status == "1") {
            when(tag) {
                API_TAG.CHANGE_REGISTRATION_EMAIL -> {
                    mActivity!!.showToast(baseResponse.msg)
                    // popBackStack is asynchronous, so the view is still in place when the new
                    // email is read. The new OTPFragment is not added to the back stack and
                    // replaces the popped screen.
                    activity?.supportFragmentManager?.popBackStack()
                    (activity as VerificationActivity).setFragment(false,OTPFragment.getInstance(arguments?.getParcelable(VerificationActivity.SIGN_UP_INFO)
                        ,requireView().findViewById<TextInputEditText>(R.id.etNewEmail).text.toString()), OTPFragment.TAG)
                }
            }
        } else {
            // Shows the server message for any status other than "1", or null when there is no
            // body.
            mActivity!!.showDialog(baseResponse?.msg ?: null, true)
        }
    }

    /**
     * Used for failed calls: clears the progress and shows a generic error instead of a server
     * message.
     */
    override fun onFailure(tag: API_TAG?, t: Throwable?) {
        println("ChangeEmailFragment.onFailure ${t?.message}")
        mActivity!!.hideProgress()
        mActivity!!.showDialog(getString(R.string.something_wrong), true)
    }
}
