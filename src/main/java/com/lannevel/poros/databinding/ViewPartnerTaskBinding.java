/*
 * Wraps the view_partner_task layout: a root ConstraintLayout plus nine child views of image, text
 * and frame types, reachable as final fields. The inflate overloads create the view tree and hand
 * it to bind. bind looks up each child by ID in a fixed order and either builds the instance or
 * throws, naming the first ID it could not find.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class ViewPartnerTaskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgTaskImg;

  @NonNull
  public final TextView btnGmConfirm;

  @NonNull
  public final TextView btnGmUpload;

  @NonNull
  public final TextView btnLevelUp;

  /**
   * Unlike the other btn fields, this one is an ImageView, so callers set an image or drawable on
   * it rather than text.
   */
  @NonNull
  public final ImageView btnTaskLock;

  @NonNull
  public final FrameLayout buttonGroup;

  @NonNull
  public final ImageView ivTaskIcon;

  @NonNull
  public final TextView tvTaskDesc;

  @NonNull
  public final TextView tvTaskTitle;

  /**
   * Private, so every instance has passed the null checks in bind.
   */
  private ViewPartnerTaskBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bgTaskImg,
      @NonNull TextView btnGmConfirm, @NonNull TextView btnGmUpload, @NonNull TextView btnLevelUp,
      @NonNull ImageView btnTaskLock, @NonNull FrameLayout buttonGroup,
      @NonNull ImageView ivTaskIcon, @NonNull TextView tvTaskDesc, @NonNull TextView tvTaskTitle) {
    this.rootView = rootView;
    this.bgTaskImg = bgTaskImg;
    this.btnGmConfirm = btnGmConfirm;
    this.btnGmUpload = btnGmUpload;
    this.btnLevelUp = btnLevelUp;
    this.btnTaskLock = btnTaskLock;
    this.buttonGroup = buttonGroup;
    this.ivTaskIcon = ivTaskIcon;
    this.tvTaskDesc = tvTaskDesc;
    this.tvTaskTitle = tvTaskTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPartnerTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPartnerTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens in the addView below.
    // attachToParent true with a null parent fails on that call.
    View root = inflater.inflate(R.layout.view_partner_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the view_partner_task root, a ConstraintLayout, with all nine children
   * present under it.
   */
  @NonNull
  public static ViewPartnerTaskBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its ID.
    int id;
    missingId: {
      id = R.id.bgTaskImg;
      ImageView bgTaskImg = ViewBindings.findChildViewById(rootView, id);
      if (bgTaskImg == null) {
        break missingId;
      }

      id = R.id.btnGmConfirm;
      TextView btnGmConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnGmConfirm == null) {
        break missingId;
      }

      id = R.id.btnGmUpload;
      TextView btnGmUpload = ViewBindings.findChildViewById(rootView, id);
      if (btnGmUpload == null) {
        break missingId;
      }

      id = R.id.btnLevelUp;
      TextView btnLevelUp = ViewBindings.findChildViewById(rootView, id);
      if (btnLevelUp == null) {
        break missingId;
      }

      id = R.id.btnTaskLock;
      ImageView btnTaskLock = ViewBindings.findChildViewById(rootView, id);
      if (btnTaskLock == null) {
        break missingId;
      }

      // The lookup uses the underscored ID button_group while the field is buttonGroup, so the two
      // are renamed separately.
      id = R.id.button_group;
      FrameLayout buttonGroup = ViewBindings.findChildViewById(rootView, id);
      if (buttonGroup == null) {
        break missingId;
      }

      id = R.id.ivTaskIcon;
      ImageView ivTaskIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTaskIcon == null) {
        break missingId;
      }

      id = R.id.tvTaskDesc;
      TextView tvTaskDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskDesc == null) {
        break missingId;
      }

      id = R.id.tvTaskTitle;
      TextView tvTaskTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskTitle == null) {
        break missingId;
      }

      // Runs only after all nine views are found. The cast fails if the root is not a
      // ConstraintLayout.
      return new ViewPartnerTaskBinding((ConstraintLayout) rootView, bgTaskImg, btnGmConfirm,
          btnGmUpload, btnLevelUp, btnTaskLock, buttonGroup, ivTaskIcon, tvTaskDesc, tvTaskTitle);
    }
    // id still holds the ID whose lookup failed. If tvTaskDesc is missing, for example, the
    // message names id/tvTaskDesc, and tvTaskTitle is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
