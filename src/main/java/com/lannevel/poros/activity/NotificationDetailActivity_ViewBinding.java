/*
 * Binds NotificationDetailActivity's four TextView fields to their layout views by id and clears
 * them again in unbind. No click handlers are set up.
 */
package com.lannevel.poros.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannevel.poros.R;

public class NotificationDetailActivity_ViewBinding<T extends NotificationDetailActivity> implements Unbinder {
  protected T target;

  public NotificationDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The tv_title field is filled from the view with id tv_noti_title, not from an id named
    // tv_title.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_noti_title, "field 'tv_title'", TextView.class);
    target.tv_from_nick = Utils.findRequiredViewAsType(source, R.id.tv_from_nick, "field 'tv_from_nick'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_title = null;
    target.tv_from_nick = null;
    target.tv_time = null;
    target.tv_content = null;

    this.target = null;
  }
}
