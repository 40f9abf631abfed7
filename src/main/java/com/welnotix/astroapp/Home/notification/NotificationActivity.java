/*
 * Shows system notifications in a RecyclerView. onCreate sets up the toolbar, alerts, progress
 * dialog and a MainActivityPresenter, then asks the presenter to load saved data and check for
 * push notifications. Results arrive through IMainActivityView callbacks, most of which are left
 * empty here. init() opens the Realm and attaches the adapter, so it must run before either
 * loadList overload. Both overloads keep only entries flagged as system and sent by "System",
 * reverse them and hand that copy to the adapter.
 */
package com.welnotix.astroapp.Home.notification;

import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welnotix.astroapp.R;
import com.welnotix.astroapp.helpers.Alerts;
import com.welnotix.astroapp.helpers.CustomProgressDialog;
import com.welnotix.astroapp.helpers.SharedPreference;
import com.welnotix.astroapp.history.model.History;
import com.welnotix.astroapp.history.model.paytm.CheckSumData;
import com.welnotix.astroapp.history.presenter.MainActivityPresenter;
import com.welnotix.astroapp.history.view.IMainActivityView;
import com.welnotix.astroapp.utils.realm.RealmController;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class NotificationActivity extends AppCompatActivity implements IMainActivityView {

    SharedPreference sharedPreference;

    MainActivityPresenter presenter;
    Alerts alerts;
    CustomProgressDialog pd;

    @BindView(R.id.rv_notifications)
    RecyclerView rvNotifications;
    Toolbar toolbar;

    /**
     * local data for store data in realm
     */
    private Realm realm;
    /**
     * Holds the History entries that passed the filter, in stored order; the adapter receives a
     * reversed copy, not this list.
     */
    private ArrayList historyList;
    private NotificationListAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notifications);
        ButterKnife.bind(this);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setTitle("Notifications");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The back arrow closes the screen rather than navigating to a parent activity.
        toolbar.setNavigationOnClickListener(view -> {
            finish();
        });
        alerts = new Alerts(this);
        pd = new CustomProgressDialog(this);
        sharedPreference = new SharedPreference(this);
        presenter = new MainActivityPresenter(this.sharedPreference, this);
        // realm is only assigned in init(), so what the presenter receives here depends on whether
        // init() has already run.
        presenter.setRealmInstance(realm);
        // Replaces any list init() may have created; both loadList overloads clear and refill this
        // one.
        historyList = new ArrayList<History>();
        presenter.loadSavedData();
        presenter.checkForPushNotification();

    }

    @Override
    public void deleteSuccess(String message) {

    }

    /* Shows only system notifications stored in the local database, newest first */
    private void loadList() {
        Toast.makeText(this, "Showing data from database !", Toast.LENGTH_SHORT).show();
        // Reads every History row from Realm; filtering happens in the loop below, not in the
        // query.
        RealmResults<History> storedHistories = realm.where(History.class).findAll();

        historyList.clear();
        for (History history : storedHistories) {
            if (history.realmGet$isSystem() && history.realmGet$by().equalsIgnoreCase("System")) {
                try {
                    // Adds a clone rather than the stored entry itself. If cloning fails, the
                    // stack trace is printed and that entry is skipped.
                    historyList.add(history.clone());
                } catch (CloneNotSupportedException e) {
                    e.printStackTrace();
                }
            }
        }
        // Reversing a copy shows the last stored entry first, e.g. stored A, B, C appear as C, B,
        // A, while historyList keeps the stored order.
        ArrayList clone = (ArrayList) historyList.clone();
        Collections.reverse(clone);
        mAdapter.addAll(clone);

    }

    /**
     * Applies the same filter and ordering as the database path, but to a list handed over by the
     * presenter; matching entries are added as they are, without cloning.
     */
    private void loadList(ArrayList<History> historyArrayList) {
        historyList.clear();
        for (History history : historyArrayList) {
            if (history.realmGet$isSystem() && history.realmGet$by().equalsIgnoreCase("System")) {
                historyList.add(history);
            }
        }
        ArrayList clone = (ArrayList) historyList.clone();
        Collections.reverse(clone);
        mAdapter.addAll(clone);
    }

    @Override
    public void init() {
        // Opens the Realm that loadList() queries; calling loadNotification() before this runs
        // fails on the null realm.
        realm = RealmController.with(this).getRealm();
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        historyList = new ArrayList<History>();
        rvNotifications.setLayoutManager(layoutManager);
        rvNotifications.setItemAnimator(new DefaultItemAnimator());
        // The adapter starts with this empty list; its addAll later swaps in a different list
        // object.
        mAdapter = new NotificationListAdapter(NotificationActivity.this, historyList);
        System.out.println("History list ! " + historyList.size());
        rvNotifications.setAdapter(mAdapter);


    }

    @Override
    public void askQuestion(String url) {

    }

    @Override
    public void rateChangedSuccess(String message, int position, float rating) {
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void showToastMessage(String message) {

    }

    @Override
    public void showPushNotification(String pushNotification) {

    }






    @Override
    public void onAskQuestionSuccess(List<History> historyList) {

    }

    @Override
    public void onAskQuestionFailed() {

    }

    @Override
    public void onAskQuestionFailed(String message, String question, int askFlag, String amount, String receiptData) {

    }




    @Override
    public void onGetCheckSumData(CheckSumData checkSumData) {
    }


    @Override
    public void openPaymentSetUp() {
    }

    @Override
    public void onError(String error) {
    }

    @Override
    public void showErrorAlert(String message) {
    }

    @Override
    public void onSuccess(String message) {
    }

    /**
     * Network failures show the shared alert; the other error callbacks in this class do nothing.
     */
    @Override
    public void onNetworkError() {
        alerts.showNetworkError();
    }

    @Override
    public void onShowProgressDialog(String message) {
    }

    @Override
    public void onHideProgressDialog() {
        // onShowProgressDialog is empty, so this class only ever dismisses the dialog.
        pd.hidepd();
    }

    @Override
    public void onGetList(ArrayList<History> historyArrayList) {
        // Presenter-supplied lists go through the overload that skips the database.
        loadList(historyArrayList);
    }


    @Override
    public void showSendButton() {
    }



    /**
     * Public entry that rebuilds the list from the Realm database rather than from a presenter
     * result.
     */
    public void loadNotification() {
        loadList();
    }


}
