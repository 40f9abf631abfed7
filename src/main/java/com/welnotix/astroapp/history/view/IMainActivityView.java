/*
 * Callback contract that a history screen implements so presenter code can push results back to
 * it: loaded and newly asked question lists, results of rating and deleting, payment steps, and
 * error, network and toast messages. It extends IcommonView, so implementers must also provide
 * that interface's methods.
 */
package com.welnotix.astroapp.history.view;

import com.welnotix.astroapp.commonInterface.IcommonView;
import com.welnotix.astroapp.history.model.History;
import com.welnotix.astroapp.history.model.paytm.CheckSumData;

import java.util.ArrayList;
import java.util.List;

public interface IMainActivityView extends IcommonView {
    void onGetList(ArrayList<History> histories);

    void onAskQuestionSuccess(List<History> history);

    void askQuestion(final String questionText);

    void rateChangedSuccess(String message, int position, float rating);

    void deleteSuccess(String message);

    void openPaymentSetUp();

    void showPushNotification(String message);

    void onGetCheckSumData(CheckSumData checkSumData);

    void showToastMessage(String message);

    void onNetworkError();

    void showErrorAlert(String message);

    void showSendButton();

    /**
     * Receives the question, askFlag, amount and receiptData of the failed ask, so that it can be
     * sent again.
     */
    void onAskQuestionFailed(String message, String question, int askFlag, String amount, String receiptData);

    /**
     * Overload without the failed question's details, so the implementer has nothing to resend
     * with.
     */
    void onAskQuestionFailed();
}
