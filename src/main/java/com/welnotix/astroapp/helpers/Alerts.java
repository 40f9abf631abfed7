/*
 * Shows modal error dialogs titled "Error" on the given context.
 */
package com.welnotix.astroapp.helpers;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/**
 * Error dialogs with an OK button.
 */
public class Alerts {
    private Context context;

    public Alerts(Context context) {
        this.context = context;
    }

    /**
     * The OK button has no listener, so tapping it only dismisses the dialog.
     */
    public void showErrorAlert(String message) {
        new AlertDialog.Builder(context)
                .setTitle("Error")
                .setMessage(message)
                .setPositiveButton("OK", null)
                .show();
    }

    public void showNetworkError() {
        showErrorAlert(CommonDef.Network_Error);
    }
}
