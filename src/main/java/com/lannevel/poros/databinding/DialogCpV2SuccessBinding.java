/*
 * Binds the seven child views of the dialog_cp_v2_success layout, four ImageViews and three
 * TextViews under a LinearLayout root, to final fields. The inflate overloads only inflate the
 * layout, optionally attach it, and then pass its root to bind. bind resolves the children in
 * declaration order and either returns a complete binding or throws naming the first ID it could
 * not find, so a binding never has a null field.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class DialogCpV2SuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAvatarLeft;

  @NonNull
  public final ImageView ivAvatarRight;

  @NonNull
  public final TextView tvNicknameLeft;

  @NonNull
  public final TextView tvNicknameRight;

  @NonNull
  public final ImageView ivCenterEmoji;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvSubMsg;

  /**
   * Only bind calls this constructor, and only after every lookup has succeeded.
   */
  private DialogCpV2SuccessBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAvatarLeft,
      @NonNull ImageView ivAvatarRight, @NonNull TextView tvNicknameLeft,
      @NonNull TextView tvNicknameRight, @NonNull ImageView ivCenterEmoji,
      @NonNull ImageView ivClose, @NonNull TextView tvSubMsg) {
    this.rootView = rootView;
    this.ivAvatarLeft = ivAvatarLeft;
    this.ivAvatarRight = ivAvatarRight;
    this.tvNicknameLeft = tvNicknameLeft;
    this.tvNicknameRight = tvNicknameRight;
    this.ivCenterEmoji = ivCenterEmoji;
    this.ivClose = ivClose;
    this.tvSubMsg = tvSubMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCpV2SuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is inflated without parent layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCpV2SuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the returned view is always the layout root. When
    // attachToParent is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.dialog_cp_v2_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCpV2SuccessBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order avatar left, avatar right, the two nicknames, center emoji,
    // close, sub message. If iv_center_emoji and tv_sub_msg are both absent, the block is left at
    // iv_center_emoji and only that ID is reported.
    missingId: {
      id = R.id.iv_avatar_left;
      ImageView ivAvatarLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarLeft == null) {
        break missingId;
      }

      id = R.id.iv_avatar_right;
      ImageView ivAvatarRight = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarRight == null) {
        break missingId;
      }

      id = R.id.tv_nickname_left;
      TextView tvNicknameLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvNicknameLeft == null) {
        break missingId;
      }

      id = R.id.tv_nickname_right;
      TextView tvNicknameRight = ViewBindings.findChildViewById(rootView, id);
      if (tvNicknameRight == null) {
        break missingId;
      }

      id = R.id.iv_center_emoji;
      ImageView ivCenterEmoji = ViewBindings.findChildViewById(rootView, id);
      if (ivCenterEmoji == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_sub_msg;
      TextView tvSubMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvSubMsg == null) {
        break missingId;
      }

      return new DialogCpV2SuccessBinding((LinearLayout) rootView, ivAvatarLeft, ivAvatarRight,
          tvNicknameLeft, tvNicknameRight, ivCenterEmoji, ivClose, tvSubMsg);
    }
    // id still holds the ID of the failed lookup, which getResourceName expands to its
    // package:id/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
