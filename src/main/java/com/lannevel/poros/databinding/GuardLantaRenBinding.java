/*
 * Binds the views of the guard_voice_room layout, whose root must be a ConstraintLayout, to a
 * holder with one final field per required child. The inflate overloads create the layout,
 * optionally add it to a parent, and hand the root to bind. bind then fetches thirty-one children
 * by ID in a fixed order, wraps the one included section in its own IncludeGuardGameTipBinding,
 * and either builds the holder or throws, naming the first ID that was not found. The holder keeps
 * no other state, so it refers only to the view tree it was bound to.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;
import com.lannevel.poros.widgets.RippleView;
import com.lannevel.porostwo.widgets.RelationshipGashaponView;

import org.libpag.PAGImageView;

public final class GuardLantaRenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RippleView animCpTargetUserHead;

  @NonNull
  public final RippleView animCpUserHead;

  /**
   * Declared as a plain View, so any widget under bgClick satisfies the lookup.
   */
  @NonNull
  public final View bgClick;

  @NonNull
  public final ConstraintLayout clTempFriendBg;

  @NonNull
  public final RelationshipGashaponView gashaponView;

  @NonNull
  public final Group groupTempFriendTag;

  @NonNull
  public final TextView h5Tag;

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
   * Holds a nested binding rather than a view: bind finds the included section's root by ID and
   * passes it to IncludeGuardGameTipBinding.bind, so that section's own children are reached
   * through this object.
   */
  @NonNull
  public final IncludeGuardGameTipBinding llGameGuardInfo;

  @NonNull
  public final ImageView mineTagBg;

  @NonNull
  public final TextView mineTagTv;

  @NonNull
  public final PAGImageView pagCpTargetUserHead;

  @NonNull
  public final PAGImageView pagCpUserHead;

  @NonNull
  public final ImageView tarTagBg;

  @NonNull
  public final TextView tarTagTv;

  @NonNull
  public final TextView tvCountDown;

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
   * Private, and called only at the end of bind after all thirty-one lookups have succeeded. The
   * arguments must stay in the same order as the fields, since many share a type and a swap would
   * still compile.
   */
  private GuardLantaRenBinding(@NonNull ConstraintLayout rootView,
      @NonNull RippleView animCpTargetUserHead, @NonNull RippleView animCpUserHead,
      @NonNull View bgClick, @NonNull ConstraintLayout clTempFriendBg,
      @NonNull RelationshipGashaponView gashaponView, @NonNull Group groupTempFriendTag,
      @NonNull TextView h5Tag, @NonNull TextView intimacyValue, @NonNull ImageView ivCpDesc,
      @NonNull ImageView ivCpTargetUserHead, @NonNull ImageView ivCpUserHead,
      @NonNull ImageView ivQuestionTempFriend, @NonNull ImageView levelIcon,
      @NonNull TextView levelTv, @NonNull View line2,
      @NonNull IncludeGuardGameTipBinding llGameGuardInfo, @NonNull ImageView mineTagBg,
      @NonNull TextView mineTagTv, @NonNull PAGImageView pagCpTargetUserHead,
      @NonNull PAGImageView pagCpUserHead, @NonNull ImageView tarTagBg,
      @NonNull TextView tarTagTv, @NonNull TextView tvCountDown,
      @NonNull TextView tvCpTargetUserHead, @NonNull TextView tvEnterRoom,
      @NonNull TextView tvLoveLevel, @NonNull TextView tvPrice,
      @NonNull TextView tvTempFriendTimer, @NonNull TextView tvTips, @NonNull TextView tvTitle,
      @NonNull TextView upgradeCpIv) {
    this.rootView = rootView;
    this.animCpTargetUserHead = animCpTargetUserHead;
    this.animCpUserHead = animCpUserHead;
    this.bgClick = bgClick;
    this.clTempFriendBg = clTempFriendBg;
    this.gashaponView = gashaponView;
    this.groupTempFriendTag = groupTempFriendTag;
    this.h5Tag = h5Tag;
    this.intimacyValue = intimacyValue;
    this.ivCpDesc = ivCpDesc;
    this.ivCpTargetUserHead = ivCpTargetUserHead;
    this.ivCpUserHead = ivCpUserHead;
    this.ivQuestionTempFriend = ivQuestionTempFriend;
    this.levelIcon = levelIcon;
    this.levelTv = levelTv;
    this.line2 = line2;
    this.llGameGuardInfo = llGameGuardInfo;
    this.mineTagBg = mineTagBg;
    this.mineTagTv = mineTagTv;
    this.pagCpTargetUserHead = pagCpTargetUserHead;
    this.pagCpUserHead = pagCpUserHead;
    this.tarTagBg = tarTagBg;
    this.tarTagTv = tarTagTv;
    this.tvCountDown = tvCountDown;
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

  @NonNull
  public static GuardLantaRenBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for a view that will be placed later: with no parent, the root gets no
    // layout params from a parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuardLantaRenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false even when a parent is given lets the parent supply layout
    // params for the root's width and height attributes, while the flag below decides whether to
    // add it. inflate then returns the new root rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.guard_voice_room, parent, false);
    // Precondition: attachToParent true needs a non-null parent, otherwise addView throws
    // NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if an ID is missing, the exception is thrown after the view
    // has already been added to the parent.
    return bind(root);
  }

  @NonNull
  public static GuardLantaRenBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: every lookup sets id first, and a failed lookup breaks out with id still
    // naming that view. The order of this sequence therefore decides which ID is reported when
    // several are missing, e.g. if both tv_price and tv_tips are absent, tv_price is named.
    missingId: {
      id = R.id.anim_cp_target_user_head;
      // findChildViewById is generic and searches below rootView, so a view of another type under
      // this ID fails with ClassCastException at this assignment rather than with the missing-ID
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

      id = R.id.bgClick;
      View bgClick = ViewBindings.findChildViewById(rootView, id);
      if (bgClick == null) {
        break missingId;
      }

      id = R.id.cl_temp_friend_bg;
      ConstraintLayout clTempFriendBg = ViewBindings.findChildViewById(rootView, id);
      if (clTempFriendBg == null) {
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

      id = R.id.h5Tag;
      TextView h5Tag = ViewBindings.findChildViewById(rootView, id);
      if (h5Tag == null) {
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

      id = R.id.ll_game_guard_info;
      View llGameGuardInfo = ViewBindings.findChildViewById(rootView, id);
      if (llGameGuardInfo == null) {
        break missingId;
      }
      // The included view must itself be found first; its subtree is then handed to
      // IncludeGuardGameTipBinding.bind before the remaining lookups below run.
      IncludeGuardGameTipBinding binding_llGameGuardInfo = IncludeGuardGameTipBinding.bind(llGameGuardInfo);

      id = R.id.mine_tag_bg;
      ImageView mineTagBg = ViewBindings.findChildViewById(rootView, id);
      if (mineTagBg == null) {
        break missingId;
      }

      id = R.id.mineTag_tv;
      TextView mineTagTv = ViewBindings.findChildViewById(rootView, id);
      if (mineTagTv == null) {
        break missingId;
      }

      id = R.id.pag_cp_target_user_head;
      PAGImageView pagCpTargetUserHead = ViewBindings.findChildViewById(rootView, id);
      if (pagCpTargetUserHead == null) {
        break missingId;
      }

      id = R.id.pag_cp_user_head;
      PAGImageView pagCpUserHead = ViewBindings.findChildViewById(rootView, id);
      if (pagCpUserHead == null) {
        break missingId;
      }

      id = R.id.tar_tag_bg;
      ImageView tarTagBg = ViewBindings.findChildViewById(rootView, id);
      if (tarTagBg == null) {
        break missingId;
      }

      id = R.id.tarTag_tv;
      TextView tarTagTv = ViewBindings.findChildViewById(rootView, id);
      if (tarTagTv == null) {
        break missingId;
      }

      id = R.id.tv_count_down;
      TextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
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

      // The cast succeeds only if the bound view is a ConstraintLayout; any other root type fails
      // with ClassCastException, even when every child was found.
      return new GuardLantaRenBinding((ConstraintLayout) rootView, animCpTargetUserHead,
          animCpUserHead, bgClick, clTempFriendBg, gashaponView, groupTempFriendTag, h5Tag,
          intimacyValue, ivCpDesc, ivCpTargetUserHead, ivCpUserHead, ivQuestionTempFriend,
          levelIcon, levelTv, line2, binding_llGameGuardInfo, mineTagBg, mineTagTv,
          pagCpTargetUserHead, pagCpUserHead, tarTagBg, tarTagTv, tvCountDown, tvCpTargetUserHead,
          tvEnterRoom, tvLoveLevel, tvPrice, tvTempFriendTimer, tvTips, tvTitle, upgradeCpIv);
    }
    // Reached only through a break. getResourceName gives the full name of the missing ID, so the
    // message points at the layout entry, e.g. text ending in id/tv_title when tv_title was
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
