/*
 * Wraps the dialog_modify_user_birthday_hint layout, whose root is a LinearLayout. inflate builds
 * the tree and bind finds the iv_close image and the tv_go_to_auth text. If either one is absent,
 * bind throws NullPointerException naming it; otherwise it builds a binding whose final fields
 * never change.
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

public final class DialogModifyUserBirthdayHintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvGoToAuth;

  private DialogModifyUserBirthdayHintBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivClose, @NonNull TextView tvGoToAuth) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvGoToAuth = tvGoToAuth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogModifyUserBirthdayHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogModifyUserBirthdayHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so attaching happens only through addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_modify_user_birthday_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogModifyUserBirthdayHintBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      // iv_close is checked first. For example, if both views are absent, the message names only
      // iv_close.
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_go_to_auth;
      TextView tvGoToAuth = ViewBindings.findChildViewById(rootView, id);
      if (tvGoToAuth == null) {
        break missingId;
      }

      // Cast to LinearLayout only after both children are found. A different root type throws
      // ClassCastException.
      return new DialogModifyUserBirthdayHintBinding((LinearLayout) rootView, ivClose, tvGoToAuth);
    }
    // The id from the failing lookup is turned into its package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
