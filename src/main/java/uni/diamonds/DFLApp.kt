/*
 * Sets up app-wide state when the process starts. The companion's static block enables vector
 * drawables from resources before any instance exists. onCreate then makes night mode follow the
 * system and copies the device id and saved login details into the DataManager singleton.
 * isDarkModeOn and setViewColor are helpers for code holding the application.
 */
package uni.diamonds

import android.app.Application
import android.content.Context
import android.content.res.Configuration
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.DrawableCompat
import uni.diamonds.data.DataManager

class DFLApp : Application() {


    override fun onCreate() {
        super.onCreate()

        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)

        // Application.onCreate runs before any activity starts, so the user state is loaded before
        // screens read it.
        initUserInfo()

    }

    /**
     * Each saved value is read by key from the prefs wrapper; the role flags reach their setters
     * as the stored strings, unparsed here.
     */
    fun initUserInfo(){
        val deviceId = DataManager.getInstance().initializeDeviceId(this)
        DataManager.getInstance().setDeviceId(deviceId)
        DataManager.getInstance().token = DataManager.getInstance().getSharedPrefs(this).getString("LOGIN_TOKEN")
        DataManager.getInstance().userName  = DataManager.getInstance().getSharedPrefs(this).getString("USER_NAME")
        DataManager.getInstance().userImage = DataManager.getInstance().getSharedPrefs(this).getString("USER_IMAGE")
        DataManager.getInstance().companyName = DataManager.getInstance().getSharedPrefs(this).getString("COMPANY_NAME")
        DataManager.getInstance().setIsBuyer(DataManager.getInstance().getSharedPrefs(this).getString("IS_USER_BUYER"))
        DataManager.getInstance().setIsVendor(DataManager.getInstance().getSharedPrefs(this).getString("IS_USER_VENDOR"))
        DataManager.getInstance().setIsBroker(DataManager.getInstance().getSharedPrefs(this).getString("IS_USER_BROKER"))
        DataManager.getInstance().setisBrokerAdmin(DataManager.getInstance().getSharedPrefs(this).getString("IS_BROKER_ADMIN"))
    }

    fun isDarkModeOn(): Boolean {
        // Masking keeps only the night bits of uiMode, so UI_MODE_NIGHT_NO or
        // UI_MODE_NIGHT_UNDEFINED both give false.
        val currentNightMode= getResources().getConfiguration().uiMode and Configuration.UI_MODE_NIGHT_MASK
        if (currentNightMode == Configuration.UI_MODE_NIGHT_YES) {
            return true
        }
        return false
    }

    fun setViewColor(drawable: Int, color: Int, context: Context) {
        val icon = AppCompatResources.getDrawable(context, drawable)
        // If getDrawable returns null, nothing is wrapped or tinted.
        icon?.let {
            var wrappeddrawable = DrawableCompat.wrap(it)
            DrawableCompat.setTint(wrappeddrawable, color)
        }


    }

    companion object {
        /**
         * Runs once when the class loads, before onCreate.
         */
        init{
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        }
    }


}
