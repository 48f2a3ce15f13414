/*
 * Holds typed references to the views of the dialog_pk_alliance_user_info layout, so callers can
 * reach them without repeated id lookups. Both inflate overloads build the view tree and hand its
 * root to bind. bind looks up each of the 28 child views by id in a fixed order and passes them,
 * with the root cast to ConstraintLayout, to the private constructor. Every field is final and set
 * once, so a binding always reflects the tree it was built from. If any listed view is absent,
 * bind throws instead of returning a partial binding.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.lannevel.poros.R;
import com.lannevel.porostwo.business.closefriend.CloseFriendView;
import com.lannevel.porostwo.business.cp.view.CpGroupView;
import com.lannevel.porostwo.business.live.view.UserInfoGiftWallView;
import com.lannevel.porostwo.business.live.view.UserInfoGuardView;

import org.libpag.PAGImageView;

/**
 * Implements ViewBinding so generic code can reach the layout root through getRoot; each public
 * field is one descendant view of that root.
 */
public final class DialogPkAllianceUserInfoBinding implements ViewBinding {
  /**
   * The layout root is kept private and exposed through getRoot, typed as ConstraintLayout because
   * bind casts the root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clList;

  @NonNull
  public final ConstraintLayout clRoom;

  @NonNull
  public final ConstraintLayout clSendGift;

  @NonNull
  public final CloseFriendView closeFriendView;

  @NonNull
  public final TextView familyNameView;

  @NonNull
  public final UserInfoGiftWallView giftWall;

  /**
   * A ConstraintLayout Group applies its visibility to every view it references, so one call on
   * groupMyself or groupOther shows or hides that whole set of views.
   */
  @NonNull
  public final Group groupMyself;

  @NonNull
  public final TextView groupNameView;

  @NonNull
  public final Group groupOther;

  @NonNull
  public final UserInfoGuardView guardianList;

  @NonNull
  public final ImageView ivCpHead;

  /**
   * Typed as a Lottie animation view rather than a plain ImageView, so callers can load and play
   * animations on it directly.
   */
  @NonNull
  public final LottieAnimationView ivFollowTag;

  @NonNull
  public final PAGImageView ivHeadBorder;

  @NonNull
  public final ImageView ivUserHead;

  @NonNull
  public final AppCompatImageView moreActionTv;

  @NonNull
  public final CpGroupView onlyCpView;

  @NonNull
  public final TextView tvJoinRoom;

  @NonNull
  public final TextView tvManage;

  @NonNull
  public final TextView tvOffMic;

  @NonNull
  public final TextView tvOpenMic;

  @NonNull
  public final TextView tvRoom;

  @NonNull
  public final TextView tvSendGift;

  @NonNull
  public final TextView tvSendMessage;

  @NonNull
  public final TextView tvSpecificSend;

  @NonNull
  public final TextView tvUserNickname;

  @NonNull
  public final TextView userTagTv;

  @NonNull
  public final ConstraintLayout userTeamNameLayout;

  @NonNull
  public final View viewLine;

  private DialogPkAllianceUserInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clList, @NonNull ConstraintLayout clRoom,
      @NonNull ConstraintLayout clSendGift, @NonNull CloseFriendView closeFriendView,
      @NonNull TextView familyNameView, @NonNull UserInfoGiftWallView giftWall,
      @NonNull Group groupMyself, @NonNull TextView groupNameView, @NonNull Group groupOther,
      @NonNull UserInfoGuardView guardianList, @NonNull ImageView ivCpHead,
      @NonNull LottieAnimationView ivFollowTag, @NonNull PAGImageView ivHeadBorder,
      @NonNull ImageView ivUserHead, @NonNull AppCompatImageView moreActionTv,
      @NonNull CpGroupView onlyCpView, @NonNull TextView tvJoinRoom, @NonNull TextView tvManage,
      @NonNull TextView tvOffMic, @NonNull TextView tvOpenMic, @NonNull TextView tvRoom,
      @NonNull TextView tvSendGift, @NonNull TextView tvSendMessage,
      @NonNull TextView tvSpecificSend, @NonNull TextView tvUserNickname,
      @NonNull TextView userTagTv, @NonNull ConstraintLayout userTeamNameLayout,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.clList = clList;
    this.clRoom = clRoom;
    this.clSendGift = clSendGift;
    this.closeFriendView = closeFriendView;
    this.familyNameView = familyNameView;
    this.giftWall = giftWall;
    this.groupMyself = groupMyself;
    this.groupNameView = groupNameView;
    this.groupOther = groupOther;
    this.guardianList = guardianList;
    this.ivCpHead = ivCpHead;
    this.ivFollowTag = ivFollowTag;
    this.ivHeadBorder = ivHeadBorder;
    this.ivUserHead = ivUserHead;
    this.moreActionTv = moreActionTv;
    this.onlyCpView = onlyCpView;
    this.tvJoinRoom = tvJoinRoom;
    this.tvManage = tvManage;
    this.tvOffMic = tvOffMic;
    this.tvOpenMic = tvOpenMic;
    this.tvRoom = tvRoom;
    this.tvSendGift = tvSendGift;
    this.tvSendMessage = tvSendMessage;
    this.tvSpecificSend = tvSpecificSend;
    this.tvUserNickname = tvUserNickname;
    this.userTagTv = userTagTv;
    this.userTeamNameLayout = userTeamNameLayout;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the exact root that bind received, never the parent; when inflate was called with
    // attachToParent true, this root is already a child of that parent.
    return rootView;
  }

  @NonNull
  public static DialogPkAllianceUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no parent type to build LayoutParams for the root from,
    // so the root's own layout_ width and height attributes are not applied until the caller adds
    // it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPkAllianceUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create LayoutParams suited to it, and attach
    // is false so inflate returns the layout root itself rather than the parent. Attaching is done
    // just below instead, so bind always receives the root. parent must be non-null whenever
    // attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_pk_alliance_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPkAllianceUserInfoBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Labeled block: each failed lookup breaks out while id still holds the id just tried, so the
    // code after the block can name the missing view. For example, if cl_send_gift is absent, the
    // cl_list and cl_room lookups pass and id is left at R.id.cl_send_gift.
    missingId: {
      id = R.id.cl_list;
      // findChildViewById searches the root's descendants but not the root itself, and returns
      // null when rootView is not a ViewGroup, so a wrong root fails here at the first lookup.
      ConstraintLayout clList = ViewBindings.findChildViewById(rootView, id);
      if (clList == null) {
        break missingId;
      }

      id = R.id.cl_room;
      ConstraintLayout clRoom = ViewBindings.findChildViewById(rootView, id);
      if (clRoom == null) {
        break missingId;
      }

      id = R.id.cl_send_gift;
      ConstraintLayout clSendGift = ViewBindings.findChildViewById(rootView, id);
      if (clSendGift == null) {
        break missingId;
      }

      id = R.id.close_friend_view;
      CloseFriendView closeFriendView = ViewBindings.findChildViewById(rootView, id);
      if (closeFriendView == null) {
        break missingId;
      }

      id = R.id.family_name_view;
      TextView familyNameView = ViewBindings.findChildViewById(rootView, id);
      if (familyNameView == null) {
        break missingId;
      }

      id = R.id.gift_wall;
      UserInfoGiftWallView giftWall = ViewBindings.findChildViewById(rootView, id);
      if (giftWall == null) {
        break missingId;
      }

      id = R.id.group_myself;
      Group groupMyself = ViewBindings.findChildViewById(rootView, id);
      if (groupMyself == null) {
        break missingId;
      }

      id = R.id.group_name_view;
      TextView groupNameView = ViewBindings.findChildViewById(rootView, id);
      if (groupNameView == null) {
        break missingId;
      }

      id = R.id.group_other;
      Group groupOther = ViewBindings.findChildViewById(rootView, id);
      if (groupOther == null) {
        break missingId;
      }

      id = R.id.guardian_list;
      UserInfoGuardView guardianList = ViewBindings.findChildViewById(rootView, id);
      if (guardianList == null) {
        break missingId;
      }

      id = R.id.iv_cp_head;
      ImageView ivCpHead = ViewBindings.findChildViewById(rootView, id);
      if (ivCpHead == null) {
        break missingId;
      }

      id = R.id.iv_follow_tag;
      LottieAnimationView ivFollowTag = ViewBindings.findChildViewById(rootView, id);
      if (ivFollowTag == null) {
        break missingId;
      }

      id = R.id.iv_head_border;
      PAGImageView ivHeadBorder = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadBorder == null) {
        break missingId;
      }

      id = R.id.iv_user_head;
      ImageView ivUserHead = ViewBindings.findChildViewById(rootView, id);
      if (ivUserHead == null) {
        break missingId;
      }

      id = R.id.more_action_tv;
      AppCompatImageView moreActionTv = ViewBindings.findChildViewById(rootView, id);
      if (moreActionTv == null) {
        break missingId;
      }

      id = R.id.only_cp_view;
      CpGroupView onlyCpView = ViewBindings.findChildViewById(rootView, id);
      if (onlyCpView == null) {
        break missingId;
      }

      id = R.id.tv_join_room;
      TextView tvJoinRoom = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinRoom == null) {
        break missingId;
      }

      id = R.id.tv_manage;
      TextView tvManage = ViewBindings.findChildViewById(rootView, id);
      if (tvManage == null) {
        break missingId;
      }

      id = R.id.tv_off_mic;
      TextView tvOffMic = ViewBindings.findChildViewById(rootView, id);
      if (tvOffMic == null) {
        break missingId;
      }

      id = R.id.tv_open_mic;
      TextView tvOpenMic = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenMic == null) {
        break missingId;
      }

      id = R.id.tv_room;
      TextView tvRoom = ViewBindings.findChildViewById(rootView, id);
      if (tvRoom == null) {
        break missingId;
      }

      id = R.id.tv_send_gift;
      TextView tvSendGift = ViewBindings.findChildViewById(rootView, id);
      if (tvSendGift == null) {
        break missingId;
      }

      id = R.id.tv_send_message;
      TextView tvSendMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvSendMessage == null) {
        break missingId;
      }

      id = R.id.tv_specific_send;
      TextView tvSpecificSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecificSend == null) {
        break missingId;
      }

      id = R.id.tv_user_nickname;
      TextView tvUserNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvUserNickname == null) {
        break missingId;
      }

      id = R.id.user_tag_tv;
      TextView userTagTv = ViewBindings.findChildViewById(rootView, id);
      if (userTagTv == null) {
        break missingId;
      }

      id = R.id.user_team_name_layout;
      ConstraintLayout userTeamNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (userTeamNameLayout == null) {
        break missingId;
      }

      // This id constant comes from a library's R class, not the app's own R; the lookup matches
      // whichever view in this tree carries that id value.
      id = com.sobot.chat.R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only after all 28 lookups succeed. The cast requires the layout root to be a
      // ConstraintLayout; any other root type raises ClassCastException here instead of the
      // missing-view error.
      return new DialogPkAllianceUserInfoBinding((ConstraintLayout) rootView, clList, clRoom,
          clSendGift, closeFriendView, familyNameView, giftWall, groupMyself, groupNameView,
          groupOther, guardianList, ivCpHead, ivFollowTag, ivHeadBorder, ivUserHead, moreActionTv,
          onlyCpView, tvJoinRoom, tvManage, tvOffMic, tvOpenMic, tvRoom, tvSendGift, tvSendMessage,
          tvSpecificSend, tvUserNickname, userTagTv, userTeamNameLayout, viewLine);
    }
    // getResourceName turns the int id into its full package:type/entry name for the message, and
    // itself throws Resources.NotFoundException if the id has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
