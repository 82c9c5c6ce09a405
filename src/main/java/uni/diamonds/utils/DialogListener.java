/*
 * Dialog result callbacks: a required positive-click handler with an int tag, and two optional
 * data callbacks whose defaults print the data or do nothing.
 */
package uni.diamonds.utils;

import android.content.DialogInterface;

import java.util.HashMap;

import uni.diamonds.data.remote.model.VendorCertificates;

public interface DialogListener {
    void onDialogPositiveClick(DialogInterface dialog, int tag);
    default void onDialogReturnData(DialogInterface dialog, HashMap<String, Object> data){
        System.out.println("dialog = " + dialog + ", data = " + data);
    };
    default void onDialogReturnData(VendorCertificates data){

    };
}
