/*
 * Binds the item_layout_question layout, whose root is a LinearLayout, to typed fields. The fields
 * cover a question card, a circular user image, a RelativeLayout and three text views for content,
 * sender and status. inflate builds the tree from the resource and calls bind. bind looks up each
 * id in a fixed order and returns a binding only if every one is found; otherwise it throws a
 * NullPointerException naming the first missing id.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.welnotix.astroapp.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemLayoutQuestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvQuestion;

  @NonNull
  public final CircleImageView ivUserImage;

  @NonNull
  public final RelativeLayout layout1;

  /**
   * Holds the root LinearLayout again rather than a looked-up child, so it equals getRoot().
   */
  @NonNull
  public final LinearLayout llQuestion;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvSentBy;

  @NonNull
  public final TextView tvStatus;

  private ItemLayoutQuestionBinding(@NonNull LinearLayout rootView, @NonNull CardView cvQuestion,
      @NonNull CircleImageView ivUserImage, @NonNull RelativeLayout layout1,
      @NonNull LinearLayout llQuestion, @NonNull TextView tvContent, @NonNull TextView tvSentBy,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.cvQuestion = cvQuestion;
    this.ivUserImage = ivUserImage;
    this.layout1 = layout1;
    this.llQuestion = llQuestion;
    this.tvContent = tvContent;
    this.tvSentBy = tvSentBy;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent contributes only layout params. The
    // manual addView requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_layout_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutQuestionBinding bind(@NonNull View rootView) {
    int id;
    // The first failed lookup breaks out of the block, and the remaining ids are not searched. id
    // holds the failing id for the message built below.
    missingId: {
      id = R.id.cvQuestion;
      CardView cvQuestion = (CardView) rootView.findViewById(id);
      if (cvQuestion == null) {
        break missingId;
      }

      id = R.id.iv_user_image;
      CircleImageView ivUserImage = (CircleImageView) rootView.findViewById(id);
      if (ivUserImage == null) {
        break missingId;
      }

      id = R.id.layout1;
      RelativeLayout layout1 = (RelativeLayout) rootView.findViewById(id);
      if (layout1 == null) {
        break missingId;
      }

      // Taken from the root without a lookup, so this step cannot break. A non-LinearLayout root
      // throws ClassCastException here.
      LinearLayout llQuestion = (LinearLayout) rootView;

      id = R.id.tv_content;
      TextView tvContent = (TextView) rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_sent_by;
      TextView tvSentBy = (TextView) rootView.findViewById(id);
      if (tvSentBy == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = (TextView) rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      return new ItemLayoutQuestionBinding((LinearLayout) rootView, cvQuestion, ivUserImage,
          layout1, llQuestion, tvContent, tvSentBy, tvStatus);
    }
    // Example: if every lookup through tv_sent_by succeeds and tv_status is absent, id still holds
    // R.id.tv_status. getResourceName gives its readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
