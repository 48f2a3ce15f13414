/*
 * Binds the dialog_cp_task_points_reminder layout, rooted in a ConstraintLayout, to five child
 * views: four ImageViews and one TextView. The inflate overloads create the views and forward them
 * to bind. bind finds each id in turn and builds the binding only when all five are present;
 * otherwise it throws a NullPointerException naming the first id it missed.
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

public final class DialogCpTaskPointsReminderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgImageView;

  /**
   * Both buttons are bound as ImageView, so the layout must declare ImageView or a subclass under
   * btn_close and btn_confirm.
   */
  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView btnConfirm;

  @NonNull
  public final ImageView ivTopIcon;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; only bind creates instances, and it does so once every view has been found.
   */
  private DialogCpTaskPointsReminderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bgImageView, @NonNull ImageView btnClose, @NonNull ImageView btnConfirm,
      @NonNull ImageView ivTopIcon, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bgImageView = bgImageView;
    this.btnClose = btnClose;
    this.btnConfirm = btnConfirm;
    this.ivTopIcon = ivTopIcon;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCpTaskPointsReminderBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent, so nothing is attached and no parent layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCpTaskPointsReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns this layout's root and not the parent.
    View root = inflater.inflate(R.layout.dialog_cp_task_points_reminder, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCpTaskPointsReminderBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below.
    int id;
    // id is declared before the block so that it can still be read after a break. Example: if
    // btn_close is absent, the break comes right after that lookup, id holds R.id.btn_close, and
    // btn_confirm and the ids after it are never searched.
    missingId: {
      id = R.id.bg_image_view;
      ImageView bgImageView = ViewBindings.findChildViewById(rootView, id);
      if (bgImageView == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      ImageView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.iv_top_icon;
      ImageView ivTopIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTopIcon == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new DialogCpTaskPointsReminderBinding((ConstraintLayout) rootView, bgImageView,
          btnClose, btnConfirm, ivTopIcon, tvTitle);
    }
    // getResourceName gives the full name of the failed id, so the message identifies the view by
    // name rather than by its integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
