/*
 * ButterKnife binding that looks up the receipts list, the pull-to-refresh layout and the empty
 * view in the source layout. It stores them in ReceiptsDetailActivity's public fields. unbind
 * nulls them and may run only once; a second call throws IllegalStateException.
 */
package com.lannevel.poros.activity.family;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannevel.poros.R;
import com.lannevel.poros.widgets.pulltorefresh.PullToRefreshLayout;

public class ReceiptsDetailActivity_ViewBinding<T extends ReceiptsDetailActivity> implements Unbinder {
  protected T target;

  public ReceiptsDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.rv_receipts = (RecyclerView) Utils.findRequiredViewAsType(source, R.id.rv_receipts, "field 'rv_receipts'", RecyclerView.class);
    target.pv_refresh = (PullToRefreshLayout) Utils.findRequiredViewAsType(source, R.id.pv_refresh, "field 'pv_refresh'", PullToRefreshLayout.class);
    // empty_view is a plain View, so findRequiredView is used without a type cast.
    target.empty_view = Utils.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rv_receipts = null;
    target.pv_refresh = null;
    target.empty_view = null;

    this.target = null;
  }
}
