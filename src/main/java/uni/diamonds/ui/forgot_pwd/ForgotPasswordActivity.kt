/*
 * Asks the server to start a password reset for an entered email. The email field is watched as
 * the user types. Tapping the submit button runs isValid, which needs a connection, a filled field
 * and a well-formed address, and only then does forgotPwd send the request with a progress
 * indicator shown. The reply comes back through ResponseHandler: onSuccess shows the server's
 * message as a toast and onFailure shows a generic error dialog, and both hide the progress first.
 */
package uni.diamonds.ui.forgot_pwd

import android.content.Intent
import android.os.Bundle
import android.view.View
import kotlinx.android.synthetic.main.activity_forgot_password.*
import retrofit2.Response
import uni.diamonds.R
import uni.diamonds.data.DataManager
import uni.diamonds.data.remote.ResponseHandler
import uni.diamonds.data.remote.model.BaseResponse
import uni.diamonds.ui.base.BaseActivity
import uni.diamonds.ui.registration.sign_up.SignUpActivity
import uni.diamonds.utils.constants.API_TAG
import uni.diamonds.utils.validation.ValidTextWatcher
import uni.diamonds.utils.validation.ValidationUtils

class ForgotPasswordActivity : BaseActivity(), View.OnClickListener, ResponseHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_forgot_password)
        // The watcher is given the layout wrapper, not the edit text, so it can act on the
        // wrapper's error state.
        etForgotEmail.addTextChangedListener(ValidTextWatcher(tilForgotEmail))
    }

    override fun onClick(v: View) {
        // Any other id falls through the when and does nothing.
        when (v.id) {
            R.id.ivBack -> {
                onBackPressed()
            }

            R.id.btnForgotPwd -> if (isValid()) {
                forgotPwd()
            }

            R.id.tvSignUp -> {
                val intent = Intent(this, SignUpActivity::class.java)
                startActivity(intent)
            }
        }
    }

    private fun forgotPwd() {
        // Despite its name, the map holds only the one field sent with the request: the email
        // under user_email.
        val login = HashMap<String, Any>()
        login["user_email"] = etForgotEmail.text.toString()
        // Progress is shown before the call, and each callback hides it.
        showProgress()
        DataManager.getInstance().forgotPwd(
            API_TAG.FORGOT_PWD_API,
            login, this
        )
    }

    private fun isValid(): Boolean {
        // The result stays false when offline, when validateViews rejects the field, or when the
        // format check fails, and only the last case sets an error on the field here.
        var isValid = false

        if (isOnline()) {
            val list: MutableList<View> = ArrayList()
            list.add(tilForgotEmail)

            if (ValidationUtils.validateViews(this, list)) {
                isValid = if (ValidationUtils.isValidEmail(etForgotEmail.text.toString())) {
                    true
                } else {
                    tilForgotEmail.error = getString(R.string.invalid_email)
                    false
                }
            }
        }
        return isValid
    }

    override fun onSuccess(tag: API_TAG, response: Response<*>) {
        hideProgress()
        when (tag) {
            API_TAG.FORGOT_PWD_API -> {
                // A missing body makes baseResponse null, and the message is then passed on as
                // null.
                val baseResponse = response.body() as BaseResponse<*>?
                showToast(baseResponse?.msg)
            }
        }
    }

    override fun onFailure(tag: API_TAG, t: Throwable) {
        hideProgress()
        // The throwable is not inspected, so every failure shows the same message.
        showDialog(getString(R.string.server_errror), false)
    }
}
