/*
 * Loads sample question categories for a view in two stages. It first hands the view the Datum
 * rows already stored in Realm. It then requests fresh rows from the server and, on a 200 code,
 * replaces the stored rows and hands the view the new list. The view, the preference store that
 * supplies the auth key and the Realm instance all come from the caller. The constructor calls the
 * view's init before anything else, and getSampleQuestionList is the entry point that drives both
 * stages.
 */
package com.welnotix.astroapp.sampleQuestions.presenter;

import com.welnotix.astroapp.helpers.SharedPreference;
import com.welnotix.astroapp.retrofit.ApiClient;
import com.welnotix.astroapp.retrofit.ApiInterface;
import com.welnotix.astroapp.sampleQuestions.view.ISampleQuestionView;
import com.welnotix.astroapp.splashScreen.model.samleQuestionResponse.Datum;
import com.welnotix.astroapp.splashScreen.model.samleQuestionResponse.SampleQuestionResponse;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SampleQuestionPresenter implements ISampleQuestionPresenter {

    ISampleQuestionView sampleQuestionView;
    SharedPreference sharedPreference;
    Realm realm;

    /**
     * Holds the cached rows passed to the view; it is created once in the constructor and only
     * ever appended to.
     */
    private ArrayList<Datum> questionCategoryList;

    public SampleQuestionPresenter(ISampleQuestionView faqView, SharedPreference SP, Realm realm) {
        sampleQuestionView = faqView;
        sharedPreference = SP;
        // init runs before the title is set and before any list arrives, so the view's list setup
        // is in place when onGetList attaches an adapter.
        sampleQuestionView.init();
        sampleQuestionView.setTite("Sample Questions");
        this.realm = realm;
        questionCategoryList = new ArrayList<>();
    }

    @Override
    public void onShowProgressDialog(String message) {
        sampleQuestionView.showProgressDialog(message);
    }

    @Override
    public void onHideProgressDialog() {
        sampleQuestionView.hideProgressDialog();
    }

    @Override
    public void onSuccess(String message) {

    }

    @Override
    public void onError(String message) {
        // The progress indicator is hidden before the message is shown, so it does not stay up
        // behind the error.
        onHideProgressDialog();
        sampleQuestionView.onError(message);
    }

    @Override
    public void getSampleQuestionList() {
        // Cached rows are shown first, so the list appears without waiting for the network; with
        // an empty cache the view gets an empty list.
        RealmResults<Datum> results = realm.where(Datum.class).findAll();
        for (Datum item : results) {
            questionCategoryList.add(item);
        }
        sampleQuestionView.onGetList(questionCategoryList);
        // The network refresh starts only after the cached list is handed to the view, and its
        // result replaces what the view shows.
        loadSampleQuestions();
    }



    public void loadSampleQuestions() {
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        // The token stored under the preference key Auth_key is sent with the request.
        Observable<SampleQuestionResponse> call = apiInterface.getSampleQuestions(sharedPreference.getStringValues("Auth_key"));
        // The request runs on an IO thread, and the result arrives on the main thread, where the
        // Realm writes and view updates then take place.
        call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // Only code 200 touches the cache and the view; any other code leaves the
                    // cached list on screen with no message.
                    if (response.code == 200) {
                        // Replace the cached questions with the fresh ones
                        realm.executeTransaction(new Realm.Transaction() {
                            @Override
                            public void execute(Realm realm) {
                                // Deleting every Datum row first means categories absent from the
                                // response are dropped instead of lingering beside the new ones.
                                realm.delete(Datum.class);
                            }
                        });
                        for (Datum item : response.data) {
                            // Each item gets its own begin/commit pair, run after the delete
                            // transaction has already committed.
                            realm.beginTransaction();
                            realm.copyToRealmOrUpdate(item);
                            realm.commitTransaction();
                        }
                        // The view receives the list from the response itself, not the
                        // Realm-managed copies returned by copyToRealmOrUpdate.
                        sampleQuestionView.onGetList(response.data);
                    }
                }, e -> {
                    // Errors are only printed; onError is not called, so the view keeps showing
                    // the cached list.
                    e.printStackTrace();
                }, () -> {
                    System.out.println("supervisor list");
                });
    }
}
