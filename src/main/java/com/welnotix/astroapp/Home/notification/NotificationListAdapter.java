/*
 * Feeds History entries into a RecyclerView, using one row layout for every position. Each row
 * shows the entry text and a "Sent by ... on ..." line, whose time getDate converts from a UTC
 * timestamp to the device's zone. It also shows an image loaded by LoadImage, with the launcher
 * icon as both placeholder and error image. The list is replaced wholesale through addAll, which
 * redraws every row.
 */
package com.welnotix.astroapp.Home.notification;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welnotix.astroapp.R;
import com.welnotix.astroapp.history.model.History;
import com.welnotix.astroapp.utils.LoadImage;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.TimeZone;

public class NotificationListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private ArrayList<History> historyList;
    private RatingListner listner;


    /**
     * onBindViewHolder casts this context to Activity for LoadImage; with any other Context the
     * cast fails after both texts are set, so the row shows text but no loaded image.
     */
    public NotificationListAdapter(Context mContext, ArrayList<History> historyList) {
        this.mContext = mContext;
        this.historyList = historyList;
    }

    public void setListners(RatingListner listner) {
        this.listner = listner;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored; every row inflates item_layout_system.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_layout_system, parent, false);
        return new mySystemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {


        if (holder instanceof mySystemViewHolder) {
            // Any exception from these three lines is swallowed, so a row that fails partway keeps
            // whatever its views held before the failing call.
            try {
                ((mySystemViewHolder) holder).tvContent.setText(historyList.get(position).realmGet$element());
                ((mySystemViewHolder) holder).tvSendBy.setText("Sent by " + historyList.get(position).realmGet$by() + " on " + getDate(historyList.get(position).realmGet$createdAt()));
                LoadImage.loadImage((Activity) mContext, ((mySystemViewHolder) holder).ivUserImage, historyList.get(position).realmGet$image(), R.mipmap.ic_launcher_round, R.mipmap.ic_launcher_round);
            } catch (Exception e) {

            }
        }


    }

    @Override
    public int getItemCount() {
        return historyList.size();

    }

    /**
     * Clears and redraws the current list, then adopts the passed list itself, not a copy, so
     * later changes to that list appear after the next notify call.
     */
    public void addAll(ArrayList historyList) {
        this.historyList.clear();
        notifyDataSetChanged();
        this.historyList = historyList;
        notifyDataSetChanged();
    }

    /*Converts a UTC "dd.MM.yyyy HH:mm:ss" date to local time like 28 Jan, 2020 09:00 AM*/
    public static String getDate(String createdAt) {
        // Checked in this order: null or "just now" gives "just now"; empty or "0" gives an empty
        // string; a string the pattern cannot parse also ends as "just now".
        if (createdAt == null || createdAt.equalsIgnoreCase("just now")) {
            return "just now";
        } else if (createdAt.isEmpty() || createdAt.equalsIgnoreCase("0")) {
            return "";
        } else {
            // A new formatter is built on each call because SimpleDateFormat keeps mutable state
            // while parsing and formatting.
            SimpleDateFormat dtf = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss");
            dtf.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date date = null;
            try {
                date = dtf.parse(createdAt);
                SimpleDateFormat formatter = new SimpleDateFormat("dd MMM, yyyy hh:mm aa");

                // Example: a stored time of 03:30:00 in UTC prints as 09:00 AM on a device set to
                // UTC+5:30.
                formatter.setTimeZone(TimeZone.getDefault());

                String formattedDate = "";
                if (date != null) {
                    formattedDate = formatter.format(date);
                }
                return formattedDate;

            } catch (ParseException e) {
                e.printStackTrace();
                return "just now";
            }

        }


    }

    /**
     * Callback contract for changing an answer's rating and deleting a question by id; it is
     * supplied through setListners.
     */
    public interface RatingListner {
        void onRateChanged(int position, float rating, int answerId);

        void deleteQuestions(Integer q_id);

    }


    public class mySystemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_content)
        TextView tvContent;

        @BindView(R.id.tv_sent_by)
        TextView tvSendBy;

        @BindView(R.id.iv_user_image)
        ImageView ivUserImage;

        @BindView(R.id.rb_answer)
        RatingBar rbAnswer;

        public mySystemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }

}
