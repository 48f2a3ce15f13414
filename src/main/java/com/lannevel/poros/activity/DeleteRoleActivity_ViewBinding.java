/*
 * Connects DeleteRoleActivity to its layout: the role list view goes into rv_roles, and clicks on
 * the cancel and update buttons are routed to onClick. Both button views are kept in fields so
 * unbind can clear their listeners after the activity's field is cleared.
 */
package com.lannevel.poros.activity;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannevel.poros.R;

public class DeleteRoleActivity_ViewBinding<T extends DeleteRoleActivity> implements Unbinder {
  protected T target;

  private View cancelView;

  private View updateView;

  /**
   * Each lookup is required, so if the layout lacks one of these ids the binding throws here.
   */
  public DeleteRoleActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.rv_roles = Utils.findRequiredViewAsType(source, R.id.rv_roles, "field 'rv_roles'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    cancelView = view;
    // The debouncing listener ignores a rapid second tap, so finish is not triggered twice by a
    // double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_update, "method 'onClick'");
    updateView = view;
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
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rv_roles = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
    updateView.setOnClickListener(null);
    updateView = null;

    this.target = null;
  }
}
