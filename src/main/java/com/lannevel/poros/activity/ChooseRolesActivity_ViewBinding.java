/*
 * Butter Knife binder for ChooseRolesActivity. The constructor assigns the role list and the
 * select-all image. It then wires the Save, back and select-all views to the activity's single
 * onClick, which switches on the clicked view's id. The three clickable views are kept in fields
 * so unbind can remove their listeners after clearing the activity fields. Calling unbind twice
 * throws IllegalStateException.
 */
package com.lannevel.poros.activity;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannevel.poros.R;

public class ChooseRolesActivity_ViewBinding<T extends ChooseRolesActivity> implements Unbinder {
  protected T target;

  private View tvSaveView;

  private View ivLeftView;

  private View llChooseAllView;

  public ChooseRolesActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.rv_roles = Utils.findRequiredViewAsType(source, R.id.rv_roles, "field 'rv_roles'", RecyclerView.class);
    // The field iv_all_check is bound to the view with id iv_check; each row's image also uses
    // that id, but rows look it up through their own ViewHolder.
    target.iv_all_check = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'iv_all_check'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onClick'");
    tvSaveView = view;
    // Butter Knife's debouncing listener drops rapid repeat clicks and forwards the rest through
    // doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onClick'");
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_choose_all, "method 'onClick'");
    llChooseAllView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rv_roles = null;
    target.iv_all_check = null;

    // Listeners are detached through the saved views because the activity holds no references to
    // these three.
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    llChooseAllView.setOnClickListener(null);
    llChooseAllView = null;

    this.target = null;
  }
}
