/*
 * Wraps the activity_point_account layout, a ConstraintLayout root, in one object with 29 typed
 * child views, one per id that bind looks up. inflate builds the tree without attaching it,
 * attaches it by hand when asked, then hands the root to bind. bind searches for each id in the
 * order of the constructor's parameters, stops at the first id it cannot find, and throws with
 * that id's resource name. Only a complete set of views reaches the private constructor. Every
 * field is therefore non-null for the life of the binding.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class ActivityPointAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field holds the view found under the id whose snake-case name matches it, for
   * example btnWithdraw from btn_withdraw. All are final and set once in the constructor.
   */
  @NonNull
  public final TextView btnWithdraw;

  @NonNull
  public final TextView cannotRedeemedHint;

  @NonNull
  public final TextView cannotRedeemedHintFlag;

  @NonNull
  public final TextView cannotRedeemedHintValue;

  /**
   * In the cannot_redeemed group only this view is an ImageView; the hint, flag and value are
   * TextViews. Swapping types in the layout would fail at bind's assignment, not here.
   */
  @NonNull
  public final ImageView cannotRedeemedTips;

  @NonNull
  public final ConstraintLayout clAccount;

  /**
   * Maps to cl_account_1: the trailing digit joins the name without its underscore, as tvTitle1
   * does for tv_title_1.
   */
  @NonNull
  public final ConstraintLayout clAccount1;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBgAccount;

  @NonNull
  public final ImageView ivTips;

  /**
   * Declared as a plain View, so any view type under the id line satisfies bind, but only View
   * methods are available without a cast.
   */
  @NonNull
  public final View line;

  /**
   * The binding only stores this list. It sets no adapter or layout manager, so the caller must
   * supply both before items can show.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView redeemableTodayFlag;

  @NonNull
  public final TextView redeemableTodayHint;

  @NonNull
  public final ImageView redeemableTodayTips;

  @NonNull
  public final TextView redeemableTodayValue;

  @NonNull
  public final ConstraintLayout titleBar;

  @NonNull
  public final TextView todayPoint;

  /**
   * A LinearLayout, not a TextView, so text has to go through todayPoint and todayRmb rather than
   * this container.
   */
  @NonNull
  public final LinearLayout todayPointLayout;

  @NonNull
  public final TextView todayRmb;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvExchangeRecord;

  @NonNull
  public final TextView tvIntegral;

  @NonNull
  public final TextView tvPointDetail;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitless;

  @NonNull
  public final TextView tvYuan;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null. Its parameter order matches the lookup order in bind, and a new view must be added
   * in both places.
   */
  private ActivityPointAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnWithdraw, @NonNull TextView cannotRedeemedHint,
      @NonNull TextView cannotRedeemedHintFlag, @NonNull TextView cannotRedeemedHintValue,
      @NonNull ImageView cannotRedeemedTips, @NonNull ConstraintLayout clAccount,
      @NonNull ConstraintLayout clAccount1, @NonNull ImageView ivBack,
      @NonNull ImageView ivBgAccount, @NonNull ImageView ivTips, @NonNull View line,
      @NonNull RecyclerView recyclerView, @NonNull TextView redeemableTodayFlag,
      @NonNull TextView redeemableTodayHint, @NonNull ImageView redeemableTodayTips,
      @NonNull TextView redeemableTodayValue, @NonNull ConstraintLayout titleBar,
      @NonNull TextView todayPoint, @NonNull LinearLayout todayPointLayout,
      @NonNull TextView todayRmb, @NonNull TextView tvBalance, @NonNull TextView tvExchangeRecord,
      @NonNull TextView tvIntegral, @NonNull TextView tvPointDetail, @NonNull TextView tvSubTitle,
      @NonNull TextView tvTitle, @NonNull TextView tvTitle1, @NonNull TextView tvTitless,
      @NonNull TextView tvYuan) {
    // Plain assignments, one per parameter. Nothing is validated here, because bind has done the
    // null checks.
    this.rootView = rootView;
    this.btnWithdraw = btnWithdraw;
    this.cannotRedeemedHint = cannotRedeemedHint;
    this.cannotRedeemedHintFlag = cannotRedeemedHintFlag;
    this.cannotRedeemedHintValue = cannotRedeemedHintValue;
    this.cannotRedeemedTips = cannotRedeemedTips;
    this.clAccount = clAccount;
    this.clAccount1 = clAccount1;
    this.ivBack = ivBack;
    this.ivBgAccount = ivBgAccount;
    this.ivTips = ivTips;
    this.line = line;
    this.recyclerView = recyclerView;
    this.redeemableTodayFlag = redeemableTodayFlag;
    this.redeemableTodayHint = redeemableTodayHint;
    this.redeemableTodayTips = redeemableTodayTips;
    this.redeemableTodayValue = redeemableTodayValue;
    this.titleBar = titleBar;
    this.todayPoint = todayPoint;
    this.todayPointLayout = todayPointLayout;
    this.todayRmb = todayRmb;
    this.tvBalance = tvBalance;
    this.tvExchangeRecord = tvExchangeRecord;
    this.tvIntegral = tvIntegral;
    this.tvPointDetail = tvPointDetail;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.tvTitle1 = tvTitle1;
    this.tvTitless = tvTitless;
    this.tvYuan = tvYuan;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPointAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so layout params on the layout root are ignored and the tree is left
    // detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPointAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root rather than parent, so bind always receives the
    // ConstraintLayout. Attaching manually afterwards keeps that result.
    View root = inflater.inflate(R.layout.activity_point_account, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; a null parent throws
      // NullPointerException here before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPointAccountBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Worked case: btn_withdraw is found but cannot_redeemed_hint is not. id then holds
      // R.id.cannot_redeemed_hint when the break fires. The other 27 ids are never searched, so
      // only the first gap is reported per call.
      id = R.id.btn_withdraw;
      TextView btnWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (btnWithdraw == null) {
        break missingId;
      }

      id = R.id.cannot_redeemed_hint;
      TextView cannotRedeemedHint = ViewBindings.findChildViewById(rootView, id);
      if (cannotRedeemedHint == null) {
        break missingId;
      }

      id = R.id.cannot_redeemed_hint_flag;
      TextView cannotRedeemedHintFlag = ViewBindings.findChildViewById(rootView, id);
      if (cannotRedeemedHintFlag == null) {
        break missingId;
      }

      id = R.id.cannot_redeemed_hint_value;
      TextView cannotRedeemedHintValue = ViewBindings.findChildViewById(rootView, id);
      if (cannotRedeemedHintValue == null) {
        break missingId;
      }

      id = R.id.cannot_redeemed_tips;
      ImageView cannotRedeemedTips = ViewBindings.findChildViewById(rootView, id);
      if (cannotRedeemedTips == null) {
        break missingId;
      }

      id = R.id.cl_account;
      ConstraintLayout clAccount = ViewBindings.findChildViewById(rootView, id);
      if (clAccount == null) {
        break missingId;
      }

      id = R.id.cl_account_1;
      ConstraintLayout clAccount1 = ViewBindings.findChildViewById(rootView, id);
      if (clAccount1 == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_bg_account;
      ImageView ivBgAccount = ViewBindings.findChildViewById(rootView, id);
      if (ivBgAccount == null) {
        break missingId;
      }

      id = R.id.iv_tips;
      ImageView ivTips = ViewBindings.findChildViewById(rootView, id);
      if (ivTips == null) {
        break missingId;
      }

      // Looked up as View, so unlike its neighbours this check cannot fail on the view's type,
      // only on its absence.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.redeemable_today_flag;
      TextView redeemableTodayFlag = ViewBindings.findChildViewById(rootView, id);
      if (redeemableTodayFlag == null) {
        break missingId;
      }

      id = R.id.redeemable_today_hint;
      TextView redeemableTodayHint = ViewBindings.findChildViewById(rootView, id);
      if (redeemableTodayHint == null) {
        break missingId;
      }

      id = R.id.redeemable_today_tips;
      ImageView redeemableTodayTips = ViewBindings.findChildViewById(rootView, id);
      if (redeemableTodayTips == null) {
        break missingId;
      }

      id = R.id.redeemable_today_value;
      TextView redeemableTodayValue = ViewBindings.findChildViewById(rootView, id);
      if (redeemableTodayValue == null) {
        break missingId;
      }

      id = R.id.title_bar;
      ConstraintLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.today_point;
      TextView todayPoint = ViewBindings.findChildViewById(rootView, id);
      if (todayPoint == null) {
        break missingId;
      }

      id = R.id.today_point_layout;
      LinearLayout todayPointLayout = ViewBindings.findChildViewById(rootView, id);
      if (todayPointLayout == null) {
        break missingId;
      }

      id = R.id.today_rmb;
      TextView todayRmb = ViewBindings.findChildViewById(rootView, id);
      if (todayRmb == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_exchange_record;
      TextView tvExchangeRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvExchangeRecord == null) {
        break missingId;
      }

      id = R.id.tv_integral;
      TextView tvIntegral = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegral == null) {
        break missingId;
      }

      id = R.id.tv_point_detail;
      TextView tvPointDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvPointDetail == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_1;
      TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_titless;
      TextView tvTitless = ViewBindings.findChildViewById(rootView, id);
      if (tvTitless == null) {
        break missingId;
      }

      // Last lookup. Reaching the return below means all 29 ids were found.
      id = R.id.tv_yuan;
      TextView tvYuan = ViewBindings.findChildViewById(rootView, id);
      if (tvYuan == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; a different root type throws
      // ClassCastException here, after every child lookup has succeeded.
      return new ActivityPointAccountBinding((ConstraintLayout) rootView, btnWithdraw,
          cannotRedeemedHint, cannotRedeemedHintFlag, cannotRedeemedHintValue, cannotRedeemedTips,
          clAccount, clAccount1, ivBack, ivBgAccount, ivTips, line, recyclerView,
          redeemableTodayFlag, redeemableTodayHint, redeemableTodayTips, redeemableTodayValue,
          titleBar, todayPoint, todayPointLayout, todayRmb, tvBalance, tvExchangeRecord, tvIntegral,
          tvPointDetail, tvSubTitle, tvTitle, tvTitle1, tvTitless, tvYuan);
    }
    // getResourceName turns the int id into a string naming its package, type and entry. An id
    // unknown to these resources would raise Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name is joined onto the message, so a crash log points to the exact id absent
    // from the layout that was inflated.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
