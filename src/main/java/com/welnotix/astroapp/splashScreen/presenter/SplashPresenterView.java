/*
 * Operations the splash presenter offers its view: the startup loading steps, saving a profile,
 * and sending a Firebase token.
 */
package com.welnotix.astroapp.splashScreen.presenter;

import com.welnotix.astroapp.splashScreen.model.token.Profile;

public interface SplashPresenterView {

    public void getApiToken( String deviceKey);

    public void loadAstrologers();

    public void loadSampleQuestions();

    public void loadData();

    void saveProfile(Profile userProfile);

    void setFirebaseToken(String token);
}
