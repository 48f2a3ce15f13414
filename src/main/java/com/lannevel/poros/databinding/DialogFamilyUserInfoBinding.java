/*
 * Holds typed references to the views of the dialog_family_user_info layout, so callers can reach
 * them without repeated lookups. Callers get an instance from inflate, which inflates the layout
 * and hands its root to bind, or they call bind directly on a root they already have. bind looks
 * up every view by id under that root. It stops with a NullPointerException naming the first
 * required view it cannot find; otherwise it passes all the references to the private constructor.
 * Fields marked @NonNull are guaranteed by those checks, while @Nullable fields may be null
 * because bind never checks them.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.lannevel.im.kit.R;
import com.lannevel.porostwo.business.closefriend.CloseFriendView;
import com.lannevel.porostwo.business.live.view.CpBlindGiftProgressView;
import com.lannevel.porostwo.business.live.view.CpBlindGiftProgressViewV2;
import com.lannevel.porostwo.business.live.view.NewCpBlindGiftProgressView;
import com.lannevel.porostwo.business.live.view.UserInfoGiftWallView;
import com.lannevel.porostwo.business.live.view.UserInfoGuardView;
import com.lannevel.porostwo.business.user.view.BackDescribeView;
import com.lannevel.porostwo.business.user.view.UserGiftRankEnterView;
import com.lannevel.porostwo.widgets.GradientTextView;
import com.opensource.svgaplayer.SVGAImageView;

import org.libpag.PAGImageView;
import org.libpag.PAGView;

/**
 * Implements ViewBinding so generic code can call getRoot. Every public field is final and set
 * once in the constructor, so a binding keeps pointing at the tree it was bound to and must be
 * rebuilt if the layout is inflated again.
 */
public final class DialogFamilyUserInfoBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed only through getRoot; bind casts the caller's
   * root to ConstraintLayout, so this is the same object that was passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @Nullable
  public final BackDescribeView backDescribeView;

  @NonNull
  public final Barrier barrier;

  /**
   * One of four required ConstraintLayout containers; bind fails if any of them is absent.
   */
  @NonNull
  public final ConstraintLayout clCpContainer;

  @NonNull
  public final ConstraintLayout clCpZone;

  @NonNull
  public final ConstraintLayout clList;

  @NonNull
  public final ConstraintLayout clRoom;

  /**
   * Typed as plain View, so only View methods are available on it without a cast; bind requires
   * the id to exist but accepts any view type for it.
   */
  @NonNull
  public final View clSendGift;

  @Nullable
  public final ConstraintLayout clUniqueCp;

  /**
   * Custom CloseFriendView that bind requires, so calls on it need no null test.
   */
  @NonNull
  public final CloseFriendView closeFriendView;

  @Nullable
  public final ConstraintLayout content;

  @Nullable
  public final LinearLayout cpBlindGiftMsg;

  /**
   * This and the next three progress and container fields are independent optional lookups of
   * different types, so any combination of them may be present or null.
   */
  @Nullable
  public final CpBlindGiftProgressViewV2 cpBlindGiftView;

  @Nullable
  public final CpBlindGiftProgressView cpBlindInfoProgress;

  @Nullable
  public final FrameLayout cpBlindLayout;

  @Nullable
  public final ConstraintLayout cpEachOther;

  /**
   * Required TextView; together with groupNameView below it is checked in bind before
   * construction.
   */
  @NonNull
  public final TextView familyNameView;

  @Nullable
  public final UserGiftRankEnterView giftRankView;

  @Nullable
  public final UserInfoGiftWallView giftWall;

  /**
   * A ConstraintLayout Group, optional; when present, setting its visibility applies to every view
   * it references.
   */
  @Nullable
  public final Group groupHead;

  @NonNull
  public final TextView groupNameView;

  @Nullable
  public final UserInfoGuardView guardianList;

  @Nullable
  public final TextView iosLabelView;

  /**
   * Optional, and looked up separately from pagBg, so a layout may supply either, both or neither.
   */
  @Nullable
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivCpHead;

  @Nullable
  public final ImageView ivCpLevelLabel;

  @Nullable
  public final ImageView ivCurrentUser;

  @NonNull
  public final ImageView ivFemaleAvatar;

  /**
   * Lottie animation view; it is required, so animation calls on it are made without a null check.
   */
  @NonNull
  public final LottieAnimationView ivFollowTag;

  @Nullable
  public final ImageView ivHeart;

  @Nullable
  public final ImageView ivLikeStatus;

  @NonNull
  public final ImageView ivMaleAvatar;

  /**
   * A libpag PAGImageView rather than a plain ImageView, and required by bind.
   */
  @NonNull
  public final PAGImageView ivOfficialCp;

  @Nullable
  public final ImageView ivTargetUser;

  @Nullable
  public final ImageView ivUniqueCpTag;

  /**
   * Required ImageView; missing it makes bind throw with this view's resource name.
   */
  @NonNull
  public final ImageView ivUserHead;

  @Nullable
  public final ImageView ivZone;

  @Nullable
  public final LinearLayout llCurrentUser;

  @Nullable
  public final LinearLayout llLikeStatus;

  @Nullable
  public final LinearLayout llTargetUser;

  /**
   * Typed AppCompatImageView and required, so it can be used directly after binding.
   */
  @NonNull
  public final AppCompatImageView moreActionTv;

  /**
   * Required scroll container; bind fails if the layout does not contain it.
   */
  @NonNull
  public final NestedScrollView nestScl;

  @Nullable
  public final NewCpBlindGiftProgressView newCpBlindInfoProgress;

  @Nullable
  public final TextView nickName;

  @Nullable
  public final PAGImageView pagBg;

  @Nullable
  public final PAGImageView pagHeart;

  /**
   * This PAGView and svgaPcardEffect below come from two different animation libraries and are
   * both optional, so code must handle either one being null independently of the other.
   */
  @Nullable
  public final PAGView pagPcardEffect;

  /**
   * Both rating bars are optional and looked up separately, so one can be present while the other
   * is null.
   */
  @Nullable
  public final RatingBar rbLikeCurrent;

  @Nullable
  public final RatingBar rbLikeTarget;

  @Nullable
  public final TextView relationshipTagTv;

  @Nullable
  public final SVGAImageView svgaPcardEffect;

  @Nullable
  public final TextView switchVoiceChannelTv;

  @Nullable
  public final TextView tvAddFriend;

  @Nullable
  public final TextView tvBirthdayTips;

  @NonNull
  public final TextView tvBuildCpBtn;

  @Nullable
  public final TextView tvCpBlindGiftMsg;

  @Nullable
  public final TextView tvCpLevelLabel;

  @Nullable
  public final TextView tvCpTips;

  @NonNull
  public final TextView tvCpZone;

  @Nullable
  public final TextView tvCurrentNum;

  @NonNull
  public final TextView tvJoinRoom;

  @NonNull
  public final TextView tvLabel;

  @Nullable
  public final TextView tvLikeStatus;

  @Nullable
  public final TextView tvNextCP;

  @Nullable
  public final TextView tvNickname;

  @Nullable
  public final TextView tvNoUniqueCp;

  @NonNull
  public final TextView tvRoom;

  @Nullable
  public final TextView tvSendGift;

  @NonNull
  public final TextView tvSendMessage;

  @NonNull
  public final TextView tvSpecificSend;

  @Nullable
  public final TextView tvTargetNum;

  @NonNull
  public final TextView tvUserLabel;

  /**
   * Required custom GradientTextView, kept as that type so its own methods are callable without a
   * cast.
   */
  @NonNull
  public final GradientTextView tvUserNickname;

  /**
   * Last required field; its check is the final one bind makes before construction.
   */
  @NonNull
  public final ConstraintLayout userTeamNameLayout;

  /**
   * Optional, and looked up with an id taken from another package's R class.
   */
  @Nullable
  public final View viewLine;

  private DialogFamilyUserInfoBinding(@NonNull ConstraintLayout rootView,
      @Nullable BackDescribeView backDescribeView, @NonNull Barrier barrier,
      @NonNull ConstraintLayout clCpContainer, @NonNull ConstraintLayout clCpZone,
      @NonNull ConstraintLayout clList, @NonNull ConstraintLayout clRoom, @NonNull View clSendGift,
      @Nullable ConstraintLayout clUniqueCp, @NonNull CloseFriendView closeFriendView,
      @Nullable ConstraintLayout content, @Nullable LinearLayout cpBlindGiftMsg,
      @Nullable CpBlindGiftProgressViewV2 cpBlindGiftView,
      @Nullable CpBlindGiftProgressView cpBlindInfoProgress, @Nullable FrameLayout cpBlindLayout,
      @Nullable ConstraintLayout cpEachOther, @NonNull TextView familyNameView,
      @Nullable UserGiftRankEnterView giftRankView, @Nullable UserInfoGiftWallView giftWall,
      @Nullable Group groupHead, @NonNull TextView groupNameView,
      @Nullable UserInfoGuardView guardianList, @Nullable TextView iosLabelView,
      @Nullable ImageView ivBg, @NonNull ImageView ivCpHead,
      @Nullable ImageView ivCpLevelLabel, @Nullable ImageView ivCurrentUser,
      @NonNull ImageView ivFemaleAvatar, @NonNull LottieAnimationView ivFollowTag,
      @Nullable ImageView ivHeart, @Nullable ImageView ivLikeStatus,
      @NonNull ImageView ivMaleAvatar, @NonNull PAGImageView ivOfficialCp,
      @Nullable ImageView ivTargetUser, @Nullable ImageView ivUniqueCpTag,
      @NonNull ImageView ivUserHead, @Nullable ImageView ivZone,
      @Nullable LinearLayout llCurrentUser, @Nullable LinearLayout llLikeStatus,
      @Nullable LinearLayout llTargetUser, @NonNull AppCompatImageView moreActionTv,
      @NonNull NestedScrollView nestScl,
      @Nullable NewCpBlindGiftProgressView newCpBlindInfoProgress, @Nullable TextView nickName,
      @Nullable PAGImageView pagBg, @Nullable PAGImageView pagHeart,
      @Nullable PAGView pagPcardEffect, @Nullable RatingBar rbLikeCurrent,
      @Nullable RatingBar rbLikeTarget, @Nullable TextView relationshipTagTv,
      @Nullable SVGAImageView svgaPcardEffect, @Nullable TextView switchVoiceChannelTv,
      @Nullable TextView tvAddFriend, @Nullable TextView tvBirthdayTips,
      @NonNull TextView tvBuildCpBtn, @Nullable TextView tvCpBlindGiftMsg,
      @Nullable TextView tvCpLevelLabel, @Nullable TextView tvCpTips, @NonNull TextView tvCpZone,
      @Nullable TextView tvCurrentNum, @NonNull TextView tvJoinRoom, @NonNull TextView tvLabel,
      @Nullable TextView tvLikeStatus, @Nullable TextView tvNextCP, @Nullable TextView tvNickname,
      @Nullable TextView tvNoUniqueCp, @NonNull TextView tvRoom, @Nullable TextView tvSendGift,
      @NonNull TextView tvSendMessage, @NonNull TextView tvSpecificSend,
      @Nullable TextView tvTargetNum, @NonNull TextView tvUserLabel,
      @NonNull GradientTextView tvUserNickname, @NonNull ConstraintLayout userTeamNameLayout,
      @Nullable View viewLine) {
    this.rootView = rootView;
    this.backDescribeView = backDescribeView;
    this.barrier = barrier;
    this.clCpContainer = clCpContainer;
    this.clCpZone = clCpZone;
    this.clList = clList;
    this.clRoom = clRoom;
    this.clSendGift = clSendGift;
    this.clUniqueCp = clUniqueCp;
    this.closeFriendView = closeFriendView;
    this.content = content;
    this.cpBlindGiftMsg = cpBlindGiftMsg;
    this.cpBlindGiftView = cpBlindGiftView;
    this.cpBlindInfoProgress = cpBlindInfoProgress;
    this.cpBlindLayout = cpBlindLayout;
    this.cpEachOther = cpEachOther;
    this.familyNameView = familyNameView;
    this.giftRankView = giftRankView;
    this.giftWall = giftWall;
    this.groupHead = groupHead;
    this.groupNameView = groupNameView;
    this.guardianList = guardianList;
    this.iosLabelView = iosLabelView;
    this.ivBg = ivBg;
    this.ivCpHead = ivCpHead;
    this.ivCpLevelLabel = ivCpLevelLabel;
    this.ivCurrentUser = ivCurrentUser;
    this.ivFemaleAvatar = ivFemaleAvatar;
    this.ivFollowTag = ivFollowTag;
    this.ivHeart = ivHeart;
    this.ivLikeStatus = ivLikeStatus;
    this.ivMaleAvatar = ivMaleAvatar;
    this.ivOfficialCp = ivOfficialCp;
    this.ivTargetUser = ivTargetUser;
    this.ivUniqueCpTag = ivUniqueCpTag;
    this.ivUserHead = ivUserHead;
    this.ivZone = ivZone;
    this.llCurrentUser = llCurrentUser;
    this.llLikeStatus = llLikeStatus;
    this.llTargetUser = llTargetUser;
    this.moreActionTv = moreActionTv;
    this.nestScl = nestScl;
    this.newCpBlindInfoProgress = newCpBlindInfoProgress;
    this.nickName = nickName;
    this.pagBg = pagBg;
    this.pagHeart = pagHeart;
    this.pagPcardEffect = pagPcardEffect;
    this.rbLikeCurrent = rbLikeCurrent;
    this.rbLikeTarget = rbLikeTarget;
    this.relationshipTagTv = relationshipTagTv;
    this.svgaPcardEffect = svgaPcardEffect;
    this.switchVoiceChannelTv = switchVoiceChannelTv;
    this.tvAddFriend = tvAddFriend;
    this.tvBirthdayTips = tvBirthdayTips;
    this.tvBuildCpBtn = tvBuildCpBtn;
    this.tvCpBlindGiftMsg = tvCpBlindGiftMsg;
    this.tvCpLevelLabel = tvCpLevelLabel;
    this.tvCpTips = tvCpTips;
    this.tvCpZone = tvCpZone;
    this.tvCurrentNum = tvCurrentNum;
    this.tvJoinRoom = tvJoinRoom;
    this.tvLabel = tvLabel;
    this.tvLikeStatus = tvLikeStatus;
    this.tvNextCP = tvNextCP;
    this.tvNickname = tvNickname;
    this.tvNoUniqueCp = tvNoUniqueCp;
    this.tvRoom = tvRoom;
    this.tvSendGift = tvSendGift;
    this.tvSendMessage = tvSendMessage;
    this.tvSpecificSend = tvSpecificSend;
    this.tvTargetNum = tvTargetNum;
    this.tvUserLabel = tvUserLabel;
    this.tvUserNickname = tvUserNickname;
    this.userTeamNameLayout = userTeamNameLayout;
    this.viewLine = viewLine;
  }

  /**
   * Covariant override that returns ConstraintLayout instead of View, so callers get the layout
   * type without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent. The root stays detached and its layout_* attributes get no
   * parent-derived LayoutParams.
   */
  @NonNull
  public static DialogFamilyUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFamilyUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, because the inflater would otherwise
    // return the parent instead of the layout root, and bind needs the root. When a parent is
    // given, it still supplies the LayoutParams for the root.
    View root = inflater.inflate(R.layout.dialog_family_user_info, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView is called on null
    // and throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is already in parent when bind runs, so if bind throws for a missing view, the
    // inflated tree stays attached.
    return bind(root);
  }

  /**
   * Works on any view whose tree contains this layout's ids, not only one produced by inflate.
   * However, the root itself must be a ConstraintLayout because of the cast in the final
   * constructor call.
   */
  @NonNull
  public static DialogFamilyUserInfoBinding bind(@NonNull View rootView) {
    // Only required views are checked; optional ones stay null when this layout variant lacks them.
    int id;
    // Labeled block: each required lookup sets id first and breaks out on null, so after the block
    // id names the missing view. A successful pass returns from inside the block and never reaches
    // the throw. For example, if barrier is found but clCpContainer is not, id holds
    // clCpContainer's id when control leaves the block.
    missingId: {
      // findChildViewById searches rootView's descendants for a matching id and returns null when
      // none matches; id is not assigned here because an absent view is not an error.
      BackDescribeView backDescribeView = ViewBindings.findChildViewById(rootView, 2131362021);

      // id is set before every required lookup so the error message after the block reports this
      // view and not an earlier one that succeeded.
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, R.id.barrier);
      if (barrier == null) {
        break missingId;
      }

      id = 2131362530;
      ConstraintLayout clCpContainer = ViewBindings.findChildViewById(rootView, 2131362530);
      if (clCpContainer == null) {
        break missingId;
      }

      id = 2131362533;
      ConstraintLayout clCpZone = ViewBindings.findChildViewById(rootView, 2131362533);
      if (clCpZone == null) {
        break missingId;
      }

      id = 2131362545;
      ConstraintLayout clList = ViewBindings.findChildViewById(rootView, 2131362545);
      if (clList == null) {
        break missingId;
      }

      id = 2131362553;
      ConstraintLayout clRoom = ViewBindings.findChildViewById(rootView, 2131362553);
      if (clRoom == null) {
        break missingId;
      }

      id = 2131362556;
      View clSendGift = ViewBindings.findChildViewById(rootView, 2131362556);
      if (clSendGift == null) {
        break missingId;
      }

      // Optional lookups are interleaved with required ones in field order; a missing optional
      // view never changes id or breaks out of the block.
      ConstraintLayout clUniqueCp = ViewBindings.findChildViewById(rootView, 2131362560);

      id = 2131362592;
      CloseFriendView closeFriendView = ViewBindings.findChildViewById(rootView, 2131362592);
      if (closeFriendView == null) {
        break missingId;
      }

      // This lookup and viewLine's near the end use ids from other packages' R classes; the search
      // still just matches that integer id in the tree.
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, com.bun.miitmdid.R.id.content);

      LinearLayout cpBlindGiftMsg = ViewBindings.findChildViewById(rootView, 2131362757);

      CpBlindGiftProgressViewV2 cpBlindGiftView = ViewBindings.findChildViewById(rootView, 2131362758);

      CpBlindGiftProgressView cpBlindInfoProgress = ViewBindings.findChildViewById(rootView, 2131362759);

      FrameLayout cpBlindLayout = ViewBindings.findChildViewById(rootView, 2131362720);

      ConstraintLayout cpEachOther = ViewBindings.findChildViewById(rootView, 2131362765);

      id = 2131363121;
      TextView familyNameView = ViewBindings.findChildViewById(rootView, 2131363121);
      if (familyNameView == null) {
        break missingId;
      }

      UserGiftRankEnterView giftRankView = ViewBindings.findChildViewById(rootView, 2131363399);

      UserInfoGiftWallView giftWall = ViewBindings.findChildViewById(rootView, 2131363406);

      Group groupHead = ViewBindings.findChildViewById(rootView, 2131363507);

      id = 2131363493;
      TextView groupNameView = ViewBindings.findChildViewById(rootView, 2131363493);
      if (groupNameView == null) {
        break missingId;
      }

      UserInfoGuardView guardianList = ViewBindings.findChildViewById(rootView, 2131363522);

      TextView iosLabelView = ViewBindings.findChildViewById(rootView, 2131363851);

      ImageView ivBg = ViewBindings.findChildViewById(rootView, 2131363940);

      id = R.id.iv_cp_head;
      ImageView ivCpHead = ViewBindings.findChildViewById(rootView, R.id.iv_cp_head);
      if (ivCpHead == null) {
        break missingId;
      }

      ImageView ivCpLevelLabel = ViewBindings.findChildViewById(rootView, 2131364001);

      ImageView ivCurrentUser = ViewBindings.findChildViewById(rootView, R.id.iv_current_user);

      id = R.id.iv_female_avatar;
      ImageView ivFemaleAvatar = ViewBindings.findChildViewById(rootView, R.id.iv_female_avatar);
      if (ivFemaleAvatar == null) {
        break missingId;
      }

      id = R.id.iv_follow_tag;
      LottieAnimationView ivFollowTag = ViewBindings.findChildViewById(rootView, R.id.iv_follow_tag);
      if (ivFollowTag == null) {
        break missingId;
      }

      ImageView ivHeart = ViewBindings.findChildViewById(rootView, 2131364074);

      ImageView ivLikeStatus = ViewBindings.findChildViewById(rootView, R.id.iv_like_status);

      id = R.id.iv_male_avatar;
      ImageView ivMaleAvatar = ViewBindings.findChildViewById(rootView, R.id.iv_male_avatar);
      if (ivMaleAvatar == null) {
        break missingId;
      }

      id = R.id.iv_official_cp;
      PAGImageView ivOfficialCp = ViewBindings.findChildViewById(rootView, R.id.iv_official_cp);
      if (ivOfficialCp == null) {
        break missingId;
      }

      ImageView ivTargetUser = ViewBindings.findChildViewById(rootView, R.id.iv_target_user);

      ImageView ivUniqueCpTag = ViewBindings.findChildViewById(rootView, R.id.iv_unique_cp_tag);

      id = R.id.iv_user_head;
      ImageView ivUserHead = ViewBindings.findChildViewById(rootView, R.id.iv_user_head);
      if (ivUserHead == null) {
        break missingId;
      }

      ImageView ivZone = ViewBindings.findChildViewById(rootView, R.id.iv_zone);

      LinearLayout llCurrentUser = ViewBindings.findChildViewById(rootView, R.id.ll_current_user);

      LinearLayout llLikeStatus = ViewBindings.findChildViewById(rootView, R.id.ll_like_status);

      LinearLayout llTargetUser = ViewBindings.findChildViewById(rootView, R.id.ll_target_user);

      id = 2131365399;
      AppCompatImageView moreActionTv = ViewBindings.findChildViewById(rootView, 2131365399);
      if (moreActionTv == null) {
        break missingId;
      }

      id = 2131365482;
      NestedScrollView nestScl = ViewBindings.findChildViewById(rootView, 2131365482);
      if (nestScl == null) {
        break missingId;
      }

      // Optional views that are absent are simply null here; nothing later in bind reads them, so
      // null passes straight into the constructor.
      NewCpBlindGiftProgressView newCpBlindInfoProgress = ViewBindings.findChildViewById(rootView, 2131365497);

      TextView nickName = ViewBindings.findChildViewById(rootView, 2131365505);

      PAGImageView pagBg = ViewBindings.findChildViewById(rootView, 2131365630);

      PAGImageView pagHeart = ViewBindings.findChildViewById(rootView, 2131365634);

      PAGView pagPcardEffect = ViewBindings.findChildViewById(rootView, 2131365656);

      RatingBar rbLikeCurrent = ViewBindings.findChildViewById(rootView, 2131365860);

      RatingBar rbLikeTarget = ViewBindings.findChildViewById(rootView, 2131365861);

      TextView relationshipTagTv = ViewBindings.findChildViewById(rootView, 2131365951);

      SVGAImageView svgaPcardEffect = ViewBindings.findChildViewById(rootView, R.id.svga_pcard_effect);

      TextView switchVoiceChannelTv = ViewBindings.findChildViewById(rootView, R.id.switchVoiceChannelTv);

      TextView tvAddFriend = ViewBindings.findChildViewById(rootView, 2131368158);

      TextView tvBirthdayTips = ViewBindings.findChildViewById(rootView, 2131367416);

      id = 2131368211;
      TextView tvBuildCpBtn = ViewBindings.findChildViewById(rootView, 2131368211);
      if (tvBuildCpBtn == null) {
        break missingId;
      }

      TextView tvCpBlindGiftMsg = ViewBindings.findChildViewById(rootView, 2131368289);

      TextView tvCpLevelLabel = ViewBindings.findChildViewById(rootView, 2131367541);

      TextView tvCpTips = ViewBindings.findChildViewById(rootView, 2131368306);

      id = 2131368310;
      TextView tvCpZone = ViewBindings.findChildViewById(rootView, 2131368310);
      if (tvCpZone == null) {
        break missingId;
      }

      TextView tvCurrentNum = ViewBindings.findChildViewById(rootView, 2131368315);

      id = 2131368511;
      TextView tvJoinRoom = ViewBindings.findChildViewById(rootView, 2131368511);
      if (tvJoinRoom == null) {
        break missingId;
      }

      id = 2131368515;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, 2131368515);
      if (tvLabel == null) {
        break missingId;
      }

      TextView tvLikeStatus = ViewBindings.findChildViewById(rootView, R.id.tv_like_status);

      TextView tvNextCP = ViewBindings.findChildViewById(rootView, 2131367794);

      TextView tvNickname = ViewBindings.findChildViewById(rootView, R.id.tv_nickname);

      TextView tvNoUniqueCp = ViewBindings.findChildViewById(rootView, R.id.tv_no_unique_cp);

      id = R.id.tv_room;
      TextView tvRoom = ViewBindings.findChildViewById(rootView, R.id.tv_room);
      if (tvRoom == null) {
        break missingId;
      }

      TextView tvSendGift = ViewBindings.findChildViewById(rootView, R.id.tv_send_gift);

      id = R.id.tv_send_message;
      TextView tvSendMessage = ViewBindings.findChildViewById(rootView, R.id.tv_send_message);
      if (tvSendMessage == null) {
        break missingId;
      }

      id = R.id.tv_specific_send;
      TextView tvSpecificSend = ViewBindings.findChildViewById(rootView, R.id.tv_specific_send);
      if (tvSpecificSend == null) {
        break missingId;
      }

      TextView tvTargetNum = ViewBindings.findChildViewById(rootView, R.id.tv_target_num);

      id = R.id.tv_user_label;
      TextView tvUserLabel = ViewBindings.findChildViewById(rootView, R.id.tv_user_label);
      if (tvUserLabel == null) {
        break missingId;
      }

      id = R.id.tv_user_nickname;
      GradientTextView tvUserNickname = ViewBindings.findChildViewById(rootView, R.id.tv_user_nickname);
      if (tvUserNickname == null) {
        break missingId;
      }

      // Last required check; once it passes, every @NonNull constructor argument is known to be
      // non-null.
      id = 2131369068;
      ConstraintLayout userTeamNameLayout = ViewBindings.findChildViewById(rootView, 2131369068);
      if (userTeamNameLayout == null) {
        break missingId;
      }

      View viewLine = ViewBindings.findChildViewById(rootView, com.sobot.chat.R.id.view_line);

      // The cast assumes the root is a ConstraintLayout, so any other type throws
      // ClassCastException here even after all lookups succeeded. The arguments follow the
      // constructor's parameter list exactly, one per field.
      return new DialogFamilyUserInfoBinding((ConstraintLayout) rootView, backDescribeView, barrier,
          clCpContainer, clCpZone, clList, clRoom, clSendGift, clUniqueCp, closeFriendView, content,
          cpBlindGiftMsg, cpBlindGiftView, cpBlindInfoProgress, cpBlindLayout, cpEachOther,
          familyNameView, giftRankView, giftWall, groupHead, groupNameView, guardianList,
          iosLabelView, ivBg, ivCpHead, ivCpLevelLabel, ivCurrentUser, ivFemaleAvatar, ivFollowTag,
          ivHeart, ivLikeStatus, ivMaleAvatar, ivOfficialCp, ivTargetUser, ivUniqueCpTag, ivUserHead,
          ivZone, llCurrentUser, llLikeStatus, llTargetUser, moreActionTv, nestScl,
          newCpBlindInfoProgress, nickName, pagBg, pagHeart, pagPcardEffect, rbLikeCurrent,
          rbLikeTarget, relationshipTagTv, svgaPcardEffect, switchVoiceChannelTv, tvAddFriend,
          tvBirthdayTips, tvBuildCpBtn, tvCpBlindGiftMsg, tvCpLevelLabel, tvCpTips, tvCpZone,
          tvCurrentNum, tvJoinRoom, tvLabel, tvLikeStatus, tvNextCP, tvNickname, tvNoUniqueCp, tvRoom,
          tvSendGift, tvSendMessage, tvSpecificSend, tvTargetNum, tvUserLabel, tvUserNickname,
          userTeamNameLayout, viewLine);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name for the message; for a missing barrier, for example, the message
    // carries barrier's resource name rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned: the caller gets either a complete binding or this
    // exception naming the first required view that was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
