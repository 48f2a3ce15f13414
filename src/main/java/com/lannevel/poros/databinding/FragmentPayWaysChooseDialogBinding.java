/*
 * Binds the views of the pay way choice dialog layout: a list of recharge ways, two text views and
 * a text view of the app's own JQTextView class. bind looks up the four children by id in a fixed
 * order and builds the holder only when all are present; otherwise the exception names the id of
 * the first absent one. Both inflate overloads end in bind.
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
import com.lannevel.porostwo.widgets.JQTextView;

public final class FragmentPayWaysChooseDialogBinding implements ViewBinding {
  /**
   * The root here is a LinearLayout, so getRoot returns that type and bind casts the inflated view
   * to it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvRechargeWay;

  @NonNull
  public final TextView tvPayCoin;

  @NonNull
  public final TextView tvPayMoney;

  /**
   * Typed as the app's own text view class; the lookup result is cast to it on assignment, so a
   * plain TextView under this id would fail.
   */
  @NonNull
  public final JQTextView tvRechargePay;

  private FragmentPayWaysChooseDialogBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvRechargeWay, @NonNull TextView tvPayCoin,
      @NonNull TextView tvPayMoney, @NonNull JQTextView tvRechargePay) {
    this.rootView = rootView;
    this.rvRechargeWay = rvRechargeWay;
    this.tvPayCoin = tvPayCoin;
    this.tvPayMoney = tvPayMoney;
    this.tvRechargePay = tvRechargePay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPayWaysChooseDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPayWaysChooseDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next step so the inflater can still use the parent to build layout
    // params.
    View root = inflater.inflate(R.layout.fragment_pay_ways_choose_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPayWaysChooseDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookup order decides only which id is reported: if both tv_pay_coin and tv_pay_money are
    // absent, the break at tv_pay_coin fires first and only that id is named.
    missingId: {
      id = R.id.rv_recharge_way;
      RecyclerView rvRechargeWay = ViewBindings.findChildViewById(rootView, id);
      if (rvRechargeWay == null) {
        break missingId;
      }

      id = R.id.tv_pay_coin;
      TextView tvPayCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvPayCoin == null) {
        break missingId;
      }

      id = R.id.tv_pay_money;
      TextView tvPayMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvPayMoney == null) {
        break missingId;
      }

      id = R.id.tv_recharge_pay;
      JQTextView tvRechargePay = ViewBindings.findChildViewById(rootView, id);
      if (tvRechargePay == null) {
        break missingId;
      }

      return new FragmentPayWaysChooseDialogBinding((LinearLayout) rootView, rvRechargeWay,
          tvPayCoin, tvPayMoney, tvRechargePay);
    }
    // Reached only through a break, so id holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
