/*
 * Ties ManageRoleActivity's annotated view fields and its click handler to an inflated layout,
 * then undoes that on unbind. The constructor looks up each view by id as required, assigns the
 * two lists and the default-role label to the activity's public fields, and routes clicks from
 * four views to the activity's single onClick through ButterKnife's DebouncingOnClickListener. It
 * keeps its own references to the clickable views so that unbind can remove their listeners.
 * unbind clears those references and the activity fields, and a second call throws
 * IllegalStateException.
 */
package com.lannevel.poros.activity;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannevel.poros.R;

public class ManageRoleActivity_ViewBinding<T extends ManageRoleActivity> implements Unbinder {
  protected T target;

  /**
   * These private view references exist only so unbind can later detach their listeners.
   */
  private View flAddRoleView;

  private View ivLeftView;

  private View tvDefaultRoleView;

  private View tvUpdateView;

  public ManageRoleActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.rv_fixed_roles = Utils.findRequiredViewAsType(source, R.id.rv_fixed_roles, "field 'rv_fixed_roles'", RecyclerView.class);
    target.rv_custom_roles = Utils.findRequiredViewAsType(source, R.id.rv_custom_roles, "field 'rv_custom_roles'", RecyclerView.class);
    // tv_default_role is both a field and a click target, so it is looked up once as a View, then
    // cast for the field and reused for the listener. The lookup fails if the layout lacks the id.
    view = Utils.findRequiredView(source, R.id.tv_default_role, "field 'tv_default_role' and method 'onClick'");
    target.tv_default_role = Utils.castView(view, R.id.tv_default_role, "field 'tv_default_role'", TextView.class);
    tvDefaultRoleView = view;
    // Every bound click, whatever the view, ends up in the activity's one onClick, which switches
    // on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_add_role, "method 'onClick'");
    flAddRoleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onClick'");
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_update, "method 'onClick'");
    tvUpdateView = view;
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
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rv_fixed_roles = null;
    target.rv_custom_roles = null;
    target.tv_default_role = null;

    tvDefaultRoleView.setOnClickListener(null);
    tvDefaultRoleView = null;
    flAddRoleView.setOnClickListener(null);
    flAddRoleView = null;
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    tvUpdateView.setOnClickListener(null);
    tvUpdateView = null;

    // Clearing target last is what makes any later unbind call throw.
    this.target = null;
  }
}
