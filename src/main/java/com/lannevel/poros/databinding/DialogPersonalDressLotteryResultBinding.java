/*
 * Inflates the dialog_personal_dress_lottery_result layout and holds typed references to its root
 * ConstraintLayout and fourteen child views, seven of them reward views of one custom class. Both
 * inflate overloads hand the inflated root to bind. Bind resolves every id before calling the
 * private constructor, so a returned binding never holds null. A missing view ends bind with a
 * NullPointerException naming the first id that could not be found.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;
import com.lannevel.porostwo.business.dress.lottery.PersonalDressLotteryResultRewardView;

public final class DialogPersonalDressLotteryResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Barriers are ConstraintLayout helper views with their own ids in the hierarchy, so they are
   * found and checked exactly like visible children.
   */
  @NonNull
  public final Barrier barrierBottomOne;

  @NonNull
  public final Barrier barrierBottomTwo;

  @NonNull
  public final View bg;

  @NonNull
  public final ImageView ivClose;

  /**
   * The seven reward fields are declared and looked up in alphabetical order of their names, not
   * in ordinal order, so fifth precedes first.
   */
  @NonNull
  public final PersonalDressLotteryResultRewardView rewardViewFifth;

  @NonNull
  public final PersonalDressLotteryResultRewardView rewardViewFirst;

  @NonNull
  public final PersonalDressLotteryResultRewardView rewardViewFourth;

  @NonNull
  public final PersonalDressLotteryResultRewardView rewardViewSecond;

  @NonNull
  public final PersonalDressLotteryResultRewardView rewardViewSeventh;

  @NonNull
  public final PersonalDressLotteryResultRewardView rewardViewSixth;

  @NonNull
  public final PersonalDressLotteryResultRewardView rewardViewThird;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, and only after all fourteen lookups returned non-null.
   */
  private DialogPersonalDressLotteryResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierBottomOne, @NonNull Barrier barrierBottomTwo, @NonNull View bg,
      @NonNull ImageView ivClose, @NonNull PersonalDressLotteryResultRewardView rewardViewFifth,
      @NonNull PersonalDressLotteryResultRewardView rewardViewFirst,
      @NonNull PersonalDressLotteryResultRewardView rewardViewFourth,
      @NonNull PersonalDressLotteryResultRewardView rewardViewSecond,
      @NonNull PersonalDressLotteryResultRewardView rewardViewSeventh,
      @NonNull PersonalDressLotteryResultRewardView rewardViewSixth,
      @NonNull PersonalDressLotteryResultRewardView rewardViewThird, @NonNull TextView tvDesc,
      @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.barrierBottomOne = barrierBottomOne;
    this.barrierBottomTwo = barrierBottomTwo;
    this.bg = bg;
    this.ivClose = ivClose;
    this.rewardViewFifth = rewardViewFifth;
    this.rewardViewFirst = rewardViewFirst;
    this.rewardViewFourth = rewardViewFourth;
    this.rewardViewSecond = rewardViewSecond;
    this.rewardViewSeventh = rewardViewSeventh;
    this.rewardViewSixth = rewardViewSixth;
    this.rewardViewThird = rewardViewThird;
    this.tvDesc = tvDesc;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPersonalDressLotteryResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing no parent and no attach, so the root gets no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPersonalDressLotteryResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false even when a parent is given; the optional attach below then adds
    // the same root that bind receives.
    View root = inflater.inflate(R.layout.dialog_personal_dress_lottery_result, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPersonalDressLotteryResultBinding bind(@NonNull View rootView) {
    // Required views are looked up in turn; the first missing one is reported.
    int id;
    // A failed check breaks out with id left at the failing id; reaching the code after this block
    // therefore always means a lookup returned null.
    missingId: {
      id = R.id.barrier_bottom_one;
      Barrier barrierBottomOne = ViewBindings.findChildViewById(rootView, id);
      if (barrierBottomOne == null) {
        break missingId;
      }

      id = R.id.barrier_bottom_two;
      Barrier barrierBottomTwo = ViewBindings.findChildViewById(rootView, id);
      if (barrierBottomTwo == null) {
        break missingId;
      }

      id = R.id.bg;
      View bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.reward_view_fifth;
      // Because checks run alphabetically, if reward_view_first and reward_view_fifth are both
      // absent, the error names reward_view_fifth.
      PersonalDressLotteryResultRewardView rewardViewFifth = ViewBindings.findChildViewById(rootView, id);
      if (rewardViewFifth == null) {
        break missingId;
      }

      id = R.id.reward_view_first;
      PersonalDressLotteryResultRewardView rewardViewFirst = ViewBindings.findChildViewById(rootView, id);
      if (rewardViewFirst == null) {
        break missingId;
      }

      id = R.id.reward_view_fourth;
      PersonalDressLotteryResultRewardView rewardViewFourth = ViewBindings.findChildViewById(rootView, id);
      if (rewardViewFourth == null) {
        break missingId;
      }

      id = R.id.reward_view_second;
      PersonalDressLotteryResultRewardView rewardViewSecond = ViewBindings.findChildViewById(rootView, id);
      if (rewardViewSecond == null) {
        break missingId;
      }

      id = R.id.reward_view_seventh;
      PersonalDressLotteryResultRewardView rewardViewSeventh = ViewBindings.findChildViewById(rootView, id);
      if (rewardViewSeventh == null) {
        break missingId;
      }

      id = R.id.reward_view_sixth;
      PersonalDressLotteryResultRewardView rewardViewSixth = ViewBindings.findChildViewById(rootView, id);
      if (rewardViewSixth == null) {
        break missingId;
      }

      id = R.id.reward_view_third;
      PersonalDressLotteryResultRewardView rewardViewThird = ViewBindings.findChildViewById(rootView, id);
      if (rewardViewThird == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_subTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      // tv_title is a TextView here, unlike the same id in the lottery dialog binding where it is
      // read as an ImageView; each binding casts to its own declared type.
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast requires the inflated root to be a ConstraintLayout.
      return new DialogPersonalDressLotteryResultBinding((ConstraintLayout) rootView,
          barrierBottomOne, barrierBottomTwo, bg, ivClose, rewardViewFifth, rewardViewFirst,
          rewardViewFourth, rewardViewSecond, rewardViewSeventh, rewardViewSixth, rewardViewThird,
          tvDesc, tvSubTitle, tvTitle);
    }
    // The resource name gives a readable id in the exception message instead of the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
