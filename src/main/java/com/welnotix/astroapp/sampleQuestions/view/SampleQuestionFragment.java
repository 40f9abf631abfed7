/*
 * Shows sample question categories in a vertical RecyclerView and passes a chosen question to the
 * host activity. onCreateView binds the views, gets the Realm instance and builds the presenter,
 * which calls init before anything else. It then asks the presenter for the list, which arrives
 * through onGetList once with cached data and possibly again with server data. onAttach captures
 * the host as a QuestionResultListener, and onQuestionClicked passes the question text through it.
 * The progress, network and title callbacks do nothing here.
 */
package com.welnotix.astroapp.sampleQuestions.view;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welnotix.astroapp.R;
import com.welnotix.astroapp.customViews.GridSpacingItemDecoration;
import com.welnotix.astroapp.helpers.Alerts;
import com.welnotix.astroapp.helpers.CommonMethods;
import com.welnotix.astroapp.helpers.CustomProgressDialog;
import com.welnotix.astroapp.helpers.SharedPreference;
import com.welnotix.astroapp.sampleQuestions.adapter.QuestionCategoryListAdapter;
import com.welnotix.astroapp.sampleQuestions.presenter.SampleQuestionPresenter;
import com.welnotix.astroapp.splashScreen.model.samleQuestionResponse.Datum;
import com.welnotix.astroapp.utils.realm.RealmController;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

public class SampleQuestionFragment extends Fragment implements ISampleQuestionView {

    @BindView(R.id.rv_help_center)
    RecyclerView rvHelpCenter;
    private QuestionCategoryListAdapter mAdapter;
    SharedPreference sharedPreference;
    SampleQuestionPresenter faqPresenter;
    CustomProgressDialog pd;
    Alerts alerts;
    private Realm realm;
    private LinearLayoutManager layoutManager;
    private LinearSmoothScroller smoothScroller;
    private FragmentTransaction fragmentTransaction;

    List<Datum> sampleQuestionList;
    @BindView(R.id.tvEmpty)
    TextView tvEmpty;

    /**
     * Set in onAttach only when the host implements QuestionResultListener; otherwise it stays
     * null.
     */
    private QuestionResultListener questionResultListener;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_sample_questions, container, false);
        // Binding must come before the presenter is built, because the presenter's constructor
        // calls init, which uses rvHelpCenter.
        ButterKnife.bind(this, view);
        sharedPreference = new SharedPreference(getActivity());
        realm = RealmController.with(this).getRealm();
        faqPresenter = new SampleQuestionPresenter(this, sharedPreference, realm);
        faqPresenter.getSampleQuestionList();
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            questionResultListener = (QuestionResultListener) context;
        } catch (ClassCastException cce) {
            Log.e("QuestinListener Context", "Error ! Question Listener !");
        }
    }

    /**
     * Implemented by the host activity to receive the text of a clicked question.
     */
    public interface QuestionResultListener {
        void questionResultGetter(String text);
    }


    @Override
    public void init() {
        // SNAP_TO_START makes a smooth scroll stop with the target item at the top of the list
        // rather than merely in view.
        smoothScroller = new LinearSmoothScroller(getContext()) {
            @Override
            protected int getVerticalSnapPreference() {
                return LinearSmoothScroller.SNAP_TO_START;
            }
        };
        layoutManager = new LinearLayoutManager(getActivity());
        // The decoration gets a span count of 1, a spacing of dpToPx of 3 and edge spacing
        // enabled, matching the single-column linear layout.
        int spanCount = 1;
        int spacing = CommonMethods.dpToPx(getActivity(), 3);
        boolean includeEdge = true;
        rvHelpCenter.addItemDecoration(new GridSpacingItemDecoration(spanCount, spacing, includeEdge));
        rvHelpCenter.setItemAnimator(new DefaultItemAnimator());
        rvHelpCenter.setLayoutManager(layoutManager);
        sampleQuestionList = new ArrayList<>();
        pd = new CustomProgressDialog(getActivity());
        alerts = new Alerts(getActivity());
    }

    @Override
    public void showProgressDialog(String message) {

    }

    @Override
    public void hideProgressDialog() {

    }

    @Override
    public void onNetworkError() {

    }

    @Override
    public void onInternetConnectionError() {

    }

    @Override
    public void onError(String message) {
        // alerts is created in init, which the presenter's constructor calls, so it exists before
        // the presenter can report an error.
        alerts.showErrorAlert(message);

    }

    @Override
    public void setTite(String title) {

    }


    @Override
    public void onItemClicked(final int position) {
        // The scroll runs 800 ms after the click on the current thread's looper and brings the
        // clicked position to the top via the SNAP_TO_START scroller.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                smoothScroller.setTargetPosition(position);
                layoutManager.startSmoothScroll(smoothScroller);
            }
        }, 800);
    }

    @Override
    public void onEmptyList() {
        tvEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    public void onGetList(List<Datum> datumList) {
        // A new adapter is built on every call, so the server result replaces the cached-list
        // adapter rather than updating it; the fragment passes itself to the adapter.
        mAdapter = new QuestionCategoryListAdapter(getContext(), this, datumList);
        rvHelpCenter.setAdapter(mAdapter);
    }

    @Override
    public void onQuestionClicked(String question) {
        // Throws NullPointerException if the host did not implement QuestionResultListener, since
        // onAttach then leaves this field null.
        questionResultListener.questionResultGetter(question);
    }
}
