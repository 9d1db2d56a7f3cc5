package com.melmevex.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

/**
 * Holder of a shared progress dialog. Creating one builds the dialog on the given activity and
 * keeps it, not shown, in progressDialog.
 */
public class CustomProgressbarDialog {

    public static Dialog progressDialog;

    /**
     * The dialog needs the activity's window; the context argument is not used.
     */
    public CustomProgressbarDialog(Context context, Activity activity) {
        progressDialog = CustomProgressbar.showProgressDialog(activity);
    }
}
