/*
 * Shows the user's question-and-answer history, takes a new question and sends it either as a free
 * ask or after payment. onCreateView hands the presenter a Realm instance, then loads saved data
 * and the list, then fills the question box from the "question" argument. A send stores
 * pendingQuestion and pendingMode and asks the presenter whether the question is free. When
 * payment is needed, openPaymentSetUp shows the payment sheet, which leads to Google Play billing
 * or a Paytm order and ends in doAskQuestion with a receipt and a mode. A failed ask offers a
 * retry dialog that resends the same arguments; ratings and deletions go to the presenter and
 * update the list on success.
 */
package com.welnotix.astroapp.history.view;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.android.billingclient.api.BillingFlowParams;
import com.welnotix.astroapp.Home.HomeActivity;
import com.welnotix.astroapp.Home.notification.NotificationListAdapter;
import com.welnotix.astroapp.R;
import com.welnotix.astroapp.helpers.Alerts;
import com.welnotix.astroapp.helpers.CommonDef;
import com.welnotix.astroapp.helpers.CustomConfirmationDialog;
import com.welnotix.astroapp.helpers.CustomProgressDialog;
import com.welnotix.astroapp.helpers.SharedPreference;
import com.welnotix.astroapp.history.adapter.HistoryListAdapter;
import com.welnotix.astroapp.history.model.History;
import com.welnotix.astroapp.history.model.paytm.CheckSumData;
import com.welnotix.astroapp.history.presenter.MainActivityPresenter;
import com.welnotix.astroapp.payment_gateway.PaymentGatewayBottomSheet;
import com.welnotix.astroapp.payment_gateway.PaymentGatewayBottomSheetListener;
import com.welnotix.astroapp.payment_gateway.PaymentOption;
import com.welnotix.astroapp.utils.realm.RealmController;

import java.util.ArrayList;
import java.util.List;

import paytm.PaytmPaymentActivity;

/**
 * Home screen: the question history, the question box and the free or paid ask.
 */
public class HistoryFragment extends Fragment implements IMainActivityView, PaymentGatewayBottomSheetListener,
        NotificationListAdapter.RatingListner {

    RecyclerView rvQuestionAnswers;
    ImageView ivSend;
    ProgressBar progressBar;
    EditText etQuestion;
    SharedPreference sharedPreference;
    MainActivityPresenter presenter;
    Alerts alerts;
    CustomProgressDialog pd;
    private HistoryListAdapter mAdapter;
    /**
     * Set by onGetCheckSumData. askQuestionOnPaytmSuccess reads the amount and orderId from it, so
     * the order data must arrive first.
     */
    private CheckSumData checkSumData;
    /**
     * The question and payment mode of the paid ask in progress, reused by the payment results and
     * by a retry.
     */
    private String pendingQuestion;
    private String pendingMode;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_history, container, false);
        ButterKnife.bind(this, view);
        etQuestion = view.findViewById(R.id.et_question);
        sharedPreference = new SharedPreference(getActivity());
        alerts = new Alerts(getActivity());
        pd = new CustomProgressDialog(getActivity());
        presenter = new MainActivityPresenter(sharedPreference, this);
        presenter.setRealmInstance(RealmController.with(this).getRealm());
        presenter.loadSavedData();
        presenter.getList();
        // When arguments are present, their "question" string fills the box; a missing key gives
        // null, which setText shows as empty.
        if (getArguments() != null) etQuestion.setText(getArguments().getString("question"));
        presenter.checkForPushNotification();
        return view;
    }

    @Override
    public void init() {
        // Sets up the list. mAdapter stays null until this runs, and onGetList and the rating and
        // delete handlers all use it.
        rvQuestionAnswers.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new HistoryListAdapter(getActivity(), this);
        rvQuestionAnswers.setAdapter(mAdapter);
    }

    /**
     * Leaves the history for the sample questions screen; the cast requires the host to be a
     * HomeActivity.
     */
    void onFabClicked() {
        ((HomeActivity) getActivity()).goToSampleQuestion();
    }

    void onSendClicked() {
        String text = etQuestion.getText().toString().trim();
        // Empty or whitespace-only input only shows a toast.
        if (TextUtils.isEmpty(text)) {
            Toast.makeText(getActivity(), "Please type your question", Toast.LENGTH_SHORT).show();
            return;
        }
        pendingQuestion = text;
        // A paid ask from here reuses the stored Google Play purchase.
        pendingMode = MainActivityPresenter.GOOGLE;
        // Swaps the send icon for a spinner until showSendButton swaps them back, for example when
        // billing is unavailable or the no-argument onAskQuestionFailed runs.
        ivSend.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        presenter.doCheckFreeQuestion(text);
    }

    public void showSendButton() {
        ivSend.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void openPaymentSetUp() {
        PaymentGatewayBottomSheet.Companion.open(getChildFragmentManager(), this);
    }

    @Override
    public void onPayClicked(PaymentOption paymentOption) {
        // Google Play needs the SKU details held by HomeActivity. Without them the user sees an
        // error and the send button comes back.
        if (paymentOption == PaymentOption.GOOGLE_PLAY) {
            HomeActivity home = (HomeActivity) getActivity();
            if (home.mySkuDetail == null) {
                alerts.showErrorAlert("Google Play billing is not available on this device.");
                showSendButton();
            } else {
                home.billingClient.launchBillingFlow(home, BillingFlowParams.newBuilder().setSkuDetails(home.mySkuDetail).build());
            }
        } else {
            // Any other option starts the Paytm route by requesting an order id and a checksum.
            presenter.getOrderIdAndCheckSum();
        }
    }

    /**
     * Keeps the order data for the later ask, then starts the Paytm payment screen with its
     * fields. The screen is started from the activity with request code 100, so its result reaches
     * the activity's onActivityResult, not this fragment's.
     */
    @Override
    public void onGetCheckSumData(CheckSumData checkSumData) {
        this.checkSumData = checkSumData;
        Intent intent = new Intent(getActivity(), PaytmPaymentActivity.class);
        intent.putExtra("orderId", checkSumData.orderId);
        intent.putExtra("amount", checkSumData.amount);
        intent.putExtra("txnToken", checkSumData.txnToken);
        intent.putExtra("mid", checkSumData.mid);
        intent.putExtra("callBackUrl", checkSumData.callBackUrl);
        getActivity().startActivityForResult(intent, 100);
    }

    /**
     * Sends the pending question as a paid Paytm ask with flag 0, using the order's amount and its
     * order id as the receipt. It needs checkSumData and pendingQuestion to be set beforehand.
     */
    public void askQuestionOnPaytmSuccess() {
        pendingMode = MainActivityPresenter.PAYTM;
        presenter.doAskQuestion(pendingQuestion, 0, checkSumData.amount, checkSumData.orderId, MainActivityPresenter.PAYTM);
    }

    /**
     * Paid ask for other payment types: the amount is the stored "Question_price", and the receipt
     * and type come from the caller. The type also becomes pendingMode, so a retry uses it.
     */
    public void askQuestionAfterPayment(String receipt, String type) {
        pendingMode = type;
        presenter.doAskQuestion(pendingQuestion, 0, sharedPreference.getStringValues("Question_price"), receipt, type);
    }

    @Override
    public void onGetList(ArrayList<History> histories) {
        mAdapter.setHistories(histories);
        // Scrolls to the last row so the newest message is visible.
        rvQuestionAnswers.scrollToPosition(mAdapter.getItemCount() - 1);
    }

    @Override
    public void onAskQuestionSuccess(List<History> history) {
        etQuestion.setText("");
        // Empties the stored in-app purchase info once the ask succeeds, so it is not reused for
        // another question.
        sharedPreference.setKeyValues("in-app-purchase-info", "");
        onGetList(new ArrayList<>(history));
    }

    @Override
    public void onAskQuestionFailed(String message, String question, int flag, String amount, String receipt) {
        // Flag 1 retries with mode NONE. Any other flag retries with the mode of the ask that
        // failed, for example PAYTM after askQuestionOnPaytmSuccess.
        String mode = flag == 1 ? MainActivityPresenter.NONE : pendingMode;
        // The retry resends the same question, flag, amount and receipt. An empty message is
        // replaced by the generic network error text.
        new CustomConfirmationDialog(getActivity(), dialog -> presenter.doAskQuestion(question, flag, amount, receipt, mode),
                (TextUtils.isEmpty(message) ? CommonDef.Network_Error : message) + " Tap CONFIRM to try again.");
    }

    /**
     * Overload without details that only brings the send button back.
     */
    @Override
    public void onAskQuestionFailed() {
        showSendButton();
    }

    @Override
    public void askQuestion(String questionText) {
        etQuestion.setText(questionText);
    }

    @Override
    public void onRateChanged(int position, float rating, int answerId) {
        // Passes the position along so that rateChangedSuccess can update that row.
        presenter.rateAnswer(answerId, rating, position);
    }

    @Override
    public void rateChangedSuccess(String message, int position, float rating) {
        History history = mAdapter.histories.get(position);
        // Rounds to a whole star, so 3.5 becomes 4 and 2.4 becomes 2; the rebind that follows
        // shows the rounded value.
        history.rating = Math.round(rating);
        history.hasRating = true;
        mAdapter.notifyItemChanged(position);
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void deleteQuestions(Integer id) {
        // Scans every row and keeps the last one whose id matches; if none matches, position stays
        // 0.
        int position = 0;
        for (int i = 0; i < mAdapter.getItemCount(); i++) {
            if (id.equals(mAdapter.histories.get(i).getId())) position = i;
        }
        int finalPosition = position;
        // Deletion waits for CONFIRM; the final copy lets the lambda capture the position.
        new CustomConfirmationDialog(getActivity(), dialog -> presenter.deleteQuestion(id, finalPosition), "Delete this question?");
    }

    @Override
    public void deleteSuccess(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
        // Reloads the whole list instead of removing the row locally.
        presenter.getList();
    }

    @Override
    public void showPushNotification(String message) {
        NotificationManager manager = (NotificationManager) getActivity().getSystemService(Context.NOTIFICATION_SERVICE);
        // Android 8.0 (API 26) and later need a channel; creating an existing channel id again is
        // allowed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel("hora", "Hora", NotificationManager.IMPORTANCE_DEFAULT));
        }
        // Uses the message's hashCode as the notification id, so the same text replaces its
        // earlier notification while different texts stack.
        manager.notify(message.hashCode(), new NotificationCompat.Builder(getActivity(), "hora")
                .setSmallIcon(R.mipmap.ic_launcher_round).setContentTitle("Hora").setContentText(message).build());
    }

    @Override
    public void onShowProgressDialog(String message) {
        pd.showpd(message);
    }

    @Override
    public void onHideProgressDialog() {
        pd.hidepd();
    }

    @Override
    public void onError(String message) {
        alerts.showErrorAlert(message);
    }

    @Override
    public void showErrorAlert(String message) {
        alerts.showErrorAlert(message);
    }

    @Override
    public void onNetworkError() {
        alerts.showNetworkError();
    }

    @Override
    public void showToastMessage(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Success messages get no display on this screen.
     */
    @Override
    public void onSuccess(String message) {
    }
}
