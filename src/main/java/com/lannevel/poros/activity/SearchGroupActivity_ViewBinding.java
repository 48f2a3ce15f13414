/*
 * Connects SearchGroupActivity's six view fields to its layout and routes clicks on iv_close and
 * tv_cancel to the activity's onClick. The close and cancel views are also kept in fields here, so
 * that unbind can remove their listeners before clearing every reference. The activity has no
 * field for tv_cancel, so it is held only here.
 */
package com.lannevel.poros.activity;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannevel.poros.R;
import com.lannevel.poros.widgets.FlowLayout;

public class SearchGroupActivity_ViewBinding<T extends SearchGroupActivity> implements Unbinder {
  protected T target;

  private View viewClose;

  private View viewCancel;

  public SearchGroupActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.rv_group = Utils.findRequiredViewAsType(source, R.id.rv_group, "field 'rv_group'", RecyclerView.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    target.ll_history = Utils.findRequiredView(source, R.id.ll_history, "field 'll_history'");
    target.fl_history = Utils.findRequiredViewAsType(source, R.id.fl_history, "field 'fl_history'", FlowLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'iv_close' and method 'onClick'");
    target.iv_close = view;
    viewClose = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself after handling
    // one, so a fast double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ll_empty = Utils.findRequiredView(source, R.id.ll_empty, "field 'll_empty'");
    // tv_cancel is looked up only to attach its click handler, which is why the description names
    // a method but no field.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    viewCancel = view;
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
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rv_group = null;
    target.et_search = null;
    target.ll_history = null;
    target.fl_history = null;
    target.iv_close = null;
    target.ll_empty = null;

    // Listeners are removed before the references are dropped, so neither view can still call into
    // the activity.
    viewClose.setOnClickListener(null);
    viewClose = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;

    this.target = null;
  }
}
