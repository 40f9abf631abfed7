/*
 * Binds the item_list_astrologers layout to typed fields: a RelativeLayout root, a circular image
 * and two text views. inflate builds the tree from the resource and calls bind. bind looks up the
 * three children by id and throws a NullPointerException naming the first absent one, so a
 * returned binding has every field set.
 */
package com.welnotix.astroapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welnotix.astroapp.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemListAstrologersBinding implements ViewBinding {
  /**
   * The view given to bind, cast to RelativeLayout there, so a layout with another root type fails
   * with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView ivAstrologersImage;

  @NonNull
  public final TextView tvAstrologersName;

  @NonNull
  public final TextView tvDesignations;

  private ItemListAstrologersBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView ivAstrologersImage, @NonNull TextView tvAstrologersName,
      @NonNull TextView tvDesignations) {
    this.rootView = rootView;
    this.ivAstrologersImage = ivAstrologersImage;
    this.tvAstrologersName = tvAstrologersName;
    this.tvDesignations = tvDesignations;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListAstrologersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListAstrologersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; parent only supplies layout params. The manual
    // addView requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_list_astrologers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListAstrologersBinding bind(@NonNull View rootView) {
    int id;
    // The three lookups run in order, and the first null breaks out with id still naming the view
    // that failed.
    missingId: {
      id = R.id.iv_astrologers_image;
      CircleImageView ivAstrologersImage = (CircleImageView) rootView.findViewById(id);
      if (ivAstrologersImage == null) {
        break missingId;
      }

      id = R.id.tv_astrologers_name;
      TextView tvAstrologersName = (TextView) rootView.findViewById(id);
      if (tvAstrologersName == null) {
        break missingId;
      }

      id = R.id.tv_designations;
      TextView tvDesignations = (TextView) rootView.findViewById(id);
      if (tvDesignations == null) {
        break missingId;
      }

      return new ItemListAstrologersBinding((RelativeLayout) rootView, ivAstrologersImage,
          tvAstrologersName, tvDesignations);
    }
    // Example: if the image is found but tv_astrologers_name is missing, id holds
    // R.id.tv_astrologers_name. Its resource name is placed in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
