/*
 * Binds the twelve child views of the dialog_promote_or_delete_close_friend layout to public final
 * fields. They include two avatar images and names, icon and tag images, a PAGImageView, and
 * confirm and cancel text. Both inflate overloads route through bind, which visits the ids in
 * field order and constructs the binding only when all twelve views exist. The first absent id
 * ends the search and is reported in a NullPointerException, so no instance holds a null field.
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

import org.libpag.PAGImageView;

public final class DialogPromoteOrDeleteCloseFriendBinding implements ViewBinding {
  /**
   * The layout root; only getRoot exposes it, and it is the view passed into bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final View bg;

  /**
   * Typed as the Space from androidx.legacy, so the bottom_line view in the layout must be that
   * class or bind fails with a ClassCastException.
   */
  @NonNull
  public final Space bottomLine;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final PAGImageView pagIcon;

  @NonNull
  public final ImageView targetUserAvatar;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTargetUserName;

  @NonNull
  public final TextView tvTips;

  private DialogPromoteOrDeleteCloseFriendBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView avatar, @NonNull View bg, @NonNull Space bottomLine,
      @NonNull ImageView ivIcon, @NonNull ImageView ivTag, @NonNull PAGImageView pagIcon,
      @NonNull ImageView targetUserAvatar, @NonNull TextView tvCancel, @NonNull TextView tvConfirm,
      @NonNull TextView tvName, @NonNull TextView tvTargetUserName, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.bg = bg;
    this.bottomLine = bottomLine;
    this.ivIcon = ivIcon;
    this.ivTag = ivTag;
    this.pagIcon = pagIcon;
    this.targetUserAvatar = targetUserAvatar;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvName = tvName;
    this.tvTargetUserName = tvTargetUserName;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPromoteOrDeleteCloseFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPromoteOrDeleteCloseFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the root itself, so bind gets the layout root in both
    // cases. When attachToParent is true, the root is added by addView and parent must not be
    // null.
    View root = inflater.inflate(R.layout.dialog_promote_or_delete_close_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPromoteOrDeleteCloseFriendBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run from avatar to tv_tips and stop at the first null; because id is set just before
    // each one, it names the failing view when the block is left. Example: if iv_tag and tv_tips
    // are both absent, the break happens at the fifth check and the error names iv_tag.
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

      id = R.id.pag_icon;
      PAGImageView pagIcon = ViewBindings.findChildViewById(rootView, id);
      if (pagIcon == null) {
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

      // Reached only after all twelve lookups succeed; the root is cast to ConstraintLayout.
      return new DialogPromoteOrDeleteCloseFriendBinding((ConstraintLayout) rootView, avatar, bg,
          bottomLine, ivIcon, ivTag, pagIcon, targetUserAvatar, tvCancel, tvConfirm, tvName,
          tvTargetUserName, tvTips);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message, and
    // the result is thrown as a NullPointerException rather than returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
