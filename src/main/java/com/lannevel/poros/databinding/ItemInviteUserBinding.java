/*
 * Binds the ConstraintLayout row R.layout.item_invite_user, which holds two image buttons, an
 * avatar, a line view, and description, nickname and status texts, to seven typed fields. inflate
 * creates the tree from the layout and hands the root to bind. bind resolves each id in
 * declaration order and builds the binding only when all seven are present, so callers can use
 * every field without null checks.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class ItemInviteUserBinding implements ViewBinding {
  /**
   * This is exposed only through getRoot, as the ConstraintLayout that bind received.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnInviteSession;

  @NonNull
  public final ImageView btnInviteWx;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final View lineView;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvStatus;

  private ItemInviteUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnInviteSession, @NonNull ImageView btnInviteWx,
      @NonNull ImageView ivAvatar, @NonNull View lineView, @NonNull TextView tvDesc,
      @NonNull TextView tvNickname, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.btnInviteSession = btnInviteSession;
    this.btnInviteWx = btnInviteWx;
    this.ivAvatar = ivAvatar;
    this.lineView = lineView;
    this.tvDesc = tvDesc;
    this.tvNickname = tvNickname;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInviteUserBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used and nothing is attached, so the returned root has no layout params drawn
    // from a container until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInviteUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so the tree is added at most once, by the addView
    // below. That call needs a non-null parent.
    View root = inflater.inflate(R.layout.item_invite_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInviteUserBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    // Seven lookups run in sequence. If btn_invite_wx is missing, only btn_invite_session has been
    // found, and the break carries id = btn_invite_wx to the message. A missing tv_status is
    // reported only after the six earlier lookups succeed.
    missingId: {
      id = R.id.btn_invite_session;
      ImageView btnInviteSession = ViewBindings.findChildViewById(rootView, id);
      if (btnInviteSession == null) {
        break missingId;
      }

      id = R.id.btn_invite_wx;
      ImageView btnInviteWx = ViewBindings.findChildViewById(rootView, id);
      if (btnInviteWx == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // This is reached only when every child is non-null. The root must be a ConstraintLayout, or
      // the cast throws ClassCastException.
      return new ItemInviteUserBinding((ConstraintLayout) rootView, btnInviteSession, btnInviteWx,
          ivAvatar, lineView, tvDesc, tvNickname, tvStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
