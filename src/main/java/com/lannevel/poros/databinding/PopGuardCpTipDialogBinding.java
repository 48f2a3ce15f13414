/*
 * Wraps the pop_guard_cp_tip_dialog layout: a FrameLayout root holding an ImageView and a plain
 * View, exposed as final fields. The inflate overloads inflate the layout and pass its root to
 * bind, which finds both children by id before constructing the binding.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class PopGuardCpTipDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivGuardCpTip;

  @NonNull
  public final View ivSure;

  private PopGuardCpTipDialogBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivGuardCpTip,
      @NonNull View ivSure) {
    this.rootView = rootView;
    this.ivGuardCpTip = ivGuardCpTip;
    this.ivSure = ivSure;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopGuardCpTipDialogBinding bind(@NonNull View rootView) {
    // id keeps the view being looked up, so the error can name the missing one.
    int id;
    // iv_guard_cp_tip is checked before iv_sure; the first failed lookup leaves id on that view
    // and jumps past the return.
    missingId: {
      id = R.id.iv_guard_cp_tip;
      ImageView ivGuardCpTip = ViewBindings.findChildViewById(rootView, id);
      if (ivGuardCpTip == null) {
        break missingId;
      }

      id = R.id.iv_sure;
      View ivSure = ViewBindings.findChildViewById(rootView, id);
      if (ivSure == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here, after both children were
      // found.
      return new PopGuardCpTipDialogBinding((FrameLayout) rootView, ivGuardCpTip, ivSure);
    }
    // The numeric id is turned into its resource name, of the form package:id/iv_sure, so the
    // message names the view instead of giving a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PopGuardCpTipDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopGuardCpTipDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_guard_cp_tip_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
