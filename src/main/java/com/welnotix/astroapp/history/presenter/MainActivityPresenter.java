/*
 * Drives the history screen against the server and Realm. Each request builds an ApiInterface
 * client with the stored "Auth_key", runs on the io scheduler and reports to the view on the main
 * thread. getList replaces every stored History with the server list and rereads it through
 * loadSavedData. doCheckFreeQuestion chooses between a free ask, a paid ask with a stored receipt,
 * or payment setup, and doAskQuestion sends the question. setRealmInstance must be called before
 * getList or loadSavedData.
 */
package com.welnotix.astroapp.history.presenter;

import android.text.TextUtils;

import com.welnotix.astroapp.helpers.CommonDef;
import com.welnotix.astroapp.helpers.SharedPreference;
import com.welnotix.astroapp.history.model.History;
import com.welnotix.astroapp.history.view.IMainActivityView;
import com.welnotix.astroapp.retrofit.ApiClient;
import com.welnotix.astroapp.retrofit.ApiInterface;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MainActivityPresenter implements IMainActivityPresenter {

    /**
     * Read for "Auth_key", the purchase receipt, the welcome and bonus messages and the one-time
     * notification flag.
     */
    SharedPreference sharedPreference;
    /**
     * May be null; only the constructor, getList and loadSavedData check for that, and the other
     * methods call it unguarded.
     */
    IMainActivityView view;
    /**
     * Null until setRealmInstance runs, so every Realm-using method depends on that call.
     */
    private Realm realm;
    private ArrayList<History> historyList;
    public static final String PAYTM = "Paytm";
    public static final String GOOGLE = "Google";
    public static final String NONE = "None";

    public MainActivityPresenter(SharedPreference sharedPreference, IMainActivityView view) {
        this.sharedPreference = sharedPreference;
        this.view = view;
        if (view != null) {
            // The view is asked to initialise itself before any request can start.
            this.view.init();
        }
        historyList = new ArrayList<>();
    }

    @Override
    public void getList() {
        System.out.println("Getting LIsts !");
        // getList never shows the progress dialog itself; both the reply and the error path hide
        // it.
        ApiClient.getClient().create(ApiInterface.class).getHistoryList(sharedPreference.getStringValues("Auth_key"))

                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (view != null) {
                        view.onHideProgressDialog();
                    }
                    if (response.code == 200) {
                        System.out.println("Deleting history !");

                        // Wiping every stored History first drops entries the server no longer
                        // returns instead of keeping them beside the new ones.
                        realm.executeTransaction(new Realm.Transaction() {
                            @Override
                            public void execute(Realm realm) {
                                realm.delete(History.class);
                            }
                        });

                        // Each entry gets its own transaction; copyToRealmOrUpdate matches on id,
                        // so duplicate ids in the reply leave one row holding the last copy.
                        for (History history : response.data.histories) {
                            System.out.println("Copy to list or update !  " + history.getId());
                            realm.beginTransaction();
                            realm.copyToRealmOrUpdate(history);
                            realm.commitTransaction();
                        }

                        // A successful reply reaches the view twice: first the Realm-backed list
                        // from loadSavedData, then the raw response list.
                        loadSavedData();

                        if (view != null) {
                            view.onGetList(response.data.histories);
                        }
                    } else {
                        if (view != null) {
                            view.onError(response.message);
                        }
                    }
                }, error -> {
                    error.printStackTrace();
                    if (view != null) {
                        view.onNetworkError();
                        view.onHideProgressDialog();
                    }
                }, () -> System.out.println("supervisor list"));


    }

    @Override
    public void setRealmInstance(Realm realm) {
        this.realm = realm;
    }

    @Override
    public void loadSavedData() {

        // A fresh list each time, so a list already handed to the view is not changed; its
        // elements are still Realm-managed objects.
        historyList = new ArrayList<>();
        RealmResults<History> list = realm.where(History.class).findAll();
        for (History temp : list) {
            historyList.add(temp);
        }

        if (view != null) {
            view.onGetList(historyList);
        }
    }

    @Override
    public void doCheckFreeQuestion(String question) {
        // This dialog is hidden as soon as the check replies, so doAskQuestion later runs without
        // one.
        view.onShowProgressDialog("Sending question. Please wait...");
        ApiClient.getClient().create(ApiInterface.class).checkBeforeAsk(sharedPreference.getStringValues("Auth_key"))

                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    view.onHideProgressDialog();
                    if (response.code == 200) {
                        // For a 200 reply: free and not busy asks with flag 1, amount "0", no
                        // receipt and NONE; free but busy shows an alert; not free with no stored
                        // receipt opens payment setup; not free with a stored receipt asks with
                        // flag 0, amount "10" and GOOGLE.
                        if (response.data.isFree) {
                            if (!response.data.isBusy) {
                                doAskQuestion(question, 1, "0", "", NONE);
                            } else {
                                view.showErrorAlert("Currently system is busy. Please try again later.");
                                view.showSendButton();
                            }
                        } else {
                            if (TextUtils.isEmpty(sharedPreference.getStringValues("in-app-purchase-info"))) {
                                view.openPaymentSetUp();
                            } else {
                                doAskQuestion(question, 0, "10", sharedPreference.getStringValues("in-app-purchase-info"), GOOGLE);
                            }
                        }
                    } else {
                        // Each failure path restores the send button so the user can try again.
                        view.onError(response.message);
                        view.showSendButton();
                    }
                }, error -> {
                    error.printStackTrace();
                    view.onNetworkError();
                    view.showSendButton();
                }, () -> System.out.println("supervisor list"));

    }

    @Override
    public void rateAnswer(int answerId, float rating, int position) {
        view.onShowProgressDialog("Rating the answer. Please wait...");
        ApiClient.getClient().create(ApiInterface.class)
                .rateAnswer(sharedPreference.getStringValues("Auth_key"), answerId,
                        Math.round(rating))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    view.onHideProgressDialog();
                    if (response.code == 200) {
                        view.rateChangedSuccess(response.message, position, rating);
                    } else {
                        view.showErrorAlert(response.message);
                    }

                }, error -> {
                    error.printStackTrace();
                    view.onNetworkError();
                    view.onHideProgressDialog();
                }, () -> System.out.println("supervisor list"));

    }

    @Override
    public void deleteQuestion(Integer id, int position) {
        view.onShowProgressDialog("Deleting. Please wait...");
        ApiClient.getClient().create(ApiInterface.class)
                .deleteQuestion(sharedPreference.getStringValues("Auth_key"),
                        id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    System.out.println("System code " + response.code);
                    view.onHideProgressDialog();
                    if (response.code == 200) {
                        // deleteSuccess is given only the server message; nothing here removes the
                        // entry from Realm or historyList.
                        view.deleteSuccess(response.message);
                    } else {
                        view.showErrorAlert(response.message);
                    }

                }, error -> {
                    error.printStackTrace();
                    view.onNetworkError();
                    view.onHideProgressDialog();
                }, () -> System.out.println("supervisor list"));
    }

    /**
     * Sends the question with the caller's flag, amount, receipt and payment mode, plus a fixed
     * "6.5" value.
     */
    public void doAskQuestion(String question, int askFlag, String amount, String receiptData, String paymentMode) {
        ApiClient.getClient().create(ApiInterface.class).askQuestion(
                sharedPreference.getStringValues("Auth_key"), question, askFlag,
                "6.5", amount, receiptData, paymentMode)

                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    view.onHideProgressDialog();
                    view.showSendButton();
                    if (response.code == 200) {
                        view.showToastMessage(response.message);
                        // The returned histories go straight to the view; nothing here writes them
                        // to Realm.
                        view.onAskQuestionSuccess(response.data.histories);

                    } else {
                        // The question, flag, amount and receipt are handed back, though not the
                        // payment mode, so the view can offer to resend the same question.
                        view.onAskQuestionFailed(response.message, question, askFlag, amount, receiptData);

                    }
                }, error -> {
                    error.printStackTrace();
                    // A transport error reports an empty message instead of a server one.
                    view.onAskQuestionFailed("", question, askFlag, amount, receiptData);
                    view.showSendButton();
                }, () -> System.out.println("supervisor list"));
    }

    /**
     * Requests order and checksum data; on success it shows the server message and hands the
     * payload to onGetCheckSumData.
     */
    public void getOrderIdAndCheckSum() {
        ApiClient.getClient().create(ApiInterface.class)
                .getOrderIdAndCheckSum(sharedPreference.getStringValues("Auth_key"))

                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    view.onHideProgressDialog();
                    view.showSendButton();
                    if (response.getCode() == 200) {
                        view.showToastMessage(response.getMessage());
                        view.onGetCheckSumData(response.getData());
                    } else {
                        view.onError(response.getMessage());
                    }
                }, error -> {
                    error.printStackTrace();
                    view.onError(error.getLocalizedMessage());
                    view.showSendButton();
                }, () -> System.out.println("supervisor list"));
    }

    public void checkForPushNotification() {
        // Runs once per stored flag: the flag is set after the loop whether or not either message
        // was non-empty, so later calls show nothing even if messages are saved afterwards.
        if (!sharedPreference.getBoolValues("Is notification pushed")) {
            // The welcome message comes before the bonus message, and each is shown only if stored
            // and non-empty.
            for (String key : new String[]{CommonDef.WelcomeMessage, CommonDef.BonusMessage}) {
                if (!TextUtils.isEmpty(sharedPreference.getStringValues(key))) {
                    view.showPushNotification(sharedPreference.getStringValues(key));
                }
            }
            sharedPreference.setKeyValues("Is notification pushed", true);
        }
    }

}
