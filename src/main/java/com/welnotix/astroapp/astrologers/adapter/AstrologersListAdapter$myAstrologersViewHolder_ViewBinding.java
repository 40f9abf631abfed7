/*
 * Binds the three views of one astrologer row to the holder's fields through ButterKnife, and
 * clears them again. The constructor looks up each view by id and type and fails if one is absent.
 * Unbind nulls the fields and may run only once.
 */
package com.welnotix.astroapp.astrologers.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnotix.astroapp.R;

public class AstrologersListAdapter$myAstrologersViewHolder_ViewBinding implements Unbinder {
  private AstrologersListAdapter.myAstrologersViewHolder target;

  public AstrologersListAdapter$myAstrologersViewHolder_ViewBinding(
      AstrologersListAdapter.myAstrologersViewHolder target, View source) {
    this.target = target;

    target.tvAstrologersName = Utils.findRequiredViewAsType(source, R.id.tv_astrologers_name, "field 'tvAstrologersName'", TextView.class);
    target.tvDesignatios = Utils.findRequiredViewAsType(source, R.id.tv_designations, "field 'tvDesignatios'", TextView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_astrologers_image, "field 'ivImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    AstrologersListAdapter.myAstrologersViewHolder target = this.target;
    // A second unbind call finds the target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAstrologersName = null;
    target.tvDesignatios = null;
    target.ivImage = null;
  }
}
