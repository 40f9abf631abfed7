/*
 * Binds the item_layout_answer layout, whose root is a LinearLayout, to typed fields. The fields
 * cover a content card, a circular user image, an inner layout, a rating bar and two text views.
 * inflate creates the view tree from the resource and calls bind. bind resolves each id in turn
 * and throws a NullPointerException naming the first one it cannot find. The returned object gives
 * direct access to those views through getRoot and its public fields.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.welnotix.astroapp.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemLayoutAnswerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvContent;

  @NonNull
  public final CircleImageView ivUserImage;

  @NonNull
  public final LinearLayout layout2;

  /**
   * Not a separate child: bind assigns the root LinearLayout here, so this field and getRoot() are
   * the same object.
   */
  @NonNull
  public final LinearLayout llAnswer;

  @NonNull
  public final RatingBar rbAnswer;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvSentBy;

  private ItemLayoutAnswerBinding(@NonNull LinearLayout rootView, @NonNull CardView cvContent,
      @NonNull CircleImageView ivUserImage, @NonNull LinearLayout layout2,
      @NonNull LinearLayout llAnswer, @NonNull RatingBar rbAnswer, @NonNull TextView tvContent,
      @NonNull TextView tvSentBy) {
    this.rootView = rootView;
    this.cvContent = cvContent;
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
  public static ItemLayoutAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only provides layout params. The
    // addView below requires parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_layout_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutAnswerBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup breaks out of this block at the first null. id therefore ends up holding the id
    // of the missing view, which the code after the block reports.
    missingId: {
      id = R.id.cv_content;
      CardView cvContent = (CardView) rootView.findViewById(id);
      if (cvContent == null) {
        break missingId;
      }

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

      // llAnswer is the root itself, so there is no lookup and no possible break here. A root of
      // another type fails on this cast with ClassCastException.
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

      return new ItemLayoutAnswerBinding((LinearLayout) rootView, cvContent, ivUserImage, layout2,
          llAnswer, rbAnswer, tvContent, tvSentBy);
    }
    // Example: if cv_content is found but iv_user_image is not, the break happens with id equal to
    // R.id.iv_user_image. That view's resource name then appears in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
