package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

/**
 * Typed references to the views of R.layout.dialog_master_grab_invite. All eight are required, and
 * a missing one makes bind throw.
 */
public final class DialogMasterGrabInviteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as a plain View, so only View methods such as click listeners and visibility are
   * available without a cast.
   */
  @NonNull
  public final View btnConfirm;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivPointTitle;

  /**
   * A Space draws nothing. It is kept here so callers can size or hide it.
   */
  @NonNull
  public final Space spaceBottom;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvNickname;

  private DialogMasterGrabInviteBinding(@NonNull ConstraintLayout rootView, @NonNull View btnConfirm,
      @NonNull ImageView ivAvatar, @NonNull ImageView ivBg, @NonNull ImageView ivClose,
      @NonNull ImageView ivPointTitle, @NonNull Space spaceBottom, @NonNull TextView tvDesc,
      @NonNull TextView tvNickname) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.ivAvatar = ivAvatar;
    this.ivBg = ivBg;
    this.ivClose = ivClose;
    this.ivPointTitle = ivPointTitle;
    this.spaceBottom = spaceBottom;
    this.tvDesc = tvDesc;
    this.tvNickname = tvNickname;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMasterGrabInviteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must not be null, since addView is called on it.
   */
  @NonNull
  public static DialogMasterGrabInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches afterwards, so the result is the layout root whatever
    // attachToParent is.
    View root = inflater.inflate(R.layout.dialog_master_grab_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root inflated from this layout. The views are found below it in field
   * order.
   */
  @NonNull
  public static DialogMasterGrabInviteBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first stores its ID in id. After a break, id names the first view that was
    // missing.
    missingId: {
      id = R.id.btn_confirm;
      View btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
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

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_point_title;
      ImageView ivPointTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivPointTitle == null) {
        break missingId;
      }

      id = R.id.space_bottom;
      Space spaceBottom = ViewBindings.findChildViewById(rootView, id);
      if (spaceBottom == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new DialogMasterGrabInviteBinding((ConstraintLayout) rootView, btnConfirm, ivAvatar,
          ivBg, ivClose, ivPointTitle, spaceBottom, tvDesc, tvNickname);
    }
    // The resource name makes the error message point at the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
