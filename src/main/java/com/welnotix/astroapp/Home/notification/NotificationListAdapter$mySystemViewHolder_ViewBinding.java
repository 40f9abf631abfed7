/*
 * Connects the four views of one notification row to a mySystemViewHolder and releases them again.
 * unbind() belongs after the constructor and may run only once, since a second call throws.
 */
package com.welnotix.astroapp.Home.notification;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnotix.astroapp.R;

public class NotificationListAdapter$mySystemViewHolder_ViewBinding implements Unbinder {
  private NotificationListAdapter.mySystemViewHolder target;

  public NotificationListAdapter$mySystemViewHolder_ViewBinding(
      NotificationListAdapter.mySystemViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is missing from the
    // inflated row or belongs to a different view type, so the row layout must hold all four ids.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvSendBy = Utils.findRequiredViewAsType(source, R.id.tv_sent_by, "field 'tvSendBy'", TextView.class);
    target.ivUserImage = Utils.findRequiredViewAsType(source, R.id.iv_user_image, "field 'ivUserImage'", ImageView.class);
    target.rbAnswer = Utils.findRequiredViewAsType(source, R.id.rb_answer, "field 'rbAnswer'", RatingBar.class);
  }

  @Override
  public void unbind() {
    NotificationListAdapter.mySystemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the row views.
    target.tvContent = null;
    target.tvSendBy = null;
    target.ivUserImage = null;
    target.rbAnswer = null;
  }
}
