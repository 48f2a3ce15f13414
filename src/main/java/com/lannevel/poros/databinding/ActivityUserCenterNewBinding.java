/*
 * Binds the activity_user_center_new layout to 37 typed, final view fields: its ConstraintLayout
 * root plus 36 descendants, covering app bar, motion, pager, list, indicator, animation and custom
 * button widgets. Either inflate overload builds the tree from that layout and passes its root to
 * bind. bind resolves the 36 ids one at a time in declaration order and, only when every one is
 * found, hands them with the root to the private constructor. A missing id stops resolution at
 * once with a NullPointerException naming it. Once built, the fields never change, and getRoot
 * returns the view bind was given.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.lannevel.poros.R;
import com.lannevel.porostwo.widgets.JQButton;

import net.lucode.hackware.magicindicator.MagicIndicator;

import org.libpag.PAGImageView;

public final class ActivityUserCenterNewBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout, and what getRoot returns. It is never
   * looked up, because findChildViewById searches only its descendants, so the root needs no id
   * for binding to work.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Declared as plain View, so bind accepts any widget class under this id; callers get only View
   * methods unless they cast.
   */
  @NonNull
  public final View bottomBg;

  @NonNull
  public final ImageView btPublish;

  @NonNull
  public final CoordinatorLayout coordLayout;

  @NonNull
  public final FrameLayout flCpInfo;

  @NonNull
  public final FrameLayout flTitle;

  /**
   * A ConstraintLayout nested inside the root, separate from rootView even though both have that
   * type.
   */
  @NonNull
  public final ConstraintLayout gpInfo;

  @NonNull
  public final RelativeLayout indicatorLayout;

  /**
   * Typed as libpag's PAGImageView, so the view at this id must be that class or a subclass, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final PAGImageView ivAnnounceCp;

  @NonNull
  public final ImageView ivAnnounceCpAvatar;

  @NonNull
  public final ImageView ivAudioPlayStatus;

  @NonNull
  public final ImageView ivBack;

  /**
   * A separate view from ivBack with its own id. bind requires both, so removing either id from
   * the layout makes binding throw.
   */
  @NonNull
  public final ImageView ivBack1;

  @NonNull
  public final ImageView ivCpHead;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivMore1;

  @NonNull
  public final ImageView ivUserHeaderBg;

  /**
   * Declared as View, unlike the ImageView fields around it, so code needing ImageView methods on
   * it must cast it itself.
   */
  @NonNull
  public final View ivUserHeaderFg;

  @NonNull
  public final LinearLayout llAudio;

  @NonNull
  public final MagicIndicator magicIndicatorTab;

  @NonNull
  public final MotionLayout motionLayout;

  @NonNull
  public final RelativeLayout rlInterest;

  @NonNull
  public final RecyclerView rvInterest;

  /**
   * JQButton is imported from com.lannevel.porostwo.widgets. tvAddFriend, tvChat and tvMakeCp are
   * all cast to it in bind, so changing their class in the layout requires changing these field
   * types too.
   */
  @NonNull
  public final JQButton tvAddFriend;

  @NonNull
  public final TextView tvAudioTimer;

  @NonNull
  public final JQButton tvChat;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvFamilyInfo;

  @NonNull
  public final TextView tvIpAddress;

  @NonNull
  public final JQButton tvMakeCp;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvNickName1;

  @NonNull
  public final TextView tvTagInfo;

  @NonNull
  public final TextView tvUserDesc;

  @NonNull
  public final TextView tvUserId;

  @NonNull
  public final ViewPager2 viewpagerContainer;

  /**
   * Private and reached only from bind after all 36 lookups succeed, so no field can be null.
   * Argument order must match the field list, since neighbouring parameters such as ivBack and
   * ivBack1 share a type and a swap would still compile.
   */
  private ActivityUserCenterNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull View bottomBg, @NonNull ImageView btPublish,
      @NonNull CoordinatorLayout coordLayout, @NonNull FrameLayout flCpInfo,
      @NonNull FrameLayout flTitle, @NonNull ConstraintLayout gpInfo,
      @NonNull RelativeLayout indicatorLayout, @NonNull PAGImageView ivAnnounceCp,
      @NonNull ImageView ivAnnounceCpAvatar, @NonNull ImageView ivAudioPlayStatus,
      @NonNull ImageView ivBack, @NonNull ImageView ivBack1, @NonNull ImageView ivCpHead,
      @NonNull ImageView ivMore, @NonNull ImageView ivMore1, @NonNull ImageView ivUserHeaderBg,
      @NonNull View ivUserHeaderFg, @NonNull LinearLayout llAudio,
      @NonNull MagicIndicator magicIndicatorTab, @NonNull MotionLayout motionLayout,
      @NonNull RelativeLayout rlInterest, @NonNull RecyclerView rvInterest,
      @NonNull JQButton tvAddFriend, @NonNull TextView tvAudioTimer, @NonNull JQButton tvChat,
      @NonNull TextView tvEdit, @NonNull TextView tvFamilyInfo, @NonNull TextView tvIpAddress,
      @NonNull JQButton tvMakeCp, @NonNull TextView tvNickName, @NonNull TextView tvNickName1,
      @NonNull TextView tvTagInfo, @NonNull TextView tvUserDesc, @NonNull TextView tvUserId,
      @NonNull ViewPager2 viewpagerContainer) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.bottomBg = bottomBg;
    this.btPublish = btPublish;
    this.coordLayout = coordLayout;
    this.flCpInfo = flCpInfo;
    this.flTitle = flTitle;
    this.gpInfo = gpInfo;
    this.indicatorLayout = indicatorLayout;
    this.ivAnnounceCp = ivAnnounceCp;
    this.ivAnnounceCpAvatar = ivAnnounceCpAvatar;
    this.ivAudioPlayStatus = ivAudioPlayStatus;
    this.ivBack = ivBack;
    this.ivBack1 = ivBack1;
    this.ivCpHead = ivCpHead;
    this.ivMore = ivMore;
    this.ivMore1 = ivMore1;
    this.ivUserHeaderBg = ivUserHeaderBg;
    this.ivUserHeaderFg = ivUserHeaderFg;
    this.llAudio = llAudio;
    this.magicIndicatorTab = magicIndicatorTab;
    this.motionLayout = motionLayout;
    this.rlInterest = rlInterest;
    this.rvInterest = rvInterest;
    this.tvAddFriend = tvAddFriend;
    this.tvAudioTimer = tvAudioTimer;
    this.tvChat = tvChat;
    this.tvEdit = tvEdit;
    this.tvFamilyInfo = tvFamilyInfo;
    this.tvIpAddress = tvIpAddress;
    this.tvMakeCp = tvMakeCp;
    this.tvNickName = tvNickName;
    this.tvNickName1 = tvNickName1;
    this.tvTagInfo = tvTagInfo;
    this.tvUserDesc = tvUserDesc;
    this.tvUserId = tvUserId;
    this.viewpagerContainer = viewpagerContainer;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, so callers can use the root as one
   * without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no container supplies layout params and nothing is attached; the
   * caller decides where getRoot() goes.
   */
  @NonNull
  public static ActivityUserCenterNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserCenterNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, so the call returns the layout root rather than
    // the parent; parent only supplies layout params. The manual attach afterwards needs a
    // non-null parent whenever attachToParent is true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_user_center_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserCenterNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      // If rootView is not a ViewGroup, findChildViewById returns null for every id, so binding
      // fails here and reports appBarLayout as missing.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.bottomBg;
      // Resolved as View, so any class at this id passes. The typed lookups instead cast at
      // assignment, where a class mismatch throws ClassCastException rather than taking the break.
      View bottomBg = ViewBindings.findChildViewById(rootView, id);
      if (bottomBg == null) {
        break missingId;
      }

      id = R.id.btPublish;
      ImageView btPublish = ViewBindings.findChildViewById(rootView, id);
      if (btPublish == null) {
        break missingId;
      }

      id = R.id.coordLayout;
      CoordinatorLayout coordLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordLayout == null) {
        break missingId;
      }

      id = R.id.fl_cp_info;
      FrameLayout flCpInfo = ViewBindings.findChildViewById(rootView, id);
      if (flCpInfo == null) {
        break missingId;
      }

      id = R.id.fl_title;
      FrameLayout flTitle = ViewBindings.findChildViewById(rootView, id);
      if (flTitle == null) {
        break missingId;
      }

      id = R.id.gp_info;
      // Each direct child's whole subtree is searched, so views nested in containers such as
      // gpInfo or coordLayout resolve the same way. With duplicate ids, the first match in child
      // order wins.
      ConstraintLayout gpInfo = ViewBindings.findChildViewById(rootView, id);
      if (gpInfo == null) {
        break missingId;
      }

      id = R.id.indicator_layout;
      RelativeLayout indicatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (indicatorLayout == null) {
        break missingId;
      }

      id = R.id.iv_announce_cp;
      PAGImageView ivAnnounceCp = ViewBindings.findChildViewById(rootView, id);
      if (ivAnnounceCp == null) {
        break missingId;
      }

      id = R.id.iv_announce_cp_avatar;
      ImageView ivAnnounceCpAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAnnounceCpAvatar == null) {
        break missingId;
      }

      id = R.id.iv_audio_play_status;
      ImageView ivAudioPlayStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivAudioPlayStatus == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_back1;
      ImageView ivBack1 = ViewBindings.findChildViewById(rootView, id);
      if (ivBack1 == null) {
        break missingId;
      }

      id = R.id.iv_cp_head;
      ImageView ivCpHead = ViewBindings.findChildViewById(rootView, id);
      if (ivCpHead == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_more1;
      ImageView ivMore1 = ViewBindings.findChildViewById(rootView, id);
      if (ivMore1 == null) {
        break missingId;
      }

      id = R.id.iv_user_header_bg;
      ImageView ivUserHeaderBg = ViewBindings.findChildViewById(rootView, id);
      if (ivUserHeaderBg == null) {
        break missingId;
      }

      id = R.id.iv_user_header_fg;
      View ivUserHeaderFg = ViewBindings.findChildViewById(rootView, id);
      if (ivUserHeaderFg == null) {
        break missingId;
      }

      id = R.id.ll_audio;
      LinearLayout llAudio = ViewBindings.findChildViewById(rootView, id);
      if (llAudio == null) {
        break missingId;
      }

      id = R.id.magicIndicatorTab;
      MagicIndicator magicIndicatorTab = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicatorTab == null) {
        break missingId;
      }

      id = R.id.motionLayout;
      MotionLayout motionLayout = ViewBindings.findChildViewById(rootView, id);
      if (motionLayout == null) {
        break missingId;
      }

      id = R.id.rl_interest;
      RelativeLayout rlInterest = ViewBindings.findChildViewById(rootView, id);
      if (rlInterest == null) {
        break missingId;
      }

      id = R.id.rv_interest;
      RecyclerView rvInterest = ViewBindings.findChildViewById(rootView, id);
      if (rvInterest == null) {
        break missingId;
      }

      id = R.id.tv_add_friend;
      JQButton tvAddFriend = ViewBindings.findChildViewById(rootView, id);
      if (tvAddFriend == null) {
        break missingId;
      }

      id = R.id.tv_audio_timer;
      TextView tvAudioTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioTimer == null) {
        break missingId;
      }

      id = R.id.tv_chat;
      JQButton tvChat = ViewBindings.findChildViewById(rootView, id);
      if (tvChat == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_family_info;
      TextView tvFamilyInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvFamilyInfo == null) {
        break missingId;
      }

      id = R.id.tv_ip_address;
      TextView tvIpAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvIpAddress == null) {
        break missingId;
      }

      id = R.id.tv_make_cp;
      JQButton tvMakeCp = ViewBindings.findChildViewById(rootView, id);
      if (tvMakeCp == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tv_nick_name1;
      TextView tvNickName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName1 == null) {
        break missingId;
      }

      id = R.id.tv_tag_info;
      TextView tvTagInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvTagInfo == null) {
        break missingId;
      }

      id = R.id.tv_user_desc;
      TextView tvUserDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvUserDesc == null) {
        break missingId;
      }

      id = R.id.tv_user_id;
      TextView tvUserId = ViewBindings.findChildViewById(rootView, id);
      if (tvUserId == null) {
        break missingId;
      }

      id = R.id.viewpagerContainer;
      // The last lookup runs only after all 35 earlier ids have resolved, so reaching the return
      // means the full set is present.
      ViewPager2 viewpagerContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerContainer == null) {
        break missingId;
      }

      // The root cast happens only here, after all lookups. A root of another ViewGroup type
      // passes every lookup and then throws ClassCastException.
      return new ActivityUserCenterNewBinding((ConstraintLayout) rootView, appBarLayout, bottomBg,
          btPublish, coordLayout, flCpInfo, flTitle, gpInfo, indicatorLayout, ivAnnounceCp,
          ivAnnounceCpAvatar, ivAudioPlayStatus, ivBack, ivBack1, ivCpHead, ivMore, ivMore1,
          ivUserHeaderBg, ivUserHeaderFg, llAudio, magicIndicatorTab, motionLayout, rlInterest,
          rvInterest, tvAddFriend, tvAudioTimer, tvChat, tvEdit, tvFamilyInfo, tvIpAddress,
          tvMakeCp, tvNickName, tvNickName1, tvTagInfo, tvUserDesc, tvUserId, viewpagerContainer);
    }
    // id holds the last value assigned before the break. For example, if the 24 lookups through
    // tv_add_friend succeed but tv_audio_timer is absent, id is R.id.tv_audio_timer and the
    // message ends with its name in package:id/tv_audio_timer form.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing here catches this exception, so when it is raised during inflate it propagates to
    // that method's caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
