/*
 * Binds the item_sample_questions layout, whose root is a LinearLayout, to typed fields. The
 * fields cover an arrow image, a RelativeLayout for the category header, a text view for the
 * category and a RecyclerView for that category's questions. inflate builds the tree from the
 * resource and passes the root to bind. bind resolves the four ids in order and throws a
 * NullPointerException naming the first one it cannot find.
 */
package com.welnotix.astroapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welnotix.astroapp.R;

public final class ItemSampleQuestionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final RelativeLayout rlCategories;

  /**
   * bind only finds this RecyclerView; it sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvQuestions;

  @NonNull
  public final TextView tvCategories;

  private ItemSampleQuestionsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivArrow,
      @NonNull RelativeLayout rlCategories, @NonNull RecyclerView rvQuestions,
      @NonNull TextView tvCategories) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.rlCategories = rlCategories;
    this.rvQuestions = rvQuestions;
    this.tvCategories = tvCategories;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSampleQuestionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSampleQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only lends layout params. The manual
    // addView requires parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_sample_questions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSampleQuestionsBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup breaks out, leaving id set to the id that was not found. The later ids
    // are not searched.
    missingId: {
      id = R.id.iv_arrow;
      ImageView ivArrow = (ImageView) rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.rl_categories;
      RelativeLayout rlCategories = (RelativeLayout) rootView.findViewById(id);
      if (rlCategories == null) {
        break missingId;
      }

      id = R.id.rv_questions;
      RecyclerView rvQuestions = (RecyclerView) rootView.findViewById(id);
      if (rvQuestions == null) {
        break missingId;
      }

      id = R.id.tv_categories;
      TextView tvCategories = (TextView) rootView.findViewById(id);
      if (tvCategories == null) {
        break missingId;
      }

      return new ItemSampleQuestionsBinding((LinearLayout) rootView, ivArrow, rlCategories,
          rvQuestions, tvCategories);
    }
    // Example: if iv_arrow and rl_categories are found but rv_questions is not, id holds
    // R.id.rv_questions. getResourceName supplies its readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
