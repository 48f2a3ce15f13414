/*
 * Binds the recharge-coin layout, a ConstraintLayout with a custom-amount text view and a
 * RecyclerView for the amount list, to typed fields. inflate builds the tree and passes its root
 * to bind. bind looks up the text view first and then the list, and throws naming whichever id it
 * finds missing first. The binding sets nothing on the views; it only holds references to them.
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

public final class ViewRechargeCoinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView customRechargeTv;

  @NonNull
  public final RecyclerView rvRechargeAmountList;

  private ViewRechargeCoinBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView customRechargeTv, @NonNull RecyclerView rvRechargeAmountList) {
    this.rootView = rootView;
    this.customRechargeTv = customRechargeTv;
    this.rvRechargeAmountList = rvRechargeAmountList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRechargeCoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRechargeCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only lends layout params. attachToParent set to true with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_recharge_coin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRechargeCoinBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      id = R.id.custom_recharge_tv;
      TextView customRechargeTv = ViewBindings.findChildViewById(rootView, id);
      if (customRechargeTv == null) {
        break missingId;
      }

      id = R.id.rv_recharge_amount_list;
      // findChildViewById is generic, so the result is cast to RecyclerView at this assignment. A
      // view with this id but of another type throws ClassCastException here instead of reaching
      // the null check.
      RecyclerView rvRechargeAmountList = ViewBindings.findChildViewById(rootView, id);
      if (rvRechargeAmountList == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after both lookups
      // have passed.
      return new ViewRechargeCoinBinding((ConstraintLayout) rootView, customRechargeTv,
          rvRechargeAmountList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
