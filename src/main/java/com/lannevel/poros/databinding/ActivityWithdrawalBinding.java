/*
 * Wraps the withdrawal layout and exposes typed references to its twenty-four child views. These
 * include a ConstraintLayout Barrier and Group, a RecyclerView, and many labels, images and
 * divider views. The two inflate overloads create the tree and pass its root to bind. bind
 * resolves each child under that root in field order and returns a binding only when every one is
 * found; otherwise it throws with the resource name of the first missing id. All fields are final
 * and set once in the private constructor, so each binding reflects exactly one inflated tree.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.im.kit.R;

public final class ActivityWithdrawalBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, unlike the child fields, which are public.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Barrier draws nothing. It takes its position from the views it references, so changing those
   * views' sizes moves it.
   */
  @NonNull
  public final Barrier barrier;

  /**
   * The view under this id must be a RelativeLayout, otherwise the typed assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final RelativeLayout clWithdrawalGift;

  /**
   * A ConstraintLayout Group applies its visibility and elevation to every view it references, so
   * toggling it shows or hides that whole set at once.
   */
  @NonNull
  public final Group groupBalance;

  @NonNull
  public final ImageView ivBindWecahtArrow;

  @NonNull
  public final ImageView ivConversionBalance;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRealNameArrow;

  /**
   * Shows no items until an adapter and a layout manager are assigned to it.
   */
  @NonNull
  public final RecyclerView rvWithdrawalBalance;

  @NonNull
  public final TextView tvBindWechat;

  @NonNull
  public final TextView tvMyBalanceTitle;

  @NonNull
  public final TextView tvRealName;

  @NonNull
  public final TextView tvRechargeDetails;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWithdrawal;

  @NonNull
  public final TextView tvWithdrawalBalance;

  @NonNull
  public final TextView tvWithdrawalBalanceGift;

  @NonNull
  public final TextView tvWithdrawalBalanceTitle;

  @NonNull
  public final TextView tvWithdrawalBindWechat;

  @NonNull
  public final TextView tvWithdrawalGiftNumber;

  @NonNull
  public final TextView tvWithdrawalRealName;

  @NonNull
  public final TextView tvWithdrawalTip;

  @NonNull
  public final TextView tvWithdrawalTipContent;

  /**
   * Declared as plain View, so any widget class under this id satisfies the lookup.
   */
  @NonNull
  public final View viewBalance;

  @NonNull
  public final View viewWithdrawalLine;

  private ActivityWithdrawalBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull RelativeLayout clWithdrawalGift, @NonNull Group groupBalance,
      @NonNull ImageView ivBindWecahtArrow, @NonNull ImageView ivConversionBalance,
      @NonNull ImageView ivLeft, @NonNull ImageView ivRealNameArrow,
      @NonNull RecyclerView rvWithdrawalBalance, @NonNull TextView tvBindWechat,
      @NonNull TextView tvMyBalanceTitle, @NonNull TextView tvRealName,
      @NonNull TextView tvRechargeDetails, @NonNull TextView tvTitle, @NonNull TextView tvWithdrawal,
      @NonNull TextView tvWithdrawalBalance, @NonNull TextView tvWithdrawalBalanceGift,
      @NonNull TextView tvWithdrawalBalanceTitle, @NonNull TextView tvWithdrawalBindWechat,
      @NonNull TextView tvWithdrawalGiftNumber, @NonNull TextView tvWithdrawalRealName,
      @NonNull TextView tvWithdrawalTip, @NonNull TextView tvWithdrawalTipContent,
      @NonNull View viewBalance, @NonNull View viewWithdrawalLine) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.clWithdrawalGift = clWithdrawalGift;
    this.groupBalance = groupBalance;
    this.ivBindWecahtArrow = ivBindWecahtArrow;
    this.ivConversionBalance = ivConversionBalance;
    this.ivLeft = ivLeft;
    this.ivRealNameArrow = ivRealNameArrow;
    this.rvWithdrawalBalance = rvWithdrawalBalance;
    this.tvBindWechat = tvBindWechat;
    this.tvMyBalanceTitle = tvMyBalanceTitle;
    this.tvRealName = tvRealName;
    this.tvRechargeDetails = tvRechargeDetails;
    this.tvTitle = tvTitle;
    this.tvWithdrawal = tvWithdrawal;
    this.tvWithdrawalBalance = tvWithdrawalBalance;
    this.tvWithdrawalBalanceGift = tvWithdrawalBalanceGift;
    this.tvWithdrawalBalanceTitle = tvWithdrawalBalanceTitle;
    this.tvWithdrawalBindWechat = tvWithdrawalBindWechat;
    this.tvWithdrawalGiftNumber = tvWithdrawalGiftNumber;
    this.tvWithdrawalRealName = tvWithdrawalRealName;
    this.tvWithdrawalTip = tvWithdrawalTip;
    this.tvWithdrawalTipContent = tvWithdrawalTipContent;
    this.viewBalance = viewBalance;
    this.viewWithdrawalLine = viewWithdrawalLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root that bind received, the view to place on screen or attach elsewhere.
    return rootView;
  }

  @NonNull
  public static ActivityWithdrawalBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the root comes back detached, with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWithdrawalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout root rather than
    // parent; a non-null parent still provides layout params. The addView below then attaches on
    // request, and throws if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.activity_withdrawal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWithdrawalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Each block stores the id before looking it up, so break missingId exits with id set to the
      // first missing view and skips every later lookup. For example, if tv_real_name were absent,
      // the ten views before it would be found and id would hold R.id.tv_real_name. Nothing after
      // it would be searched.
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      // The generic lookup takes its return type from this RelativeLayout variable. A different
      // class under this id therefore fails at this assignment, not inside findChildViewById.
      id = 2131362562;
      RelativeLayout clWithdrawalGift = ViewBindings.findChildViewById(rootView, id);
      if (clWithdrawalGift == null) {
        break missingId;
      }

      id = 2131363500;
      Group groupBalance = ViewBindings.findChildViewById(rootView, id);
      if (groupBalance == null) {
        break missingId;
      }

      id = R.id.iv_bind_wecaht_arrow;
      ImageView ivBindWecahtArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivBindWecahtArrow == null) {
        break missingId;
      }

      id = R.id.iv_conversion_balance;
      ImageView ivConversionBalance = ViewBindings.findChildViewById(rootView, id);
      if (ivConversionBalance == null) {
        break missingId;
      }

      id = R.id.iv_left;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_real_name_arrow;
      ImageView ivRealNameArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivRealNameArrow == null) {
        break missingId;
      }

      id = R.id.rv_withdrawal_balance;
      RecyclerView rvWithdrawalBalance = ViewBindings.findChildViewById(rootView, id);
      if (rvWithdrawalBalance == null) {
        break missingId;
      }

      id = 2131368200;
      TextView tvBindWechat = ViewBindings.findChildViewById(rootView, id);
      if (tvBindWechat == null) {
        break missingId;
      }

      id = R.id.tv_my_balance_title;
      TextView tvMyBalanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMyBalanceTitle == null) {
        break missingId;
      }

      id = R.id.tv_real_name;
      TextView tvRealName = ViewBindings.findChildViewById(rootView, id);
      if (tvRealName == null) {
        break missingId;
      }

      id = R.id.tv_recharge_details;
      TextView tvRechargeDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeDetails == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_withdrawal;
      TextView tvWithdrawal = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawal == null) {
        break missingId;
      }

      id = R.id.tv_withdrawal_balance;
      TextView tvWithdrawalBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawalBalance == null) {
        break missingId;
      }

      id = R.id.tv_withdrawal_balance_gift;
      TextView tvWithdrawalBalanceGift = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawalBalanceGift == null) {
        break missingId;
      }

      id = R.id.tv_withdrawal_balance_title;
      TextView tvWithdrawalBalanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawalBalanceTitle == null) {
        break missingId;
      }

      id = 2131368984;
      TextView tvWithdrawalBindWechat = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawalBindWechat == null) {
        break missingId;
      }

      id = 2131368985;
      TextView tvWithdrawalGiftNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawalGiftNumber == null) {
        break missingId;
      }

      id = 2131368986;
      TextView tvWithdrawalRealName = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawalRealName == null) {
        break missingId;
      }

      id = 2131368987;
      TextView tvWithdrawalTip = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawalTip == null) {
        break missingId;
      }

      id = 2131368988;
      TextView tvWithdrawalTipContent = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawalTipContent == null) {
        break missingId;
      }

      // These last two lookups fill plain View fields, so they succeed for any view class present
      // under those ids.
      id = 2131369181;
      View viewBalance = ViewBindings.findChildViewById(rootView, id);
      if (viewBalance == null) {
        break missingId;
      }

      id = 2131369254;
      View viewWithdrawalLine = ViewBindings.findChildViewById(rootView, id);
      if (viewWithdrawalLine == null) {
        break missingId;
      }

      // Built only after all twenty-four lookups succeed. The cast of rootView assumes the layout
      // root is a ConstraintLayout.
      return new ActivityWithdrawalBinding((ConstraintLayout) rootView, barrier, clWithdrawalGift,
          groupBalance, ivBindWecahtArrow, ivConversionBalance, ivLeft, ivRealNameArrow,
          rvWithdrawalBalance, tvBindWechat, tvMyBalanceTitle, tvRealName, tvRechargeDetails,
          tvTitle, tvWithdrawal, tvWithdrawalBalance, tvWithdrawalBalanceGift,
          tvWithdrawalBalanceTitle, tvWithdrawalBindWechat, tvWithdrawalGiftNumber,
          tvWithdrawalRealName, tvWithdrawalTip, tvWithdrawalTipContent, viewBalance,
          viewWithdrawalLine);
    }
    // getResourceName gives the package:type/name form of the failing id, so the message names the
    // missing view rather than a bare integer. An id unknown to the resources makes this call
    // throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
