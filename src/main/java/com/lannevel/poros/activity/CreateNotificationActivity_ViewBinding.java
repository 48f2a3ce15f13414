/*
 * Butter Knife binding for the notification screen. The constructor finds each required view in
 * the root and assigns it to the activity's public fields. It also routes clicks on the role
 * chooser, the save button and the back icon to the activity's onClick. unbind clears those fields
 * and listeners, and a second call to unbind fails.
 */
package com.lannevel.poros.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannevel.poros.R;

public class CreateNotificationActivity_ViewBinding<T extends CreateNotificationActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the listener; the save and back views are not fields on the
   * activity.
   */
  private View chooseRolesView;

  private View saveView;

  private View backView;

  public CreateNotificationActivity_ViewBinding(final T target, View paramView) {
    this.target = target;
    target.et_group_desc = Utils.findRequiredViewAsType(paramView, R.id.et_group_desc, "field 'et_group_desc'", EditText.class);
    target.et_notification_title = Utils.findRequiredViewAsType(paramView, R.id.et_notification_title, "field 'et_notification_title'", EditText.class);
    target.tv_send_roles = Utils.findRequiredViewAsType(paramView, R.id.tv_send_roles, "field 'tv_send_roles'", TextView.class);
    // Found once as a plain View because it serves as both a field and a click target, then cast
    // for the field. The description string feeds the library's error message if the id is
    // missing.
    View view = Utils.findRequiredView(paramView, R.id.tv_choose_roles, "field 'tv_choose_roles' and method 'onClick'");
    target.tv_choose_roles = Utils.castView(view, R.id.tv_choose_roles, "field 'tv_choose_roles'", TextView.class);
    this.chooseRolesView = view;
    // Butter Knife's debouncing listener filters rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View param1View) {
        target.onClick(param1View);
      }
    });
    target.tv_desc_count = Utils.findRequiredViewAsType(paramView, R.id.tv_desc_count, "field 'tv_desc_count'", TextView.class);
    view = Utils.findRequiredView(paramView, R.id.tv_save, "method 'onClick'");
    this.saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View param1View) {
        target.onClick(param1View);
      }
    });
    view = Utils.findRequiredView(paramView, R.id.iv_left, "method 'onClick'");
    this.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View param1View) {
        target.onClick(param1View);
      }
    });
  }

  @Override
  public void unbind() {
    // A null target means the bindings were already cleared.
    T t = this.target;
    if (t != null) {
      t.et_group_desc = null;
      t.et_notification_title = null;
      t.tv_send_roles = null;
      t.tv_choose_roles = null;
      t.tv_desc_count = null;
      this.chooseRolesView.setOnClickListener(null);
      this.chooseRolesView = null;
      this.saveView.setOnClickListener(null);
      this.saveView = null;
      this.backView.setOnClickListener(null);
      this.backView = null;
      this.target = null;
      return;
    }
    // Reached only when unbind runs a second time.
    throw new IllegalStateException("Bindings already cleared.");
  }
}
