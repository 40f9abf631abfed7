/*
 * View contract for setup and for showing progress, success and error states.
 */
package com.welnotix.astroapp.commonInterface;

public interface IcommonView {
    void init();

    void onError(String message);

    void onSuccess(String message);

    void onShowProgressDialog(String message);

    void onHideProgressDialog();
}
