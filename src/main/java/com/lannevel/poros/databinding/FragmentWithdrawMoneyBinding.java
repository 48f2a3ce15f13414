/*
 * Binds the fragment_withdraw_money layout to typed, final fields: a ConstraintLayout root holding
 * one EditText, one ImageView, one RelativeLayout and five TextViews. inflate inflates the layout,
 * attaches it to the parent only on request, and hands the root to bind. bind looks up the eight
 * views in field order and creates the binding only when all are present; otherwise it throws with
 * the resource name of the first missing view. The binding only holds references and sets no text,
 * listeners or state on the views.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lannevel.poros.R;

public final class FragmentWithdrawMoneyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etWithdrawMoney;

  @NonNull
  public final ImageView ivSelectedWechat;

  @NonNull
  public final RelativeLayout rlWechat;

  @NonNull
  public final TextView solidNumTv;

  @NonNull
  public final TextView tvLeaderTipLeft;

  @NonNull
  public final TextView tvLeaderTipRight;

  @NonNull
  public final TextView tvWithdrawNow;

  @NonNull
  public final TextView withDrawDescTv;

  /**
   * Private; only bind creates instances, and only after confirming that each argument is
   * non-null.
   */
  private FragmentWithdrawMoneyBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etWithdrawMoney, @NonNull ImageView ivSelectedWechat,
      @NonNull RelativeLayout rlWechat, @NonNull TextView solidNumTv,
      @NonNull TextView tvLeaderTipLeft, @NonNull TextView tvLeaderTipRight,
      @NonNull TextView tvWithdrawNow, @NonNull TextView withDrawDescTv) {
    this.rootView = rootView;
    this.etWithdrawMoney = etWithdrawMoney;
    this.ivSelectedWechat = ivSelectedWechat;
    this.rlWechat = rlWechat;
    this.solidNumTv = solidNumTv;
    this.tvLeaderTipLeft = tvLeaderTipLeft;
    this.tvLeaderTipRight = tvLeaderTipRight;
    this.tvWithdrawNow = tvWithdrawNow;
    this.withDrawDescTv = withDrawDescTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWithdrawMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWithdrawMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends its layout params to the root without attaching it. When attachToParent is
    // true, addView does the attaching, so parent must not be null then.
    View root = inflater.inflate(R.layout.fragment_withdraw_money, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWithdrawMoneyBinding bind(@NonNull View rootView) {
    // Every child is required; the first one not found is reported by its resource name.
    int id;
    // Each block assigns id before its lookup, so a break leaves id at the view that failed. With
    // etWithdrawMoney and ivSelectedWechat found but rlWechat missing, the message names the
    // rlWechat id.
    missingId: {
      id = 2131363017;
      // The generic lookup casts to the assigned type, so if this id belongs to a view that is not
      // an EditText, this line throws ClassCastException instead of breaking out.
      EditText etWithdrawMoney = ViewBindings.findChildViewById(rootView, 2131363017);
      if (etWithdrawMoney == null) {
        break missingId;
      }

      id = R.id.iv_selected_wechat;
      ImageView ivSelectedWechat = ViewBindings.findChildViewById(rootView, R.id.iv_selected_wechat);
      if (ivSelectedWechat == null) {
        break missingId;
      }

      id = 2131366097;
      RelativeLayout rlWechat = ViewBindings.findChildViewById(rootView, 2131366097);
      if (rlWechat == null) {
        break missingId;
      }

      id = R.id.solid_num_tv;
      TextView solidNumTv = ViewBindings.findChildViewById(rootView, R.id.solid_num_tv);
      if (solidNumTv == null) {
        break missingId;
      }

      id = 2131368520;
      TextView tvLeaderTipLeft = ViewBindings.findChildViewById(rootView, 2131368520);
      if (tvLeaderTipLeft == null) {
        break missingId;
      }

      id = 2131368521;
      TextView tvLeaderTipRight = ViewBindings.findChildViewById(rootView, 2131368521);
      if (tvLeaderTipRight == null) {
        break missingId;
      }

      id = 2131368120;
      TextView tvWithdrawNow = ViewBindings.findChildViewById(rootView, 2131368120);
      if (tvWithdrawNow == null) {
        break missingId;
      }

      id = 2131369400;
      TextView withDrawDescTv = ViewBindings.findChildViewById(rootView, 2131369400);
      if (withDrawDescTv == null) {
        break missingId;
      }

      // All eight lookups passed. The root is cast to ConstraintLayout here, which throws
      // ClassCastException if the layout's root is another class.
      return new FragmentWithdrawMoneyBinding((ConstraintLayout) rootView, etWithdrawMoney,
          ivSelectedWechat, rlWechat, solidNumTv, tvLeaderTipLeft, tvLeaderTipRight, tvWithdrawNow,
          withDrawDescTv);
    }
    // getResourceName turns the saved id into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
