/*
 * Wraps the fragment_subscription_package layout so its views can be used as typed fields. inflate
 * builds the view tree from the layout resource and passes its root to bind. bind finds six child
 * views by id and stores them with the RelativeLayout root in final fields. If any id is absent,
 * bind throws a NullPointerException naming it, so a returned binding always has every field set.
 */
package com.welnotix.astroapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welnotix.astroapp.R;

public final class FragmentSubscriptionPackageBinding implements ViewBinding {
  /**
   * The view that was passed to bind, returned by getRoot. bind casts it to RelativeLayout, so a
   * layout whose top element is another type fails with ClassCastException rather than the
   * missing-id error.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout btnSubscribe;

  @NonNull
  public final TextView only;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvDaysRemaining;

  @NonNull
  public final TextView tvSubscribe;

  private FragmentSubscriptionPackageBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout btnSubscribe, @NonNull TextView only, @NonNull TextView price,
      @NonNull TextView textView, @NonNull TextView tvDaysRemaining, @NonNull TextView tvSubscribe) {
    this.rootView = rootView;
    this.btnSubscribe = btnSubscribe;
    this.only = only;
    this.price = price;
    this.textView = textView;
    this.tvDaysRemaining = tvDaysRemaining;
    this.tvSubscribe = tvSubscribe;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubscriptionPackageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubscriptionPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only supplies layout params;
    // attaching is done by hand below. That step calls addView on parent, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_subscription_package, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubscriptionPackageBinding bind(@NonNull View rootView) {
    // id keeps the last id tried, so after a break it identifies exactly the view that was not
    // found.
    int id;
    // Each lookup leaves this labeled block at the first null result. Control reaches the
    // constructor call only when all six views exist, and the code after the block runs only on
    // failure.
    missingId: {
      id = R.id.btn_subscribe;
      LinearLayout btnSubscribe = (LinearLayout) rootView.findViewById(id);
      if (btnSubscribe == null) {
        break missingId;
      }

      id = R.id.only;
      TextView only = (TextView) rootView.findViewById(id);
      if (only == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = (TextView) rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = (TextView) rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tvDaysRemaining;
      TextView tvDaysRemaining = (TextView) rootView.findViewById(id);
      if (tvDaysRemaining == null) {
        break missingId;
      }

      id = R.id.tvSubscribe;
      TextView tvSubscribe = (TextView) rootView.findViewById(id);
      if (tvSubscribe == null) {
        break missingId;
      }

      return new FragmentSubscriptionPackageBinding((RelativeLayout) rootView, btnSubscribe, only,
          price, textView, tvDaysRemaining, tvSubscribe);
    }
    // Example: if btn_subscribe and only are found but price is not, the break happens while id
    // holds R.id.price. getResourceName turns that int into the readable resource name that ends
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
