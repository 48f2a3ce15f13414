/*
 * Binds SettingsActivity's avatar, name and version views into its fields, and sends clicks on the
 * logout, avatar and name rows to its onClick through debouncing listeners. The three row views
 * are not activity fields, so they are kept here only so unbind can remove their listeners. unbind
 * also clears the fields and the target, so calling it twice throws IllegalStateException.
 */
package com.lannevel.poros.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannevel.poros.R;

public class SettingsActivity_ViewBinding<T extends SettingsActivity> implements Unbinder {
  /**
   * Null once unbind has run.
   */
  protected T target;

  /**
   * These three views are stored only so their listeners can be removed.
   */
  private View logoutView;
  private View userHeadView;
  private View userNameView;

  public SettingsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.iv_user_head = Utils.findRequiredViewAsType(source, R.id.iv_user_head, "field 'iv_user_head'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_version_name = Utils.findRequiredViewAsType(source, R.id.tv_version_name, "field 'tv_version_name'", TextView.class);
    View view;
    // The description names only the method, because these rows have no matching field.
    view = Utils.findRequiredView(source, R.id.tv_logout, "method 'onClick'");
    logoutView = view;
    // Each row shares one onClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_user_head, "method 'onClick'");
    userHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_user_name, "method 'onClick'");
    userNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    target.iv_user_head = null;
    target.tv_name = null;
    target.tv_version_name = null;

    // Removing the listeners stops the views from calling a destroyed activity.
    logoutView.setOnClickListener(null);
    logoutView = null;
    userHeadView.setOnClickListener(null);
    userHeadView = null;
    userNameView.setOnClickListener(null);
    userNameView = null;

    this.target = null;
  }
}
