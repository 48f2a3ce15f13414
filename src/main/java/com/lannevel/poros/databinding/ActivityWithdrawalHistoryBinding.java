/*
 * Binds the activity_withdrawal_history layout to typed fields for a header, a refresh container,
 * a page loading view and a list. Both inflate overloads end in bind, which looks up each child by
 * id and either builds an immutable binding or throws naming the first id it could not find.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.im.kit.R;
import com.lannevel.poros.widgets.CustomHeader;
import com.lannevel.porostwo.widgets.PageLoadingView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityWithdrawalHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomHeader chHeader;

  @NonNull
  public final SmartRefreshLayout container;

  @NonNull
  public final PageLoadingView pageViewHistory;

  @NonNull
  public final RecyclerView rvWithdrawalHistory;

  private ActivityWithdrawalHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomHeader chHeader, @NonNull SmartRefreshLayout container,
      @NonNull PageLoadingView pageViewHistory, @NonNull RecyclerView rvWithdrawalHistory) {
    this.rootView = rootView;
    this.chHeader = chHeader;
    this.container = container;
    this.pageViewHistory = pageViewHistory;
    this.rvWithdrawalHistory = rvWithdrawalHistory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWithdrawalHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have nothing to resolve against and the root
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWithdrawalHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params; with attach false the
    // inflater returns the layout root itself, which is what bind needs. When attachToParent is
    // true, parent must be non-null for addView below.
    View root = inflater.inflate(R.layout.activity_withdrawal_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWithdrawalHistoryBinding bind(@NonNull View rootView) {
    // The first missing child view jumps to the error below with its id.
    int id;
    missingId: {
      id = R.id.ch_header;
      CustomHeader chHeader = ViewBindings.findChildViewById(rootView, id);
      if (chHeader == null) {
        break missingId;
      }

      id = R.id.container;
      SmartRefreshLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.page_view_history;
      PageLoadingView pageViewHistory = ViewBindings.findChildViewById(rootView, id);
      if (pageViewHistory == null) {
        break missingId;
      }

      id = R.id.rv_withdrawal_history;
      RecyclerView rvWithdrawalHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvWithdrawalHistory == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new ActivityWithdrawalHistoryBinding((ConstraintLayout) rootView, chHeader, container,
          pageViewHistory, rvWithdrawalHistory);
    }
    // id still holds the id of the lookup that broke out, so the message carries that view's full
    // resource name, in the form package:id/ch_header.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
