/*
 * Wraps a recharge choice item whose layout root is a RelativeLayout, giving typed access to its
 * coin icon, money row and five text views. Both inflate overloads create the layout without
 * attaching it and then pass the new root to bind. bind looks up each child in order, treats the
 * root itself as rlRecharge, and either builds the holder or throws. The throw names the first id
 * it could not resolve.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class ItemChooseRechargeNumberBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCoin;

  @NonNull
  public final LinearLayout llRechargeMoney;

  /**
   * Refers to the same RelativeLayout object as rootView, since bind casts the root rather than
   * searching for a child.
   */
  @NonNull
  public final RelativeLayout rlRecharge;

  @NonNull
  public final TextView tvRechargeCoin;

  @NonNull
  public final TextView tvRechargeCoinTag;

  @NonNull
  public final TextView tvRechargeCoinTip;

  @NonNull
  public final TextView tvRechargeMoney;

  @NonNull
  public final TextView tvRechargeOriMoney;

  private ItemChooseRechargeNumberBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivCoin, @NonNull LinearLayout llRechargeMoney,
      @NonNull RelativeLayout rlRecharge, @NonNull TextView tvRechargeCoin,
      @NonNull TextView tvRechargeCoinTag, @NonNull TextView tvRechargeCoinTip,
      @NonNull TextView tvRechargeMoney, @NonNull TextView tvRechargeOriMoney) {
    this.rootView = rootView;
    this.ivCoin = ivCoin;
    this.llRechargeMoney = llRechargeMoney;
    this.rlRecharge = rlRecharge;
    this.tvRechargeCoin = tvRechargeCoin;
    this.tvRechargeCoinTag = tvRechargeCoinTag;
    this.tvRechargeCoinTip = tvRechargeCoinTip;
    this.tvRechargeMoney = tvRechargeMoney;
    this.tvRechargeOriMoney = tvRechargeOriMoney;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChooseRechargeNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated root gets no layout params from a container, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChooseRechargeNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater compute layout params from parent without
    // adding the view, so adding stays under the flag below.
    View root = inflater.inflate(R.layout.item_choose_recharge_number, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChooseRechargeNumberBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Lookups run iv_coin, ll_recharge_money, then the four coin and money texts. If both
    // tv_recharge_coin_tip and tv_recharge_ori_money are absent, only tv_recharge_coin_tip is
    // reported.
    missingId: {
      id = R.id.iv_coin;
      ImageView ivCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivCoin == null) {
        break missingId;
      }

      id = R.id.ll_recharge_money;
      LinearLayout llRechargeMoney = ViewBindings.findChildViewById(rootView, id);
      if (llRechargeMoney == null) {
        break missingId;
      }

      // The cast happens after the first two lookups. A root that is not a RelativeLayout but
      // lacks iv_coin therefore reports the missing id, while one that has both children fails
      // here with ClassCastException.
      RelativeLayout rlRecharge = (RelativeLayout) rootView;

      id = R.id.tv_recharge_coin;
      TextView tvRechargeCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeCoin == null) {
        break missingId;
      }

      id = R.id.tv_recharge_coin_tag;
      TextView tvRechargeCoinTag = ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeCoinTag == null) {
        break missingId;
      }

      id = R.id.tv_recharge_coin_tip;
      TextView tvRechargeCoinTip = ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeCoinTip == null) {
        break missingId;
      }

      id = R.id.tv_recharge_money;
      TextView tvRechargeMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeMoney == null) {
        break missingId;
      }

      id = R.id.tv_recharge_ori_money;
      TextView tvRechargeOriMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeOriMoney == null) {
        break missingId;
      }

      // The root is cast again for the rootView field, so the rootView and rlRecharge fields end
      // up holding one object.
      return new ItemChooseRechargeNumberBinding((RelativeLayout) rootView, ivCoin,
          llRechargeMoney, rlRecharge, tvRechargeCoin, tvRechargeCoinTag, tvRechargeCoinTip,
          tvRechargeMoney, tvRechargeOriMoney);
    }
    // id still holds the failed lookup, and getResourceName renders it as package:id/entry for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
