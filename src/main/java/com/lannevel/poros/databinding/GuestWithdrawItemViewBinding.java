/*
 * Binds guest_withdraw_item_view, a ConstraintLayout with one TextView and two ImageView children,
 * to typed fields. inflate builds the tree and calls bind. bind checks the children in order and
 * throws a NullPointerException naming the first missing ID; if none is missing, it calls the
 * private constructor.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class GuestWithdrawItemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final TextView moneyView;

  /**
   * Public alias of the root: bind passes the same ConstraintLayout for both rootView_ and this
   * field, so it is the same object getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView selectIconView;

  @NonNull
  public final ImageView withdrawIconView;

  private GuestWithdrawItemViewBinding(@NonNull ConstraintLayout rootView_,
      @NonNull TextView moneyView, @NonNull ConstraintLayout rootView,
      @NonNull ImageView selectIconView, @NonNull ImageView withdrawIconView) {
    this.rootView_ = rootView_;
    this.moneyView = moneyView;
    this.rootView = rootView;
    this.selectIconView = selectIconView;
    this.withdrawIconView = withdrawIconView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static GuestWithdrawItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuestWithdrawItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.guest_withdraw_item_view, parent, false);
    // attachToParent true needs a non-null parent, because the view is added by parent.addView
    // rather than by the inflater.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuestWithdrawItemViewBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.money_view;
      TextView moneyView = ViewBindings.findChildViewById(rootView, id);
      if (moneyView == null) {
        break missingId;
      }

      // The layout root itself carries the root_view ID.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      // The root cast above runs before these lookups, so a root that is not a ConstraintLayout
      // fails with ClassCastException once money_view is found, before select_icon_view is
      // checked.
      id = R.id.select_icon_view;
      ImageView selectIconView = ViewBindings.findChildViewById(rootView, id);
      if (selectIconView == null) {
        break missingId;
      }

      id = R.id.withdraw_icon_view;
      ImageView withdrawIconView = ViewBindings.findChildViewById(rootView, id);
      if (withdrawIconView == null) {
        break missingId;
      }

      return new GuestWithdrawItemViewBinding(rootView_, moneyView, rootView_,
          selectIconView, withdrawIconView);
    }
    // id holds whichever of money_view, select_icon_view or withdraw_icon_view broke out of the
    // block first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
