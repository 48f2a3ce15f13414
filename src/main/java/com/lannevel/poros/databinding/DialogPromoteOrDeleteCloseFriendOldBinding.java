/*
 * Holds the twelve child views of the dialog_promote_or_delete_close_friend_old layout. These are
 * avatar and target user avatar images, icon and tag images, a background view, a Space, and text
 * views for names, tag, tips, confirm and cancel. Construction goes through bind, called by both
 * inflate overloads or directly on an existing view tree; it resolves each id in field order and
 * builds the instance only once all are present. Otherwise it throws a NullPointerException naming
 * the first id it could not find.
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
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class DialogPromoteOrDeleteCloseFriendOldBinding implements ViewBinding {
  /**
   * Root view handed to bind, kept private and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final View bg;

  /**
   * Declared as the androidx.legacy Space; a bottom_line view of another class makes bind throw
   * ClassCastException at its lookup.
   */
  @NonNull
  public final Space bottomLine;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final ImageView targetUserAvatar;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTargetUserName;

  @NonNull
  public final TextView tvTips;

  private DialogPromoteOrDeleteCloseFriendOldBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView avatar, @NonNull View bg, @NonNull Space bottomLine,
      @NonNull ImageView ivIcon, @NonNull ImageView ivTag, @NonNull ImageView targetUserAvatar,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull TextView tvName,
      @NonNull TextView tvTag, @NonNull TextView tvTargetUserName, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.bg = bg;
    this.bottomLine = bottomLine;
    this.ivIcon = ivIcon;
    this.ivTag = ivTag;
    this.targetUserAvatar = targetUserAvatar;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvName = tvName;
    this.tvTag = tvTag;
    this.tvTargetUserName = tvTargetUserName;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPromoteOrDeleteCloseFriendOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPromoteOrDeleteCloseFriendOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed to false so the inflater returns the new root, which bind needs; the parent
    // argument still shapes the root's LayoutParams.
    View root = inflater.inflate(R.layout.dialog_promote_or_delete_close_friend_old, parent, false);
    // Manual attach; a null parent with attachToParent true throws a NullPointerException from
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPromoteOrDeleteCloseFriendOldBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup and the block is left at the first null, so the code
    // after the block sees the id of the view that failed. Example: with tv_tag and
    // tv_target_user_name both absent, nine checks pass, the tenth breaks, the error names tv_tag,
    // and the last two lookups never run.
    missingId: {
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.bg;
      View bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.bottom_line;
      Space bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_tag;
      ImageView ivTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTag == null) {
        break missingId;
      }

      id = R.id.target_user_avatar;
      ImageView targetUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (targetUserAvatar == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tv_target_user_name;
      TextView tvTargetUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetUserName == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // The cast assumes the root passed to bind is a ConstraintLayout and throws
      // ClassCastException if not.
      return new DialogPromoteOrDeleteCloseFriendOldBinding((ConstraintLayout) rootView, avatar, bg,
          bottomLine, ivIcon, ivTag, targetUserAvatar, tvCancel, tvConfirm, tvName, tvTag,
          tvTargetUserName, tvTips);
    }
    // The message carries the resource name, not the raw number, because getResourceName resolves
    // the id against the root's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
