/*
 * Wraps the dialog_family_manage layout: inflate builds the view tree and passes its root to bind,
 * which finds the two TextViews by id and stores them with the LinearLayout root in final fields.
 * A binding is only constructed after every lookup succeeds.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class DialogFamilyManageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvMember;

  private DialogFamilyManageBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAction,
      @NonNull TextView tvMember) {
    this.rootView = rootView;
    this.tvAction = tvAction;
    this.tvMember = tvMember;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFamilyManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFamilyManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout params without adding the view.
    // Attaching happens below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_family_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFamilyManageBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last id tried, so a break reports the first missing child. With tv_action found
    // and tv_member absent, the message names tv_member.
    missingId: {
      id = R.id.tv_action;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tv_member;
      TextView tvMember = ViewBindings.findChildViewById(rootView, id);
      if (tvMember == null) {
        break missingId;
      }

      return new DialogFamilyManageBinding((LinearLayout) rootView, tvAction, tvMember);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
