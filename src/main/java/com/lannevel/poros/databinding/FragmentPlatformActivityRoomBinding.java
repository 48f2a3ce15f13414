/*
 * Holds typed references to the required child views of the room screen layout, whose root is a
 * ConstraintLayout. The inflate methods build the tree from fragment_platform_activity_room and
 * pass it to bind, which is the only caller of the private constructor. bind looks up every child
 * by resource id in a fixed order. It stops at the first child that is absent and throws with that
 * id's resource name, so a returned instance never holds a null field. The cp_home_title_layout
 * child is wrapped in its own nested binding instead of being held as a raw view.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.im.kit.R;
import com.lannevel.porostwo.business.family.view.JoinUnionTipView;
import com.lannevel.porostwo.business.multicloud.mcchannel.chat.MCFamilyChatChanelRoomView;
import com.lannevel.porostwo.business.multicloud.mcchannel.kinggame.MCFamilyGameChanelRoomView;
import com.lannevel.porostwo.business.multicloud.mcchannel.voice.MCFamilyVoiceChanelRoomView;
import com.lannevel.porostwo.business.platformactivity.like.PlatformLikeButtonView;
import com.lannevel.porostwo.business.platformactivity.view.PlatformRoomInputView;
import com.lannevel.porostwo.business.txfamilychannel.view.FamilyTouristView;
import com.lannevel.porostwo.widgets.AvKitCpLoveValueFloatView;
import com.lannevel.porostwo.widgets.CpBenefitsFloatView;
import com.lannevel.porostwo.widgets.JQTextView;
import com.opensource.svgaplayer.SVGAImageView;

/**
 * Every field is final and set once. Callers get instances only through the static inflate and
 * bind factories, never by construction.
 */
public final class FragmentPlatformActivityRoomBinding implements ViewBinding {
  /**
   * This is the root of the bound tree, returned by getRoot. bind fills it by casting the view it
   * was given.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final View bar;

  /**
   * A Barrier is a ConstraintLayout helper that positions other views through constraints and
   * draws nothing itself. It is found and held like any other child.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final FrameLayout bottomView;

  @NonNull
  public final ImageView cancelBtnView;

  @NonNull
  public final ImageView chatBadge;

  @NonNull
  public final MCFamilyChatChanelRoomView chatChannelView;

  @NonNull
  public final ImageView chatEnter;

  /**
   * A Group applies a visibility change to all of the views it references, so toggling this field
   * affects every member at once.
   */
  @NonNull
  public final Group commonTitleBottomGp;

  @NonNull
  public final Group commonTitleGp;

  @NonNull
  public final ImageView contentBgView;

  @NonNull
  public final FrameLayout contentFl;

  @NonNull
  public final CpBenefitsFloatView cpBenefitsFloat;

  /**
   * This is a nested binding made from the cp_home_title_layout child, so its inner views are
   * reached through this object rather than as fields of this class.
   */
  @NonNull
  public final ViewStubLantaRenCpHomeTitleViewBinding cpHomeTitleLayout;

  @NonNull
  public final AvKitCpLoveValueFloatView cpLoveValueFloat;

  @NonNull
  public final ImageView editView;

  @NonNull
  public final ConstraintLayout functionGroupView;

  @NonNull
  public final ImageView gameBtnView;

  @NonNull
  public final MCFamilyGameChanelRoomView gameChannelView;

  @NonNull
  public final ImageView gameIcon;

  @NonNull
  public final ImageView giftBtnView;

  @NonNull
  public final ImageView imgBingPhoneTip;

  @NonNull
  public final View inputMask;

  @NonNull
  public final ImageView inviteBtnView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final JQTextView joinRoomBtnView;

  @NonNull
  public final JoinUnionTipView joinUnionTip;

  @NonNull
  public final ImageView kinInviteTip;

  @NonNull
  public final Space kinInviteTipSpace;

  @NonNull
  public final ImageView leaderAvatarIv;

  @NonNull
  public final Group leaderGp;

  @NonNull
  public final TextView leaderTv;

  @NonNull
  public final PlatformLikeButtonView likeView;

  @NonNull
  public final PlatformRoomInputView platformInputView;

  @NonNull
  public final TextView roomNameView;

  /**
   * In bind this receives the same cast root object that is stored in rootView_, so this field and
   * getRoot() refer to one view. It is not a separate child looked up by id.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView shareBtnView;

  @NonNull
  public final View spacer;

  @NonNull
  public final ImageView stateIconView;

  @NonNull
  public final View statusHolder;

  @NonNull
  public final TextView statusView;

  @NonNull
  public final SVGAImageView svgaLike;

  /**
   * This field holds the ViewStub itself. bind can find it only while the stub is still in the
   * tree, because an inflated ViewStub removes itself from its parent and the lookup for this id
   * would then fail.
   */
  @NonNull
  public final ViewStub tencentWisRoomViewStub;

  @NonNull
  public final Barrier titleBarrier;

  @NonNull
  public final View titleBg;

  @NonNull
  public final FamilyTouristView touristView;

  @NonNull
  public final ImageView voiceBtnView;

  @NonNull
  public final MCFamilyVoiceChanelRoomView voiceChannelView;

  /**
   * The constructor only stores references. All null checks happen in bind before it runs, so the
   * NonNull parameters are not checked again here.
   */
  private FragmentPlatformActivityRoomBinding(@NonNull ConstraintLayout rootView_, @NonNull View bar,
      @NonNull Barrier barrier, @NonNull FrameLayout bottomView, @NonNull ImageView cancelBtnView,
      @NonNull ImageView chatBadge, @NonNull MCFamilyChatChanelRoomView chatChannelView,
      @NonNull ImageView chatEnter, @NonNull Group commonTitleBottomGp,
      @NonNull Group commonTitleGp, @NonNull ImageView contentBgView,
      @NonNull FrameLayout contentFl, @NonNull CpBenefitsFloatView cpBenefitsFloat,
      @NonNull ViewStubLantaRenCpHomeTitleViewBinding cpHomeTitleLayout,
      @NonNull AvKitCpLoveValueFloatView cpLoveValueFloat, @NonNull ImageView editView,
      @NonNull ConstraintLayout functionGroupView, @NonNull ImageView gameBtnView,
      @NonNull MCFamilyGameChanelRoomView gameChannelView, @NonNull ImageView gameIcon,
      @NonNull ImageView giftBtnView, @NonNull ImageView imgBingPhoneTip,
      @NonNull View inputMask, @NonNull ImageView inviteBtnView, @NonNull ImageView ivBack,
      @NonNull JQTextView joinRoomBtnView, @NonNull JoinUnionTipView joinUnionTip,
      @NonNull ImageView kinInviteTip, @NonNull Space kinInviteTipSpace,
      @NonNull ImageView leaderAvatarIv, @NonNull Group leaderGp, @NonNull TextView leaderTv,
      @NonNull PlatformLikeButtonView likeView,
      @NonNull PlatformRoomInputView platformInputView, @NonNull TextView roomNameView,
      @NonNull ConstraintLayout rootView, @NonNull ImageView shareBtnView, @NonNull View spacer,
      @NonNull ImageView stateIconView, @NonNull View statusHolder, @NonNull TextView statusView,
      @NonNull SVGAImageView svgaLike, @NonNull ViewStub tencentWisRoomViewStub,
      @NonNull Barrier titleBarrier, @NonNull View titleBg, @NonNull FamilyTouristView touristView,
      @NonNull ImageView voiceBtnView, @NonNull MCFamilyVoiceChanelRoomView voiceChannelView) {
    this.rootView_ = rootView_;
    this.bar = bar;
    this.barrier = barrier;
    this.bottomView = bottomView;
    this.cancelBtnView = cancelBtnView;
    this.chatBadge = chatBadge;
    this.chatChannelView = chatChannelView;
    this.chatEnter = chatEnter;
    this.commonTitleBottomGp = commonTitleBottomGp;
    this.commonTitleGp = commonTitleGp;
    this.contentBgView = contentBgView;
    this.contentFl = contentFl;
    this.cpBenefitsFloat = cpBenefitsFloat;
    this.cpHomeTitleLayout = cpHomeTitleLayout;
    this.cpLoveValueFloat = cpLoveValueFloat;
    this.editView = editView;
    this.functionGroupView = functionGroupView;
    this.gameBtnView = gameBtnView;
    this.gameChannelView = gameChannelView;
    this.gameIcon = gameIcon;
    this.giftBtnView = giftBtnView;
    this.imgBingPhoneTip = imgBingPhoneTip;
    this.inputMask = inputMask;
    this.inviteBtnView = inviteBtnView;
    this.ivBack = ivBack;
    this.joinRoomBtnView = joinRoomBtnView;
    this.joinUnionTip = joinUnionTip;
    this.kinInviteTip = kinInviteTip;
    this.kinInviteTipSpace = kinInviteTipSpace;
    this.leaderAvatarIv = leaderAvatarIv;
    this.leaderGp = leaderGp;
    this.leaderTv = leaderTv;
    this.likeView = likeView;
    this.platformInputView = platformInputView;
    this.roomNameView = roomNameView;
    this.rootView = rootView;
    this.shareBtnView = shareBtnView;
    this.spacer = spacer;
    this.stateIconView = stateIconView;
    this.statusHolder = statusHolder;
    this.statusView = statusView;
    this.svgaLike = svgaLike;
    this.tencentWisRoomViewStub = tencentWisRoomViewStub;
    this.titleBarrier = titleBarrier;
    this.titleBg = titleBg;
    this.touristView = touristView;
    this.voiceBtnView = voiceBtnView;
    this.voiceChannelView = voiceChannelView;
  }

  /**
   * Returns the root that bind passed in, which is the same object as the public rootView field.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  /**
   * With no parent, the root's layout_ attributes from the XML are not turned into LayoutParams,
   * so the caller must supply them when adding the root elsewhere.
   */
  @NonNull
  public static FragmentPlatformActivityRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlatformActivityRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This call always passes false and attaches manually below. The parent is used only to build
    // fitting LayoutParams for the root, and the root is returned rather than the parent.
    View root = inflater.inflate(R.layout.fragment_platform_activity_room, parent, false);
    if (attachToParent) {
      // If attachToParent is true with a null parent, this line throws a NullPointerException, so
      // a null parent works only when attachToParent is false.
      parent.addView(root);
    }
    // bind runs after the root has been attached, so if a required child is missing, the root
    // stays added to the parent when the exception is thrown.
    return bind(root);
  }

  /**
   * rootView must be the layout's own root, because every lookup searches beneath it and the root
   * itself is cast to ConstraintLayout.
   */
  @NonNull
  public static FragmentPlatformActivityRoomBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes its id to the shared local before searching, so a null result breaks out
    // with id naming exactly that view. For example, if bar is found but barrier is absent, id
    // holds R.id.barrier at the break and the message names barrier. On success the method returns
    // from inside the block and never reaches the throw below.
    missingId: {
      id = R.id.bar;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null instead of throwing when nothing matches.
      View bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.bottom_view;
      FrameLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.cancel_btn_view;
      ImageView cancelBtnView = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtnView == null) {
        break missingId;
      }

      id = R.id.chat_badge;
      ImageView chatBadge = ViewBindings.findChildViewById(rootView, id);
      if (chatBadge == null) {
        break missingId;
      }

      id = R.id.chat_channel_view;
      MCFamilyChatChanelRoomView chatChannelView = ViewBindings.findChildViewById(rootView, id);
      if (chatChannelView == null) {
        break missingId;
      }

      id = R.id.chat_enter;
      ImageView chatEnter = ViewBindings.findChildViewById(rootView, id);
      if (chatEnter == null) {
        break missingId;
      }

      id = R.id.common_title_bottom_gp;
      Group commonTitleBottomGp = ViewBindings.findChildViewById(rootView, id);
      if (commonTitleBottomGp == null) {
        break missingId;
      }

      id = R.id.common_title_gp;
      Group commonTitleGp = ViewBindings.findChildViewById(rootView, id);
      if (commonTitleGp == null) {
        break missingId;
      }

      id = R.id.content_bg_view;
      ImageView contentBgView = ViewBindings.findChildViewById(rootView, id);
      if (contentBgView == null) {
        break missingId;
      }

      id = R.id.content_fl;
      FrameLayout contentFl = ViewBindings.findChildViewById(rootView, id);
      if (contentFl == null) {
        break missingId;
      }

      id = R.id.cp_benefits_float;
      CpBenefitsFloatView cpBenefitsFloat = ViewBindings.findChildViewById(rootView, id);
      if (cpBenefitsFloat == null) {
        break missingId;
      }

      id = R.id.cp_home_title_layout;
      // Only this child's presence is checked here, so it is fetched as a plain View. Typed access
      // to its contents comes from the nested binding created next.
      View cpHomeTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (cpHomeTitleLayout == null) {
        break missingId;
      }
      // Failures inside this nested bind do not pass through the missingId block of this method.
      ViewStubLantaRenCpHomeTitleViewBinding binding_cpHomeTitleLayout = ViewStubLantaRenCpHomeTitleViewBinding.bind(cpHomeTitleLayout);

      id = R.id.cp_love_value_float;
      AvKitCpLoveValueFloatView cpLoveValueFloat = ViewBindings.findChildViewById(rootView, id);
      if (cpLoveValueFloat == null) {
        break missingId;
      }

      id = R.id.edit_view;
      ImageView editView = ViewBindings.findChildViewById(rootView, id);
      if (editView == null) {
        break missingId;
      }

      id = R.id.function_group_view;
      ConstraintLayout functionGroupView = ViewBindings.findChildViewById(rootView, id);
      if (functionGroupView == null) {
        break missingId;
      }

      id = R.id.game_btn_view;
      ImageView gameBtnView = ViewBindings.findChildViewById(rootView, id);
      if (gameBtnView == null) {
        break missingId;
      }

      id = R.id.game_channel_view;
      MCFamilyGameChanelRoomView gameChannelView = ViewBindings.findChildViewById(rootView, id);
      if (gameChannelView == null) {
        break missingId;
      }

      id = R.id.game_icon;
      ImageView gameIcon = ViewBindings.findChildViewById(rootView, id);
      if (gameIcon == null) {
        break missingId;
      }

      id = R.id.gift_btn_view;
      ImageView giftBtnView = ViewBindings.findChildViewById(rootView, id);
      if (giftBtnView == null) {
        break missingId;
      }

      id = R.id.img_bing_phone_tip;
      ImageView imgBingPhoneTip = ViewBindings.findChildViewById(rootView, id);
      if (imgBingPhoneTip == null) {
        break missingId;
      }

      id = R.id.input_mask;
      View inputMask = ViewBindings.findChildViewById(rootView, id);
      if (inputMask == null) {
        break missingId;
      }

      id = R.id.invite_btn_view;
      ImageView inviteBtnView = ViewBindings.findChildViewById(rootView, id);
      if (inviteBtnView == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.join_room_btn_view;
      JQTextView joinRoomBtnView = ViewBindings.findChildViewById(rootView, id);
      if (joinRoomBtnView == null) {
        break missingId;
      }

      id = R.id.join_union_tip;
      JoinUnionTipView joinUnionTip = ViewBindings.findChildViewById(rootView, id);
      if (joinUnionTip == null) {
        break missingId;
      }

      id = R.id.kin_invite_tip;
      ImageView kinInviteTip = ViewBindings.findChildViewById(rootView, id);
      if (kinInviteTip == null) {
        break missingId;
      }

      id = R.id.kin_invite_tip_space;
      Space kinInviteTipSpace = ViewBindings.findChildViewById(rootView, id);
      if (kinInviteTipSpace == null) {
        break missingId;
      }

      id = R.id.leader_avatar_iv;
      ImageView leaderAvatarIv = ViewBindings.findChildViewById(rootView, id);
      if (leaderAvatarIv == null) {
        break missingId;
      }

      id = R.id.leader_gp;
      Group leaderGp = ViewBindings.findChildViewById(rootView, id);
      if (leaderGp == null) {
        break missingId;
      }

      id = R.id.leader_tv;
      TextView leaderTv = ViewBindings.findChildViewById(rootView, id);
      if (leaderTv == null) {
        break missingId;
      }

      id = R.id.like_view;
      PlatformLikeButtonView likeView = ViewBindings.findChildViewById(rootView, id);
      if (likeView == null) {
        break missingId;
      }

      id = R.id.platform_input_view;
      PlatformRoomInputView platformInputView = ViewBindings.findChildViewById(rootView, id);
      if (platformInputView == null) {
        break missingId;
      }

      id = R.id.room_name_view;
      TextView roomNameView = ViewBindings.findChildViewById(rootView, id);
      if (roomNameView == null) {
        break missingId;
      }

      // The root is cast here, between lookups, so a root that is not a ConstraintLayout fails
      // with a ClassCastException only after the earlier lookups succeed. This local becomes the
      // public rootView field, while the constructor's first argument casts rootView again, so
      // both fields hold the same object.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.share_btn_view;
      ImageView shareBtnView = ViewBindings.findChildViewById(rootView, id);
      if (shareBtnView == null) {
        break missingId;
      }

      // This id is taken from a different R class than every other lookup. A change to that
      // resource affects this lookup independently of the ids in com.lannevel.im.kit.R.
      id = com.bun.miitmdid.R.id.spacer;
      View spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.state_icon_view;
      ImageView stateIconView = ViewBindings.findChildViewById(rootView, id);
      if (stateIconView == null) {
        break missingId;
      }

      id = R.id.status_holder;
      View statusHolder = ViewBindings.findChildViewById(rootView, id);
      if (statusHolder == null) {
        break missingId;
      }

      id = R.id.status_view;
      TextView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.svga_like;
      SVGAImageView svgaLike = ViewBindings.findChildViewById(rootView, id);
      if (svgaLike == null) {
        break missingId;
      }

      id = R.id.tencent_wis_room_view_stub;
      // Only the stub is required here. Whatever it inflates later is not part of this binding.
      ViewStub tencentWisRoomViewStub = ViewBindings.findChildViewById(rootView, id);
      if (tencentWisRoomViewStub == null) {
        break missingId;
      }

      id = R.id.title_barrier;
      Barrier titleBarrier = ViewBindings.findChildViewById(rootView, id);
      if (titleBarrier == null) {
        break missingId;
      }

      id = R.id.title_bg;
      View titleBg = ViewBindings.findChildViewById(rootView, id);
      if (titleBg == null) {
        break missingId;
      }

      id = R.id.tourist_view;
      FamilyTouristView touristView = ViewBindings.findChildViewById(rootView, id);
      if (touristView == null) {
        break missingId;
      }

      id = R.id.voice_btn_view;
      ImageView voiceBtnView = ViewBindings.findChildViewById(rootView, id);
      if (voiceBtnView == null) {
        break missingId;
      }

      id = R.id.voice_channel_view;
      MCFamilyVoiceChanelRoomView voiceChannelView = ViewBindings.findChildViewById(rootView, id);
      if (voiceChannelView == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order exactly. Many parameters share
      // a type, such as ImageView, so swapping two of them would still compile but would put the
      // wrong view in a field.
      return new FragmentPlatformActivityRoomBinding((ConstraintLayout) rootView, bar, barrier,
          bottomView, cancelBtnView, chatBadge, chatChannelView, chatEnter, commonTitleBottomGp,
          commonTitleGp, contentBgView, contentFl, cpBenefitsFloat, binding_cpHomeTitleLayout,
          cpLoveValueFloat, editView, functionGroupView, gameBtnView, gameChannelView, gameIcon,
          giftBtnView, imgBingPhoneTip, inputMask, inviteBtnView, ivBack, joinRoomBtnView,
          joinUnionTip, kinInviteTip, kinInviteTipSpace, leaderAvatarIv, leaderGp, leaderTv,
          likeView, platformInputView, roomNameView, rootView_, shareBtnView, spacer, stateIconView,
          statusHolder, statusView, svgaLike, tencentWisRoomViewStub, titleBarrier, titleBg,
          touristView, voiceBtnView, voiceChannelView);
    }
    // This line is reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing an unchecked exception means callers are not forced to handle a layout that lacks a
    // required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
