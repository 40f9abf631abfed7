package com.welnotix.astroapp.sampleQuestions.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnotix.astroapp.R;

/**
 * Binds SampleQuestionFragment's views: the constructor looks up the RecyclerView and the
 * empty-state TextView in the inflated layout and assigns them to the fragment's fields, and
 * unbind clears them again. findRequiredViewAsType throws if an id is missing or the view has the
 * wrong type.
 */
public class SampleQuestionFragment_ViewBinding implements Unbinder {
  private SampleQuestionFragment target;

  @UiThread
  public SampleQuestionFragment_ViewBinding(SampleQuestionFragment target, View source) {
    this.target = target;

    target.rvHelpCenter = Utils.findRequiredViewAsType(source, R.id.rv_help_center, "field 'rvHelpCenter'", RecyclerView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tvEmpty, "field 'tvEmpty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SampleQuestionFragment target = this.target;
    // unbind works once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvHelpCenter = null;
    target.tvEmpty = null;
  }
}
