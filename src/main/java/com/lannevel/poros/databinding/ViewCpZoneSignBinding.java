/*
 * Wraps the view_cp_zone_sign layout, whose root is a LinearLayout holding eight required
 * children: two images, a buy container, a RecyclerView and four text views. Callers either
 * inflate the layout through one of the two inflate methods or hand an existing root to bind. Both
 * paths end in bind, which looks up every child by id and is the only caller of the private
 * constructor. As a result, every public field is non-null once an instance exists, and a layout
 * missing any id fails when bind runs rather than when the field is first used.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class ViewCpZoneSignBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final LinearLayout llBuy;

  @NonNull
  public final RecyclerView rvSigns;

  @NonNull
  public final TextView tvBuyCoin;

  @NonNull
  public final TextView tvCardNum;

  @NonNull
  public final TextView tvContinuousDays;

  @NonNull
  public final TextView tvMonth;

  private ViewCpZoneSignBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLeft,
      @NonNull ImageView ivRight, @NonNull LinearLayout llBuy, @NonNull RecyclerView rvSigns,
      @NonNull TextView tvBuyCoin, @NonNull TextView tvCardNum, @NonNull TextView tvContinuousDays,
      @NonNull TextView tvMonth) {
    this.rootView = rootView;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.llBuy = llBuy;
    this.rvSigns = rvSigns;
    this.tvBuyCoin = tvBuyCoin;
    this.tvCardNum = tvCardNum;
    this.tvContinuousDays = tvContinuousDays;
    this.tvMonth = tvMonth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCpZoneSignBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no LayoutParams from a container and stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCpZoneSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here so that LayoutInflater only uses parent to build matching
    // LayoutParams without attaching. Attaching is done by addView below, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_cp_zone_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCpZoneSignBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    // Lookups run in field order and stop at the first miss. For example, if both ll_buy and
    // tv_month are absent, the first two lookups succeed, id holds R.id.ll_buy when the break
    // happens, and the message ends in a resource name of the form package:id/ll_buy; tv_month is
    // never checked.
    missingId: {
      id = R.id.iv_left;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.ll_buy;
      LinearLayout llBuy = ViewBindings.findChildViewById(rootView, id);
      if (llBuy == null) {
        break missingId;
      }

      id = R.id.rv_signs;
      RecyclerView rvSigns = ViewBindings.findChildViewById(rootView, id);
      if (rvSigns == null) {
        break missingId;
      }

      id = R.id.tv_buy_coin;
      TextView tvBuyCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyCoin == null) {
        break missingId;
      }

      id = R.id.tv_card_num;
      TextView tvCardNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCardNum == null) {
        break missingId;
      }

      id = R.id.tv_continuous_days;
      TextView tvContinuousDays = ViewBindings.findChildViewById(rootView, id);
      if (tvContinuousDays == null) {
        break missingId;
      }

      id = R.id.tv_month;
      TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed. The cast requires the bound root to be a
      // LinearLayout, and any other root type throws ClassCastException here.
      return new ViewCpZoneSignBinding((LinearLayout) rootView, ivLeft, ivRight, llBuy, rvSigns,
          tvBuyCoin, tvCardNum, tvContinuousDays, tvMonth);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
