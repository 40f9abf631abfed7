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

    void rateChangedSuccess(String answerID, int isHelpful, float rating);

    void deleteSuccess(String questionID);

    void openPaymentSetUp();

    void showPushNotification(String message);

    void onGetCheckSumData(CheckSumData checkSumData);

    void showToastMessage(String s);

    void onNetworkError();

    void showErrorAlert(String s);

    void showSendButton();

    /**
     * Receives the same values that askQuestion in ApiInterface posts as question, is_free,
     * version and question_amount.
     */
    void onAskQuestionFailed(String message, String question, int questionPayment, String questionVersion, String questionPrice);

    void onAskQuestionFailed();
}
