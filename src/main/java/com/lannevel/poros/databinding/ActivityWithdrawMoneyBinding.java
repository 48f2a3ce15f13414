/*
 * Wraps the withdraw-money layout and exposes typed references to its sixteen child views. These
 * cover the header, the balance area, the amount field, the rlAlipay and rlWechat rows with their
 * icons, and the labels and withdraw button. inflate builds the tree detached, optionally adds it
 * to a parent, and passes the root to bind. bind looks up each child in field order and returns a
 * binding only when all are found; otherwise it throws naming the first missing id. Renaming an id
 * in the layout must be matched in bind, because the fields are filled only from these lookups.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.widgets.CustomHeader;
import com.lannevel.porostwo.widgets.JQTextView;
import com.sobot.chat.R;

public final class ActivityWithdrawMoneyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout balanceContainer;

  @NonNull
  public final EditText etWithdrawMoney;

  @NonNull
  public final ImageView ivAlipay;

  @NonNull
  public final ImageView ivBalanceBg;

  @NonNull
  public final ImageView ivWechat;

  @NonNull
  public final ImageView ivWithdrawInfoDesc;

  /**
   * Declared as plain View, so any view class under this id passes the lookup without a cast
   * failure.
   */
  @NonNull
  public final View line;

  @NonNull
  public final ConstraintLayout rlAlipay;

  @NonNull
  public final ConstraintLayout rlWechat;

  @NonNull
  public final TextView solidNumTv;

  /**
   * Looked up in bind with androidx.media.R.id.title. The view under that id must be a
   * CustomHeader, or the assignment there throws ClassCastException.
   */
  @NonNull
  public final CustomHeader title;

  @NonNull
  public final TextView tvCanWithdrawNum;

  @NonNull
  public final TextView tvCurrentCoin;

  @NonNull
  public final TextView tvTitleBalance;

  /**
   * Typed as JQTextView, so the view under tv_withdraw_now must be that class or a subclass of it.
   */
  @NonNull
  public final JQTextView tvWithdrawNow;

  @NonNull
  public final TextView withDrawDescTv;

  private ActivityWithdrawMoneyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout balanceContainer, @NonNull EditText etWithdrawMoney,
      @NonNull ImageView ivAlipay, @NonNull ImageView ivBalanceBg, @NonNull ImageView ivWechat,
      @NonNull ImageView ivWithdrawInfoDesc, @NonNull View line, @NonNull ConstraintLayout rlAlipay,
      @NonNull ConstraintLayout rlWechat, @NonNull TextView solidNumTv,
      @NonNull CustomHeader title, @NonNull TextView tvCanWithdrawNum,
      @NonNull TextView tvCurrentCoin, @NonNull TextView tvTitleBalance,
      @NonNull JQTextView tvWithdrawNow, @NonNull TextView withDrawDescTv) {
    this.rootView = rootView;
    this.balanceContainer = balanceContainer;
    this.etWithdrawMoney = etWithdrawMoney;
    this.ivAlipay = ivAlipay;
    this.ivBalanceBg = ivBalanceBg;
    this.ivWechat = ivWechat;
    this.ivWithdrawInfoDesc = ivWithdrawInfoDesc;
    this.line = line;
    this.rlAlipay = rlAlipay;
    this.rlWechat = rlWechat;
    this.solidNumTv = solidNumTv;
    this.title = title;
    this.tvCanWithdrawNum = tvCanWithdrawNum;
    this.tvCurrentCoin = tvCurrentCoin;
    this.tvTitleBalance = tvTitleBalance;
    this.tvWithdrawNow = tvWithdrawNow;
    this.withDrawDescTv = withDrawDescTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWithdrawMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root comes back unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWithdrawMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the call returns the layout root itself rather than parent;
    // parent, when given, still supplies layout params. Attaching is done by addView below, which
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_withdraw_money, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWithdrawMoneyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Each step records the id before its lookup, so a break leaves id pointing at the first
      // view not found, and later views are not looked up at all. Some ids are literal integers
      // and others are named R.id constants.
      id = 2131362039;
      ConstraintLayout balanceContainer = ViewBindings.findChildViewById(rootView, id);
      if (balanceContainer == null) {
        break missingId;
      }

      id = 2131363017;
      EditText etWithdrawMoney = ViewBindings.findChildViewById(rootView, id);
      if (etWithdrawMoney == null) {
        break missingId;
      }

      id = R.id.iv_alipay;
      ImageView ivAlipay = ViewBindings.findChildViewById(rootView, id);
      if (ivAlipay == null) {
        break missingId;
      }

      id = R.id.iv_balance_bg;
      ImageView ivBalanceBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBalanceBg == null) {
        break missingId;
      }

      id = R.id.iv_wechat;
      ImageView ivWechat = ViewBindings.findChildViewById(rootView, id);
      if (ivWechat == null) {
        break missingId;
      }

      id = R.id.iv_withdraw_info_desc;
      ImageView ivWithdrawInfoDesc = ViewBindings.findChildViewById(rootView, id);
      if (ivWithdrawInfoDesc == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = 2131366054;
      ConstraintLayout rlAlipay = ViewBindings.findChildViewById(rootView, id);
      if (rlAlipay == null) {
        break missingId;
      }

      id = 2131366097;
      ConstraintLayout rlWechat = ViewBindings.findChildViewById(rootView, id);
      if (rlWechat == null) {
        break missingId;
      }

      id = R.id.solid_num_tv;
      TextView solidNumTv = ViewBindings.findChildViewById(rootView, id);
      if (solidNumTv == null) {
        break missingId;
      }

      // Qualified with androidx.media.R, unlike the other named ids, which come from the R
      // imported at the top.
      id = androidx.media.R.id.title;
      CustomHeader title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = 2131368215;
      TextView tvCanWithdrawNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCanWithdrawNum == null) {
        break missingId;
      }

      id = 2131368313;
      TextView tvCurrentCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentCoin == null) {
        break missingId;
      }

      id = R.id.tv_title_balance;
      TextView tvTitleBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleBalance == null) {
        break missingId;
      }

      id = R.id.tv_withdraw_now;
      JQTextView tvWithdrawNow = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawNow == null) {
        break missingId;
      }

      id = 2131369400;
      TextView withDrawDescTv = ViewBindings.findChildViewById(rootView, id);
      if (withDrawDescTv == null) {
        break missingId;
      }

      // Runs only when all sixteen lookups succeed. Casting rootView assumes the layout root is a
      // ConstraintLayout.
      return new ActivityWithdrawMoneyBinding((ConstraintLayout) rootView, balanceContainer,
          etWithdrawMoney, ivAlipay, ivBalanceBg, ivWechat, ivWithdrawInfoDesc, line, rlAlipay,
          rlWechat, solidNumTv, title, tvCanWithdrawNum, tvCurrentCoin, tvTitleBalance,
          tvWithdrawNow, withDrawDescTv);
    }
    // Maps the failing id to its package:type/name string so the exception names the missing view.
    // For example, if iv_wechat is absent from the layout, the message ends with that id's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
