/*
 * Connects HistoryFragment to its inflated layout. The constructor looks up three required views
 * into the fragment's fields and attaches debounced click listeners that call onFabClicked and
 * onSendClicked on it. The two clicked views are kept so that unbind can detach their listeners
 * later. unbind works once; after it, target is null and a second call throws
 * IllegalStateException.
 */
package com.welnotix.astroapp.history.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnotix.astroapp.R;

/**
 * History Fragment View Binding Class
 */
public class HistoryFragment_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a repeated unbind is detected.
     */
    private HistoryFragment target;

    private View view7f0900f7;
    private View view7f0901f4;

    public HistoryFragment_ViewBinding(final HistoryFragment target, View source) {
        this.target = target;

        // Each required lookup throws if source lacks the id or the view has another type, so a
        // layout mismatch fails here, at bind time.
        target.rvQuestionAnswers = Utils.findRequiredViewAsType(source, R.id.rv_question_answers, "field 'rvQuestionAnswers'", RecyclerView.class);
        target.ivSend = Utils.findRequiredViewAsType(source, R.id.iv_send, "field 'ivSend'", ImageView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
        View view;
        view = Utils.findRequiredView(source, R.id.fabAskQuestion, "method 'onFabClicked'");
        view7f0900f7 = view;
        // The debouncing listener ignores a burst of rapid clicks after the first, so a double tap
        // calls onFabClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onFabClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_send, "method 'onSendClicked'");
        view7f0901f4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onSendClicked();
            }
        });
    }

    @Override
    public void unbind() {
        HistoryFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvQuestionAnswers = null;
        target.ivSend = null;
        target.progressBar = null;

        view7f0900f7.setOnClickListener(null);
        view7f0900f7 = null;
        view7f0901f4.setOnClickListener(null);
        view7f0901f4 = null;
    }
}
