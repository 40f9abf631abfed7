/*
 * Binds a list of History items to three row layouts chosen per item: system rows, answer rows
 * with a rating bar, and question rows that can be long-pressed. getItemViewType picks the type,
 * onCreateViewHolder inflates the matching view binding, and onBindViewHolder dispatches on the
 * binding's class, so these three must stay in step. User ratings and delete requests go to the
 * listener with the item's id, and HistoryFragment reads histories directly to update rows and
 * find them.
 */
package com.welnotix.astroapp.history.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welnotix.astroapp.Home.notification.NotificationListAdapter;
import com.welnotix.astroapp.R;
import com.welnotix.astroapp.databinding.ItemLayoutAnswerBinding;
import com.welnotix.astroapp.databinding.ItemLayoutQuestionBinding;
import com.welnotix.astroapp.databinding.ItemLayoutSystemBinding;
import com.welnotix.astroapp.history.model.History;
import com.welnotix.astroapp.utils.LoadImage;

import java.util.ArrayList;
import java.util.List;

/**
 * History rows: system messages, the customer's questions (direction 1) and answers (direction 2).
 */
public class HistoryListAdapter extends RecyclerView.Adapter<HistoryListAdapter.RowHolder> {
    /**
     * View type codes. ANSWER shares its value 2 with the answer direction; every non-system item
     * that is not an answer is a question.
     */
    private static final int SYSTEM = 0, QUESTION = 1, ANSWER = 2;
    private Activity activity;
    /**
     * Public, and replaced by reference in setHistories, so the list passed in becomes the
     * adapter's own list.
     */
    public List<History> histories = new ArrayList<>();
    private NotificationListAdapter.RatingListner listner;

    public HistoryListAdapter(Activity activity, NotificationListAdapter.RatingListner listner) {
        this.activity = activity;
        this.listner = listner;
    }

    public void setHistories(List<History> histories) {
        this.histories = histories;
        // Refreshes everything, since the whole list may have changed.
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        History history = histories.get(position);
        // Boolean.TRUE.equals treats a null isSystem as false. Direction 2 means an answer, and
        // any other value, including null, falls back to a question row.
        if (Boolean.TRUE.equals(history.isSystem)) return SYSTEM;
        return Integer.valueOf(2).equals(history.direction) ? ANSWER : QUESTION;
    }

    @Override
    public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Each type gets its own generated binding, which onBindViewHolder tells apart with
        // instanceof.
        if (viewType == SYSTEM) return new RowHolder(ItemLayoutSystemBinding.inflate(inflater, parent, false));
        if (viewType == ANSWER) return new RowHolder(ItemLayoutAnswerBinding.inflate(inflater, parent, false));
        return new RowHolder(ItemLayoutQuestionBinding.inflate(inflater, parent, false));
    }

    @Override
    public void onBindViewHolder(RowHolder holder, int position) {
        History history = histories.get(position);
        // Footer text built the same way for every row type: "Sent by " plus the sender, " on "
        // and the formatted creation date.
        String sentBy = "Sent by " + history.by + " on " + NotificationListAdapter.getDate(history.createdAt);
        if (holder.binding instanceof ItemLayoutSystemBinding) {
            ItemLayoutSystemBinding row = (ItemLayoutSystemBinding) holder.binding;
            row.tvContent.setText(history.element);
            row.tvSentBy.setText(sentBy);
            // The system layout also has a rating bar, which is hidden here.
            row.rbAnswer.setVisibility(View.GONE);
            LoadImage.loadImage(activity, row.ivUserImage, history.image, R.drawable.ic_person, R.drawable.ic_person);
        } else if (holder.binding instanceof ItemLayoutAnswerBinding) {
            ItemLayoutAnswerBinding row = (ItemLayoutAnswerBinding) holder.binding;
            row.tvContent.setText(history.element);
            row.tvSentBy.setText(sentBy);
            row.rbAnswer.setVisibility(View.VISIBLE);
            // Removes the old listener before setRating so that a recycled row's previous callback
            // can't fire for this item. The fromUser check below also ignores changes made in
            // code.
            row.rbAnswer.setOnRatingBarChangeListener(null);
            // A null rating shows as 0 stars.
            row.rbAnswer.setRating(history.rating == null ? 0 : history.rating);
            row.rbAnswer.setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> {
                // Reads the position at tap time, because the row may have moved since it was
                // bound.
                if (fromUser) listner.onRateChanged(holder.getAdapterPosition(), rating, history.getId());
            });
            LoadImage.loadImage(activity, row.ivUserImage, history.image, R.drawable.ic_person, R.drawable.ic_person);
        } else {
            ItemLayoutQuestionBinding row = (ItemLayoutQuestionBinding) holder.binding;
            row.tvContent.setText(history.element);
            row.tvSentBy.setText(sentBy);
            // A long-press on a question asks the listener to delete it by id; returning true
            // consumes the press.
            row.getRoot().setOnLongClickListener(v -> {
                listner.deleteQuestions(history.getId());
                return true;
            });
            LoadImage.loadImage(activity, row.ivUserImage, history.image, R.drawable.ic_person, R.drawable.ic_person);
        }
    }

    @Override
    public int getItemCount() {
        return histories.size();
    }

    public static class RowHolder extends RecyclerView.ViewHolder {
        /**
         * Held as the base ViewBinding type and cast back in onBindViewHolder.
         */
        ViewBinding binding;

        RowHolder(ViewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
