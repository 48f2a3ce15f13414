/*
 * Binds the activity_account_detail layout: a LinearLayout root holding a SmartRefreshLayout, a
 * RecyclerView, several TextViews and an included empty-state view. inflate creates the tree and
 * passes its root to bind. bind checks each id in order, wraps the empty-state view in its own
 * EmptyReceiptsResultBinding and hands everything to the private constructor. A missing id stops
 * binding with a NullPointerException naming it.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityAccountDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as a nested binding object, not as the raw empty_view; the raw View exists only inside
   * bind.
   */
  @NonNull
  public final EmptyReceiptsResultBinding emptyView;

  @NonNull
  public final SmartRefreshLayout pvRefresh;

  @NonNull
  public final RecyclerView rvReceipts;

  @NonNull
  public final TextView titleBalance;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvCurrentMoney;

  @NonNull
  public final TextView tvWithdraw;

  /**
   * Private, so instances come only from bind, after each lookup has succeeded.
   */
  private ActivityAccountDetailBinding(@NonNull LinearLayout rootView,
      @NonNull EmptyReceiptsResultBinding emptyView, @NonNull SmartRefreshLayout pvRefresh,
      @NonNull RecyclerView rvReceipts, @NonNull TextView titleBalance, @NonNull TextView tvBalance,
      @NonNull TextView tvCurrentMoney, @NonNull TextView tvWithdraw) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.pvRefresh = pvRefresh;
    this.rvReceipts = rvReceipts;
    this.titleBalance = titleBalance;
    this.tvBalance = tvBalance;
    this.tvCurrentMoney = tvCurrentMoney;
    this.tvWithdraw = tvWithdraw;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, not for attaching, so the inflater returns the
    // layout root itself. The explicit addView below performs the attach.
    View root = inflater.inflate(R.layout.activity_account_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.empty_view;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      // The nested bind runs before pv_refresh and the later ids are looked up. If it throws,
      // those views are never checked, and its exception, not the one at the end of this method,
      // reaches the caller.
      EmptyReceiptsResultBinding binding_emptyView = EmptyReceiptsResultBinding.bind(emptyView);

      id = R.id.pv_refresh;
      SmartRefreshLayout pvRefresh = ViewBindings.findChildViewById(rootView, id);
      if (pvRefresh == null) {
        break missingId;
      }

      id = R.id.rv_receipts;
      RecyclerView rvReceipts = ViewBindings.findChildViewById(rootView, id);
      if (rvReceipts == null) {
        break missingId;
      }

      id = R.id.title_balance;
      TextView titleBalance = ViewBindings.findChildViewById(rootView, id);
      if (titleBalance == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_current_money;
      TextView tvCurrentMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentMoney == null) {
        break missingId;
      }

      id = R.id.tv_withdraw;
      TextView tvWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdraw == null) {
        break missingId;
      }

      // Fails with a ClassCastException if the layout root is anything other than a LinearLayout.
      return new ActivityAccountDetailBinding((LinearLayout) rootView, binding_emptyView, pvRefresh,
          rvReceipts, titleBalance, tvBalance, tvCurrentMoney, tvWithdraw);
    }
    // The id still holds the last value assigned before the break. For example, if tv_withdraw is
    // the first absent view, the message names tv_withdraw even though the six earlier views were
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
