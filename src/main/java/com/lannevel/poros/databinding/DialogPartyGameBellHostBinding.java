/*
 * Gives typed, non-null access to eight views of the dialog_party_game_bell_host layout, whose
 * root is a ConstraintLayout. The two inflate methods create the view tree and hand it to bind.
 * Only bind resolves the children: it checks them in a fixed order and builds the binding only
 * when all are present. The private constructor sets the final fields once.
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

public final class DialogPartyGameBellHostBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnAccept;

  @NonNull
  public final TextView btnReject;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvGenderAge;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final View vAvatarRing;

  /**
   * Reached only from bind, after every argument has passed its null check.
   */
  private DialogPartyGameBellHostBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnAccept, @NonNull TextView btnReject, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivBg, @NonNull TextView tvDesc, @NonNull TextView tvGenderAge,
      @NonNull TextView tvNickname, @NonNull View vAvatarRing) {
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.btnReject = btnReject;
    this.ivAvatar = ivAvatar;
    this.ivBg = ivBg;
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
  public static DialogPartyGameBellHostBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root without a parent and without layout params taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPartyGameBellHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can produce fitting layout params. A true flag
    // with a null parent fails on the addView call below.
    View root = inflater.inflate(R.layout.dialog_party_game_bell_host, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPartyGameBellHostBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // The first null lookup breaks out with id set to that view's id. For example, a tree without
    // tv_desc stops after four successful lookups with id equal to R.id.tv_desc, and the three
    // later views are not searched.
    missingId: {
      id = R.id.btn_accept;
      TextView btnAccept = ViewBindings.findChildViewById(rootView, id);
      if (btnAccept == null) {
        break missingId;
      }

      id = R.id.btn_reject;
      TextView btnReject = ViewBindings.findChildViewById(rootView, id);
      if (btnReject == null) {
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

      // Requires the root passed in to be a ConstraintLayout; otherwise the cast throws.
      return new DialogPartyGameBellHostBinding((ConstraintLayout) rootView, btnAccept, btnReject,
          ivAvatar, ivBg, tvDesc, tvGenderAge, tvNickname, vAvatarRing);
    }
    // Converts the id of the first missing view into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
