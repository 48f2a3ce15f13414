/*
 * Inflates or binds the dialog_normal_game_room_family_pk_signup_confirm layout and exposes its
 * ConstraintLayout root together with four required TextViews. inflate delegates to bind, which
 * checks the ids in field order and throws NullPointerException naming the first one missing, so
 * callers never receive a partly filled binding.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class DialogZalveNiaPelvoTroSignupConfirmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnAgree;

  @NonNull
  public final TextView btnReject;

  @NonNull
  public final TextView tvApplyText;

  @NonNull
  public final TextView tvFamilyName;

  private DialogZalveNiaPelvoTroSignupConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnAgree, @NonNull TextView btnReject, @NonNull TextView tvApplyText,
      @NonNull TextView tvFamilyName) {
    this.rootView = rootView;
    this.btnAgree = btnAgree;
    this.btnReject = btnReject;
    this.tvApplyText = tvApplyText;
    this.tvFamilyName = tvFamilyName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogZalveNiaPelvoTroSignupConfirmBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root is left detached and gets no layout params from a parent until a
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogZalveNiaPelvoTroSignupConfirmBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so that bind receives the layout root. Asking to attach with a
    // null parent fails with NullPointerException on addView.
    View root = inflater.inflate(R.layout.dialog_normal_game_room_family_pk_signup_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogZalveNiaPelvoTroSignupConfirmBinding bind(@NonNull View rootView) {
    int id;
    // If btn_agree and tv_family_name were both absent, the break after the first lookup leaves id
    // at R.id.btn_agree, so only that id is reported.
    missingId: {
      id = R.id.btn_agree;
      TextView btnAgree = ViewBindings.findChildViewById(rootView, id);
      if (btnAgree == null) {
        break missingId;
      }

      id = R.id.btn_reject;
      TextView btnReject = ViewBindings.findChildViewById(rootView, id);
      if (btnReject == null) {
        break missingId;
      }

      id = R.id.tv_apply_text;
      TextView tvApplyText = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyText == null) {
        break missingId;
      }

      id = R.id.tv_family_name;
      TextView tvFamilyName = ViewBindings.findChildViewById(rootView, id);
      if (tvFamilyName == null) {
        break missingId;
      }

      // The cast expects the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException, and only after all four children were found.
      return new DialogZalveNiaPelvoTroSignupConfirmBinding((ConstraintLayout) rootView, btnAgree,
          btnReject, tvApplyText, tvFamilyName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
