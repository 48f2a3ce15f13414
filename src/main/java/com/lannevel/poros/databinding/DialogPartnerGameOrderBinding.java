/*
 * Binds the partner game order dialog, exposing avatar background and image, cancel and confirm
 * buttons, game info and role labels, nickname, introduction, and an age row with age text and a
 * gender icon. Callers inflate the layout or pass an existing root to bind, which looks up all
 * twelve children in a fixed order and hands them to the private constructor. The fields are
 * public and final, so callers can set text and images on them directly after binding.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lannevel.poros.R;

public final class DialogPartnerGameOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so it can be any view class in the layout; only View methods are
   * available without a cast.
   */
  @NonNull
  public final View bgAvatar;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final TextView gameInfoLabel;

  @NonNull
  public final TextView gameRoleLabel;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final LinearLayout llAge;

  @NonNull
  public final TextView tvIntroduce;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView userAge;

  @NonNull
  public final ImageView userGender;

  /**
   * Parameter order follows the lookup order in bind, so adding a view means changing the fields,
   * this signature, the lookup and the constructor call together.
   */
  private DialogPartnerGameOrderBinding(@NonNull ConstraintLayout rootView, @NonNull View bgAvatar,
      @NonNull TextView btnCancel, @NonNull TextView btnConfirm, @NonNull TextView gameInfoLabel,
      @NonNull TextView gameRoleLabel, @NonNull ImageView ivAvatar, @NonNull ImageView ivBg,
      @NonNull LinearLayout llAge, @NonNull TextView tvIntroduce, @NonNull TextView tvNickname,
      @NonNull TextView userAge, @NonNull ImageView userGender) {
    this.rootView = rootView;
    this.bgAvatar = bgAvatar;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.gameInfoLabel = gameInfoLabel;
    this.gameRoleLabel = gameRoleLabel;
    this.ivAvatar = ivAvatar;
    this.ivBg = ivBg;
    this.llAge = llAge;
    this.tvIntroduce = tvIntroduce;
    this.tvNickname = tvNickname;
    this.userAge = userAge;
    this.userGender = userGender;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPartnerGameOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPartnerGameOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater size the root from parent's layout params
    // while still returning the layout root itself.
    View root = inflater.inflate(R.layout.dialog_partner_game_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPartnerGameOrderBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its ID for the error message.
    int id;
    missingId: {
      id = 2131362066;
      // The check order here decides which ID is reported when several are absent: with bgAvatar
      // present but both btnCancel and userAge missing, the exception names btnCancel's resource.
      View bgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (bgAvatar == null) {
        break missingId;
      }

      id = 2131362214;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = 2131362221;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = 2131363321;
      TextView gameInfoLabel = ViewBindings.findChildViewById(rootView, id);
      if (gameInfoLabel == null) {
        break missingId;
      }

      id = 2131363342;
      TextView gameRoleLabel = ViewBindings.findChildViewById(rootView, id);
      if (gameRoleLabel == null) {
        break missingId;
      }

      id = 2131363929;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = 2131363940;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      // This child uses a named R.id constant while its neighbours use integer IDs; both kinds are
      // resolved the same way.
      id = R.id.llAge;
      LinearLayout llAge = ViewBindings.findChildViewById(rootView, id);
      if (llAge == null) {
        break missingId;
      }

      id = 2131367693;
      TextView tvIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroduce == null) {
        break missingId;
      }

      id = 2131367802;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = 2131369038;
      TextView userAge = ViewBindings.findChildViewById(rootView, id);
      if (userAge == null) {
        break missingId;
      }

      id = 2131369047;
      ImageView userGender = ViewBindings.findChildViewById(rootView, id);
      if (userGender == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException, even though
      // every child lookup succeeded.
      return new DialogPartnerGameOrderBinding((ConstraintLayout) rootView, bgAvatar, btnCancel,
          btnConfirm, gameInfoLabel, gameRoleLabel, ivAvatar, ivBg, llAge, tvIntroduce, tvNickname,
          userAge, userGender);
    }
    // getResourceName throws Resources.NotFoundException if id has no resource entry, which would
    // replace the intended NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
