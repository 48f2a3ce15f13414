/*
 * Holds typed references to the views of the activity_recharge layout so callers do not repeat id
 * lookups. Both inflate overloads build the view tree and pass its root to bind. bind looks up
 * twenty-four child views by id in a fixed order and hands them, with the root, to the private
 * constructor. If any lookup fails, bind throws a NullPointerException naming the first missing
 * id, so a returned binding never holds a null field. The root must be a ConstraintLayout, because
 * bind casts it.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

/**
 * The constructor is private, so instances come only from bind. The fields are final, so a binding
 * keeps pointing at the same view objects for its whole life, even if the hierarchy is changed
 * afterwards.
 */
public final class ActivityRechargeBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is narrowed to ConstraintLayout so
   * callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bgCoin;

  @NonNull
  public final TextView chargeCoinTv;

  /**
   * The only editable view in this binding. Reading or validating its text is left to the caller.
   */
  @NonNull
  public final EditText chargeEt;

  @NonNull
  public final TextView chargeTv;

  @NonNull
  public final ConstraintLayout clGangUpCard;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final AppCompatTextView coinTitle;

  @NonNull
  public final AppCompatImageView ivLeft;

  @NonNull
  public final View line;

  @NonNull
  public final NestedScrollView osvScrollView;

  /**
   * Flow is a ConstraintLayout helper that is found by id like any other child. The placement of
   * the views it references comes from the layout XML, not from this class.
   */
  @NonNull
  public final Flow rechargeAmountFl;

  @NonNull
  public final ConstraintLayout rlWithdrawal;

  /**
   * Only the reference is stored here. Any adapter or layout manager must be set by the caller.
   */
  @NonNull
  public final RecyclerView rvRecharge;

  @NonNull
  public final LinearLayout sclLl;

  @NonNull
  public final ConstraintLayout selfRechargeCl;

  @NonNull
  public final ConstraintLayout topCoinLayout;

  @NonNull
  public final AppCompatTextView tvBalance;

  @NonNull
  public final AppCompatTextView tvGameCard;

  @NonNull
  public final AppCompatTextView tvGameCardCount;

  @NonNull
  public final AppCompatTextView tvRechargeDetails;

  @NonNull
  public final TextView tvRechargeTips;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final TextView tvWithdrawalBalance;

  @NonNull
  public final TextView tvWithdrawalBalanceTip;

  /**
   * Stores the arguments without checking them. The non-null guarantee comes from bind, which only
   * reaches this call once every lookup has succeeded.
   */
  private ActivityRechargeBinding(@NonNull ConstraintLayout rootView, @NonNull View bgCoin,
      @NonNull TextView chargeCoinTv, @NonNull EditText chargeEt, @NonNull TextView chargeTv,
      @NonNull ConstraintLayout clGangUpCard, @NonNull ConstraintLayout clHeader,
      @NonNull AppCompatTextView coinTitle, @NonNull AppCompatImageView ivLeft, @NonNull View line,
      @NonNull NestedScrollView osvScrollView, @NonNull Flow rechargeAmountFl,
      @NonNull ConstraintLayout rlWithdrawal, @NonNull RecyclerView rvRecharge,
      @NonNull LinearLayout sclLl, @NonNull ConstraintLayout selfRechargeCl,
      @NonNull ConstraintLayout topCoinLayout, @NonNull AppCompatTextView tvBalance,
      @NonNull AppCompatTextView tvGameCard, @NonNull AppCompatTextView tvGameCardCount,
      @NonNull AppCompatTextView tvRechargeDetails, @NonNull TextView tvRechargeTips,
      @NonNull AppCompatTextView tvTitle, @NonNull TextView tvWithdrawalBalance,
      @NonNull TextView tvWithdrawalBalanceTip) {
    this.rootView = rootView;
    this.bgCoin = bgCoin;
    this.chargeCoinTv = chargeCoinTv;
    this.chargeEt = chargeEt;
    this.chargeTv = chargeTv;
    this.clGangUpCard = clGangUpCard;
    this.clHeader = clHeader;
    this.coinTitle = coinTitle;
    this.ivLeft = ivLeft;
    this.line = line;
    this.osvScrollView = osvScrollView;
    this.rechargeAmountFl = rechargeAmountFl;
    this.rlWithdrawal = rlWithdrawal;
    this.rvRecharge = rvRecharge;
    this.sclLl = sclLl;
    this.selfRechargeCl = selfRechargeCl;
    this.topCoinLayout = topCoinLayout;
    this.tvBalance = tvBalance;
    this.tvGameCard = tvGameCard;
    this.tvGameCardCount = tvGameCardCount;
    this.tvRechargeDetails = tvRechargeDetails;
    this.tvRechargeTips = tvRechargeTips;
    this.tvTitle = tvTitle;
    this.tvWithdrawalBalance = tvWithdrawalBalance;
    this.tvWithdrawalBalanceTip = tvWithdrawalBalanceTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object on every call. This is the view a caller attaches to a window or
    // parent.
    return rootView;
  }

  @NonNull
  public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the inflated root gets no layout params from a parent
    // and stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but attachToRoot
    // is always false. With true, inflate would return the parent instead of the layout root, and
    // bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.activity_recharge, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws before bind
      // runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRechargeBinding bind(@NonNull View rootView) {
    // Always holds the id of the most recent lookup, so after a break it identifies the view that
    // was missing.
    int id;
    // A labelled block: each failed lookup breaks out to the error path after the block. Only when
    // all twenty-four lookups succeed does the return inside the block run.
    missingId: {
      id = R.id.bg_coin;
      // findChildViewById searches only the descendants of rootView, never rootView itself, and
      // returns null if rootView is not a ViewGroup. The result is cast to the declared type of
      // the local variable.
      View bgCoin = ViewBindings.findChildViewById(rootView, id);
      if (bgCoin == null) {
        break missingId;
      }

      id = R.id.charge_coin_tv;
      TextView chargeCoinTv = ViewBindings.findChildViewById(rootView, id);
      if (chargeCoinTv == null) {
        break missingId;
      }

      id = R.id.charge_et;
      EditText chargeEt = ViewBindings.findChildViewById(rootView, id);
      if (chargeEt == null) {
        break missingId;
      }

      id = R.id.charge_tv;
      TextView chargeTv = ViewBindings.findChildViewById(rootView, id);
      if (chargeTv == null) {
        break missingId;
      }

      id = R.id.cl_gang_up_card;
      ConstraintLayout clGangUpCard = ViewBindings.findChildViewById(rootView, id);
      if (clGangUpCard == null) {
        break missingId;
      }

      id = R.id.cl_header;
      ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.coinTitle;
      AppCompatTextView coinTitle = ViewBindings.findChildViewById(rootView, id);
      if (coinTitle == null) {
        break missingId;
      }

      id = R.id.iv_left;
      AppCompatImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.osvScrollView;
      NestedScrollView osvScrollView = ViewBindings.findChildViewById(rootView, id);
      if (osvScrollView == null) {
        break missingId;
      }

      id = R.id.recharge_amount_fl;
      Flow rechargeAmountFl = ViewBindings.findChildViewById(rootView, id);
      if (rechargeAmountFl == null) {
        break missingId;
      }

      id = R.id.rl_withdrawal;
      ConstraintLayout rlWithdrawal = ViewBindings.findChildViewById(rootView, id);
      if (rlWithdrawal == null) {
        break missingId;
      }

      id = R.id.rvRecharge;
      RecyclerView rvRecharge = ViewBindings.findChildViewById(rootView, id);
      if (rvRecharge == null) {
        break missingId;
      }

      id = R.id.scl_ll;
      LinearLayout sclLl = ViewBindings.findChildViewById(rootView, id);
      if (sclLl == null) {
        break missingId;
      }

      id = R.id.self_recharge_cl;
      ConstraintLayout selfRechargeCl = ViewBindings.findChildViewById(rootView, id);
      if (selfRechargeCl == null) {
        break missingId;
      }

      id = R.id.top_coin_layout;
      ConstraintLayout topCoinLayout = ViewBindings.findChildViewById(rootView, id);
      if (topCoinLayout == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      AppCompatTextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_game_card;
      AppCompatTextView tvGameCard = ViewBindings.findChildViewById(rootView, id);
      if (tvGameCard == null) {
        break missingId;
      }

      id = R.id.tv_game_card_count;
      AppCompatTextView tvGameCardCount = ViewBindings.findChildViewById(rootView, id);
      if (tvGameCardCount == null) {
        break missingId;
      }

      id = R.id.tv_recharge_details;
      AppCompatTextView tvRechargeDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeDetails == null) {
        break missingId;
      }

      id = R.id.tv_recharge_tips;
      TextView tvRechargeTips = ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_withdrawal_balance;
      TextView tvWithdrawalBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawalBalance == null) {
        break missingId;
      }

      id = R.id.tv_withdrawal_balance_tip;
      TextView tvWithdrawalBalanceTip = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawalBalanceTip == null) {
        break missingId;
      }

      // The root cast is checked only here, after every lookup has succeeded. A root that is not a
      // ConstraintLayout therefore fails with ClassCastException, not with the missing-id error.
      return new ActivityRechargeBinding((ConstraintLayout) rootView, bgCoin, chargeCoinTv,
          chargeEt, chargeTv, clGangUpCard, clHeader, coinTitle, ivLeft, line, osvScrollView,
          rechargeAmountFl, rlWithdrawal, rvRecharge, sclLl, selfRechargeCl, topCoinLayout,
          tvBalance, tvGameCard, tvGameCardCount, tvRechargeDetails, tvRechargeTips, tvTitle,
          tvWithdrawalBalance, tvWithdrawalBalanceTip);
    }
    // Example: if charge_et is absent, the third lookup breaks with id set to R.id.charge_et. The
    // message names charge_et even if later views are missing too, because the checks stop at the
    // first failure.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is a NullPointerException, not a resource exception, so a caller that wants to
    // catch it must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
