/*
 * Binds the activity_luck_lottery layout, whose root is a ConstraintLayout, to typed fields. The
 * fields cover an SVGAImageView from the SVGA player library, the project views LuckLotteryView
 * and LotteryTicketRecordView, and plain image, text and linear layout views. inflate builds the
 * tree, optionally attaches it, and calls bind. bind finds each child by id in declaration order
 * and throws on the first one that is missing. The root is held twice, as the private rootView and
 * as the public luckLotteryLayout, so both refer to the same object.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;
import com.lannevel.porostwo.business.cp.view.LotteryTicketRecordView;
import com.lannevel.porostwo.business.cp.view.LuckLotteryView;
import com.opensource.svgaplayer.SVGAImageView;

public final class ActivityLuckLotteryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * An SVGAImageView from the SVGA player library. bind only checks that it exists and starts no
   * animation.
   */
  @NonNull
  public final SVGAImageView animLotteryBorder;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final LinearLayout linearlayout;

  /**
   * Holds the view whose id is lottery_record. The field name does not follow that id, so look for
   * lottery_record in the layout.
   */
  @NonNull
  public final TextView lanvaNor;

  @NonNull
  public final TextView lotteryTicketCountTv;

  @NonNull
  public final TextView lotteryTicketHint;

  @NonNull
  public final LuckLotteryView luckDrawView;

  /**
   * The same object as rootView and getRoot(). bind assigns the root itself here instead of
   * searching for a child.
   */
  @NonNull
  public final ConstraintLayout luckLotteryLayout;

  @NonNull
  public final ImageView luckyNumDescBt;

  @NonNull
  public final TextView luckyNumTv;

  @NonNull
  public final LotteryTicketRecordView ticketRecordView;

  @NonNull
  public final TextView tvNum;

  private ActivityLuckLotteryBinding(@NonNull ConstraintLayout rootView,
      @NonNull SVGAImageView animLotteryBorder, @NonNull ImageView ivBack,
      @NonNull ImageView ivTop, @NonNull LinearLayout linearlayout, @NonNull TextView lanvaNor,
      @NonNull TextView lotteryTicketCountTv, @NonNull TextView lotteryTicketHint,
      @NonNull LuckLotteryView luckDrawView, @NonNull ConstraintLayout luckLotteryLayout,
      @NonNull ImageView luckyNumDescBt, @NonNull TextView luckyNumTv,
      @NonNull LotteryTicketRecordView ticketRecordView, @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.animLotteryBorder = animLotteryBorder;
    this.ivBack = ivBack;
    this.ivTop = ivTop;
    this.linearlayout = linearlayout;
    this.lanvaNor = lanvaNor;
    this.lotteryTicketCountTv = lotteryTicketCountTv;
    this.lotteryTicketHint = lotteryTicketHint;
    this.luckDrawView = luckDrawView;
    this.luckLotteryLayout = luckLotteryLayout;
    this.luckyNumDescBt = luckyNumDescBt;
    this.luckyNumTv = luckyNumTv;
    this.ticketRecordView = ticketRecordView;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLuckLotteryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached so the returned view is the layout root. With attachToParent true the parent
   * must be non-null, because addView is called on it.
   */
  @NonNull
  public static ActivityLuckLotteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_luck_lottery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: with anim_lottery_border, iv_back and iv_top present but linearlayout absent, id
   * equals R.id.linearlayout when the block is left. The exception names that id, and the views
   * after it are never looked up.
   */
  @NonNull
  public static ActivityLuckLotteryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.anim_lottery_border;
      SVGAImageView animLotteryBorder = ViewBindings.findChildViewById(rootView, id);
      if (animLotteryBorder == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.linearlayout;
      LinearLayout linearlayout = ViewBindings.findChildViewById(rootView, id);
      if (linearlayout == null) {
        break missingId;
      }

      id = R.id.lottery_record;
      TextView lanvaNor = ViewBindings.findChildViewById(rootView, id);
      if (lanvaNor == null) {
        break missingId;
      }

      id = R.id.lottery_ticket_count_tv;
      TextView lotteryTicketCountTv = ViewBindings.findChildViewById(rootView, id);
      if (lotteryTicketCountTv == null) {
        break missingId;
      }

      id = R.id.lottery_ticket_hint;
      TextView lotteryTicketHint = ViewBindings.findChildViewById(rootView, id);
      if (lotteryTicketHint == null) {
        break missingId;
      }

      id = R.id.luck_draw_view;
      LuckLotteryView luckDrawView = ViewBindings.findChildViewById(rootView, id);
      if (luckDrawView == null) {
        break missingId;
      }

      // The root is cast, not looked up, because ViewBindings.findChildViewById searches only the
      // root's children and would never find the root's own id. A root that is not a
      // ConstraintLayout throws ClassCastException here.
      ConstraintLayout luckLotteryLayout = (ConstraintLayout) rootView;

      id = R.id.lucky_num_desc_bt;
      ImageView luckyNumDescBt = ViewBindings.findChildViewById(rootView, id);
      if (luckyNumDescBt == null) {
        break missingId;
      }

      id = R.id.lucky_num_tv;
      TextView luckyNumTv = ViewBindings.findChildViewById(rootView, id);
      if (luckyNumTv == null) {
        break missingId;
      }

      id = R.id.ticket_record_view;
      LotteryTicketRecordView ticketRecordView = ViewBindings.findChildViewById(rootView, id);
      if (ticketRecordView == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as luckLotteryLayout.
      return new ActivityLuckLotteryBinding((ConstraintLayout) rootView, animLotteryBorder, ivBack,
          ivTop, linearlayout, lanvaNor, lotteryTicketCountTv, lotteryTicketHint, luckDrawView,
          luckLotteryLayout, luckyNumDescBt, luckyNumTv, ticketRecordView, tvNum);
    }
    // Converts the id left over from the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
