/*
 * Binds the item_layout_system layout, whose root is a LinearLayout, to typed fields. The fields
 * cover a circular user image, an inner layout, a rating bar and two text views. inflate creates
 * the view tree from the resource and passes its root to bind. bind resolves the ids in order and
 * either returns the binding with all fields set or throws a NullPointerException naming the first
 * id that has no view.
 */
package com.welnotix.astroapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welnotix.astroapp.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemLayoutSystemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView ivUserImage;

  @NonNull
  public final LinearLayout layout2;

  /**
   * Assigned from the root by bind, not found by id, so it is the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout llAnswer;

  @NonNull
  public final RatingBar rbAnswer;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvSentBy;

  private ItemLayoutSystemBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView ivUserImage, @NonNull LinearLayout layout2,
      @NonNull LinearLayout llAnswer, @NonNull RatingBar rbAnswer, @NonNull TextView tvContent,
      @NonNull TextView tvSentBy) {
    this.rootView = rootView;
    this.ivUserImage = ivUserImage;
    this.layout2 = layout2;
    this.llAnswer = llAnswer;
    this.rbAnswer = rbAnswer;
    this.tvContent = tvContent;
    this.tvSentBy = tvSentBy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutSystemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutSystemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent supplies only layout params. Attaching
    // happens below via addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_layout_system, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutSystemBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup breaks out immediately with id set to that lookup's id. Only a full
    // set of views reaches the constructor call.
    missingId: {
      id = R.id.iv_user_image;
      CircleImageView ivUserImage = (CircleImageView) rootView.findViewById(id);
      if (ivUserImage == null) {
        break missingId;
      }

      id = R.id.layout2;
      LinearLayout layout2 = (LinearLayout) rootView.findViewById(id);
      if (layout2 == null) {
        break missingId;
      }

      // llAnswer reuses the root, so no lookup or null check happens here. A root of another type
      // fails on this cast with ClassCastException.
      LinearLayout llAnswer = (LinearLayout) rootView;

      id = R.id.rb_answer;
      RatingBar rbAnswer = (RatingBar) rootView.findViewById(id);
      if (rbAnswer == null) {
        break missingId;
      }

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

      return new ItemLayoutSystemBinding((LinearLayout) rootView, ivUserImage, layout2, llAnswer,
          rbAnswer, tvContent, tvSentBy);
    }
    // Example: if iv_user_image and layout2 are found but rb_answer is not, id holds
    // R.id.rb_answer. The exception message ends with that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
