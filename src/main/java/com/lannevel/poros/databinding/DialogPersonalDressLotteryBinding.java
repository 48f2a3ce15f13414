/*
 * Inflates the dialog_personal_dress_lottery layout and holds typed references to its root
 * ConstraintLayout and twenty child views. Both inflate overloads end in bind. Bind looks up each
 * required child by id beneath the root, then passes them all to the private constructor, so an
 * instance exists only once every lookup has succeeded. If a view is missing, bind throws a
 * NullPointerException naming the first absent id rather than returning a partly filled object.
 * The fields are final and set once, so callers read them directly.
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
import com.lannevel.porostwo.business.dress.lottery.PersonalDressLotteryNoticeFlipperView;

import org.libpag.PAGView;

public final class DialogPersonalDressLotteryBinding implements ViewBinding {
  /**
   * Exposed through getRoot; bind casts the view it is given to ConstraintLayout, so a root of any
   * other class fails with ClassCastException before this is set.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bg;

  @NonNull
  public final ConstraintLayout clLotteryManyTimes;

  @NonNull
  public final ConstraintLayout clLotteryOneTime;

  @NonNull
  public final PersonalDressLotteryNoticeFlipperView flipperView;

  @NonNull
  public final ImageView imgLotteryBox;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivLotteryManyTimes;

  @NonNull
  public final ImageView ivLotteryOneTime;

  @NonNull
  public final PAGView pagAnimBall;

  @NonNull
  public final PAGView pagAnimFloat;

  @NonNull
  public final LinearLayout sendLayout;

  @NonNull
  public final TextView tvLotteryNameFirst;

  @NonNull
  public final TextView tvLotteryNameSecond;

  @NonNull
  public final TextView tvPrayerRecord;

  @NonNull
  public final TextView tvPriceManyTimes;

  @NonNull
  public final TextView tvPriceOneTime;

  @NonNull
  public final TextView tvRecordPreview;

  /**
   * Typed as ImageView despite its name; bind assigns the lookup result to an ImageView local, so
   * a view of another class under tv_title throws ClassCastException there rather than returning
   * null.
   */
  @NonNull
  public final ImageView tvTitle;

  @NonNull
  public final ImageView userAvatar;

  @NonNull
  public final TextView userName;

  /**
   * Private, so bind is the only caller, and it calls this only after every lookup returned
   * non-null, which is what lets each field be marked NonNull.
   */
  private DialogPersonalDressLotteryBinding(@NonNull ConstraintLayout rootView, @NonNull View bg,
      @NonNull ConstraintLayout clLotteryManyTimes, @NonNull ConstraintLayout clLotteryOneTime,
      @NonNull PersonalDressLotteryNoticeFlipperView flipperView,
      @NonNull ImageView imgLotteryBox, @NonNull ImageView ivClose,
      @NonNull ImageView ivLotteryManyTimes, @NonNull ImageView ivLotteryOneTime,
      @NonNull PAGView pagAnimBall, @NonNull PAGView pagAnimFloat, @NonNull LinearLayout sendLayout,
      @NonNull TextView tvLotteryNameFirst, @NonNull TextView tvLotteryNameSecond,
      @NonNull TextView tvPrayerRecord, @NonNull TextView tvPriceManyTimes,
      @NonNull TextView tvPriceOneTime, @NonNull TextView tvRecordPreview,
      @NonNull ImageView tvTitle, @NonNull ImageView userAvatar, @NonNull TextView userName) {
    this.rootView = rootView;
    this.bg = bg;
    this.clLotteryManyTimes = clLotteryManyTimes;
    this.clLotteryOneTime = clLotteryOneTime;
    this.flipperView = flipperView;
    this.imgLotteryBox = imgLotteryBox;
    this.ivClose = ivClose;
    this.ivLotteryManyTimes = ivLotteryManyTimes;
    this.ivLotteryOneTime = ivLotteryOneTime;
    this.pagAnimBall = pagAnimBall;
    this.pagAnimFloat = pagAnimFloat;
    this.sendLayout = sendLayout;
    this.tvLotteryNameFirst = tvLotteryNameFirst;
    this.tvLotteryNameSecond = tvLotteryNameSecond;
    this.tvPrayerRecord = tvPrayerRecord;
    this.tvPriceManyTimes = tvPriceManyTimes;
    this.tvPriceOneTime = tvPriceOneTime;
    this.tvRecordPreview = tvRecordPreview;
    this.tvTitle = tvTitle;
    this.userAvatar = userAvatar;
    this.userName = userName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPersonalDressLotteryBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build layout params from, so the root's
    // layout_ attributes are not applied to it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPersonalDressLotteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only to produce layout params for the root; attaching is
    // done separately below so the same root view reaches bind in both cases.
    View root = inflater.inflate(R.layout.dialog_personal_dress_lottery, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    // Inflation succeeding does not mean every view is present; a layout lacking a required id
    // throws from here.
    return bind(root);
  }

  @NonNull
  public static DialogPersonalDressLotteryBinding bind(@NonNull View rootView) {
    // Required views are looked up in turn; the first missing one is reported.
    int id;
    // Each step sets id before its lookup, so a break leaves id holding the id that just failed;
    // the return inside the block is the only normal exit, so code after the block runs only on
    // failure.
    missingId: {
      id = R.id.bg;
      // The lookup searches the views under rootView, not rootView itself, and yields null when no
      // such id is present.
      View bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.cl_lottery_many_times;
      ConstraintLayout clLotteryManyTimes = ViewBindings.findChildViewById(rootView, id);
      if (clLotteryManyTimes == null) {
        break missingId;
      }

      id = R.id.cl_lottery_one_time;
      ConstraintLayout clLotteryOneTime = ViewBindings.findChildViewById(rootView, id);
      if (clLotteryOneTime == null) {
        break missingId;
      }

      id = R.id.flipper_view;
      // The generic lookup is cast to the declared type on assignment, so the view inflated under
      // flipper_view must be this custom class or a subclass.
      PersonalDressLotteryNoticeFlipperView flipperView = ViewBindings.findChildViewById(rootView, id);
      if (flipperView == null) {
        break missingId;
      }

      id = R.id.img_lottery_box;
      ImageView imgLotteryBox = ViewBindings.findChildViewById(rootView, id);
      if (imgLotteryBox == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_lottery_many_times;
      ImageView ivLotteryManyTimes = ViewBindings.findChildViewById(rootView, id);
      if (ivLotteryManyTimes == null) {
        break missingId;
      }

      id = R.id.iv_lottery_one_time;
      ImageView ivLotteryOneTime = ViewBindings.findChildViewById(rootView, id);
      if (ivLotteryOneTime == null) {
        break missingId;
      }

      id = R.id.pag_anim_ball;
      PAGView pagAnimBall = ViewBindings.findChildViewById(rootView, id);
      if (pagAnimBall == null) {
        break missingId;
      }

      id = R.id.pag_anim_float;
      PAGView pagAnimFloat = ViewBindings.findChildViewById(rootView, id);
      if (pagAnimFloat == null) {
        break missingId;
      }

      id = R.id.sendLayout;
      LinearLayout sendLayout = ViewBindings.findChildViewById(rootView, id);
      if (sendLayout == null) {
        break missingId;
      }

      id = R.id.tv_lottery_name_first;
      TextView tvLotteryNameFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvLotteryNameFirst == null) {
        break missingId;
      }

      id = R.id.tv_lottery_name_second;
      TextView tvLotteryNameSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvLotteryNameSecond == null) {
        break missingId;
      }

      id = R.id.tv_prayer_record;
      TextView tvPrayerRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvPrayerRecord == null) {
        break missingId;
      }

      id = R.id.tv_price_many_times;
      TextView tvPriceManyTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceManyTimes == null) {
        break missingId;
      }

      id = R.id.tv_price_one_time;
      TextView tvPriceOneTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceOneTime == null) {
        break missingId;
      }

      id = R.id.tv_record_preview;
      TextView tvRecordPreview = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordPreview == null) {
        break missingId;
      }

      id = R.id.tv_title;
      ImageView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.user_avatar;
      ImageView userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // Arguments go in constructor order, which follows the alphabetical lookup order above.
      return new DialogPersonalDressLotteryBinding((ConstraintLayout) rootView, bg,
          clLotteryManyTimes, clLotteryOneTime, flipperView, imgLotteryBox, ivClose,
          ivLotteryManyTimes, ivLotteryOneTime, pagAnimBall, pagAnimFloat, sendLayout,
          tvLotteryNameFirst, tvLotteryNameSecond, tvPrayerRecord, tvPriceManyTimes,
          tvPriceOneTime, tvRecordPreview, tvTitle, userAvatar, userName);
    }
    // Turns the numeric id into its package:type/entry name. For example, if both iv_close and
    // user_name are absent, the checks stop at iv_close, so the message ends in id/iv_close and
    // user_name is never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
