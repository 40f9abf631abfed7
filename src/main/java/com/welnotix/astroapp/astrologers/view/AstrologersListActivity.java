/*
 * Fragment that hosts the astrologers list and acts as the view the presenter drives. onCreateView
 * binds the views, obtains a Realm, and builds the presenter. The presenter's constructor calls
 * back into init, setDescriptions and populateList before the view is returned. The progress,
 * error and title callbacks do nothing here, so failures show no message.
 */
package com.welnotix.astroapp.astrologers.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welnotix.astroapp.R;
import com.welnotix.astroapp.astrologers.adapter.AstrologersListAdapter;
import com.welnotix.astroapp.astrologers.presenter.AstrologyPresenter;
import com.welnotix.astroapp.helpers.Alerts;
import com.welnotix.astroapp.helpers.SharedPreference;
import com.welnotix.astroapp.splashScreen.model.astrologersListResponse.Staff;
import com.welnotix.astroapp.utils.realm.RealmController;

import io.realm.Realm;

import java.util.ArrayList;

/**
 * Shows the list of astrologers with a description.
 */
public class AstrologersListActivity extends Fragment implements IAstrologyView {
    /**
     * Text above the list, holding the description read from preferences.
     */
    @BindView(R.id.tvDescriptions)
    TextView tvDescription;
    @BindView(R.id.rv_shipping_cart)
    RecyclerView rvAstrologyList;

    private SharedPreference sharedPreference;
    private AstrologersListAdapter mAdapter;
    AstrologyPresenter presenter;
    Realm realm;
    Alerts alerts;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.astrologers_list_activity, container, false);

        // Binding must come before the presenter is built, because the presenter's constructor
        // calls init and setDescriptions, which use these fields.
        ButterKnife.bind(this, view);
        // The presenter both reads this Realm for the cached list and writes to it when fresh data
        // arrives.
        realm = RealmController.with(this).getRealm();
        sharedPreference = new SharedPreference(getActivity());
        presenter = new AstrologyPresenter(this, realm, sharedPreference);
        return view;
    }

    @Override
    public void init() {
        rvAstrologyList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        rvAstrologyList.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    public void setTitle(String heading) {
    }

    @Override
    public void showProgressDialog(String msg) {

    }

    @Override
    public void hideProgressDialog() {

    }

    @Override
    public void onError(String error) {

    }

    @Override
    public void onNetworkError() {

    }

    @Override
    public void onInternetConnectionError() {

    }

    @Override
    public void populateList(ArrayList<Staff> astrologersList) {
        // Each call replaces the old adapter with a new one, so the cached list and then the
        // server list are shown in turn.
        rvAstrologyList.setAdapter(new AstrologersListAdapter(getContext(), astrologersList));
    }

    @Override
    public void setDescriptions(String descriptions) {
        tvDescription.setText(descriptions);
    }
}
