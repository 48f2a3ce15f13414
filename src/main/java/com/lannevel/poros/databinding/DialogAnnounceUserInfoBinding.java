/*
 * Binds the root of the dialog_announce_user_info layout and its 27 required children. The
 * children mix plain widgets with ConstraintLayout Groups, a LottieAnimationView, a PAGImageView
 * and an AppCompatImageView. Both inflate overloads inflate the tree and defer to bind. bind looks
 * each child up by id in a fixed order and either returns a fully populated binding or throws a
 * NullPointerException naming the first missing id. One child, view_line, is matched by an id from
 * com.sobot.chat.R instead of the app's own R, so this class needs that library's resources on the
 * compile path.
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

import org.libpag.PAGImageView;

public final class DialogAnnounceUserInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clList;

  @NonNull
  public final ConstraintLayout clRoom;

  @NonNull
  public final ConstraintLayout clSendGift;

  @NonNull
  public final TextView familyNameView;

  /**
   * A ConstraintLayout Group applies its visibility to every view it references. Toggling
   * groupMyself or groupOther therefore shows or hides their members as a set, and a member's own
   * visibility setting can be overridden by its group.
   */
  @NonNull
  public final Group groupMyself;

  @NonNull
  public final TextView groupNameView;

  @NonNull
  public final Group groupOther;

  @NonNull
  public final ImageView ivCpHead;

  /**
   * The view under iv_follow_tag must be a LottieAnimationView, since the lookup result is cast to
   * that type. Playback goes through the Lottie API, such as playAnimation.
   */
  @NonNull
  public final LottieAnimationView ivFollowTag;

  /**
   * Held as a PAGImageView from libpag. As with the other fields, a view of a different type under
   * iv_head_border fails the cast in bind.
   */
  @NonNull
  public final PAGImageView ivHeadBorder;

  @NonNull
  public final ImageView ivLoveWeekList;

  @NonNull
  public final ImageView ivRichWeekList;

  @NonNull
  public final ImageView ivUserHead;

  /**
   * The id more_action_tv must belong to an AppCompatImageView or a subclass; a TextView under
   * that id fails the cast in bind.
   */
  @NonNull
  public final AppCompatImageView moreActionTv;

  @NonNull
  public final TextView nickName;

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

  /**
   * Typed only as View, so any view class carrying the matching id satisfies the lookup; bind
   * reads that id from com.sobot.chat.R.
   */
  @NonNull
  public final View viewLine;

  /**
   * Arguments follow the order bind uses, which is alphabetical by id. With this many parameters,
   * a view put in the wrong position still compiles whenever neighbouring types match, so keep the
   * fields, this constructor and the call in bind in step.
   */
  private DialogAnnounceUserInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clList, @NonNull ConstraintLayout clRoom,
      @NonNull ConstraintLayout clSendGift, @NonNull TextView familyNameView,
      @NonNull Group groupMyself, @NonNull TextView groupNameView, @NonNull Group groupOther,
      @NonNull ImageView ivCpHead, @NonNull LottieAnimationView ivFollowTag,
      @NonNull PAGImageView ivHeadBorder, @NonNull ImageView ivLoveWeekList,
      @NonNull ImageView ivRichWeekList, @NonNull ImageView ivUserHead,
      @NonNull AppCompatImageView moreActionTv, @NonNull TextView nickName,
      @NonNull TextView tvJoinRoom, @NonNull TextView tvManage, @NonNull TextView tvOffMic,
      @NonNull TextView tvOpenMic, @NonNull TextView tvRoom, @NonNull TextView tvSendGift,
      @NonNull TextView tvSendMessage, @NonNull TextView tvSpecificSend,
      @NonNull TextView tvUserNickname, @NonNull TextView userTagTv,
      @NonNull ConstraintLayout userTeamNameLayout, @NonNull View viewLine) {
    this.rootView = rootView;
    this.clList = clList;
    this.clRoom = clRoom;
    this.clSendGift = clSendGift;
    this.familyNameView = familyNameView;
    this.groupMyself = groupMyself;
    this.groupNameView = groupNameView;
    this.groupOther = groupOther;
    this.ivCpHead = ivCpHead;
    this.ivFollowTag = ivFollowTag;
    this.ivHeadBorder = ivHeadBorder;
    this.ivLoveWeekList = ivLoveWeekList;
    this.ivRichWeekList = ivRichWeekList;
    this.ivUserHead = ivUserHead;
    this.moreActionTv = moreActionTv;
    this.nickName = nickName;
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
    return rootView;
  }

  @NonNull
  public static DialogAnnounceUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_width and layout_height are not applied when the tree is
    // built.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAnnounceUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching happens below, so root is always the layout's
    // own top-level view.
    View root = inflater.inflate(R.layout.dialog_announce_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAnnounceUserInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Twenty-seven lookups run top to bottom, and the first null stops the rest. For example, if
    // tv_manage is absent, the 16 views before it were found, id is R.id.tv_manage, and tv_off_mic
    // onward are never searched.
    missingId: {
      id = R.id.cl_list;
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

      id = R.id.family_name_view;
      TextView familyNameView = ViewBindings.findChildViewById(rootView, id);
      if (familyNameView == null) {
        break missingId;
      }

      id = R.id.group_myself;
      // A Group draws nothing itself, but like the other children it must exist in the layout or
      // bind throws.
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

      id = R.id.iv_love_week_list;
      ImageView ivLoveWeekList = ViewBindings.findChildViewById(rootView, id);
      if (ivLoveWeekList == null) {
        break missingId;
      }

      id = R.id.iv_rich_week_list;
      ImageView ivRichWeekList = ViewBindings.findChildViewById(rootView, id);
      if (ivRichWeekList == null) {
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

      id = R.id.nick_name;
      TextView nickName = ViewBindings.findChildViewById(rootView, id);
      if (nickName == null) {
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

      // This id is read from com.sobot.chat.R rather than com.lannevel.poros.R. The view in this
      // layout must carry the id view_line for the lookup to match.
      id = com.sobot.chat.R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout at the top of the layout, matching the type
      // declared by getRoot.
      return new DialogAnnounceUserInfoBinding((ConstraintLayout) rootView, clList, clRoom,
          clSendGift, familyNameView, groupMyself, groupNameView, groupOther, ivCpHead,
          ivFollowTag, ivHeadBorder, ivLoveWeekList, ivRichWeekList, ivUserHead, moreActionTv,
          nickName, tvJoinRoom, tvManage, tvOffMic, tvOpenMic, tvRoom, tvSendGift, tvSendMessage,
          tvSpecificSend, tvUserNickname, userTagTv, userTeamNameLayout, viewLine);
    }
    // getResourceName resolves id through the root's Resources, and the message then gives the
    // full name of the missing id, for example ending in id/view_line when that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
