/*
 * Declares four splash-screen operations on top of baseView; only setLoadingMessage takes an
 * argument, a string.
 */
package com.welnotix.astroapp.splashScreen.view;

import com.welnotix.astroapp.customViews.baseView;

public interface SplashView extends baseView {
    void getApiToken();

    void setLoadingMessage(String message);

    void addFirebaseToken();

    void startLooping();
}
