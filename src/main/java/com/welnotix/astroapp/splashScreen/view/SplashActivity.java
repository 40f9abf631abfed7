/*
 * Launcher screen that hands start-up loading to SplashPresenter and answers its callbacks through
 * the SplashView methods. onCreate builds the presenter from the preferences, the default Realm
 * and this view, then calls loadData. getApiToken and addFirebaseToken pass the device's
 * ANDROID_ID and its push token to the presenter, and setLoadingMessage shows progress text. Each
 * error callback opens a retry dialog. startLooping waits 1.5 seconds, picks the next screen from
 * two stored flags and finishes this activity.
 */
package com.welnotix.astroapp.splashScreen.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.welnotix.astroapp.Home.HomeActivity;
import com.welnotix.astroapp.MyIntro;
import com.welnotix.astroapp.R;
import com.welnotix.astroapp.helpers.CommonDef;
import com.welnotix.astroapp.helpers.Opener;
import com.welnotix.astroapp.helpers.SharedPreference;
import com.welnotix.astroapp.splashScreen.presenter.SplashPresenter;
import com.welnotix.astroapp.utils.realm.RealmController;

import pushtoken.PushToken;

/**
 * Launcher: lets SplashPresenter load the start-up data, then moves on to the intro, profile setup
 * or home.
 */
public class SplashActivity extends AppCompatActivity implements SplashView {
    TextView tvLoadingMessage;

    private SharedPreference sharedPreference;
    private SplashPresenter presenter;
    /**
     * startLooping can be called more than once; only the first call moves on.
     */
    private boolean moving;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);
        sharedPreference = new SharedPreference(this);
        // RealmController.with runs Realm.init before getRealm opens the default instance, so the
        // presenter gets a Realm that is ready to use.
        presenter = new SplashPresenter(sharedPreference, RealmController.with(this).getRealm(), this);
        presenter.loadData();
    }

    @Override
    public void init() {
    }

    @Override
    public void getApiToken() {
        // ANDROID_ID is the per-device id that the presenter's token request receives.
        presenter.getApiToken(Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
    }

    @Override
    public void setLoadingMessage(String message) {
        tvLoadingMessage.setText(message);
    }

    @Override
    public void addFirebaseToken() {
        presenter.setFirebaseToken(PushToken.getToken(this));
    }

    @Override
    public void startLooping() {
        if (moving) return;
        moving = true;
        // The delayed task is posted on the main looper, so the flag checks and startActivity run
        // on the UI thread after 1500 ms.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            // An unset flag reads as false. If is_first_launch is true and IS_PROFILE_LOADED is
            // false, profile setup opens with true. Only when both are true does home open.
            if (!sharedPreference.getBoolValues("is_first_launch")) {
                startActivity(new Intent(this, MyIntro.class));
            } else if (!sharedPreference.getBoolValues("IS_PROFILE_LOADED")) {
                Opener.openUpdateProfileActivity(this, true);
            } else {
                startActivity(new Intent(this, HomeActivity.class));
            }
            // Finishing removes the splash from the back stack, whichever screen was started.
            finish();
        }, 1500);
    }

    @Override
    public void showProgressDialog(String msg) {
    }

    @Override
    public void hideProgressDialog() {
    }

    @Override
    public void onError(String message) {
        showRetry(message);
    }

    @Override
    public void onNetworkError() {
        // A network error and a missing connection show the same message.
        showRetry(CommonDef.No_Connection_Error);
    }

    @Override
    public void onInternetConnectionError() {
        showRetry(CommonDef.No_Connection_Error);
    }

    /**
     * Trying again runs loadData, which resumes at the first unfinished stage.
     */
    private void showRetry(String message) {
        // setCancelable(false) leaves TRY AGAIN as the only way to close the dialog.
        new AlertDialog.Builder(this)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton("TRY AGAIN", (dialog, which) -> presenter.loadData())
                .show();
    }
}
