/*
 * Binds the dialog_party_game_bell_user layout: a ConstraintLayout root plus eight required
 * children, each kept as a final, non-null field. Inflation goes through either inflate overload
 * into bind. bind can also take a tree built elsewhere, as long as it has the same ids. A binding
 * exists only if every lookup in bind succeeds; otherwise bind throws naming the first absent id.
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

public final class DialogPartyGameBellUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnGo;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvGenderAge;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final View vAvatarRing;

  /**
   * Only bind calls this, so no argument can be null here.
   */
  private DialogPartyGameBellUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnGo, @NonNull ImageView ivAvatar, @NonNull ImageView ivBg,
      @NonNull ImageView ivClose, @NonNull TextView tvDesc, @NonNull TextView tvGenderAge,
      @NonNull TextView tvNickname, @NonNull View vAvatarRing) {
    this.rootView = rootView;
    this.btnGo = btnGo;
    this.ivAvatar = ivAvatar;
    this.ivBg = ivBg;
    this.ivClose = ivClose;
    this.tvDesc = tvDesc;
    this.tvGenderAge = tvGenderAge;
    this.tvNickname = tvNickname;
    this.vAvatarRing = vAvatarRing;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPartyGameBellUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment; the caller adds getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPartyGameBellUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when it is given, but the root is added only through addView
    // below, which needs parent non-null.
    View root = inflater.inflate(R.layout.dialog_party_game_bell_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPartyGameBellUserBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Lookups run in field order, and the first miss ends the block. For example, if iv_close is
    // absent after btn_go, iv_avatar and iv_bg were found, id is left as R.id.iv_close.
    missingId: {
      id = R.id.btn_go;
      TextView btnGo = ViewBindings.findChildViewById(rootView, id);
      if (btnGo == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_gender_age;
      TextView tvGenderAge = ViewBindings.findChildViewById(rootView, id);
      if (tvGenderAge == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.v_avatar_ring;
      View vAvatarRing = ViewBindings.findChildViewById(rootView, id);
      if (vAvatarRing == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root view is a ConstraintLayout.
      return new DialogPartyGameBellUserBinding((ConstraintLayout) rootView, btnGo, ivAvatar, ivBg,
          ivClose, tvDesc, tvGenderAge, tvNickname, vAvatarRing);
    }
    // Reached only through a break, so id always names a view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
