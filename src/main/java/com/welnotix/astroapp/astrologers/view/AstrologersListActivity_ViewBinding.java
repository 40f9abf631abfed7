/*
 * Binds the fragment's list and description views to its fields by id and type, failing if either
 * is missing, and clears both on unbind. Unbind may be called only once; a second call throws
 * because the target is already null.
 */
package com.welnotix.astroapp.astrologers.view;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnotix.astroapp.R;

public class AstrologersListActivity_ViewBinding implements Unbinder {
  private AstrologersListActivity target;

  public AstrologersListActivity_ViewBinding(AstrologersListActivity target, View source) {
    this.target = target;

    target.rvAstrologyList = Utils.findRequiredViewAsType(source, R.id.rv_shipping_cart, "field 'rvAstrologyList'", RecyclerView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tvDescriptions, "field 'tvDescription'", TextView.class);
  }

  @Override
  public void unbind() {
    AstrologersListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvAstrologyList = null;
    target.tvDescription = null;
  }
}
