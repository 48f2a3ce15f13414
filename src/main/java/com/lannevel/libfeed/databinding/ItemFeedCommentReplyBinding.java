/*
 * Holds typed references to the views of the item_feed_comment_reply layout: a ConstraintLayout
 * root plus eight named children, one of them a ConstraintLayout Group. The inflate overloads
 * inflate that layout and hand its root to bind. bind is the only path to an instance. It checks
 * each id in turn and returns a binding only when every view was found, otherwise it throws with
 * the name of the first missing id.
 */
package com.lannevel.libfeed.databinding;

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

import com.lannevel.libfeed.R;

/**
 * Callers attach getRoot() where the row belongs and fill in the text and image fields.
 */
public final class ItemFeedCommentReplyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatarImageView;

  @NonNull
  public final TextView commentContentTextView;

  /**
   * Group visibility is applied to every view it references, so those views appear or vanish
   * together when it changes.
   */
  @NonNull
  public final Group groupToOther;

  @NonNull
  public final ImageView ivReplyToOtherUser;

  @NonNull
  public final TextView tvOtherNickName;

  @NonNull
  public final TextView tvReply;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView userNameTextView;

  /**
   * Reached only from bind once all eight lookups have succeeded, so no field is ever null.
   */
  private ItemFeedCommentReplyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView avatarImageView, @NonNull TextView commentContentTextView,
      @NonNull Group groupToOther, @NonNull ImageView ivReplyToOtherUser,
      @NonNull TextView tvOtherNickName, @NonNull TextView tvReply, @NonNull TextView tvTime,
      @NonNull TextView userNameTextView) {
    this.rootView = rootView;
    this.avatarImageView = avatarImageView;
    this.commentContentTextView = commentContentTextView;
    this.groupToOther = groupToOther;
    this.ivReplyToOtherUser = ivReplyToOtherUser;
    this.tvOtherNickName = tvOtherNickName;
    this.tvReply = tvReply;
    this.tvTime = tvTime;
    this.userNameTextView = userNameTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedCommentReplyBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent with attach false; the root then gets no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedCommentReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view as the layout root that bind expects;
    // the parent, when given, still supplies layout params.
    View root = inflater.inflate(R.layout.item_feed_comment_reply, parent, false);
    // A true flag with a null parent throws at addView, since the parent is used directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedCommentReplyBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named below.
    int id;
    // Any failed lookup breaks out of this block, skipping the return and reaching the throw below
    // with id still set to the view that was absent.
    missingId: {
      // The order of these lookups decides which id is named when more than one view is missing.
      id = R.id.avatarImageView;
      ImageView avatarImageView = ViewBindings.findChildViewById(rootView, id);
      if (avatarImageView == null) {
        break missingId;
      }

      id = R.id.commentContentTextView;
      TextView commentContentTextView = ViewBindings.findChildViewById(rootView, id);
      if (commentContentTextView == null) {
        break missingId;
      }

      id = R.id.groupToOther;
      Group groupToOther = ViewBindings.findChildViewById(rootView, id);
      if (groupToOther == null) {
        break missingId;
      }

      id = R.id.ivReplyToOtherUser;
      ImageView ivReplyToOtherUser = ViewBindings.findChildViewById(rootView, id);
      if (ivReplyToOtherUser == null) {
        break missingId;
      }

      id = R.id.tvOtherNickName;
      TextView tvOtherNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherNickName == null) {
        break missingId;
      }

      id = R.id.tvReply;
      TextView tvReply = ViewBindings.findChildViewById(rootView, id);
      if (tvReply == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.userNameTextView;
      TextView userNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (userNameTextView == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a ConstraintLayout.
      return new ItemFeedCommentReplyBinding((ConstraintLayout) rootView, avatarImageView,
          commentContentTextView, groupToOther, ivReplyToOtherUser, tvOtherNickName, tvReply,
          tvTime, userNameTextView);
    }
    // The reported name is the package:type/entry string getResourceName returns, such as one
    // ending in id/groupToOther when that Group is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
