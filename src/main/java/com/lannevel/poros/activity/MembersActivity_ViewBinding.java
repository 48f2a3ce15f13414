/*
 * Connects MembersActivity's annotated view fields and its click handler to an inflated layout,
 * and detaches them again. The constructor looks up each id as required, assigns eight activity
 * fields, and routes clicks from five views to the activity's single onClick through ButterKnife's
 * DebouncingOnClickListener. The tv_batch and rl_batch views are both fields and click targets, so
 * each is looked up once and reused. The binder keeps private references to all five clickable
 * views so unbind can drop their listeners. unbind nulls those references and the activity fields,
 * then clears target so a repeat call throws IllegalStateException.
 */
package com.lannevel.poros.activity;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannevel.poros.R;
import com.lannevel.poros.widgets.pulltorefresh.PullToRefreshLayout;

public class MembersActivity_ViewBinding<T extends MembersActivity> implements Unbinder {
  protected T target;

  /**
   * These views are held only so unbind can later remove their click listeners.
   */
  private View tvBatchView;

  private View rlBatchView;

  private View ivLeftView;

  private View tvBatchUsersView;

  private View tvSearchView;

  public MembersActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.rv_members = Utils.findRequiredViewAsType(source, R.id.rv_members, "field 'rv_members'", RecyclerView.class);
    target.rv_roles = Utils.findRequiredViewAsType(source, R.id.rv_roles, "field 'rv_roles'", RecyclerView.class);
    // The lookup fails if the layout has no tv_batch. The view found here is cast for the field
    // and also reused for the listener.
    view = Utils.findRequiredView(source, R.id.tv_batch, "field 'tv_batch' and method 'onClick'");
    target.tv_batch = Utils.castView(view, R.id.tv_batch, "field 'tv_batch'", TextView.class);
    tvBatchView = view;
    // A click passes this debounce first, then the activity's own fast-click check at the top of
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_batch, "field 'rl_batch' and method 'onClick'");
    // rl_batch is declared as a plain View, so it is assigned without a cast.
    target.rl_batch = view;
    rlBatchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This is the header check next to the batch controls, looked up from the activity's own view
    // tree.
    target.iv_check = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'iv_check'", ImageView.class);
    // ll_batch_users is declared as a plain View, so no cast is needed.
    target.ll_batch_users = Utils.findRequiredView(source, R.id.ll_batch_users, "field 'll_batch_users'");
    target.tv_user_count = Utils.findRequiredViewAsType(source, R.id.tv_user_count, "field 'tv_user_count'", TextView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", PullToRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onClick'");
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_batch_users, "method 'onClick'");
    tvBatchUsersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onClick'");
    tvSearchView = view;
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
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rv_members = null;
    target.rv_roles = null;
    target.tv_batch = null;
    target.rl_batch = null;
    target.iv_check = null;
    target.ll_batch_users = null;
    target.tv_user_count = null;
    target.container = null;

    // Removing the listeners stops these views from calling into the activity once it is unbound.
    tvBatchView.setOnClickListener(null);
    tvBatchView = null;
    rlBatchView.setOnClickListener(null);
    rlBatchView = null;
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    tvBatchUsersView.setOnClickListener(null);
    tvBatchUsersView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;

    this.target = null;
  }
}
