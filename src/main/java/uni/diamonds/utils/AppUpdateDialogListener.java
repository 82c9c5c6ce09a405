/*
 * Callbacks for the update and skip choices of an app-update dialog.
 */
package uni.diamonds.utils;

import android.content.DialogInterface;

public interface AppUpdateDialogListener {
    void onUpdateClick(DialogInterface dialog);
    void onSkipClick(DialogInterface dialog);
}
