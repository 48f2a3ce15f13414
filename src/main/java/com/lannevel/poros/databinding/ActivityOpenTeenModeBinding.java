/*
 * Turns the teen-mode password layout into a binding: inflate creates the view tree and bind
 * collects six required children under a LinearLayout root. The children are a custom
 * EditPasswordView, a back ImageView and four TextViews. Lookups run in declaration order, and the
 * first absent ID stops the process with an exception. The resulting object only holds final
 * references, so it carries no state beyond the views themselves.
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
import com.lannevel.porostwo.business.teen.view.EditPasswordView;

public final class ActivityOpenTeenModeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditPasswordView editPasswordView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvForgetPassword;

  @NonNull
  public final TextView tvPasswordHint;

  @NonNull
  public final TextView tvPasswordTitle;

  @NonNull
  public final TextView tvSubmit;

  /**
   * The argument order must match the call at the end of bind, because several parameters share
   * the TextView type and a swap would compile without error.
   */
  private ActivityOpenTeenModeBinding(@NonNull LinearLayout rootView,
      @NonNull EditPasswordView editPasswordView, @NonNull ImageView ivBack,
      @NonNull TextView tvForgetPassword, @NonNull TextView tvPasswordHint,
      @NonNull TextView tvPasswordTitle, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.editPasswordView = editPasswordView;
    this.ivBack = ivBack;
    this.tvForgetPassword = tvForgetPassword;
    this.tvPasswordHint = tvPasswordHint;
    this.tvPasswordTitle = tvPasswordTitle;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOpenTeenModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOpenTeenModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false yields the new root rather than the
    // parent. bind depends on getting that root, so attaching happens afterwards, and it needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_open_teen_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOpenTeenModeBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by ID.
    int id;
    // id is declared outside the labelled block so the code after a break can still read which
    // lookup failed.
    missingId: {
      id = R.id.edit_password_view;
      // The lookup result is cast to the declared type on assignment, so a view with this ID but a
      // different class throws ClassCastException instead of reaching the missing-ID path.
      EditPasswordView editPasswordView = ViewBindings.findChildViewById(rootView, id);
      if (editPasswordView == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_forget_password;
      TextView tvForgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPassword == null) {
        break missingId;
      }

      id = R.id.tv_password_hint;
      TextView tvPasswordHint = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordHint == null) {
        break missingId;
      }

      id = R.id.tv_password_title;
      TextView tvPasswordTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordTitle == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // The LinearLayout cast happens only after all six lookups succeed; a root of another type
      // fails here.
      return new ActivityOpenTeenModeBinding((LinearLayout) rootView, editPasswordView, ivBack,
          tvForgetPassword, tvPasswordHint, tvPasswordTitle, tvSubmit);
    }
    // After a break, id names the first absent view. For example, if tv_password_hint is missing,
    // tv_password_title and tv_submit are never searched, and the message names tv_password_hint.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
