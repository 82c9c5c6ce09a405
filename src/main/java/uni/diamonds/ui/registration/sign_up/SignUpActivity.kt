/*
 * Runs a sign-up screen. On creation it attaches validation watchers and, if online, requests the
 * registration form whose lists feed four picker fields. Tapping a picker opens a
 * RegistrationBottomFragment with the matching list. The chosen item's value fills the field and
 * its key goes into the shared signUpParam map. Register checks all nine inputs and the email
 * format, adds the typed fields to the same map and submits it; both network replies return
 * through onSuccess, told apart by API_TAG.
 */
package uni.diamonds.ui.registration.sign_up

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.View

import kotlinx.android.synthetic.main.activity_sign_up.*

import retrofit2.Response

import uni.diamonds.R
import uni.diamonds.data.DataManager
import uni.diamonds.data.remote.ResponseHandler
import uni.diamonds.data.remote.model.BaseResponse
import uni.diamonds.data.remote.model.FormItem
import uni.diamonds.data.remote.model.RegistrationForm
import uni.diamonds.data.remote.model.SignUp
import uni.diamonds.ui.base.BaseActivity
import uni.diamonds.ui.registration.VerificationActivity
import uni.diamonds.utils.constants.API_TAG
import uni.diamonds.utils.validation.ValidTextWatcher
import uni.diamonds.utils.validation.ValidationUtils

class SignUpActivity : BaseActivity(), View.OnClickListener, ResponseHandler,
    RegistrationBottomFragment.RegistrationFormListener {

    /**
     * Stays null until the form request succeeds, and onClick ignores every click, including
     * register, while it is null. The form is requested only from onCreate.
     */
    private var registrationForm: RegistrationForm? = null
    /**
     * Reassigned by each picker click in onClick before it is used, so it holds the most recently
     * opened sheet.
     */
    private lateinit var fragment: RegistrationBottomFragment

    /**
     * Filled from two places: onItemSelection writes the picker keys and submitSearchRequest
     * writes the typed fields. It lives as long as the activity, so a later pick or submit
     * overwrites earlier values under the same key.
     */
    private val signUpParam: HashMap<String, Any> = HashMap()

    /**
     * The menu comes from the base class; the safe calls skip any of these four actions that the
     * menu does not contain.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        menu.findItem(R.id.actionSearch)?.isVisible = false
        menu.findItem(R.id.actionCart)?.isVisible = false
        menu.findItem(R.id.actionFav)?.isVisible = false
        menu.findItem(R.id.actionCalculator)?.isVisible = false
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sign_up)
        initTextWatcher()
        // The reply arrives in onSuccess under REGISTRATION_FORM and fills registrationForm.
        if (isOnline())
            DataManager.getInstance().getRegistrationForm(API_TAG.REGISTRATION_FORM, this)
    }

    private fun initTextWatcher() {
        // Each watcher is bound to the layout wrapping its field, the same layouts
        // validateSignUpForm checks.
        etFirstName.addTextChangedListener(ValidTextWatcher(tilFirstName))
        etLastName.addTextChangedListener(ValidTextWatcher(tilLastName))
        etEmail.addTextChangedListener(ValidTextWatcher(tilEmail))
        etMobile.addTextChangedListener(ValidTextWatcher(tilMobile))
        etCompany.addTextChangedListener(ValidTextWatcher(tilCompany))
        etEntityType.addTextChangedListener(ValidTextWatcher(tilEntityType))
        etCountry.addTextChangedListener(ValidTextWatcher(tilCountry))
        etUserType.addTextChangedListener(ValidTextWatcher(tilUserType))
        etBusinessType.addTextChangedListener(ValidTextWatcher(tilBusinessType))

        // These four fields act as pickers and, with the button, route taps to onClick.
        etEntityType.setOnClickListener(this)
        etCountry.setOnClickListener(this)
        etUserType.setOnClickListener(this)
        etBusinessType.setOnClickListener(this)
        btnRegister.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        if (registrationForm == null)
            return

        when (v?.id) {
            etEntityType.id -> {
                val title = getString(R.string.hint_entity_type)
                // Each picker branch passes its own list and title. The listener is registered
                // with v.id so that onItemSelection knows which field and parameter key to fill.
                fragment = RegistrationBottomFragment.getInstance(
                    title, registrationForm?.companyTypeList
                )
                fragment.show(supportFragmentManager, "REGISTRATION_BOTTOM_FRAGMENT")
                fragment.setRegistrationFormListener(this, v.id)
            }

            etCountry.id -> {
                val title = getString(R.string.hint_country)
                fragment = RegistrationBottomFragment.getInstance(
                    title, registrationForm?.countriesList
                )
                fragment.show(supportFragmentManager, "REGISTRATION_BOTTOM_FRAGMENT")
                fragment.setRegistrationFormListener(this, v.id)
            }

            etUserType.id -> {
                val title = getString(R.string.hint_user_type)
                fragment = RegistrationBottomFragment.getInstance(
                    title, registrationForm?.customerType
                )
                fragment.show(supportFragmentManager, "REGISTRATION_BOTTOM_FRAGMENT")
                fragment.setRegistrationFormListener(this, v.id)
            }

            etBusinessType.id -> {
                val title = getString(R.string.hint_business_type)
                fragment = RegistrationBottomFragment.getInstance(
                    title, registrationForm?.businessTypeList
                )
                fragment.show(supportFragmentManager, "REGISTRATION_BOTTOM_FRAGMENT")
                fragment.setRegistrationFormListener(this, v.id)
            }

            btnRegister.id -> {
                // Both checks must pass. Progress shown here is hidden again in onSuccess or
                // onFailure.
                if (isOnline() && validateSignUpForm()) {
                    showProgress()
                    submitSearchRequest()
                }
            }
        }
    }

    /**
     * Returns true only when validateViews accepts all nine layouts and the email then matches the
     * email format. A bad email is reported on tilEmail; it is only checked after the generic
     * checks pass.
     */
    private fun validateSignUpForm(): Boolean {
        var result = false
        val validationList = ArrayList<View>()

        validationList.add(tilFirstName)
        validationList.add(tilLastName)
        validationList.add(tilEmail)
        validationList.add(tilMobile)
        validationList.add(tilCompany)
        validationList.add(tilEntityType)
        validationList.add(tilCountry)
        validationList.add(tilUserType)
        validationList.add(tilBusinessType)

        if (ValidationUtils.validateViews(this, validationList)) {
            if (ValidationUtils.isValidEmail(etEmail.text.toString())) {
                result = true
            } else tilEmail.error = getString(R.string.invalid_email)
        }
        return result
    }

    private fun submitSearchRequest() {
        signUpParam["regrequest_first_name"] = etFirstName.text.toString()
        signUpParam["regrequest_last_name"] = etLastName.text.toString()
        signUpParam["regrequest_email"] = etEmail.text.toString()
        signUpParam["regrequest_mobile_number"] = etMobile.text.toString()
        signUpParam["regrequest_company_name"] = etCompany.text.toString()
        // Stored as a Boolean beside the strings, which is why the map's value type is Any.
        signUpParam["regrequest_is_subscriber"] = cbEmails.isChecked
        // etInterest is not in the validation list, so this may be an empty string.
        signUpParam["regrequest_interested_in_goods"] = etInterest.text.toString()

        DataManager.getInstance()
            .submitRegistrationRequest(API_TAG.SUBMIT_SEARCH_REQUEST, signUpParam, this)
    }

    override fun onSuccess(tag: API_TAG?, response: Response<*>?) {
        hideProgress()
        // A null body skips both branches, leaving the progress hidden and nothing else done.
        val baseResponse = response?.body() as BaseResponse<*>?
        if (baseResponse != null && validateSuccessResponse(baseResponse)) {
            // The tag decides how data is cast. For example, a REGISTRATION_FORM reply enables the
            // pickers, and a SUBMIT_SEARCH_REQUEST reply opens verification.
            when (tag) {
                API_TAG.REGISTRATION_FORM -> {
                    registrationForm = baseResponse.data as RegistrationForm
                }

                API_TAG.SUBMIT_SEARCH_REQUEST -> {
                    launchVerificationActivity(baseResponse.data as SignUp)
                }
            }
        }
    }

    private fun launchVerificationActivity(signUp: SignUp) {
        val intent = Intent(this, VerificationActivity::class.java)
        // The email is read from the field when the verification screen opens, not from
        // signUpParam.
        intent.putExtra("SIGN_UP_INFO", signUp)
        intent.putExtra("USER_EMAIL", etEmail.text.toString())
        startActivity(intent)
    }

    /**
     * A failure of either request shows the same dialog.
     */
    override fun onFailure(tag: API_TAG?, t: Throwable?) {
        hideProgress()
        showDialog(getString(R.string.something_wrong), true)
    }

    /**
     * actionID is the view id registered in onClick, and unknown ids are ignored. For example,
     * picking a country shows its value in etCountry and stores its key under
     * regrequest_country_id.
     */
    override fun onItemSelection(item: FormItem, actionID: Int?) {
        when (actionID) {
            etEntityType.id -> {
                etEntityType.setText(item.value)
                signUpParam["regrequest_company_type"] = item.key
            }

            etCountry.id -> {
                etCountry.setText(item.value)
                signUpParam["regrequest_country_id"] = item.key
            }

            etUserType.id -> {
                etUserType.setText(item.value)
                signUpParam["regrequest_customer_type"] = item.key
            }

            etBusinessType.id -> {
                etBusinessType.setText(item.value)
                signUpParam["regrequest_business_type"] = item.key
            }
        }
    }
}
