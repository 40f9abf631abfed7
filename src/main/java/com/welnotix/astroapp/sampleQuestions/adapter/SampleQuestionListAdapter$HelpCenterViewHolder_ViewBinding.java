/*
 * Binds the single question TextView of SampleQuestionListAdapter.HelpCenterViewHolder to its
 * tvQuestions field and clears it on unbind. The lookup is required, so a layout without that id
 * fails when the holder is created. A second unbind throws IllegalStateException.
 */
package com.welnotix.astroapp.sampleQuestions.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnotix.astroapp.R;

public class SampleQuestionListAdapter$HelpCenterViewHolder_ViewBinding implements Unbinder {
    private SampleQuestionListAdapter.HelpCenterViewHolder target;

    public SampleQuestionListAdapter$HelpCenterViewHolder_ViewBinding(SampleQuestionListAdapter.HelpCenterViewHolder target, View source) {
        this.target = target;

        target.tvQuestions = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'tvQuestions'", TextView.class);
    }

    @Override
    public void unbind() {
        SampleQuestionListAdapter.HelpCenterViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvQuestions = null;
    }
}
