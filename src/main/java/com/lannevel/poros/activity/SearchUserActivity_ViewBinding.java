/*
 * Binds SearchUserActivity's views by id into its public fields and sends clicks on tv_cancel and
 * iv_close to the activity's onClick. The constructor fills every field and keeps the two
 * clickable views. unbind clears the fields, removes those two listeners and drops the target, so
 * a second unbind throws IllegalStateException.
 */
package com.lannevel.poros.activity;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannevel.poros.R;
import com.lannevel.poros.widgets.FlowLayout;

public class SearchUserActivity_ViewBinding<T extends SearchUserActivity> implements Unbinder {
  /**
   * Null after unbind; checked to reject a second unbind.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the click listener.
   */
  private View cancelView;
  private View closeView;

  public SearchUserActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Each required lookup fails with the quoted description if the id is missing from the layout.
    target.rv_users = Utils.findRequiredViewAsType(source, R.id.rv_users, "field 'rv_users'", RecyclerView.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    target.ll_history = Utils.findRequiredView(source, R.id.ll_history, "field 'll_history'");
    View view;
    // tv_cancel is both a field and a click target, so it is looked up once and then cast to
    // TextView.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tv_cancel' and method 'onClick'");
    target.tv_cancel = Utils.castView(view, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
    cancelView = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks before forwarding to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.fl_history = Utils.findRequiredViewAsType(source, R.id.fl_history, "field 'fl_history'", FlowLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'iv_close' and method 'onClick'");
    // iv_close is declared as a plain View, so no cast is needed.
    target.iv_close = view;
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_empty = Utils.findRequiredView(source, R.id.ll_empty, "field 'll_empty'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    target.rv_users = null;
    target.et_search = null;
    target.ll_history = null;
    target.tv_cancel = null;
    target.fl_history = null;
    target.iv_close = null;
    target.ll_empty = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
    closeView.setOnClickListener(null);
    closeView = null;

    this.target = null;
  }
}
