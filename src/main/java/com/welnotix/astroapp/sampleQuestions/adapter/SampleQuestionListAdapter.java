/*
 * Lists the questions of one sample category as text rows and passes the text of a tapped question
 * to the ISampleQuestionView given by the caller. QuestionCategoryListAdapter creates one of these
 * for each category row on every bind and hands over its own view callback. A question tap
 * therefore reaches the screen directly, without going through the outer adapter.
 */
package com.welnotix.astroapp.sampleQuestions.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welnotix.astroapp.R;
import com.welnotix.astroapp.sampleQuestions.view.ISampleQuestionView;
import com.welnotix.astroapp.splashScreen.model.samleQuestionResponse.Question;

import java.util.List;

public class SampleQuestionListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    List<Question> sampleQuestionList;
    ISampleQuestionView helpCenterView;
    int openedPos = -1;

    public SampleQuestionListAdapter(Context mContext, List<Question> sampleQuestionList, ISampleQuestionView helpCenterView) {
        this.mContext = mContext;
        this.helpCenterView = helpCenterView;
        this.sampleQuestionList = sampleQuestionList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_questions, null);
        return new HelpCenterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof HelpCenterViewHolder) {
            HelpCenterViewHolder myViewHolder = (HelpCenterViewHolder) holder;
            myViewHolder.tvQuestions.setText(sampleQuestionList.get(position).getQuestion());

            // The listener is replaced on each bind, so a recycled row reports the question it now
            // shows, looked up by the position it was bound at.
            myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    helpCenterView.onQuestionClicked(sampleQuestionList.get(position).getQuestion());
                }
            });
        }
    }

    public int getItemCount() {
        // An empty question list yields no rows.
        return sampleQuestionList.size();
    }

    public class HelpCenterViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_question)
        TextView tvQuestions;

        public HelpCenterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
