/*
 * Butter Knife binding for the role screen. The constructor assigns the color swatch, the name
 * field, the save button and the title to the activity's public fields. It routes clicks on save,
 * the two permission rows, the color row and the back icon to onClick through debouncing
 * listeners. Each clickable view is kept in a private field so unbind can detach its listener.
 * unbind also clears the activity's fields and throws if called again.
 */
package com.lannevel.poros.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannevel.poros.R;

public class CreateRoleActivity_ViewBinding<T extends CreateRoleActivity> implements Unbinder {
  protected T target;

  private View saveView;

  private View manageView;

  private View normalView;

  private View colorView;

  private View backView;

  public CreateRoleActivity_ViewBinding(final T target, View paramView) {
    this.target = target;
    // The swatch is bound as a plain View, so no cast is needed; the activity only sets its
    // background.
    target.view_color = Utils.findRequiredView(paramView, R.id.view_color, "field 'view_color'");
    target.et_name = Utils.findRequiredViewAsType(paramView, R.id.et_name, "field 'et_name'", EditText.class);
    // Save is both a field and a click target, so it is found once, cast for the field and then
    // given the listener.
    View view = Utils.findRequiredView(paramView, R.id.tv_save, "field 'tv_save' and method 'onClick'");
    target.tv_save = Utils.castView(view, R.id.tv_save, "field 'tv_save'", TextView.class);
    this.saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View param1View) {
        target.onClick(param1View);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(paramView, R.id.tv_title, "field 'tv_title'", TextView.class);
    // The permission rows and the color row only take clicks; they are not stored on the activity.
    view = Utils.findRequiredView(paramView, R.id.rl_manage, "method 'onClick'");
    this.manageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View param1View) {
        target.onClick(param1View);
      }
    });
    view = Utils.findRequiredView(paramView, R.id.rl_normal, "method 'onClick'");
    this.normalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View param1View) {
        target.onClick(param1View);
      }
    });
    view = Utils.findRequiredView(paramView, R.id.rl_choose_color, "method 'onClick'");
    this.colorView = view;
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
      t.view_color = null;
      t.et_name = null;
      t.tv_save = null;
      t.tv_title = null;
      this.saveView.setOnClickListener(null);
      this.saveView = null;
      this.manageView.setOnClickListener(null);
      this.manageView = null;
      this.normalView.setOnClickListener(null);
      this.normalView = null;
      this.colorView.setOnClickListener(null);
      this.colorView = null;
      this.backView.setOnClickListener(null);
      this.backView = null;
      this.target = null;
      return;
    }
    // Reached only when unbind runs a second time.
    throw new IllegalStateException("Bindings already cleared.");
  }
}
