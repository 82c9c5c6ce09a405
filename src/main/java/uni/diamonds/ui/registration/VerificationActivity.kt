/*
 * Hosts the registration verification screens in flContainer. The first creation shows OTPFragment
 * built from intent extras, and later screens swap in through setFragment. Back either pops
 * ChangeEmailFragment or asks whether to discard registration, and Yes returns to LoginActivity
 * with the task cleared.
 */
package uni.diamonds.ui.registration

import android.content.DialogInterface
import android.os.Bundle

import androidx.fragment.app.Fragment

import uni.diamonds.R
import uni.diamonds.ui.base.BaseActivity
import uni.diamonds.ui.login.LoginActivity
import uni.diamonds.utils.DialogListener
import uni.diamonds.utils.Utility

class VerificationActivity : BaseActivity(), DialogListener {

    companion object {
        /**
         * Keys shared by the intent extras and the fragment arguments.
         */
        const val SIGN_UP_INFO = "SIGN_UP_INFO"
        const val USER_EMAIL   = "USER_EMAIL"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_otp)
        // On recreation the fragment manager restores the current fragment, so adding one again
        // would duplicate it.
        if (savedInstanceState == null) {
            setFragment(true, OTPFragment.getInstance(intent.getParcelableExtra(SIGN_UP_INFO),
                intent.getStringExtra(USER_EMAIL)), OTPFragment.TAG)
        }
    }

    fun setFragment(addToBackStack : Boolean, fragment: Fragment, tag : String) {
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.flContainer, fragment, tag)
        if (addToBackStack) {
            transaction.addToBackStack(tag)
        }
        transaction.commit()
    }

    override fun onBackPressed() {
        // Only while ChangeEmailFragment is present does Back pop normally; otherwise a
        // confirmation dialog opens.
        if(supportFragmentManager.findFragmentByTag(ChangeEmailFragment.TAG) != null) {
            super.onBackPressed()
        } else {
            Utility.alertDialog(this, getString(R.string.dialog_yes),
                getString(R.string.dialog_no), getString(R.string.alert_registration_discarded), this)
        }
    }

    override fun onDialogPositiveClick(dialog: DialogInterface?, which: Int) {
        clearTaskAndGotoTarget(LoginActivity::class.java)
    }
}
