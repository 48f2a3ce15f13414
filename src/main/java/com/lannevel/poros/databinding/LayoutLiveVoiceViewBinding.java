/*
 * Binds the live-voice view layout, a ConstraintLayout root with many image, text, list,
 * animation, progress and stub views, to one final field per view so callers skip repeated id
 * lookups. Control flows from either inflate overload, which loads the layout unattached and
 * optionally adds it to a parent, into bind. bind looks up every id below the root in alphabetical
 * field order. Only when every lookup succeeds does bind call the private constructor; the first
 * missing id stops the search and is reported in a NullPointerException. The binding holds no
 * other state, and its fields never change after construction.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.lannevel.poros.R;
import com.lannevel.porostwo.widgets.GradientTextView;
import com.lannevel.porostwo.widgets.JQTextView;
import com.lannevel.porostwo.widgets.ProgressConveneBar;

import org.libpag.PAGImageView;

public final class LayoutLiveVoiceViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Barrier is a ConstraintLayout helper that places itself along the outer edge of the views it
   * references and draws nothing; other views in the layout can be constrained to it.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextView cpBtnView;

  @NonNull
  public final TextView cpCouponTipTv;

  @NonNull
  public final ImageView cpIcon;

  @NonNull
  public final TextView cpNum;

  @NonNull
  public final FrameLayout cpOnlyBtn;

  @NonNull
  public final ImageView cpQuestionBt;

  @NonNull
  public final ConstraintLayout cpQuestionLayout;

  /**
   * Only found here; nothing in this class sets a layout manager or adapter, and a RecyclerView
   * without a layout manager shows no items.
   */
  @NonNull
  public final RecyclerView cpRankRv;

  @NonNull
  public final ImageView cpUserIcon;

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
  public final ImageView ivInteractionHead;

  @NonNull
  public final ImageView ivNewUserTask;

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

  /**
   * A Space only reserves room in the layout and draws nothing.
   */
  @NonNull
  public final Space newTaskSpace;

  @NonNull
  public final PAGImageView pagImageHead;

  @NonNull
  public final ProgressConveneBar pbConvene;

  /**
   * This field keeps the ViewStub itself, not what it inflates. ViewStub.inflate removes the stub
   * from its parent and puts the inflated layout in its place, so the field then refers to a
   * detached view and a second inflate call throws IllegalStateException; keep the view that
   * inflate returns instead.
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
   * Declared as a plain View, so callers get only View methods and bind checks no more specific
   * class for this id.
   */
  @NonNull
  public final View viewFakeUserAvatar;

  /**
   * Only bind calls this private constructor. Many parameters share a type, such as the ImageView
   * ones, so swapping two arguments in that call still compiles but binds fields to the wrong
   * views; the argument order there has to match this list.
   */
  private LayoutLiveVoiceViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull TextView cpBtnView, @NonNull TextView cpCouponTipTv,
      @NonNull ImageView cpIcon, @NonNull TextView cpNum, @NonNull FrameLayout cpOnlyBtn,
      @NonNull ImageView cpQuestionBt, @NonNull ConstraintLayout cpQuestionLayout,
      @NonNull RecyclerView cpRankRv, @NonNull ImageView cpUserIcon,
      @NonNull ConstraintLayout flVoiceAvatar, @NonNull ImageView imgMicStatus,
      @NonNull ImageView imgUnbindPhone, @NonNull ImageView imgUnbindPhoneTip,
      @NonNull ImageView ivGift, @NonNull ImageView ivInteractionHead,
      @NonNull ImageView ivNewUserTask, @NonNull ImageView ivUserIcon,
      @NonNull ImageView ivVoiceAvatar, @NonNull LottieAnimationView lavVoiceAvatar,
      @NonNull LinearLayout llCpRankRv, @NonNull TextView lovedUpLevelTv,
      @NonNull ImageView networkIconView, @NonNull Space newTaskSpace,
      @NonNull PAGImageView pagImageHead, @NonNull ProgressConveneBar pbConvene,
      @NonNull ViewStub returnUserCPVs, @NonNull ConstraintLayout rlInteractionInfo,
      @NonNull JQTextView tvAddOrPrivate, @NonNull TextView tvCountDown,
      @NonNull GradientTextView tvInteractionName, @NonNull TextView tvInteractionTag,
      @NonNull JQTextView tvMaster, @NonNull TextView tvOpenFloat, @NonNull TextView tvOpenMic,
      @NonNull TextView tvUserName, @NonNull View viewFakeUserAvatar) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.cpBtnView = cpBtnView;
    this.cpCouponTipTv = cpCouponTipTv;
    this.cpIcon = cpIcon;
    this.cpNum = cpNum;
    this.cpOnlyBtn = cpOnlyBtn;
    this.cpQuestionBt = cpQuestionBt;
    this.cpQuestionLayout = cpQuestionLayout;
    this.cpRankRv = cpRankRv;
    this.cpUserIcon = cpUserIcon;
    this.flVoiceAvatar = flVoiceAvatar;
    this.imgMicStatus = imgMicStatus;
    this.imgUnbindPhone = imgUnbindPhone;
    this.imgUnbindPhoneTip = imgUnbindPhoneTip;
    this.ivGift = ivGift;
    this.ivInteractionHead = ivInteractionHead;
    this.ivNewUserTask = ivNewUserTask;
    this.ivUserIcon = ivUserIcon;
    this.ivVoiceAvatar = ivVoiceAvatar;
    this.lavVoiceAvatar = lavVoiceAvatar;
    this.llCpRankRv = llCpRankRv;
    this.lovedUpLevelTv = lovedUpLevelTv;
    this.networkIconView = networkIconView;
    this.newTaskSpace = newTaskSpace;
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

  /**
   * Returns the same ConstraintLayout that was given to bind, so adding it to a window or parent
   * shows every bound view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_width, layout_height and other layout attributes are not
   * turned into layout params, so whoever adds the root later has to supply them.
   */
  @NonNull
  public static LayoutLiveVoiceViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveVoiceViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root; with true it would return
    // the parent, and bind would then search the parent instead. Passing parent still lets the
    // root take layout params from it. A true attachToParent needs a non-null parent, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.layout_live_voice_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findChildViewById searches the root's descendants recursively, so a view nested in a child
   * container such as rlInteractionInfo still resolves here. Lookups run in alphabetical field
   * order, which decides what is reported: if both cp_icon and tv_user_name are missing, cp_icon
   * is found missing first and becomes the message.
   */
  @NonNull
  public static LayoutLiveVoiceViewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      // This id comes from com.lannevel.im.kit.R, not the app's R. The layout has to reference that
      // library's barrier id, and renaming an app id of the same name has no effect here.
      id = com.lannevel.im.kit.R.id.barrier;
      // findChildViewById is generic and casts to the declared local type, so if the layout gives
      // this id to a view of another class, the assignment throws ClassCastException instead of
      // breaking out.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.cp_btn_view;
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

      id = R.id.cp_num;
      TextView cpNum = ViewBindings.findChildViewById(rootView, id);
      if (cpNum == null) {
        break missingId;
      }

      id = R.id.cp_only_btn;
      FrameLayout cpOnlyBtn = ViewBindings.findChildViewById(rootView, id);
      if (cpOnlyBtn == null) {
        break missingId;
      }

      id = R.id.cp_question_bt;
      ImageView cpQuestionBt = ViewBindings.findChildViewById(rootView, id);
      if (cpQuestionBt == null) {
        break missingId;
      }

      id = R.id.cp_question_layout;
      ConstraintLayout cpQuestionLayout = ViewBindings.findChildViewById(rootView, id);
      if (cpQuestionLayout == null) {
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

      id = R.id.iv_interaction_head;
      ImageView ivInteractionHead = ViewBindings.findChildViewById(rootView, id);
      if (ivInteractionHead == null) {
        break missingId;
      }

      id = R.id.iv_new_user_task;
      ImageView ivNewUserTask = ViewBindings.findChildViewById(rootView, id);
      if (ivNewUserTask == null) {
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

      id = R.id.new_task_space;
      Space newTaskSpace = ViewBindings.findChildViewById(rootView, id);
      if (newTaskSpace == null) {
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

      // An inflated ViewStub is no longer in the tree, so binding a root after this stub has been
      // inflated breaks out here and reports return_user_CPVs.
      id = R.id.return_user_CPVs;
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

      // This is the last lookup; reaching the return below means every field has a view.
      id = R.id.view_fake_user_avatar;
      View viewFakeUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (viewFakeUserAvatar == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here, after every lookup has already passed.
      return new LayoutLiveVoiceViewBinding((ConstraintLayout) rootView, barrier, cpBtnView,
          cpCouponTipTv, cpIcon, cpNum, cpOnlyBtn, cpQuestionBt, cpQuestionLayout, cpRankRv,
          cpUserIcon, flVoiceAvatar, imgMicStatus, imgUnbindPhone, imgUnbindPhoneTip, ivGift,
          ivInteractionHead, ivNewUserTask, ivUserIcon, ivVoiceAvatar, lavVoiceAvatar, llCpRankRv,
          lovedUpLevelTv, networkIconView, newTaskSpace, pagImageHead, pbConvene, returnUserCPVs,
          rlInteractionInfo, tvAddOrPrivate, tvCountDown, tvInteractionName, tvInteractionTag,
          tvMaster, tvOpenFloat, tvOpenMic, tvUserName, viewFakeUserAvatar);
    }
    // id still holds the last id tried, which is the missing one. getResourceName turns it into
    // package:type/entry form, for example a name ending in id/cp_num, so the message points at
    // the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
