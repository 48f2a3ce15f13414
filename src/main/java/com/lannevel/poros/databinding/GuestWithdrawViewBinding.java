/*
 * Binds guest_withdraw_view, a ConstraintLayout with a JQTextView, a RecyclerView and a balance
 * TextView, to typed fields. inflate creates the tree without letting the inflater attach it and
 * passes it to bind. bind looks up the three IDs in order and either builds the binding or throws
 * a NullPointerException naming the first missing one.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;
import com.lannevel.porostwo.widgets.JQTextView;

public final class GuestWithdrawViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final JQTextView btnWithdrawView;

  /**
   * Only the view is bound here; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView redBalanceView;

  private GuestWithdrawViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull JQTextView btnWithdrawView, @NonNull RecyclerView recyclerView,
      @NonNull TextView redBalanceView) {
    this.rootView = rootView;
    this.btnWithdrawView = btnWithdrawView;
    this.recyclerView = recyclerView;
    this.redBalanceView = redBalanceView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuestWithdrawViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuestWithdrawViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here; the addView below attaches the root
    // when asked, and needs a non-null parent then.
    View root = inflater.inflate(R.layout.guest_withdraw_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuestWithdrawViewBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_withdraw_view;
      JQTextView btnWithdrawView = ViewBindings.findChildViewById(rootView, id);
      if (btnWithdrawView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.red_balance_view;
      TextView redBalanceView = ViewBindings.findChildViewById(rootView, id);
      if (redBalanceView == null) {
        break missingId;
      }

      // The root is cast after all three lookups, so a root that is not a ConstraintLayout passes
      // the ID checks and then fails with ClassCastException.
      return new GuestWithdrawViewBinding((ConstraintLayout) rootView, btnWithdrawView,
          recyclerView, redBalanceView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
