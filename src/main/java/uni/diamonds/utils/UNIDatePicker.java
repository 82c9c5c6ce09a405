package uni.diamonds.utils;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Date picker that writes the picked date into a TextView as dd-MM-yyyy. With futureDates true
 * only today and later can be picked (e.g. an inspection date); with false only today and
 * earlier (e.g. a report's from/to dates). The TextView's current date, if any, is preselected.
 */
public class UNIDatePicker extends DialogFragment implements DatePickerDialog.OnDateSetListener {

    public static final String DATE_FORMAT = "dd-MM-yyyy";

    private final Context context;
    private final TextView target;
    private final boolean futureDates;

    public UNIDatePicker(Context context, TextView target, boolean futureDates) {
        this.context = context;
        this.target = target;
        this.futureDates = futureDates;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Calendar calendar = Calendar.getInstance();
        String current = target.getText().toString();
        if (!current.isEmpty()) {
            try {
                calendar.setTime(new SimpleDateFormat(DATE_FORMAT, Locale.US).parse(current));
            } catch (ParseException e) {
                // not a date of this form: start from today
            }
        }
        DatePickerDialog dialog = new DatePickerDialog(context, this,
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        long today = System.currentTimeMillis();
        if (futureDates) {
            dialog.getDatePicker().setMinDate(today - 1000);
        } else {
            dialog.getDatePicker().setMaxDate(today);
        }
        return dialog;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, dayOfMonth);
        target.setText(new SimpleDateFormat(DATE_FORMAT, Locale.US).format(calendar.getTime()));
    }
}
