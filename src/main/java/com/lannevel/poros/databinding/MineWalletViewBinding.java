/*
 * Binds the mine_wallet_view layout to twelve typed child views under a ConstraintLayout root: two
 * ConstraintLayouts, two ImageViews, six TextViews and two plain Views. The inflate overloads
 * create the tree from the layout resource and hand its root to bind. bind resolves each id in a
 * fixed sequence and calls the private constructor only after every one is found. A caller
 * therefore gets either a binding whose public fields are all non-null or a NullPointerException
 * naming the first id that was not found.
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

/**
 * The root and the twelve looked-up views sit in final fields that the constructor sets once and
 * nothing reassigns.
 */
public final class MineWalletViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clWallet;

  @NonNull
  public final ConstraintLayout clWalletV2;

  @NonNull
  public final ImageView ivCoin;

  @NonNull
  public final ImageView ivEnter;

  @NonNull
  public final TextView tvCoinName;

  @NonNull
  public final TextView tvCoinValue;

  @NonNull
  public final TextView tvCoinValueV2;

  @NonNull
  public final TextView tvPointName;

  @NonNull
  public final TextView tvPointValueV2;

  @NonNull
  public final TextView tvRecharge;

  @NonNull
  public final View vCoin;

  @NonNull
  public final View vPoint;

  private MineWalletViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clWallet, @NonNull ConstraintLayout clWalletV2,
      @NonNull ImageView ivCoin, @NonNull ImageView ivEnter, @NonNull TextView tvCoinName,
      @NonNull TextView tvCoinValue, @NonNull TextView tvCoinValueV2,
      @NonNull TextView tvPointName, @NonNull TextView tvPointValueV2,
      @NonNull TextView tvRecharge, @NonNull View vCoin, @NonNull View vPoint) {
    this.rootView = rootView;
    this.clWallet = clWallet;
    this.clWalletV2 = clWalletV2;
    this.ivCoin = ivCoin;
    this.ivEnter = ivEnter;
    this.tvCoinName = tvCoinName;
    this.tvCoinValue = tvCoinValue;
    this.tvCoinValueV2 = tvCoinValueV2;
    this.tvPointName = tvPointName;
    this.tvPointValueV2 = tvPointValueV2;
    this.tvRecharge = tvRecharge;
    this.vCoin = vCoin;
    this.vPoint = vPoint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineWalletViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is created without layout params taken from a container, and the
    // caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineWalletViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the root's layout params can be built from it; attaching happens
    // afterwards through addView.
    View root = inflater.inflate(R.layout.mine_wallet_view, parent, false);
    // addView runs only after inflation, so a null parent is acceptable only while attachToParent
    // is false; otherwise this call throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineWalletViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first miss, and id always holds the id searched
      // for last, which is the one reported. For example, if cl_wallet and cl_wallet_v2 are found
      // but iv_coin is not, the message names iv_coin and the later ids are never checked.
      id = R.id.cl_wallet;
      ConstraintLayout clWallet = ViewBindings.findChildViewById(rootView, id);
      if (clWallet == null) {
        break missingId;
      }

      id = R.id.cl_wallet_v2;
      ConstraintLayout clWalletV2 = ViewBindings.findChildViewById(rootView, id);
      if (clWalletV2 == null) {
        break missingId;
      }

      id = R.id.iv_coin;
      ImageView ivCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivCoin == null) {
        break missingId;
      }

      id = R.id.iv_enter;
      ImageView ivEnter = ViewBindings.findChildViewById(rootView, id);
      if (ivEnter == null) {
        break missingId;
      }

      id = R.id.tv_coin_name;
      TextView tvCoinName = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinName == null) {
        break missingId;
      }

      id = R.id.tv_coin_value;
      TextView tvCoinValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinValue == null) {
        break missingId;
      }

      id = R.id.tv_coin_value_v2;
      TextView tvCoinValueV2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinValueV2 == null) {
        break missingId;
      }

      id = R.id.tv_point_name;
      TextView tvPointName = ViewBindings.findChildViewById(rootView, id);
      if (tvPointName == null) {
        break missingId;
      }

      id = R.id.tv_point_value_v2;
      TextView tvPointValueV2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPointValueV2 == null) {
        break missingId;
      }

      id = R.id.tv_recharge;
      TextView tvRecharge = ViewBindings.findChildViewById(rootView, id);
      if (tvRecharge == null) {
        break missingId;
      }

      id = R.id.v_coin;
      View vCoin = ViewBindings.findChildViewById(rootView, id);
      if (vCoin == null) {
        break missingId;
      }

      id = R.id.v_point;
      View vPoint = ViewBindings.findChildViewById(rootView, id);
      if (vPoint == null) {
        break missingId;
      }

      // The cast expects the root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, even though every lookup succeeded.
      return new MineWalletViewBinding((ConstraintLayout) rootView, clWallet, clWalletV2, ivCoin,
          ivEnter, tvCoinName, tvCoinValue, tvCoinValueV2, tvPointName, tvPointValueV2, tvRecharge,
          vCoin, vPoint);
    }
    // This point is reached only through a break, right after id was set to the missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
