/*
 * Binds the anchor_or_cp_layout_live_voice_view layout to thirty typed fields, from text labels
 * and images to a rank list, an animation view, a PAG image view, a progress bar and a view stub.
 * Both inflate overloads funnel into bind, which looks up each child by id in a fixed order under
 * rootView and stores the results in one immutable binding. The first lookup that returns null
 * ends the labelled block early and bind throws with that id's name, so callers never receive a
 * partly filled binding.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.lannevel.im.kit.R;
import com.lannevel.porostwo.widgets.GradientTextView;
import com.lannevel.porostwo.widgets.JQTextView;
import com.lannevel.porostwo.widgets.ProgressConveneBar;

import org.libpag.PAGImageView;

public final class AnchorOrCpLayoutLiveVoiceViewBinding implements ViewBinding {
  /**
   * Top of the inflated tree, exposed only through getRoot; every field below is a descendant
   * found by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cpBtnView;

  @NonNull
  public final TextView cpCouponTipTv;

  @NonNull
  public final ImageView cpIcon;

  @NonNull
  public final FrameLayout cpOnlyBtn;

  @NonNull
  public final RecyclerView cpRankRv;

  @NonNull
  public final ImageView cpUserIcon;

  /**
   * Typed as ConstraintLayout; the lookup's generic result is cast to this type, so a different
   * view class under fl_voice_avatar throws ClassCastException in bind.
   */
  @NonNull
  public final ConstraintLayout flVoiceAvatar;

  @NonNull
  public final ImageView imgMicStatus;

  @NonNull
  public final ImageView imgUnbindPhone;

  @NonNull
  public final ImageView imgUnbindPhoneTip;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final ImageView ivUserIcon;

  @NonNull
  public final ImageView ivVoiceAvatar;

  @NonNull
  public final LottieAnimationView lavVoiceAvatar;

  @NonNull
  public final LinearLayout llCpRankRv;

  @NonNull
  public final TextView lovedUpLevelTv;

  @NonNull
  public final ImageView networkIconView;

  @NonNull
  public final PAGImageView pagImageHead;

  @NonNull
  public final ProgressConveneBar pbConvene;

  /**
   * Holds the ViewStub itself; once the stub is inflated it removes itself from the tree, so the
   * shown content must be taken from the view its inflate call returns, not from this field.
   */
  @NonNull
  public final ViewStub returnUserCPVs;

  @NonNull
  public final ConstraintLayout rlInteractionInfo;

  @NonNull
  public final JQTextView tvAddOrPrivate;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final GradientTextView tvInteractionName;

  @NonNull
  public final TextView tvInteractionTag;

  @NonNull
  public final JQTextView tvMaster;

  @NonNull
  public final TextView tvOpenFloat;

  @NonNull
  public final TextView tvOpenMic;

  @NonNull
  public final TextView tvUserName;

  /**
   * Declared as plain View, so any view class under view_fake_user_avatar satisfies its lookup.
   */
  @NonNull
  public final View viewFakeUserAvatar;

  /**
   * Only bind calls this, after every lookup succeeded, so each argument is non-null and each
   * final field is set exactly once.
   */
  private AnchorOrCpLayoutLiveVoiceViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cpBtnView, @NonNull TextView cpCouponTipTv, @NonNull ImageView cpIcon,
      @NonNull FrameLayout cpOnlyBtn, @NonNull RecyclerView cpRankRv, @NonNull ImageView cpUserIcon,
      @NonNull ConstraintLayout flVoiceAvatar, @NonNull ImageView imgMicStatus,
      @NonNull ImageView imgUnbindPhone, @NonNull ImageView imgUnbindPhoneTip,
      @NonNull ImageView ivGift, @NonNull ImageView ivUserIcon, @NonNull ImageView ivVoiceAvatar,
      @NonNull LottieAnimationView lavVoiceAvatar, @NonNull LinearLayout llCpRankRv,
      @NonNull TextView lovedUpLevelTv, @NonNull ImageView networkIconView,
      @NonNull PAGImageView pagImageHead, @NonNull ProgressConveneBar pbConvene,
      @NonNull ViewStub returnUserCPVs, @NonNull ConstraintLayout rlInteractionInfo,
      @NonNull JQTextView tvAddOrPrivate, @NonNull TextView tvCountDown,
      @NonNull GradientTextView tvInteractionName, @NonNull TextView tvInteractionTag,
      @NonNull JQTextView tvMaster, @NonNull TextView tvOpenFloat, @NonNull TextView tvOpenMic,
      @NonNull TextView tvUserName, @NonNull View viewFakeUserAvatar) {
    this.rootView = rootView;
    this.cpBtnView = cpBtnView;
    this.cpCouponTipTv = cpCouponTipTv;
    this.cpIcon = cpIcon;
    this.cpOnlyBtn = cpOnlyBtn;
    this.cpRankRv = cpRankRv;
    this.cpUserIcon = cpUserIcon;
    this.flVoiceAvatar = flVoiceAvatar;
    this.imgMicStatus = imgMicStatus;
    this.imgUnbindPhone = imgUnbindPhone;
    this.imgUnbindPhoneTip = imgUnbindPhoneTip;
    this.ivGift = ivGift;
    this.ivUserIcon = ivUserIcon;
    this.ivVoiceAvatar = ivVoiceAvatar;
    this.lavVoiceAvatar = lavVoiceAvatar;
    this.llCpRankRv = llCpRankRv;
    this.lovedUpLevelTv = lovedUpLevelTv;
    this.networkIconView = networkIconView;
    this.pagImageHead = pagImageHead;
    this.pbConvene = pbConvene;
    this.returnUserCPVs = returnUserCPVs;
    this.rlInteractionInfo = rlInteractionInfo;
    this.tvAddOrPrivate = tvAddOrPrivate;
    this.tvCountDown = tvCountDown;
    this.tvInteractionName = tvInteractionName;
    this.tvInteractionTag = tvInteractionTag;
    this.tvMaster = tvMaster;
    this.tvOpenFloat = tvOpenFloat;
    this.tvOpenMic = tvOpenMic;
    this.tvUserName = tvUserName;
    this.viewFakeUserAvatar = viewFakeUserAvatar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout on every call; it is the view callers attach or display,
    // and all the child fields live under it.
    return rootView;
  }

  @NonNull
  public static AnchorOrCpLayoutLiveVoiceViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no container to resolve against and the
    // root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnchorOrCpLayoutLiveVoiceViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed for layout params but with attach false, so the inflater returns the layout
    // root rather than the parent and bind checks the right tree. Attaching happens below and
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.anchor_or_cp_layout_live_voice_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnchorOrCpLayoutLiveVoiceViewBinding bind(@NonNull View rootView) {
    // The first missing child view jumps to the error below with its id.
    int id;
    // Each step sets id before its lookup so that, on a break, id names the view that failed;
    // setting it after the lookup would report the previous view's id.
    missingId: {
      id = R.id.cp_btn_view;
      // The result is cast to the declared variable type, so a view with this id but another class
      // fails with ClassCastException rather than the missing-view error.
      TextView cpBtnView = ViewBindings.findChildViewById(rootView, id);
      if (cpBtnView == null) {
        break missingId;
      }

      id = R.id.cp_coupon_tip_tv;
      TextView cpCouponTipTv = ViewBindings.findChildViewById(rootView, id);
      if (cpCouponTipTv == null) {
        break missingId;
      }

      id = R.id.cp_icon;
      ImageView cpIcon = ViewBindings.findChildViewById(rootView, id);
      if (cpIcon == null) {
        break missingId;
      }

      id = R.id.cp_only_btn;
      FrameLayout cpOnlyBtn = ViewBindings.findChildViewById(rootView, id);
      if (cpOnlyBtn == null) {
        break missingId;
      }

      id = R.id.cp_rank_rv;
      RecyclerView cpRankRv = ViewBindings.findChildViewById(rootView, id);
      if (cpRankRv == null) {
        break missingId;
      }

      id = R.id.cp_user_icon;
      ImageView cpUserIcon = ViewBindings.findChildViewById(rootView, id);
      if (cpUserIcon == null) {
        break missingId;
      }

      id = R.id.fl_voice_avatar;
      ConstraintLayout flVoiceAvatar = ViewBindings.findChildViewById(rootView, id);
      if (flVoiceAvatar == null) {
        break missingId;
      }

      id = R.id.img_mic_status;
      ImageView imgMicStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgMicStatus == null) {
        break missingId;
      }

      id = R.id.img_unbind_phone;
      ImageView imgUnbindPhone = ViewBindings.findChildViewById(rootView, id);
      if (imgUnbindPhone == null) {
        break missingId;
      }

      id = R.id.img_unbind_phone_tip;
      ImageView imgUnbindPhoneTip = ViewBindings.findChildViewById(rootView, id);
      if (imgUnbindPhoneTip == null) {
        break missingId;
      }

      id = R.id.iv_gift;
      ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.iv_user_icon;
      ImageView ivUserIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivUserIcon == null) {
        break missingId;
      }

      id = R.id.iv_voice_avatar;
      ImageView ivVoiceAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivVoiceAvatar == null) {
        break missingId;
      }

      id = R.id.lav_voice_avatar;
      // Found and stored like any other child; bind neither starts nor configures the animation,
      // it only keeps the reference.
      LottieAnimationView lavVoiceAvatar = ViewBindings.findChildViewById(rootView, id);
      if (lavVoiceAvatar == null) {
        break missingId;
      }

      id = R.id.ll_cp_rank_rv;
      LinearLayout llCpRankRv = ViewBindings.findChildViewById(rootView, id);
      if (llCpRankRv == null) {
        break missingId;
      }

      id = R.id.loved_up_level_tv;
      TextView lovedUpLevelTv = ViewBindings.findChildViewById(rootView, id);
      if (lovedUpLevelTv == null) {
        break missingId;
      }

      id = R.id.network_icon_view;
      ImageView networkIconView = ViewBindings.findChildViewById(rootView, id);
      if (networkIconView == null) {
        break missingId;
      }

      id = R.id.pag_image_head;
      PAGImageView pagImageHead = ViewBindings.findChildViewById(rootView, id);
      if (pagImageHead == null) {
        break missingId;
      }

      id = R.id.pb_convene;
      ProgressConveneBar pbConvene = ViewBindings.findChildViewById(rootView, id);
      if (pbConvene == null) {
        break missingId;
      }

      // bind succeeds here only while a ViewStub with this id is in the tree; another class under
      // this id throws ClassCastException.
      id = R.id.return_user_c_p_vs;
      ViewStub returnUserCPVs = ViewBindings.findChildViewById(rootView, id);
      if (returnUserCPVs == null) {
        break missingId;
      }

      id = R.id.rl_interaction_info;
      ConstraintLayout rlInteractionInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlInteractionInfo == null) {
        break missingId;
      }

      id = R.id.tv_add_or_private;
      JQTextView tvAddOrPrivate = ViewBindings.findChildViewById(rootView, id);
      if (tvAddOrPrivate == null) {
        break missingId;
      }

      id = R.id.tv_count_down;
      TextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.tv_interaction_name;
      GradientTextView tvInteractionName = ViewBindings.findChildViewById(rootView, id);
      if (tvInteractionName == null) {
        break missingId;
      }

      id = R.id.tv_interaction_tag;
      TextView tvInteractionTag = ViewBindings.findChildViewById(rootView, id);
      if (tvInteractionTag == null) {
        break missingId;
      }

      id = R.id.tv_master;
      JQTextView tvMaster = ViewBindings.findChildViewById(rootView, id);
      if (tvMaster == null) {
        break missingId;
      }

      id = R.id.tv_open_float;
      TextView tvOpenFloat = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenFloat == null) {
        break missingId;
      }

      id = R.id.tv_open_mic;
      TextView tvOpenMic = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenMic == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.view_fake_user_avatar;
      // Last lookup; reaching the return below means all thirty views were found.
      View viewFakeUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (viewFakeUserAvatar == null) {
        break missingId;
      }

      // The root cast runs only after all lookups, so a wrong root type surfaces as
      // ClassCastException even when every child exists.
      return new AnchorOrCpLayoutLiveVoiceViewBinding((ConstraintLayout) rootView, cpBtnView,
          cpCouponTipTv, cpIcon, cpOnlyBtn, cpRankRv, cpUserIcon, flVoiceAvatar, imgMicStatus,
          imgUnbindPhone, imgUnbindPhoneTip, ivGift, ivUserIcon, ivVoiceAvatar, lavVoiceAvatar,
          llCpRankRv, lovedUpLevelTv, networkIconView, pagImageHead, pbConvene, returnUserCPVs,
          rlInteractionInfo, tvAddOrPrivate, tvCountDown, tvInteractionName, tvInteractionTag,
          tvMaster, tvOpenFloat, tvOpenMic, tvUserName, viewFakeUserAvatar);
    }
    // The message names only the first missing id: if tv_master and tv_user_name were both absent,
    // the break at tv_master leaves id there and the name reads package:id/tv_master.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers of bind and inflate need no try block, but a
    // layout missing any of these ids fails at binding time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
