/*
 * Verification-code screen of registration. initListeners reads the SignUp data and the email from
 * arguments and wires four clickable views to onClick. Clicks act only when online: submit sends
 * requestId, token and the typed code; resend sends requestId; change email pushes
 * ChangeEmailFragment; login now defers to the activity's back handling. onSuccess branches on
 * API_TAG, so both network calls share one callback. A successful verification clears the task and
 * opens LoginActivity.
 */
package uni.diamonds.ui.registration

import android.os.Bundle
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import com.google.android.material.textfield.TextInputEditText

import retrofit2.Response

import uni.diamonds.R
import uni.diamonds.data.DataManager
import uni.diamonds.data.remote.ResponseHandler
import uni.diamonds.data.remote.model.BaseResponse
import uni.diamonds.data.remote.model.SignUp
import uni.diamonds.ui.base.BaseFragment
import uni.diamonds.ui.login.LoginActivity
import uni.diamonds.utils.constants.API_TAG

/**
 * Instances are made through getInstance, which sets their arguments; the public no-arg constructor
 * is kept for the fragment manager.
 */
class OTPFragment : BaseFragment(), View.OnClickListener, ResponseHandler {

    /**
     * Shared by submit, resend and change email, and passed on to ChangeEmailFragment so it can
     * send the same requestId and token.
     */
    private var signUp: SignUp? = null

    companion object {
        const val TAG = "VerificationFragment"

        fun getInstance(data: SignUp?, email: String?): OTPFragment {
            val fragment = OTPFragment()
            val bundle = Bundle()
            bundle.putParcelable(VerificationActivity.SIGN_UP_INFO, data)
            bundle.putString(VerificationActivity.USER_EMAIL, email)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_verification, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initListeners()

        // Hidden here and shown again by ChangeEmailFragment, so each screen sets the action bar
        // itself.
        mActivity!!.supportActionBar?.hide()
        val ss = SpannableString(getString(R.string.lbl_change_email))
        // Spans the whole text, from 0 to its length, so the entire label is underlined.
        ss.setSpan(UnderlineSpan(), 0, ss.length, 0)
        view.findViewById<TextView>(R.id.tvChangeEmail).text = ss
    }

    private fun initListeners() {
        requireView().findViewById<TextView>(R.id.tvOtpInfo).text =
            getString(R.string.otp_info, this.arguments?.getString(VerificationActivity.USER_EMAIL))
        signUp = arguments?.getParcelable(VerificationActivity.SIGN_UP_INFO)
        requireView().findViewById<Button>(R.id.btnSubmitRequest).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tvResendOTP).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tvChangeEmail).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tvLoginNow).setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // When offline, no branch runs.
        if(mActivity!!.isOnline()) {
            when(v?.id ?: null) {
                R.id.btnSubmitRequest -> {
                    if(mActivity!!.isOnline()) {
                        mActivity!!.showProgress()
                        submitVerfificationCode()
                    }
                }
                // Added to the back stack so that Back returns here; VerificationActivity checks
                // for this tag to decide how Back behaves.
                R.id.tvChangeEmail -> {
                    (activity as VerificationActivity).setFragment(true, ChangeEmailFragment.getInstance(signUp, arguments?.getString(VerificationActivity.USER_EMAIL) ?: null), ChangeEmailFragment.TAG)
                }
                R.id.tvResendOTP -> {
                    mActivity!!.showProgress()
                    // Resend needs only requestId.
                    DataManager.getInstance().resendOTP(API_TAG.RESEND_VERFICATION_CODE, signUp?.requestId ?: null, this)
                }
                R.id.tvLoginNow -> {
                    // Goes to VerificationActivity.onBackPressed, which asks for confirmation
                    // before the registration is discarded.
                    mActivity!!.onBackPressed()
                }
            }
        }
    }

    /**
     * The code is sent as typed, with no local check, so an empty field goes out as an empty
     * string.
     */
    private fun submitVerfificationCode() {
        val params = HashMap<String,String?>()
        params["requestId"]         = signUp?.requestId
        params["token"]             = signUp?.token
        params["verification_code"] = requireView().findViewById<TextInputEditText>(R.id.etVerficationCode).text.toString()
        DataManager.getInstance().submitVerificationCode(API_TAG.SUBMIT_VERFICATION_CODE,params,this)
    }

    override fun onSuccess(tag: API_TAG?, response: Response<*>?) {
        mActivity!!.hideProgress()
        val baseResponse = response?.body() as BaseResponse<*>?
        if(baseResponse?.status == "1") {
            when(tag) {
                API_TAG.RESEND_VERFICATION_CODE -> {
                    mActivity!!.showToast(baseResponse.msg)
                }
                API_TAG.SUBMIT_VERFICATION_CODE -> {
                    mActivity!!.showToast(baseResponse.msg)
                    // Clears the task so the user cannot navigate back into registration after
                    // verifying.
                    mActivity!!.clearTaskAndGotoTarget(LoginActivity::class.java)
                }
            }
        } else {
            mActivity!!.showDialog(baseResponse?.msg ?: null, true)
        }
    }

    /**
     * Both requests share this path: progress is cleared and a generic dialog is shown.
     */
    override fun onFailure(tag: API_TAG?, t: Throwable?) {
        println("OTPActivity.onFailure ${t?.message}")
        mActivity!!.hideProgress()
        mActivity!!.showDialog(getString(R.string.something_wrong), true)
    }
}
