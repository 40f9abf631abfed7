/*
 * Drives the astrologers screen in a fixed order: it sets up the view, shows the stored
 * description, and lists the staff records cached in Realm. It then asks the server for a fresh
 * list. Because the constructor runs these steps in that order, the cached list shows first. A
 * reply with code 200 replaces the whole Realm table with the new staff and hands the new list to
 * the view. Other codes and errors leave the cached list on screen.
 */
package com.welnotix.astroapp.astrologers.presenter;

import com.welnotix.astroapp.astrologers.view.IAstrologyView;
import com.welnotix.astroapp.helpers.SharedPreference;
import com.welnotix.astroapp.retrofit.ApiClient;
import com.welnotix.astroapp.retrofit.ApiInterface;
import com.welnotix.astroapp.splashScreen.model.astrologersListResponse.Staff;

import io.realm.Realm;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AstrologyPresenter implements IAstrologersPresenter {
    IAstrologyView astrologyView;
    Realm realm;
    SharedPreference preference;

    ArrayList<Staff> astrologersList;

    public AstrologyPresenter(IAstrologyView astrologyView, Realm realm, SharedPreference preference) {
        this.realm = realm;
        this.astrologyView = astrologyView;
        this.preference = preference;
        astrologyView.init();
        astrologersList = new ArrayList<>();
        setDescription();
        loadData();
    }

    private void setDescription() {
        astrologyView.setDescriptions(preference.getStringValues("AstrologersDescriptions"));
    }

    private void loadData() {
        // Copies the Realm results into the presenter's own list before passing that list to the
        // view.
        for (Staff staff : realm.where(Staff.class).findAll()) {
            astrologersList.add(staff);
        }
        astrologyView.populateList(astrologersList);
        loadAstrologers();
    }

    public void loadAstrologers() {
        ApiClient.getClient().create(ApiInterface.class).getAstrologersList(preference.getStringValues("Auth_key"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (response.code == 200) {
                        // Clearing the table first drops records the new reply no longer contains.
                        // The copies below then add or update each record by its key.
                        realm.executeTransaction(new Realm.Transaction() {
                            @Override
                            public void execute(Realm realm) {
                                realm.delete(Staff.class);
                            }
                        });
                        for (Staff staff : response.data.staffs) {
                            realm.beginTransaction();
                            realm.copyToRealmOrUpdate(staff);
                            realm.commitTransaction();
                        }
                        astrologyView.populateList((ArrayList<Staff>) response.data.staffs);
                    }

                }, (e) -> {
                    e.printStackTrace();
                }, () -> {
                    System.out.println("supervisor list");
                });
    }


}
