/*
 * Binds the views of the guard_voice_room_photo_experiment layout, rooted in a ConstraintLayout,
 * to typed final fields so callers can reach each child without their own lookups. Either inflate
 * overload creates the view tree and hands it to bind. bind looks up the required IDs one by one
 * and calls the private constructor only after all of them succeed, so every instance holds a
 * non-null reference for each field. The ll_game_guard_info child is not stored as a view but
 * wrapped by IncludeGuardGameTipBinding.bind, which checks that nested layout's own IDs.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;
import com.lannevel.poros.widgets.RippleView;
import com.lannevel.porostwo.widgets.RelationshipGashaponView;

public final class GuardLantaRenPhotoExperimentBinding implements ViewBinding {
  /**
   * Root of the inflated tree; it is private and handed out only through getRoot, unlike the
   * public child fields below.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RippleView animCpTargetUserHead;

  @NonNull
  public final RippleView animCpUserHead;

  @NonNull
  public final View bgClick;

  @NonNull
  public final ConstraintLayout clTempFriendBg;

  @NonNull
  public final ImageView firstPhoto;

  @NonNull
  public final RelationshipGashaponView gashaponView;

  /**
   * A ConstraintLayout Group is a helper that applies visibility changes to the views it
   * references rather than drawing anything itself.
   */
  @NonNull
  public final Group groupTempFriendTag;

  @NonNull
  public final TextView intimacyValue;

  @NonNull
  public final ImageView ivCpDesc;

  @NonNull
  public final ImageView ivCpTargetUserHead;

  @NonNull
  public final ImageView ivCpUserHead;

  @NonNull
  public final ImageView ivQuestionTempFriend;

  @NonNull
  public final ImageView levelIcon;

  @NonNull
  public final TextView levelTv;

  @NonNull
  public final View line2;

  /**
   * Holds the nested binding for the included tip layout, not a View; the view found under
   * ll_game_guard_info is that binding's getRoot().
   */
  @NonNull
  public final IncludeGuardGameTipBinding llGameGuardInfo;

  /**
   * A ConstraintLayout Barrier is a helper whose position follows the edge of the views it
   * references, so other views can be constrained to it.
   */
  @NonNull
  public final Barrier rightLine;

  @NonNull
  public final ImageView secondPhoto;

  @NonNull
  public final ImageView thirdPhoto;

  @NonNull
  public final TextView tvCpTargetUserHead;

  @NonNull
  public final TextView tvEnterRoom;

  @NonNull
  public final TextView tvLoveLevel;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTempFriendTimer;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView upgradeCpIv;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; it stores its
   * arguments without further checks.
   */
  private GuardLantaRenPhotoExperimentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RippleView animCpTargetUserHead, @NonNull RippleView animCpUserHead,
      @NonNull View bgClick, @NonNull ConstraintLayout clTempFriendBg,
      @NonNull ImageView firstPhoto, @NonNull RelationshipGashaponView gashaponView,
      @NonNull Group groupTempFriendTag, @NonNull TextView intimacyValue,
      @NonNull ImageView ivCpDesc, @NonNull ImageView ivCpTargetUserHead,
      @NonNull ImageView ivCpUserHead, @NonNull ImageView ivQuestionTempFriend,
      @NonNull ImageView levelIcon, @NonNull TextView levelTv, @NonNull View line2,
      @NonNull IncludeGuardGameTipBinding llGameGuardInfo, @NonNull Barrier rightLine,
      @NonNull ImageView secondPhoto, @NonNull ImageView thirdPhoto,
      @NonNull TextView tvCpTargetUserHead, @NonNull TextView tvEnterRoom,
      @NonNull TextView tvLoveLevel, @NonNull TextView tvPrice, @NonNull TextView tvTempFriendTimer,
      @NonNull TextView tvTips, @NonNull TextView tvTitle, @NonNull TextView upgradeCpIv) {
    this.rootView = rootView;
    this.animCpTargetUserHead = animCpTargetUserHead;
    this.animCpUserHead = animCpUserHead;
    this.bgClick = bgClick;
    this.clTempFriendBg = clTempFriendBg;
    this.firstPhoto = firstPhoto;
    this.gashaponView = gashaponView;
    this.groupTempFriendTag = groupTempFriendTag;
    this.intimacyValue = intimacyValue;
    this.ivCpDesc = ivCpDesc;
    this.ivCpTargetUserHead = ivCpTargetUserHead;
    this.ivCpUserHead = ivCpUserHead;
    this.ivQuestionTempFriend = ivQuestionTempFriend;
    this.levelIcon = levelIcon;
    this.levelTv = levelTv;
    this.line2 = line2;
    this.llGameGuardInfo = llGameGuardInfo;
    this.rightLine = rightLine;
    this.secondPhoto = secondPhoto;
    this.thirdPhoto = thirdPhoto;
    this.tvCpTargetUserHead = tvCpTargetUserHead;
    this.tvEnterRoom = tvEnterRoom;
    this.tvLoveLevel = tvLoveLevel;
    this.tvPrice = tvPrice;
    this.tvTempFriendTimer = tvTempFriendTimer;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
    this.upgradeCpIv = upgradeCpIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a parent
   * and the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static GuardLantaRenPhotoExperimentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuardLantaRenPhotoExperimentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so a non-null parent only supplies layout params for the
    // root; attaching, when asked for, is done by the addView call below.
    View root = inflater.inflate(R.layout.guard_voice_room_photo_experiment, parent, false);
    // attachToParent true needs a non-null parent, since parent.addView would otherwise throw a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a failing bind leaves the root already added to the parent.
    return bind(root);
  }

  @NonNull
  public static GuardLantaRenPhotoExperimentBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // A null lookup breaks out of this labeled block to the throw after its end, with id still
    // holding the ID that failed; only a full pass reaches the return inside. The order of lookups
    // decides which ID is reported when several are missing: the first one wins, so with both
    // bg_click and tv_title absent the message names bg_click.
    missingId: {
      id = R.id.anim_cp_target_user_head;
      // findChildViewById is generic, so its result is cast to the declared local type; a view
      // with the right ID but another class fails with ClassCastException, not with the missing-ID
      // error.
      RippleView animCpTargetUserHead = ViewBindings.findChildViewById(rootView, id);
      if (animCpTargetUserHead == null) {
        break missingId;
      }

      id = R.id.anim_cp_user_head;
      RippleView animCpUserHead = ViewBindings.findChildViewById(rootView, id);
      if (animCpUserHead == null) {
        break missingId;
      }

      id = R.id.bg_click;
      View bgClick = ViewBindings.findChildViewById(rootView, id);
      if (bgClick == null) {
        break missingId;
      }

      id = R.id.cl_temp_friend_bg;
      ConstraintLayout clTempFriendBg = ViewBindings.findChildViewById(rootView, id);
      if (clTempFriendBg == null) {
        break missingId;
      }

      id = R.id.firstPhoto;
      ImageView firstPhoto = ViewBindings.findChildViewById(rootView, id);
      if (firstPhoto == null) {
        break missingId;
      }

      id = R.id.gashaponView;
      RelationshipGashaponView gashaponView = ViewBindings.findChildViewById(rootView, id);
      if (gashaponView == null) {
        break missingId;
      }

      id = R.id.group_temp_friend_tag;
      Group groupTempFriendTag = ViewBindings.findChildViewById(rootView, id);
      if (groupTempFriendTag == null) {
        break missingId;
      }

      id = R.id.intimacy_value;
      TextView intimacyValue = ViewBindings.findChildViewById(rootView, id);
      if (intimacyValue == null) {
        break missingId;
      }

      id = R.id.iv_cp_desc;
      ImageView ivCpDesc = ViewBindings.findChildViewById(rootView, id);
      if (ivCpDesc == null) {
        break missingId;
      }

      id = R.id.iv_cp_target_user_head;
      ImageView ivCpTargetUserHead = ViewBindings.findChildViewById(rootView, id);
      if (ivCpTargetUserHead == null) {
        break missingId;
      }

      id = R.id.iv_cp_user_head;
      ImageView ivCpUserHead = ViewBindings.findChildViewById(rootView, id);
      if (ivCpUserHead == null) {
        break missingId;
      }

      id = R.id.iv_question_temp_friend;
      ImageView ivQuestionTempFriend = ViewBindings.findChildViewById(rootView, id);
      if (ivQuestionTempFriend == null) {
        break missingId;
      }

      id = R.id.level_icon;
      ImageView levelIcon = ViewBindings.findChildViewById(rootView, id);
      if (levelIcon == null) {
        break missingId;
      }

      id = R.id.level_tv;
      TextView levelTv = ViewBindings.findChildViewById(rootView, id);
      if (levelTv == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      // Looked up as a plain View because only its presence is checked here; its children are
      // bound by the nested binding.
      id = R.id.ll_game_guard_info;
      View llGameGuardInfo = ViewBindings.findChildViewById(rootView, id);
      if (llGameGuardInfo == null) {
        break missingId;
      }
      // The nested bind throws its own NullPointerException naming the missing child ID, and that
      // exception passes straight out of this method because nothing catches it; the outer id
      // still holds ll_game_guard_info but is never read in that case.
      IncludeGuardGameTipBinding binding_llGameGuardInfo = IncludeGuardGameTipBinding.bind(llGameGuardInfo);

      id = R.id.right_line;
      Barrier rightLine = ViewBindings.findChildViewById(rootView, id);
      if (rightLine == null) {
        break missingId;
      }

      id = R.id.secondPhoto;
      ImageView secondPhoto = ViewBindings.findChildViewById(rootView, id);
      if (secondPhoto == null) {
        break missingId;
      }

      id = R.id.thirdPhoto;
      ImageView thirdPhoto = ViewBindings.findChildViewById(rootView, id);
      if (thirdPhoto == null) {
        break missingId;
      }

      id = R.id.tv_cp_target_user_head;
      TextView tvCpTargetUserHead = ViewBindings.findChildViewById(rootView, id);
      if (tvCpTargetUserHead == null) {
        break missingId;
      }

      id = R.id.tv_enter_room;
      TextView tvEnterRoom = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterRoom == null) {
        break missingId;
      }

      id = R.id.tv_love_level;
      TextView tvLoveLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLoveLevel == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_temp_friend_timer;
      TextView tvTempFriendTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTempFriendTimer == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.upgrade_cp_iv;
      TextView upgradeCpIv = ViewBindings.findChildViewById(rootView, id);
      if (upgradeCpIv == null) {
        break missingId;
      }

      // Reached only when all lookups succeed; the root is cast last, so a root that is not a
      // ConstraintLayout fails with ClassCastException only after every child was found.
      return new GuardLantaRenPhotoExperimentBinding((ConstraintLayout) rootView,
          animCpTargetUserHead, animCpUserHead, bgClick, clTempFriendBg, firstPhoto, gashaponView,
          groupTempFriendTag, intimacyValue, ivCpDesc, ivCpTargetUserHead, ivCpUserHead,
          ivQuestionTempFriend, levelIcon, levelTv, line2, binding_llGameGuardInfo, rightLine,
          secondPhoto, thirdPhoto, tvCpTargetUserHead, tvEnterRoom, tvLoveLevel, tvPrice,
          tvTempFriendTimer, tvTips, tvTitle, upgradeCpIv);
    }
    // getResourceName turns the int ID back into its package:type/entry form, so a missing
    // tv_price gives a name ending in id/tv_price, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
