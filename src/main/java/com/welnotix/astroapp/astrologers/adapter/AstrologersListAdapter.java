/*
 * Feeds a list of staff records into a RecyclerView, one row per entry. Each row is inflated from
 * one layout, and its holder gets its views through ButterKnife. Binding copies the name and
 * designation into text views, while Glide loads the image URL with the launcher icon as
 * placeholder. The adapter keeps the list reference it was given, so that list's size decides the
 * row count.
 */
package com.welnotix.astroapp.astrologers.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welnotix.astroapp.R;
import com.welnotix.astroapp.splashScreen.model.astrologersListResponse.Staff;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class AstrologersListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<Staff> astrologersList;
    private Context mContext;

    public AstrologersListAdapter(Context context, ArrayList<Staff> astrologersList) {
        this.mContext = context;
        this.astrologersList = astrologersList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_list_astrologers, parent, false);
        return new myAstrologersViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder comes from onCreateViewHolder, which has a single view type, so this check
        // passes for all rows.
        if (holder instanceof myAstrologersViewHolder) {
            myAstrologersViewHolder astrologers = (myAstrologersViewHolder) holder;
            astrologers.tvAstrologersName.setText(astrologersList.get(position).getName());
            astrologers.tvDesignatios.setText(astrologersList.get(position).getDesignation());
            Glide.with(mContext)
                    .load(astrologersList.get(position).getImage())
                    .placeholder(R.mipmap.ic_launcher_round)
                    .into(astrologers.ivImage);
        }
    }

    @Override
    public int getItemCount() {
        // Reads the size on each call, so the count follows the list the adapter was given.
        return astrologersList.size();
    }

    public class myAstrologersViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_astrologers_name)
        TextView tvAstrologersName;
        @BindView(R.id.tv_designations)
        TextView tvDesignatios;
        @BindView(R.id.iv_astrologers_image)
        ImageView ivImage;


        /**
         * ButterKnife fills the annotated fields from itemView here, so they can be used from
         * construction on.
         */
        public myAstrologersViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
