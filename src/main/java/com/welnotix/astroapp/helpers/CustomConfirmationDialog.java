/*
 * Builds a small confirmation dialog in code, with no layout resource, and shows it as soon as it
 * is constructed.
 */
package com.welnotix.astroapp.helpers;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

/**
 * Shows a message and a CONFIRM button at once; CONFIRM dismisses it and calls the listener.
 */
public class CustomConfirmationDialog extends AppCompatDialog {

    public interface ConfirmationListener {
        void onConfirm(CustomConfirmationDialog dialog);
    }

    private ConfirmationListener listener;
    private String message;

    public CustomConfirmationDialog(Activity activity, ConfirmationListener listener, String message) {
        super(activity);
        this.listener = listener;
        this.message = message;
        // show() triggers onCreate, which reads message and listener, so both must be assigned
        // before this call.
        show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Converts 16 dp of padding to pixels for the device density.
        int padding = CommonMethods.dpToPx(getContext(), 16);
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(padding, padding, padding, padding);
        TextView tvMessage = new TextView(getContext());
        tvMessage.setText(message);
        Button btnConfirm = new Button(getContext());
        btnConfirm.setText("CONFIRM");
        btnConfirm.setOnClickListener(v -> {
            // The dialog closes before the listener runs, so the listener finds it already
            // dismissed and can open another dialog.
            dismiss();
            listener.onConfirm(this);
        });
        layout.addView(tvMessage);
        layout.addView(btnConfirm);
        setContentView(layout);
    }
}
