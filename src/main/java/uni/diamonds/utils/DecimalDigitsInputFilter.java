package uni.diamonds.utils;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

/**
 * Keeps a number field to at most digitsBeforeZero digits before the decimal point and
 * digitsAfterZero after it; a leading minus sign is allowed only when allowSigned is true.
 */
public class DecimalDigitsInputFilter implements InputFilter {

    private final Pattern pattern;

    public DecimalDigitsInputFilter(boolean allowSigned, int digitsBeforeZero, int digitsAfterZero) {
        pattern = Pattern.compile((allowSigned ? "-?" : "") + "[0-9]{0," + digitsBeforeZero + "}"
                + "(\\.[0-9]{0," + digitsAfterZero + "})?");
    }

    /**
     * Rejects an edit (returns "") when the text it would leave does not fit the pattern, and
     * keeps it (returns null) otherwise.
     */
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart).toString()
                + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        if (pattern.matcher(result).matches()) {
            return null;
        }
        return "";
    }
}
