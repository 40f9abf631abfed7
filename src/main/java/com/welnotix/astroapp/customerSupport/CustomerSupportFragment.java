/*
 * Checks that an email and feedback text were entered, posts them with the stored auth key and
 * reports the reply. A progress dialog covers the request and is hidden on every outcome.
 */
package com.welnotix.astroapp.customerSupport;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.welnotix.astroapp.R;
import com.welnotix.astroapp.helpers.Alerts;
import com.welnotix.astroapp.helpers.CustomProgressDialog;
import com.welnotix.astroapp.helpers.SharedPreference;
import com.welnotix.astroapp.retrofit.ApiClient;
import com.welnotix.astroapp.retrofit.ApiInterface;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Sends the user's email and feedback to the server.
 */
public class CustomerSupportFragment extends Fragment {
    EditText etEmail, etFeedback;
    SharedPreference sharedPreference;
    CustomProgressDialog pd;
    Alerts alerts;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_customer_support, container, false);
        sharedPreference = new SharedPreference(getActivity());
        pd = new CustomProgressDialog(getActivity());
        alerts = new Alerts(getActivity());
        etEmail = view.findViewById(R.id.et_email);
        etFeedback = view.findViewById(R.id.et_feedback);
        view.findViewById(R.id.btn_send).setOnClickListener(v -> sendFeedback());
        return view;
    }

    private void sendFeedback() {
        String email = etEmail.getText().toString().trim();
        String feedback = etFeedback.getText().toString().trim();
        // Checks email before feedback, so only the first missing field is reported per tap.
        // Because of trim, whitespace-only input counts as empty.
        if (email.isEmpty()) {
            alerts.showErrorAlert("Please provide your email");
            return;
        }
        if (feedback.isEmpty()) {
            alerts.showErrorAlert("Please write your feedback");
            return;
        }
        pd.showpd("Sending...");
        // Runs the call on the io scheduler and observes it on the main thread, so the dialog,
        // toast and fields below are touched on the UI thread.
        ApiClient.getClient().create(ApiInterface.class).sendFeedback(sharedPreference.getStringValues("Auth_key"), email, feedback)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    pd.hidepd();
                    // Only code 200 counts as success and clears both fields; any other code shows
                    // the server's message as an error.
                    if (response.code == 200) {
                        Toast.makeText(getActivity(), response.message, Toast.LENGTH_SHORT).show();
                        etEmail.setText("");
                        etFeedback.setText("");
                    } else {
                        alerts.showErrorAlert(response.message);
                    }
                }, (e) -> {
                    // Any failure hides the dialog and shows the generic network error.
                    e.printStackTrace();
                    pd.hidepd();
                    alerts.showNetworkError();
                });
    }
}
