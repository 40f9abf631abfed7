/*
 * Drives the splash screen's first-run loading chain: fetch an auth token, then the astrologer
 * list, then the sample questions, then register a Firebase token, and finally call the view's
 * startLooping. Each step stores a flag in shared preferences when it succeeds, and loadData
 * checks those flags in order so a launch resumes at the first step not yet done. Network calls
 * run on the io scheduler and deliver their results on the main thread, where the data goes into
 * the Realm and the preferences. Every call after the token sends the stored Auth_key, so the
 * token step has to succeed first.
 */
package com.welnotix.astroapp.splashScreen.presenter;

import com.welnotix.astroapp.commonInterface.NormalResponse;
import com.welnotix.astroapp.helpers.CommonDef;
import com.welnotix.astroapp.helpers.SharedPreference;
import com.welnotix.astroapp.retrofit.ApiClient;
import com.welnotix.astroapp.retrofit.ApiInterface;
import com.welnotix.astroapp.splashScreen.model.astrologersListResponse.GetAstrologersResponse;
import com.welnotix.astroapp.splashScreen.model.astrologersListResponse.Staff;
import com.welnotix.astroapp.splashScreen.model.samleQuestionResponse.Datum;
import com.welnotix.astroapp.splashScreen.model.samleQuestionResponse.SampleQuestionResponse;
import com.welnotix.astroapp.splashScreen.model.token.Profile;
import com.welnotix.astroapp.splashScreen.model.token.TokenResponse;
import com.welnotix.astroapp.splashScreen.view.SplashView;

import io.realm.Realm;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SplashPresenter implements SplashPresenterView {
    SplashView splashView;
    private SharedPreference sharedPreference;
    /**
     * Results are written through this instance inside main-thread callbacks, so it has to be
     * usable on the main thread.
     */
    Realm realm;

    public SplashPresenter(SharedPreference sharedPreference, Realm realm,SplashView splashView) {
        this.sharedPreference = sharedPreference;
        this.splashView = splashView;
        // init runs before realm is assigned, so nothing it triggers may use the Realm straight
        // away.
        splashView.init();
        this.realm = realm;
    }

    @Override
    public void loadData() {
        // Only the first unfinished step is started, and that step's callback chains to the later
        // ones. Example: a token is stored but the astrologer call failed, so the next launch goes
        // straight to loadAstrologers.
        if (!sharedPreference.getBoolValues("IS_TOKEN_AlREADY_LOADED")) {
            splashView.getApiToken();
            return;
        }
        if (!sharedPreference.getBoolValues("IS_ASTROLOGERS_LOADED")) {
            loadAstrologers();
            return;
        }
        if (!sharedPreference.getBoolValues("IS_SAMPLE_QUESTION_LOADED")) {
            loadSampleQuestions();
            return;
        }

        // Reached only when all three data flags are set. The Firebase token is re-requested until
        // its own flag is set, but startLooping runs either way.
        if (!sharedPreference.getBoolValues("Is_firebase_token_set")) {
            splashView.addFirebaseToken();
        }
        splashView.startLooping();
    }


    @Override
    public void getApiToken( String deviceKey) {
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);

        Observable<TokenResponse> tokenResponseObservable = apiService.getApiToken("YOUR_SITE_KEY", deviceKey, 1);

        tokenResponseObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(tokenResponse -> {
                    if (tokenResponse.code == 200) {
                        sharedPreference.setKeyValues("Auth_key", tokenResponse.data.token);
                        sharedPreference.setKeyValues("IS_PROFILE_LOADED", tokenResponse.data.isProfileUpdated);
                        sharedPreference.setKeyValues("IS_new_device", tokenResponse.data.isNewDevice);
                        // Marks this step done so that loadData skips it on later launches.
                        sharedPreference.setKeyValues("IS_TOKEN_AlREADY_LOADED", true);
                        // Welcome and bonus messages are stored only for a new device, and the
                        // notification-pushed flag is reset to false.
                        if (tokenResponse.data.isNewDevice) {
                            sharedPreference.setKeyValues(CommonDef.WelcomeMessage, tokenResponse.data.welcome.message);
                            sharedPreference.setKeyValues(CommonDef.BonusMessage, tokenResponse.data.bonus.message);
                            sharedPreference.setKeyValues("Is notification pushed", false);
                        }
                        if(tokenResponse.data.isProfileUpdated) {
                            saveProfile(tokenResponse.data.profile);
                        }
                        loadAstrologers();
                    } else {
                        // A non-200 code shows the server's message, while a transport failure
                        // goes to onNetworkError instead.
                        splashView.onError(tokenResponse.message);
                    }
                }
                , error -> {
                    error.printStackTrace();
                    splashView.onNetworkError();
                }
                , () -> {
                    System.out.println("supervisor list");
                });

    }


    @Override
    public void loadAstrologers() {
        splashView.setLoadingMessage("Loading Astrolers...");
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);

        Observable<GetAstrologersResponse> astrologersResponseObservable = apiService.getAstrologersList(sharedPreference.getStringValues("Auth_key"));

        astrologersResponseObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(astrologersResponse -> {
                    if (astrologersResponse.code == 200) {
                        // Although it is started first, its response arrives in a later
                        // main-thread callback, so the flag and the Realm writes below finish
                        // before it.
                        loadSampleQuestions();
                        sharedPreference.setKeyValues("IS_ASTROLOGERS_LOADED", true);
                        sharedPreference.setKeyValues("AstrologersDescriptions", astrologersResponse.data.note);
                        // Each Staff is written in its own transaction. copyToRealmOrUpdate
                        // replaces a stored row with the same primary key instead of adding a
                        // second one.
                        for (Staff staff : astrologersResponse.data.staffs) {
                            realm.beginTransaction();
                            realm.copyToRealmOrUpdate(staff);
                            realm.commitTransaction();
                        }
                    } else {
                        splashView.onError(astrologersResponse.message);
                    }
                }
                , error -> {
                    error.printStackTrace();
                    splashView.onNetworkError();
                }
                , () -> {
                    System.out.println("supervisor list");
                });

    }


    @Override
    public void loadSampleQuestions() {

        splashView.setLoadingMessage("Loading Sample Questions...");
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);

        Observable<SampleQuestionResponse> questionResponseObservable = apiService.getSampleQuestions(sharedPreference.getStringValues("Auth_key"));

        questionResponseObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(sampleQuestionResponse -> {
                    if (sampleQuestionResponse.code == 200) {
                        sharedPreference.setKeyValues("IS_SAMPLE_QUESTION_LOADED", true);
                        // addFirebaseToken and startLooping run before the Realm writes below in
                        // this same callback, so anything they read synchronously from Realm does
                        // not yet see the new categories.
                        addFirebaseToken();
                        splashView.startLooping();
                        // Datum is keyed by categoryId, so each category replaces its stored copy,
                        // questions included.
                        for (Datum question : sampleQuestionResponse.data) {
                            realm.beginTransaction();
                            realm.copyToRealmOrUpdate(question);
                            realm.commitTransaction();
                        }
                    } else {
                        splashView.onError(sampleQuestionResponse.message);
                    }
                }
                , error -> {
                    error.printStackTrace();
                    splashView.onNetworkError();
                }
                , () -> {
                    System.out.println("supervisor list");
                });

    }

    /**
     * Updates the loading text before the view obtains the Firebase token and hands it back.
     */
    private void addFirebaseToken() {
        splashView.setLoadingMessage("Loading profile...");
        splashView.addFirebaseToken();
    }

    @Override
    public void saveProfile(Profile profile) {
        sharedPreference.setKeyValues("FullName", profile.name);
        sharedPreference.setKeyValues("Gender", profile.gender);
        sharedPreference.setKeyValues("Country", profile.country);
        sharedPreference.setKeyValues("state", profile.state);
        sharedPreference.setKeyValues("city", profile.city);
        sharedPreference.setKeyValues("DOB", profile.dob);
        sharedPreference.setKeyValues("DOT", profile.dobTime);
        sharedPreference.setKeyValues("image", profile.image);
        sharedPreference.setKeyValues("Is_time_accurate", profile.isTimeAccurate);

    }

    @Override
    public void setFirebaseToken(String token) {
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);

        Observable<NormalResponse> normalResponseObservable = apiService.setFirebaseToken(sharedPreference.getStringValues("Auth_key"), token);

        normalResponseObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(response -> {
                    if (response.code == 200) {
                        sharedPreference.setKeyValues("Is_firebase_token_set", true);
                    }
                }
                , Throwable::printStackTrace
                , () -> {
                    System.out.println("supervisor list");
                });
    }
}
