/*
 * Binds the dialog_acquaintance layout, a ConstraintLayout with an avatar image and five text
 * views. inflate builds the view tree and hands it to bind. bind checks the six children in a
 * fixed order and stops at the first missing one. It then either returns a binding with every
 * field set or throws a NullPointerException naming that id. getRoot returns the ConstraintLayout.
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

public final class DialogAcquaintanceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAcqAvatar;

  @NonNull
  public final TextView tvAcqGenderAge;

  @NonNull
  public final TextView tvAcqGoAccompany;

  @NonNull
  public final TextView tvAcqNickname;

  @NonNull
  public final TextView tvAcqNotToGo;

  @NonNull
  public final TextView tvAcqSlogan;

  private DialogAcquaintanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAcqAvatar, @NonNull TextView tvAcqGenderAge,
      @NonNull TextView tvAcqGoAccompany, @NonNull TextView tvAcqNickname,
      @NonNull TextView tvAcqNotToGo, @NonNull TextView tvAcqSlogan) {
    this.rootView = rootView;
    this.ivAcqAvatar = ivAcqAvatar;
    this.tvAcqGenderAge = tvAcqGenderAge;
    this.tvAcqGoAccompany = tvAcqGoAccompany;
    this.tvAcqNickname = tvAcqNickname;
    this.tvAcqNotToGo = tvAcqNotToGo;
    this.tvAcqSlogan = tvAcqSlogan;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAcquaintanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAcquaintanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters during inflation. Attaching is done separately
    // below and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_acquaintance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAcquaintanceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups go avatar, gender/age, go-accompany, nickname, not-to-go, slogan. Example: if
    // tv_acq_nickname and tv_acq_slogan are both missing, the first three succeed, the break
    // happens with id equal to R.id.tv_acq_nickname, and the slogan view is never checked.
    missingId: {
      id = R.id.iv_acq_avatar;
      ImageView ivAcqAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAcqAvatar == null) {
        break missingId;
      }

      id = R.id.tv_acq_gender_age;
      TextView tvAcqGenderAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAcqGenderAge == null) {
        break missingId;
      }

      id = R.id.tv_acq_go_accompany;
      TextView tvAcqGoAccompany = ViewBindings.findChildViewById(rootView, id);
      if (tvAcqGoAccompany == null) {
        break missingId;
      }

      id = R.id.tv_acq_nickname;
      TextView tvAcqNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvAcqNickname == null) {
        break missingId;
      }

      id = R.id.tv_acq_not_to_go;
      TextView tvAcqNotToGo = ViewBindings.findChildViewById(rootView, id);
      if (tvAcqNotToGo == null) {
        break missingId;
      }

      id = R.id.tv_acq_slogan;
      TextView tvAcqSlogan = ViewBindings.findChildViewById(rootView, id);
      if (tvAcqSlogan == null) {
        break missingId;
      }

      // The cast to ConstraintLayout comes only after all six views are found, so a wrong root
      // type surfaces as a ClassCastException here.
      return new DialogAcquaintanceBinding((ConstraintLayout) rootView, ivAcqAvatar, tvAcqGenderAge,
          tvAcqGoAccompany, tvAcqNickname, tvAcqNotToGo, tvAcqSlogan);
    }
    // getResourceName turns the id into its full resource name for the message. An id these
    // resources do not know raises Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
