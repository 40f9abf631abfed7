/*
 * Callbacks for a presenter's progress dialog and its success and error messages.
 */
package com.welnotix.astroapp.commonInterface;

public interface IcommonPresenter {
    void onShowProgressDialog(String message);

    void onHideProgressDialog();

    void onSuccess(String message);

    void onError(String message);
}
