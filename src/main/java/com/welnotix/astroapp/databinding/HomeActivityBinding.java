/*
 * Binds the home_activity layout, whose root is a DrawerLayout, to typed fields for the screen's
 * parts. These are the connectivity message and its background, the tab card, two frame
 * containers, the app bar with its icons and title, the navigation view and a plain View. inflate
 * builds the tree from the resource and hands the root to bind. bind resolves each child id in a
 * fixed order and returns a binding with every field set, or throws a NullPointerException naming
 * the first absent id. Callers use getRoot as the content view and the public fields for all later
 * access.
 */
package com.welnotix.astroapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.welnotix.astroapp.R;
import com.google.android.material.navigation.NavigationView;

public final class HomeActivityBinding implements ViewBinding {
  /**
   * Holds the same object as drawerLayout; bind stores the root under both names.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final TextView connectivityMessage;

  @NonNull
  public final FrameLayout connectivityMessageBg;

  @NonNull
  public final CardView containerTab;

  /**
   * Never looked up by id: bind assigns the root itself here, so this field and getRoot() always
   * refer to one DrawerLayout.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FrameLayout flHome;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivNotification;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final NavigationView navView;

  @NonNull
  public final FrameLayout pager;

  @NonNull
  public final RelativeLayout rlAppBar;

  @NonNull
  public final TextView tvActivityName;

  @NonNull
  public final View view;

  private HomeActivityBinding(@NonNull DrawerLayout rootView,
      @NonNull TextView connectivityMessage, @NonNull FrameLayout connectivityMessageBg,
      @NonNull CardView containerTab, @NonNull DrawerLayout drawerLayout,
      @NonNull FrameLayout flHome, @NonNull ImageView ivIcon, @NonNull ImageView ivNotification,
      @NonNull ImageView ivRefresh, @NonNull NavigationView navView, @NonNull FrameLayout pager,
      @NonNull RelativeLayout rlAppBar, @NonNull TextView tvActivityName, @NonNull View view) {
    this.rootView = rootView;
    this.connectivityMessage = connectivityMessage;
    this.connectivityMessageBg = connectivityMessageBg;
    this.containerTab = containerTab;
    this.drawerLayout = drawerLayout;
    this.flHome = flHome;
    this.ivIcon = ivIcon;
    this.ivNotification = ivNotification;
    this.ivRefresh = ivRefresh;
    this.navView = navView;
    this.pager = pager;
    this.rlAppBar = rlAppBar;
    this.tvActivityName = tvActivityName;
    this.view = view;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only lends layout params. The manual
    // addView that follows needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.home_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeActivityBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order, and the first null breaks out with id still set to the id that
    // failed. Views after it are not searched.
    missingId: {
      id = R.id.connectivity_message;
      TextView connectivityMessage = (TextView) rootView.findViewById(id);
      if (connectivityMessage == null) {
        break missingId;
      }

      id = R.id.connectivity_message_bg;
      FrameLayout connectivityMessageBg = (FrameLayout) rootView.findViewById(id);
      if (connectivityMessageBg == null) {
        break missingId;
      }

      id = R.id.container_tab;
      CardView containerTab = (CardView) rootView.findViewById(id);
      if (containerTab == null) {
        break missingId;
      }

      // The drawer is the root view, so this step has no findViewById and no null check. If the
      // root is not a DrawerLayout, the cast throws ClassCastException instead of the missing-id
      // error.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.fl_home;
      FrameLayout flHome = (FrameLayout) rootView.findViewById(id);
      if (flHome == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = (ImageView) rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_notification;
      ImageView ivNotification = (ImageView) rootView.findViewById(id);
      if (ivNotification == null) {
        break missingId;
      }

      id = R.id.iv_refresh;
      ImageView ivRefresh = (ImageView) rootView.findViewById(id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.nav_view;
      NavigationView navView = (NavigationView) rootView.findViewById(id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.pager;
      FrameLayout pager = (FrameLayout) rootView.findViewById(id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.rlAppBar;
      RelativeLayout rlAppBar = (RelativeLayout) rootView.findViewById(id);
      if (rlAppBar == null) {
        break missingId;
      }

      id = R.id.tvActivityName;
      TextView tvActivityName = (TextView) rootView.findViewById(id);
      if (tvActivityName == null) {
        break missingId;
      }

      id = R.id.view;
      // No cast is applied, so any widget type that carries this id is accepted as the plain View
      // field.
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // The root is cast again for the rootView field; both casts yield the same DrawerLayout
      // instance.
      return new HomeActivityBinding((DrawerLayout) rootView, connectivityMessage,
          connectivityMessageBg, containerTab, drawerLayout, flHome, ivIcon, ivNotification,
          ivRefresh, navView, pager, rlAppBar, tvActivityName, view);
    }
    // Example: if the first three lookups succeed but fl_home is absent, id holds R.id.fl_home at
    // the break. getResourceName converts it to the readable name that ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
