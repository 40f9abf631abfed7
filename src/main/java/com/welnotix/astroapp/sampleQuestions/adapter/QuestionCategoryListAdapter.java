/*
 * Shows sample-question categories as rows, each holding a nested list of that category's
 * questions, with at most one row marked as expanded. openedPos stores the expanded position.
 * Tapping a row header toggles it, redraws every row with notifyDataSetChanged and reports the
 * position to the ISampleQuestionView. On each bind the row gets a new SampleQuestionListAdapter
 * for its questions, which passes question taps to the same view.
 */
package com.welnotix.astroapp.sampleQuestions.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welnotix.astroapp.R;
import com.welnotix.astroapp.customViews.GridSpacingItemDecoration;
import com.welnotix.astroapp.helpers.CommonMethods;
import com.welnotix.astroapp.sampleQuestions.view.ISampleQuestionView;
import com.welnotix.astroapp.splashScreen.model.samleQuestionResponse.Datum;

import java.util.List;

/**
 * Sample Question for all Category list
 */
public class QuestionCategoryListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    List<Datum> sampleQuestionList;
    ISampleQuestionView helpCenterView;
    private SampleQuestionListAdapter mAdapter;
    /**
     * -1 means no row is expanded; otherwise it holds the adapter position of the one expanded
     * row.
     */
    int openedPos = -1;

    /**
     * Adapter Constructor Class
     */
    public QuestionCategoryListAdapter(Context mContext, Fragment fragment, List<Datum> sampleQuestionList) {
        this.mContext = mContext;
        // The fragment must implement ISampleQuestionView, or this cast throws ClassCastException.
        this.helpCenterView = (ISampleQuestionView) fragment;
        this.sampleQuestionList = sampleQuestionList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_sample_questions, null);
        return new HelpCenterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        if (holder instanceof HelpCenterViewHolder) {
            final HelpCenterViewHolder myViewHolder = (HelpCenterViewHolder) holder;

            myViewHolder.tvCategories.setText(sampleQuestionList.get(position).realmGet$categoryName());

            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);


            myViewHolder.rvQuestions.setLayoutManager(layoutManager);
            // A fresh nested adapter is made on every bind, so a recycled holder shows the
            // questions of the category it is now bound to.
            mAdapter = new SampleQuestionListAdapter(mContext, sampleQuestionList.get(position).realmGet$questions(), helpCenterView);
            myViewHolder.rvQuestions.setAdapter(mAdapter);
            // Starts hidden, then the branch below sets the arrow and calls expand or collapse, so
            // state left from the holder's previous row is reset.
            myViewHolder.rvQuestions.setVisibility(View.GONE);
            if (openedPos != -1 && openedPos == position) {
                myViewHolder.ivArrow.setImageDrawable(mContext.getResources().getDrawable(R.drawable.uparrow));
                CommonMethods.expand(myViewHolder.rvQuestions);
            } else {
                myViewHolder.ivArrow.setImageDrawable(mContext.getResources().getDrawable(R.drawable.downarrow));
                CommonMethods.collapse(myViewHolder.rvQuestions);
            }

            myViewHolder.rlCategories.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Example: with row 2 open, tapping row 2 sets openedPos to -1; tapping row 4
                    // instead sets openedPos to 4, and after the refresh row 2 binds with the down
                    // arrow and row 4 with the up arrow.
                    if (openedPos == position) {

                        changeStateOfItemsInLayout(sampleQuestionList, position, true);
                        openedPos = -1;
                    } else {
                        changeStateOfItemsInLayout(sampleQuestionList, position, false);
                        openedPos = position;
                    }

                    // A full refresh is used because both the previously expanded row and the
                    // newly tapped one must rebind.
                    notifyDataSetChanged();
                    helpCenterView.onItemClicked(position);
                }
            });
        }

    }

    private void changeStateOfItemsInLayout(List<Datum> sampleQuestionList, int position, boolean historyStateExpanded) {
        for (int i = 0; i < sampleQuestionList.size(); i++) {
        }
    }

    /**
     * An empty list yields no rows; a null list would throw NullPointerException here.
     */
    public int getItemCount() {
        return sampleQuestionList.size();
    }

    public class HelpCenterViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_categories)
        TextView tvCategories;
        @BindView(R.id.iv_arrow)
        ImageView ivArrow;
        @BindView(R.id.rv_questions)
        RecyclerView rvQuestions;
        @BindView(R.id.rl_categories)
        RelativeLayout rlCategories;

        /**
         * The decoration and animator are added once per holder here, not in onBindViewHolder, so
         * rebinding does not stack decorations.
         */
        public HelpCenterViewHolder(View itemView) {
            super(itemView);
            // bind must run first, because it fills rvQuestions and the other fields used below.
            ButterKnife.bind(this, itemView);

            // The decoration uses one column with 3 dp spacing.
            rvQuestions.addItemDecoration(new GridSpacingItemDecoration(1, CommonMethods.dpToPx(mContext, 3), true));
            rvQuestions.setItemAnimator(new DefaultItemAnimator());
        }
    }
}
