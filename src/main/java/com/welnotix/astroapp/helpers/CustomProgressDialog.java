/*
 * Wraps a ProgressDialog that the user cannot dismiss, so every caller must call hidepd.
 */
package com.welnotix.astroapp.helpers;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * A not cancelable progress dialog with a message.
 */
public class CustomProgressDialog {
    private ProgressDialog progressDialog;

    public CustomProgressDialog(Context context) {
        progressDialog = new ProgressDialog(context);
        progressDialog.setCancelable(false);
    }

    /**
     * Calling this while the dialog is already showing just replaces the message.
     */
    public void showpd(String message) {
        progressDialog.setMessage(message);
        progressDialog.show();
    }

    public void hidepd() {
        // The isShowing guard means hiding twice, or hiding before showing, does nothing.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
