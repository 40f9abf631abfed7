/*
 * Connects SubscriptionFragment's three view fields to views inside the given source and sends
 * taps on the subscribe button to onSubscribeClicked through a debouncing listener. unbind undoes
 * this: it nulls the fields and removes the click listener. A second call to unbind throws
 * IllegalStateException.
 */
package com.welnotix.astroapp.subscription;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnotix.astroapp.R;

public class SubscriptionFragment_ViewBinding implements Unbinder {
  private SubscriptionFragment target;

  /**
   * Kept here so that unbind can still remove the click listener after the fragment's btnSubscribe
   * field has been set to null.
   */
  private View btnSubscribeView;

  @UiThread
  public SubscriptionFragment_ViewBinding(final SubscriptionFragment target, View source) {
    this.target = target;

    target.tvSubscribe = Utils.findRequiredViewAsType(source, R.id.tvSubscribe, "field 'tvSubscribe'", TextView.class);
    target.tvDaysRemaining = Utils.findRequiredViewAsType(source, R.id.tvDaysRemaining, "field 'tvDaysRemaining'", TextView.class);
    View view;
    // Throws if the id is not found. The description names both the field and the click method, so
    // the error points to both uses.
    view = Utils.findRequiredView(source, R.id.btn_subscribe, "field 'btnSubscribe' and method 'onSubscribeClicked'");
    target.btnSubscribe = Utils.castView(view, R.id.btn_subscribe, "field 'btnSubscribe'", LinearLayout.class);
    btnSubscribeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSubscribeClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SubscriptionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSubscribe = null;
    target.tvDaysRemaining = null;
    target.btnSubscribe = null;

    btnSubscribeView.setOnClickListener(null);
    btnSubscribeView = null;
  }
}
