/*
 * Binds the dialog_text_channel_user_info layout, a ConstraintLayout root, to seventeen final
 * fields for its descendants, among them a constraint Group, a PAGImageView and a plain View.
 * Callers inflate through either overload or pass an existing root to bind. bind resolves every id
 * in a fixed order and constructs the binding only if none is missing. The first missing id ends
 * bind with a NullPointerException carrying that id's resource name.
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

import org.libpag.PAGImageView;

public final class DialogTextChannelUserInfoBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given root to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clList;

  @NonNull
  public final ConstraintLayout clSendGift;

  @NonNull
  public final TextView familyNameView;

  @NonNull
  public final TextView groupNameView;

  /**
   * A ConstraintLayout Group is a helper that draws nothing itself. Changes to it, such as its
   * visibility, apply to the views it references.
   */
  @NonNull
  public final Group groupOther;

  @NonNull
  public final ImageView ivCpHead;

  /**
   * Typed PAGImageView, not ImageView. The lookup result in bind is cast to that class, so another
   * view class under iv_head_border throws ClassCastException.
   */
  @NonNull
  public final PAGImageView ivHeadBorder;

  @NonNull
  public final ImageView ivLoveWeekList;

  @NonNull
  public final ImageView ivRichWeekList;

  @NonNull
  public final ImageView ivUserHead;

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
   * Typed as plain View, so any view class carrying the matching id satisfies bind.
   */
  @NonNull
  public final View viewLine;

  /**
   * Private. bind is its only caller and passes only views that were found.
   */
  private DialogTextChannelUserInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clList, @NonNull ConstraintLayout clSendGift,
      @NonNull TextView familyNameView, @NonNull TextView groupNameView, @NonNull Group groupOther,
      @NonNull ImageView ivCpHead, @NonNull PAGImageView ivHeadBorder,
      @NonNull ImageView ivLoveWeekList, @NonNull ImageView ivRichWeekList,
      @NonNull ImageView ivUserHead, @NonNull TextView tvSendGift, @NonNull TextView tvSendMessage,
      @NonNull TextView tvSpecificSend, @NonNull TextView tvUserNickname,
      @NonNull TextView userTagTv, @NonNull ConstraintLayout userTeamNameLayout,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.clList = clList;
    this.clSendGift = clSendGift;
    this.familyNameView = familyNameView;
    this.groupNameView = groupNameView;
    this.groupOther = groupOther;
    this.ivCpHead = ivCpHead;
    this.ivHeadBorder = ivHeadBorder;
    this.ivLoveWeekList = ivLoveWeekList;
    this.ivRichWeekList = ivRichWeekList;
    this.ivUserHead = ivUserHead;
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
  public static DialogTextChannelUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTextChannelUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the inflated root, not the parent. A given
    // parent only supplies LayoutParams, and a true attachToParent requires it to be non-null for
    // addView.
    View root = inflater.inflate(R.layout.dialog_text_channel_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTextChannelUserInfoBinding bind(@NonNull View rootView) {
    // Every step sets id before its lookup, so after a break it still holds the id that was not
    // found.
    int id;
    // A failed lookup breaks out of this labeled block to the error code. Only a pass with every
    // view found returns from inside it.
    missingId: {
      id = R.id.cl_list;
      // findChildViewById searches below the root's children, not the root itself, and returns
      // null if no view has the id. Because lookups run in this order, only the first missing view
      // is reported.
      ConstraintLayout clList = ViewBindings.findChildViewById(rootView, id);
      if (clList == null) {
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

      id = R.id.group_name_view;
      TextView groupNameView = ViewBindings.findChildViewById(rootView, id);
      if (groupNameView == null) {
        break missingId;
      }

      id = R.id.group_other;
      // Found by id like the visible views, since the lookup matches any view class.
      Group groupOther = ViewBindings.findChildViewById(rootView, id);
      if (groupOther == null) {
        break missingId;
      }

      id = R.id.iv_cp_head;
      ImageView ivCpHead = ViewBindings.findChildViewById(rootView, id);
      if (ivCpHead == null) {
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

      // This id is taken from com.sobot.chat.R rather than com.lannevel.poros.R. The lookup succeeds
      // only if a view in the layout carries that exact id value.
      id = com.sobot.chat.R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // A layout whose outermost view is not a ConstraintLayout fails at this cast with
      // ClassCastException, even after every lookup succeeded.
      return new DialogTextChannelUserInfoBinding((ConstraintLayout) rootView, clList, clSendGift,
          familyNameView, groupNameView, groupOther, ivCpHead, ivHeadBorder, ivLoveWeekList,
          ivRichWeekList, ivUserHead, tvSendGift, tvSendMessage, tvSpecificSend, tvUserNickname,
          userTagTv, userTeamNameLayout, viewLine);
    }
    // Resolves the id left by the failed step to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
