package uni.diamonds.utils.validation

import android.text.Editable
import android.text.TextWatcher
import com.google.android.material.textfield.TextInputLayout

/**
 * Clears the error of the field's TextInputLayout as soon as the user edits it.
 */
class ValidTextWatcher(private val textInputLayout: TextInputLayout) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if (textInputLayout.error != null) {
            textInputLayout.error = null
        }
    }

    override fun afterTextChanged(s: Editable?) {
    }
}
