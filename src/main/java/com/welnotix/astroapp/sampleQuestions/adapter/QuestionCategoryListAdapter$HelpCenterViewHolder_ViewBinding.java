/*
 * Binds the four views of a category row to the matching fields of
 * QuestionCategoryListAdapter.HelpCenterViewHolder and clears them again on unbind. Each lookup is
 * required, so a layout missing one of the ids fails as soon as the holder is created. No
 * listeners are attached here, so unbind only has to null the fields.
 */
package com.welnotix.astroapp.sampleQuestions.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnotix.astroapp.R;

public class QuestionCategoryListAdapter$HelpCenterViewHolder_ViewBinding implements Unbinder {
    private QuestionCategoryListAdapter.HelpCenterViewHolder target;

    public QuestionCategoryListAdapter$HelpCenterViewHolder_ViewBinding(QuestionCategoryListAdapter.HelpCenterViewHolder target, View source) {
        this.target = target;

        target.rlCategories = Utils.findRequiredViewAsType(source, R.id.rl_categories, "field 'rlCategories'", RelativeLayout.class);
        target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
        target.tvCategories = Utils.findRequiredViewAsType(source, R.id.tv_categories, "field 'tvCategories'", TextView.class);
        target.rvQuestions = Utils.findRequiredViewAsType(source, R.id.rv_questions, "field 'rvQuestions'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        QuestionCategoryListAdapter.HelpCenterViewHolder target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlCategories = null;
        target.ivArrow = null;
        target.tvCategories = null;
        target.rvQuestions = null;
    }
}
