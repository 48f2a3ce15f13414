/*
 * Holds typed references to the views of the item_feed_comment layout: a ConstraintLayout root
 * plus thirteen named children, among them a nested RecyclerView, a LinearLayout, a plain View and
 * a ConstraintLayout Group. Both inflate overloads inflate that layout and pass its root to bind.
 * The constructor is private, so bind is the only place an instance is built. bind looks up each
 * child by id in a fixed order and either returns a binding with every field set, or throws naming
 * the first id it could not find.
 */
package com.lannevel.libfeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.libfeed.R;

/**
 * Implementing ViewBinding obliges getRoot; callers hand getRoot() to whatever hosts the row and
 * use the public fields to fill it.
 */
public final class ItemFeedCommentBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which narrows ViewBinding's View return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatarGender;

  @NonNull
  public final ImageView avatarImageView;

  @NonNull
  public final TextView commentContentTextView;

  /**
   * A ConstraintLayout Group is a helper rather than a drawn view: its visibility is applied to
   * the views it references, so toggling it shows or hides them together.
   */
  @NonNull
  public final Group groupReplyTextHint;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final LinearLayout llLike;

  @NonNull
  public final View replyLine;

  /**
   * A RecyclerView nested inside this row; it displays nothing until it is given its own adapter
   * and layout manager.
   */
  @NonNull
  public final RecyclerView replyRecyclerView;

  @NonNull
  public final TextView showRepliesTextView;

  @NonNull
  public final TextView tvLikeNumber;

  @NonNull
  public final TextView tvReply;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView userNameTextView;

  /**
   * Every argument arrives from bind after a null check, so each public field is non-null for the
   * life of the binding.
   */
  private ItemFeedCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView avatarGender, @NonNull ImageView avatarImageView,
      @NonNull TextView commentContentTextView, @NonNull Group groupReplyTextHint,
      @NonNull ImageView ivLike, @NonNull LinearLayout llLike, @NonNull View replyLine,
      @NonNull RecyclerView replyRecyclerView, @NonNull TextView showRepliesTextView,
      @NonNull TextView tvLikeNumber, @NonNull TextView tvReply, @NonNull TextView tvTime,
      @NonNull TextView userNameTextView) {
    this.rootView = rootView;
    this.avatarGender = avatarGender;
    this.avatarImageView = avatarImageView;
    this.commentContentTextView = commentContentTextView;
    this.groupReplyTextHint = groupReplyTextHint;
    this.ivLike = ivLike;
    this.llLike = llLike;
    this.replyLine = replyLine;
    this.replyRecyclerView = replyRecyclerView;
    this.showRepliesTextView = showRepliesTextView;
    this.tvLikeNumber = tvLikeNumber;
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
  public static ItemFeedCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no container to build layout params for the root from; use
    // the three-argument form when the row will sit in a ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view afterwards. With attach true the
    // inflater would return the parent, and bind would then search the wrong root; passing parent
    // still lets layout params be built from it.
    View root = inflater.inflate(R.layout.item_feed_comment, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedCommentBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named below.
    int id;
    // The labelled block is a single exit for any missing view: a failed lookup breaks out,
    // skipping the return, and falls through to the throw.
    missingId: {
      // Lookups run in this order, so if several views are missing only the first in the list is
      // reported, for example avatarGender ahead of avatarImageView.
      id = R.id.avatarGender;
      ImageView avatarGender = ViewBindings.findChildViewById(rootView, id);
      if (avatarGender == null) {
        break missingId;
      }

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

      id = R.id.groupReplyTextHint;
      Group groupReplyTextHint = ViewBindings.findChildViewById(rootView, id);
      if (groupReplyTextHint == null) {
        break missingId;
      }

      id = R.id.ivLike;
      ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.llLike;
      LinearLayout llLike = ViewBindings.findChildViewById(rootView, id);
      if (llLike == null) {
        break missingId;
      }

      id = R.id.replyLine;
      View replyLine = ViewBindings.findChildViewById(rootView, id);
      if (replyLine == null) {
        break missingId;
      }

      id = R.id.replyRecyclerView;
      RecyclerView replyRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (replyRecyclerView == null) {
        break missingId;
      }

      id = R.id.showRepliesTextView;
      TextView showRepliesTextView = ViewBindings.findChildViewById(rootView, id);
      if (showRepliesTextView == null) {
        break missingId;
      }

      id = R.id.tvLikeNumber;
      TextView tvLikeNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeNumber == null) {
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

      // The cast requires the layout root to be a ConstraintLayout; any other view type holding
      // these ids fails here with ClassCastException.
      return new ItemFeedCommentBinding((ConstraintLayout) rootView, avatarGender, avatarImageView,
          commentContentTextView, groupReplyTextHint, ivLike, llLike, replyLine, replyRecyclerView,
          showRepliesTextView, tvLikeNumber, tvReply, tvTime, userNameTextView);
    }
    // getResourceName gives the package:type/entry form, so a layout lacking tvTime yields a
    // message ending in id/tvTime.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
