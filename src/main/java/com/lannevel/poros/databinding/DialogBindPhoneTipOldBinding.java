/*
 * Binds the five TextViews of the dialog_bind_phone_tip_old layout, under a ConstraintLayout root.
 * Every inflate path ends in bind. bind looks up tv_cancel, tv_confirm, tv_dec1, tv_dec2 and
 * tv_title in turn and throws, naming the first that is missing. It shares the ids tv_cancel and
 * tv_confirm with DialogBindPhoneTipBinding, but each lookup is limited to the root passed in, so
 * the two bindings don't see each other's views.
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

public final class DialogBindPhoneTipOldBinding implements ViewBinding {
  /**
   * Available only through getRoot; bind requires it to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvDec1;

  @NonNull
  public final TextView tvDec2;

  @NonNull
  public final TextView tvTitle;

  private DialogBindPhoneTipOldBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull TextView tvDec1,
      @NonNull TextView tvDec2, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvDec1 = tvDec1;
    this.tvDec2 = tvDec2;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBindPhoneTipOldBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates without a parent, so the root is detached and has no
    // container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBindPhoneTipOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only resolves layout parameters; attaching happens below, so a null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.dialog_bind_phone_tip_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBindPhoneTipOldBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each lookup first records its id, so a break leaves id pointing at the first absent view.
    // For example, with tv_dec1 missing, id is R.id.tv_dec1 and tv_dec2 and tv_title are never
    // searched.
    missingId: {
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

      id = R.id.tv_dec1;
      TextView tvDec1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDec1 == null) {
        break missingId;
      }

      id = R.id.tv_dec2;
      TextView tvDec2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDec2 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root of any class other than ConstraintLayout throws ClassCastException here.
      return new DialogBindPhoneTipOldBinding((ConstraintLayout) rootView, tvCancel, tvConfirm,
          tvDec1, tvDec2, tvTitle);
    }
    // Produces a readable resource name for the missing id before throwing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
