/*
 * Common view callbacks: setup, the progress dialog, and error, network and connection messages.
 */
package com.welnotix.astroapp.customViews;

public interface baseView {
    void init();

    void showProgressDialog(String message);

    void hideProgressDialog();

    void onError(String message);

    void onNetworkError();

    void onInternetConnectionError();
}
