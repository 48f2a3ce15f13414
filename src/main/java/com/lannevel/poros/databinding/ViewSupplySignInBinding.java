/*
 * Gives typed access to the three child views of the view_supply_sign_in layout: two TextViews and
 * a SupplySignInListView under a ConstraintLayout root. The inflate methods build the tree and
 * pass its root to bind, which looks up btn, signInListView and tvTitle in that order and names
 * the first missing one in a NullPointerException.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;
import com.lannevel.porostwo.business.live.tencent.task.supply.widget.SupplySignInListView;

public final class ViewSupplySignInBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btn;

  @NonNull
  public final SupplySignInListView signInListView;

  @NonNull
  public final TextView tvTitle;

  private ViewSupplySignInBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btn,
      @NonNull SupplySignInListView signInListView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btn = btn;
    this.signInListView = signInListView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSupplySignInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSupplySignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's root rather than parent, so bind
    // searches the right tree; parent only supplies LayoutParams, and must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_supply_sign_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSupplySignInBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends in the exception below.
    int id;
    missingId: {
      id = 2131362204;
      TextView btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.signInListView;
      SupplySignInListView signInListView = ViewBindings.findChildViewById(rootView, id);
      if (signInListView == null) {
        break missingId;
      }

      id = 2131368037;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the cast needs the layout root to be a
      // ConstraintLayout.
      return new ViewSupplySignInBinding((ConstraintLayout) rootView, btn, signInListView, tvTitle);
    }
    // id still holds the value assigned just before the failed lookup, so the message names
    // exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
