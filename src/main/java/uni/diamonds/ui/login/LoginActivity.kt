/*
 * Runs the sign-in screen: a tap on the login button checks the fields, then sends the email and
 * password through DataManager with this activity as the response handler. A successful login
 * response saves the token and profile to shared prefs and starts a second request for the
 * logged-in user config. When that config succeeds it is saved too, and DrawerActivity opens with
 * any deep-link or listing extras passed on. The progress indicator shown in login() stays up
 * across both requests and is hidden only when the chain ends in success, an error status or a
 * failure.
 */
package uni.diamonds.ui.login

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson
import retrofit2.Response
import uni.diamonds.DFLApp
import uni.diamonds.R
import uni.diamonds.data.DataManager
import uni.diamonds.data.remote.ResponseHandler
import uni.diamonds.data.remote.model.BaseResponse
import uni.diamonds.data.remote.model.login.LoginResponse
import uni.diamonds.data.remote.model.save_search.SsearchParameters
import uni.diamonds.data.remote.model.user_config.LoggedInUserConfig
import uni.diamonds.ui.base.BaseActivity
import uni.diamonds.ui.drawer.DrawerActivity
import uni.diamonds.ui.forgot_pwd.ForgotPasswordActivity
import uni.diamonds.ui.registration.sign_up.SignUpActivity
import uni.diamonds.utils.constants.API_TAG
import uni.diamonds.utils.validation.ValidTextWatcher
import uni.diamonds.utils.validation.ValidationUtils

/**
 * Acts as the ResponseHandler for both of its requests, so onSuccess and onFailure tell the calls
 * apart by their API_TAG.
 */
class LoginActivity : BaseActivity(),ResponseHandler ,View.OnClickListener{
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)
        findViewById<EditText>(R.id.etLoginEmail).addTextChangedListener(ValidTextWatcher(findViewById(R.id.tilEmail)))
        findViewById<EditText>(R.id.etLoginPwd).addTextChangedListener(ValidTextWatcher(findViewById(R.id.tilPwd)))
        // A deep link to the register form simulates a tap on the Register text as soon as the
        // screen opens. The DEEP_LINK extra stays on this intent, so it is still passed to
        // DrawerActivity after a later login.
        if (intent.hasExtra("DEEP_LINK")) {
            val data=intent.getStringExtra("DEEP_LINK")
            if (data.contains("/guest-user/register-form")){
                findViewById<TextView>(R.id.tvRegister).performClick()
            }
        }
        Log.e("data ", " "+intent.getStringExtra("DEEP_LINK"))
    }

    override fun onSuccess(tag: API_TAG , response: Response<*>) {
        when(tag) {
            API_TAG.LOGIN_API -> {
                // The body is cast to the expected wrapper. Only a status of "1" (case ignored)
                // counts as success; any other status shows the server's message. A null body
                // falls through to the generic error dialog below.
                val baseResponse = response.body() as BaseResponse<LoginResponse>?
                baseResponse?.let {
                    if (it.status.equals("1", true)) {
                        saveLoginInfo(it.data as LoginResponse)
                        // The progress indicator is left on here because the config request that
                        // follows finishes the flow. The FCM token saved in prefs is sent at the
                        // same time, without waiting for the config.
                        DataManager.getInstance().getLoggedInConfig(API_TAG.LOGGED_IN_USER_CONFIG_API,this)
                        DataManager.getInstance().updateFCMToken(API_TAG.UPDATE_FCM_TOKEN,DataManager.getInstance().getSharedPrefs(this).getString("FCM_TOKEN"))
                    } else {
                        hideProgress()
                        showToast(it.msg)
                    }
                } ?: run {
                    hideProgress()
                    showDialog(getString(R.string.something_wrong), true)
                }
            }

            // This is the second step of the chain and is reached only after a successful login
            // has started it.
            API_TAG.LOGGED_IN_USER_CONFIG_API -> {
                val baseResponse = response.body() as BaseResponse<LoggedInUserConfig>?
                baseResponse?.let {
                    if (it.status.equals("1", true)) {
                        updateUserInfo(it.data as LoggedInUserConfig)
                        hideProgress()

                        val intent = Intent(this, DrawerActivity::class.java)
                        // Only one kind of extra is passed on. DEEP_LINK takes priority, and
                        // LISTING_PARAMS is used only when there is no deep link.
                        if (getIntent().hasExtra("DEEP_LINK")) {
                            intent.putExtra(
                                "DEEP_LINK",
                                getIntent().getStringExtra("DEEP_LINK")
                            )
                        } else if (getIntent().hasExtra("LISTING_PARAMS")) {
                            // This branch expects a FilterParams parcelable to come with
                            // LISTING_PARAMS. Both are copied so the drawer gets the same listing
                            // and filter state.
                            val data = getIntent().getSerializableExtra(
                                "LISTING_PARAMS"
                            ) as HashMap<String?, Any?>
                            intent.putExtra("LISTING_PARAMS", data)
                            val ssearchData = getIntent().getParcelableExtra<Parcelable>(
                                "FilterParams"
                            ) as SsearchParameters
                            intent.putExtra("FilterParams", ssearchData)
                        }

                        // The alert is passed on only when it is non-null and non-empty. An alert
                        // of "" sets no IS_DISPLAY flag and adds no alert or icon extras.
                        if ((it.data as LoggedInUserConfig).userData.userNotificationAlert != null && (it.data as LoggedInUserConfig).userData.userNotificationAlert.length > 0){
                            DataManager.getInstance().getSharedPrefs(this).saveBoolean("IS_DISPLAY", true)
                            intent.putExtra("notification_alert",(it.data as LoggedInUserConfig).userData.userNotificationAlert)
                            intent.putExtra("notification_icon",(it.data as LoggedInUserConfig).userData.userNotificationIcon)
                        }
                        // Unlike IS_DISPLAY, this flag is set on every successful config load.
                        DataManager.getInstance().getSharedPrefs(this).saveBoolean("IS_DISPLAY_NDP", true)
                        startActivity(intent)
                        // finish() takes the login screen off the back stack, so Back from the
                        // drawer does not return here.
                        finish()

                    } else {
                        hideProgress()
                        showToast(it.msg)
                    }
                } ?: run {
                    hideProgress()
                    showDialog(getString(R.string.something_wrong), true)
                }
            }
            else -> {

            }
        }

    }

    /**
     * Handles both requests the same way: the indicator is hidden and a server-error dialog is
     * shown, whichever call failed.
     */
    override fun onFailure(tag: API_TAG, t: Throwable) {
        hideProgress()
        showDialog(getString(R.string.server_errror), true)
    }

    /**
     * Saves the fields from the login response. initUserInfo() is called only after every one of
     * them has been written.
     */
    private fun saveLoginInfo(loginResponse: LoginResponse){

        DataManager.getInstance().getSharedPrefs(this).saveString("LOGIN_TOKEN",loginResponse.userToken)
        DataManager.getInstance().getSharedPrefs(this).saveString("USER_NAME",loginResponse.userName)
        DataManager.getInstance().getSharedPrefs(this).saveString("USER_IMAGE",loginResponse.userImage)
        DataManager.getInstance().getSharedPrefs(this).saveString("COMPANY_NAME",loginResponse.companyName)
        DataManager.getInstance().getSharedPrefs(this).saveString("IS_USER_BUYER",loginResponse.isUserBuyer)
        DataManager.getInstance().getSharedPrefs(this).saveString("IS_USER_VENDOR",loginResponse.isUserVendor)
        (application as DFLApp).initUserInfo()
    }

    /**
     * Overwrites the name, image, company, buyer and vendor values saved at login with the
     * config's values. It also adds sort order, update time and broker flags, and keeps the whole
     * config in DataManager.
     */
    private fun updateUserInfo(loggedInUserConfig: LoggedInUserConfig){

        DataManager.getInstance().setUserConfig(loggedInUserConfig)
        DataManager.getInstance().getSharedPrefs(this).saveString("SORT_ORDER_ID",loggedInUserConfig.userData.userDefaultSortBy)
        DataManager.getInstance().getSharedPrefs(this).saveString("USER_NAME",loggedInUserConfig.userData.userName)
        DataManager.getInstance().getSharedPrefs(this).saveString("USER_IMAGE",loggedInUserConfig.userData.userImage)
        DataManager.getInstance().getSharedPrefs(this).saveString("USER_UPDATED_ON",loggedInUserConfig.userData.userUpdatedOn)
        DataManager.getInstance().getSharedPrefs(this).saveString("COMPANY_NAME",loggedInUserConfig.userData.companyName)
        DataManager.getInstance().getSharedPrefs(this).saveString("IS_USER_BUYER",loggedInUserConfig.userData.isUserBuyer)
        DataManager.getInstance().getSharedPrefs(this).saveString("IS_USER_VENDOR",loggedInUserConfig.userData.isUserVendor)
        DataManager.getInstance().getSharedPrefs(this).saveString("IS_USER_BROKER",loggedInUserConfig.userData.isUserBroker)
        DataManager.getInstance().getSharedPrefs(this).saveString("IS_BROKER_ADMIN",loggedInUserConfig.userData.userIsBrokerAdmin)
        val gson = Gson()

        // brokerData is stored as a Gson JSON string under BROKER_DATA, because shared prefs are
        // written here only as strings.
        val brokerInfo = gson.toJson(loggedInUserConfig.brokerData)
        DataManager.getInstance().getSharedPrefs(this).saveString("BROKER_DATA",brokerInfo)
        (application as DFLApp).initUserInfo()
    }

    override fun onClick(v: View) {

        when(v.id){
            R.id.btnLogin-> {
                if(isValid())
                    login()
            }
            R.id.tvForgotPwd->{
                startActivity(Intent(this, ForgotPasswordActivity::class.java))
            }
            R.id.tvRegister-> {
                startActivity(Intent(this, SignUpActivity::class.java))
            }
        }
    }

    /**
     * The email and password are sent exactly as typed, with no trimming. The progress indicator
     * is shown before the request starts.
     */
    private fun login(){
        val body = HashMap<String,Any>()
        body.put("email",findViewById<EditText>(R.id.etLoginEmail).text.toString())
        body.put("password",findViewById<EditText>(R.id.etLoginPwd).text.toString())
        showProgress()
        DataManager.getInstance().login(API_TAG.LOGIN_API,body,this)
    }
    /**
     * The checks run in order and stop at the first failure. If there is no connection, the fields
     * are not checked at all. Then validateViews checks both input layouts. The email format is
     * checked last, and a bad email puts an error on tilEmail.
     */
    private fun isValid() : Boolean{
        if(!isOnline())
            return false
        val views: ArrayList<View> = ArrayList()
        views.add(findViewById<TextInputLayout>(R.id.tilEmail))
        views.add(findViewById<TextInputLayout>(R.id.tilPwd))


        if(!ValidationUtils.validateViews(this,views))
            return false
        if(!ValidationUtils.isValidEmail(findViewById<EditText>(R.id.etLoginEmail).text.toString()))
        {
            findViewById<TextInputLayout>(R.id.tilEmail).error= getString(R.string.invalid_email)
            return false
        }
        return true
    }
}
