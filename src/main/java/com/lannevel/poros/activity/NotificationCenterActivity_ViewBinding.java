/*
 * Connects NotificationCenterActivity's list and create-button fields to the views in its layout,
 * and routes clicks on the create button to the activity's onClick. unbind reverses this and can
 * run only once.
 */
package com.lannevel.poros.activity;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannevel.poros.R;

public class NotificationCenterActivity_ViewBinding<T extends NotificationCenterActivity> implements Unbinder {
  protected T target;

  private View viewCreateNotification;

  public NotificationCenterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.rv_notification = Utils.findRequiredViewAsType(source, R.id.rv_notification, "field 'rv_notification'", RecyclerView.class);
    // The same view fills the field and takes the click handler, so it is also kept in
    // viewCreateNotification for unbind to detach the listener.
    view = Utils.findRequiredView(source, R.id.tv_create_notification, "field 'tv_create_notification' and method 'onClick'");
    target.tv_create_notification = view;
    viewCreateNotification = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rv_notification = null;
    target.tv_create_notification = null;

    // The listener is removed before the reference is dropped, so the view can no longer call into
    // the activity.
    viewCreateNotification.setOnClickListener(null);
    viewCreateNotification = null;

    this.target = null;
  }
}
