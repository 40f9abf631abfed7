/*
 * Operations the history screen calls on its presenter; in MainActivityPresenter, setRealmInstance
 * must come before getList and loadSavedData.
 */
package com.welnotix.astroapp.history.presenter;

import io.realm.Realm;

public interface IMainActivityPresenter {
    void getList();

    void setRealmInstance(Realm realm);

    void loadSavedData();

    void doCheckFreeQuestion(String  question);

    void rateAnswer(int answerId, float rating, int position);

    void deleteQuestion(Integer id, int position);
}
