/*
 * Holds typed references to every child view of the dialog_lucky_gift_pack layout, so callers do
 * not have to look each one up by id. Both inflate methods end in bind, and a caller can also pass
 * an already inflated root straight to bind. bind looks up each required id in a fixed order and
 * builds the object only when all of them are found. If any is absent, it throws and names the
 * first missing id. Every field is final and set once by the private constructor, so a binding
 * never has an unset view.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class DialogBelriLorPackBinding implements ViewBinding {
  /**
   * The inflated layout root is kept private and exposed only through getRoot, which satisfies the
   * ViewBinding contract; bind casts it to ConstraintLayout before construction.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The eleven Guideline fields are the layout's positioning guides; a Guideline draws nothing and
   * only serves as an anchor that other views are constrained to.
   */
  @NonNull
  public final Guideline guideArrowEnd;

  @NonNull
  public final Guideline guideArrowStart;

  @NonNull
  public final Guideline guideArrowTop;

  @NonNull
  public final Guideline guideButtonTop;

  @NonNull
  public final Guideline guideCountdownTop;

  @NonNull
  public final Guideline guideGetLabelTop;

  @NonNull
  public final Guideline guideRewardGiftTop;

  @NonNull
  public final Guideline guideRewardValueTop;

  @NonNull
  public final Guideline guideSendGiftTop;

  @NonNull
  public final Guideline guideTicketTop;

  @NonNull
  public final Guideline guideTipTop;

  /**
   * The seven ImageView fields and the seven TextView fields that follow are the visible content;
   * each one maps to the snake_case id looked up in bind.
   */
  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivBuyBg;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivPrev;

  @NonNull
  public final ImageView ivRewardGift;

  @NonNull
  public final ImageView ivSendGift;

  @NonNull
  public final ImageView ivTicketBg;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final TextView tvGetLabel;

  @NonNull
  public final TextView tvRewardName;

  @NonNull
  public final TextView tvRewardValue;

  @NonNull
  public final TextView tvSendGiftName;

  @NonNull
  public final TextView tvTip;

  /**
   * The constructor is private, so instances come only from bind, which has already rejected any
   * null view before calling it; the constructor only stores what it is given.
   */
  private DialogBelriLorPackBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideArrowEnd, @NonNull Guideline guideArrowStart,
      @NonNull Guideline guideArrowTop, @NonNull Guideline guideButtonTop,
      @NonNull Guideline guideCountdownTop, @NonNull Guideline guideGetLabelTop,
      @NonNull Guideline guideRewardGiftTop, @NonNull Guideline guideRewardValueTop,
      @NonNull Guideline guideSendGiftTop, @NonNull Guideline guideTicketTop,
      @NonNull Guideline guideTipTop, @NonNull ImageView ivBg, @NonNull ImageView ivBuyBg,
      @NonNull ImageView ivNext, @NonNull ImageView ivPrev, @NonNull ImageView ivRewardGift,
      @NonNull ImageView ivSendGift, @NonNull ImageView ivTicketBg, @NonNull TextView tvBuy,
      @NonNull TextView tvCountdown, @NonNull TextView tvGetLabel, @NonNull TextView tvRewardName,
      @NonNull TextView tvRewardValue, @NonNull TextView tvSendGiftName, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.guideArrowEnd = guideArrowEnd;
    this.guideArrowStart = guideArrowStart;
    this.guideArrowTop = guideArrowTop;
    this.guideButtonTop = guideButtonTop;
    this.guideCountdownTop = guideCountdownTop;
    this.guideGetLabelTop = guideGetLabelTop;
    this.guideRewardGiftTop = guideRewardGiftTop;
    this.guideRewardValueTop = guideRewardValueTop;
    this.guideSendGiftTop = guideSendGiftTop;
    this.guideTicketTop = guideTicketTop;
    this.guideTipTop = guideTipTop;
    this.ivBg = ivBg;
    this.ivBuyBg = ivBuyBg;
    this.ivNext = ivNext;
    this.ivPrev = ivPrev;
    this.ivRewardGift = ivRewardGift;
    this.ivSendGift = ivSendGift;
    this.ivTicketBg = ivTicketBg;
    this.tvBuy = tvBuy;
    this.tvCountdown = tvCountdown;
    this.tvGetLabel = tvGetLabel;
    this.tvRewardName = tvRewardName;
    this.tvRewardValue = tvRewardValue;
    this.tvSendGiftName = tvSendGiftName;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's XML layout params are ignored and the view is left detached, so the
   * caller must add getRoot() to a container or window itself.
   */
  @NonNull
  public static DialogBelriLorPackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBelriLorPackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the return value as the layout root, because
    // LayoutInflater returns the parent when it attaches; passing parent still lets the root's
    // layout params be built for that parent type.
    View root = inflater.inflate(R.layout.dialog_lucky_gift_pack, parent, false);
    // When attachToParent is true, parent must be non-null, because a null parent throws
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the view is attached, so if a view is missing, the root has already been
    // added to parent when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static DialogBelriLorPackBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labelled block works as a forward jump: a failed lookup breaks out to the throw below
    // with id still holding the failing id, and only a complete set of views reaches the return
    // inside.
    missingId: {
      id = R.id.guide_arrow_end;
      // Lookups run in this fixed order and stop at the first null, so when several views are
      // absent, only the earliest in this order is reported.
      Guideline guideArrowEnd = ViewBindings.findChildViewById(rootView, id);
      if (guideArrowEnd == null) {
        break missingId;
      }

      id = R.id.guide_arrow_start;
      Guideline guideArrowStart = ViewBindings.findChildViewById(rootView, id);
      if (guideArrowStart == null) {
        break missingId;
      }

      id = R.id.guide_arrow_top;
      Guideline guideArrowTop = ViewBindings.findChildViewById(rootView, id);
      if (guideArrowTop == null) {
        break missingId;
      }

      id = R.id.guide_button_top;
      Guideline guideButtonTop = ViewBindings.findChildViewById(rootView, id);
      if (guideButtonTop == null) {
        break missingId;
      }

      id = R.id.guide_countdown_top;
      Guideline guideCountdownTop = ViewBindings.findChildViewById(rootView, id);
      if (guideCountdownTop == null) {
        break missingId;
      }

      id = R.id.guide_get_label_top;
      Guideline guideGetLabelTop = ViewBindings.findChildViewById(rootView, id);
      if (guideGetLabelTop == null) {
        break missingId;
      }

      id = R.id.guide_reward_gift_top;
      Guideline guideRewardGiftTop = ViewBindings.findChildViewById(rootView, id);
      if (guideRewardGiftTop == null) {
        break missingId;
      }

      id = R.id.guide_reward_value_top;
      Guideline guideRewardValueTop = ViewBindings.findChildViewById(rootView, id);
      if (guideRewardValueTop == null) {
        break missingId;
      }

      id = R.id.guide_send_gift_top;
      Guideline guideSendGiftTop = ViewBindings.findChildViewById(rootView, id);
      if (guideSendGiftTop == null) {
        break missingId;
      }

      id = R.id.guide_ticket_top;
      Guideline guideTicketTop = ViewBindings.findChildViewById(rootView, id);
      if (guideTicketTop == null) {
        break missingId;
      }

      id = R.id.guide_tip_top;
      Guideline guideTipTop = ViewBindings.findChildViewById(rootView, id);
      if (guideTipTop == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_buy_bg;
      ImageView ivBuyBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBuyBg == null) {
        break missingId;
      }

      id = R.id.iv_next;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.iv_prev;
      ImageView ivPrev = ViewBindings.findChildViewById(rootView, id);
      if (ivPrev == null) {
        break missingId;
      }

      id = R.id.iv_reward_gift;
      ImageView ivRewardGift = ViewBindings.findChildViewById(rootView, id);
      if (ivRewardGift == null) {
        break missingId;
      }

      id = R.id.iv_send_gift;
      ImageView ivSendGift = ViewBindings.findChildViewById(rootView, id);
      if (ivSendGift == null) {
        break missingId;
      }

      id = R.id.iv_ticket_bg;
      ImageView ivTicketBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTicketBg == null) {
        break missingId;
      }

      id = R.id.tv_buy;
      TextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tv_countdown;
      TextView tvCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown == null) {
        break missingId;
      }

      id = R.id.tv_get_label;
      TextView tvGetLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvGetLabel == null) {
        break missingId;
      }

      id = R.id.tv_reward_name;
      TextView tvRewardName = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardName == null) {
        break missingId;
      }

      id = R.id.tv_reward_value;
      TextView tvRewardValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardValue == null) {
        break missingId;
      }

      id = R.id.tv_send_gift_name;
      TextView tvSendGiftName = ViewBindings.findChildViewById(rootView, id);
      if (tvSendGiftName == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout; any other root type fails
      // here with ClassCastException instead of the missing-view error.
      return new DialogBelriLorPackBinding((ConstraintLayout) rootView, guideArrowEnd,
          guideArrowStart, guideArrowTop, guideButtonTop, guideCountdownTop, guideGetLabelTop,
          guideRewardGiftTop, guideRewardValueTop, guideSendGiftTop, guideTicketTop, guideTipTop,
          ivBg, ivBuyBg, ivNext, ivPrev, ivRewardGift, ivSendGift, ivTicketBg, tvBuy, tvCountdown,
          tvGetLabel, tvRewardName, tvRewardValue, tvSendGiftName, tvTip);
    }
    // This turns the numeric id into its full resource name. For example, if all guides and ivBg
    // through ivNext are found but iv_prev is not, id holds R.id.iv_prev and the message ends with
    // a name of the form package:id/iv_prev.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers never receive a binding with a missing
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
