/*
 * Shows an about-us text that is cached in shared preferences and refreshed over the network. When
 * the view is created, the cached value is shown at once. A request carrying the stored auth key
 * then runs on an IO thread, and its reply is handled on the main thread. A reply with code 200
 * overwrites the cache and redraws the text, and each new view starts its own fetch.
 */
package com.welnotix.astroapp.about;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.welnotix.astroapp.R;
import com.welnotix.astroapp.helpers.SharedPreference;
import com.welnotix.astroapp.retrofit.ApiClient;
import com.welnotix.astroapp.retrofit.ApiInterface;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AboutFragment extends Fragment {
    TextView tvAboutUs;
    SharedPreference sharedPreference;
    Subscription subscription;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_about_us, container, false);
        initViews(view);
        fetchAboutUs();
        return view;
    }

    private void initViews(View view) {
        sharedPreference = new SharedPreference(getActivity());
        tvAboutUs = view.findViewById(R.id.tvAboutUs);
        // Shows whatever text an earlier successful fetch stored, so the screen is filled before
        // the network answers.
        setAboutUs();
    }

    private void fetchAboutUs() {
        subscription = ApiClient.getClient().create(ApiInterface.class).getAboutUs(sharedPreference.getStringValues("Auth_key"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // Any other code leaves the cached text in place, and errors are only printed.
                    if (response.code == 200) {
                        sharedPreference.setKeyValues("About_Us", response.data.about);
                        setAboutUs();
                    }

                }, (e) -> {
                    e.printStackTrace();
                }, () -> {
                    System.out.println("supervisor list");
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The reply is not waited for once the view is gone; a new view asks again.
        subscription.unsubscribe();
    }

    private void setAboutUs() {
        tvAboutUs.setText(sharedPreference.getStringValues("About_Us"));
    }
}
