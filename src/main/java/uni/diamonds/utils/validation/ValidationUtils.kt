package uni.diamonds.utils.validation

import android.content.Context
import android.util.Patterns
import android.view.View
import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout
import uni.diamonds.R

/**
 * Form checks shared by the screens. A failed check puts its message on the field's
 * TextInputLayout (or EditText) and a passed one clears it.
 */
object ValidationUtils {

    /**
     * Letters and digits, at least one of each, 8 or more characters, no spaces.
     */
    private val PASSWORD_PATTERN = Regex("^(?=.*[A-Za-z])(?=.*[0-9])\\S{8,}$")

    /**
     * Every view must hold non-blank text. An empty one gets "<hint> is required".
     *
     * @return true when all views are filled in
     */
    @JvmStatic
    fun validateViews(context: Context, views: List<View>): Boolean {
        var isValid = true
        for (view in views) {
            val hint = when (view) {
                is TextInputLayout -> view.hint
                is EditText -> view.hint
                else -> null
            }
            val message = if (hint.isNullOrEmpty()) context.getString(R.string.is_required)
            else "$hint ${context.getString(R.string.is_required)}"
            if (!checkView(view, message)) isValid = false
        }
        return isValid
    }

    /**
     * Same check with the messages given by the caller: the message at each index belongs to the
     * view at that index.
     */
    @JvmStatic
    fun validateViews(viewsList: List<View>, errorMessageList: List<String?>): Boolean {
        var isValid = true
        for (i in viewsList.indices) {
            if (!checkView(viewsList[i], errorMessageList.getOrNull(i))) isValid = false
        }
        return isValid
    }

    private fun checkView(view: View, message: String?): Boolean {
        val editText = when (view) {
            is TextInputLayout -> view.editText
            is EditText -> view
            else -> null
        } ?: return true
        val filled = editText.text.toString().trim().isNotEmpty()
        val error = if (filled) null else message
        if (view is TextInputLayout) view.error = error else editText.error = error
        return filled
    }

    @JvmStatic
    fun isValidEmail(email: String): Boolean {
        return Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches()
    }

    @JvmStatic
    fun isValidPassword(password: String): Boolean {
        return PASSWORD_PATTERN.matches(password)
    }

    @JvmStatic
    fun isMatch(first: String, second: String): Boolean {
        return first == second
    }
}
