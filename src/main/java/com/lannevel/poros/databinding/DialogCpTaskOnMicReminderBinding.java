/*
 * Binds the dialog_cp_task_on_mic_reminder layout, whose root is a ConstraintLayout, to typed
 * references for eight child views: five TextViews, a FrameLayout, an ImageView and a plain View.
 * inflate builds the tree and hands it to bind. bind resolves the eight ids in field order, stops
 * at the first one that is absent, and constructs the binding only when all eight are present. A
 * missing view becomes a NullPointerException that carries its resource name.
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

public final class DialogCpTaskOnMicReminderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * btnCancel and btnConfirm are typed as TextView, so the widgets under those ids must be
   * TextView or a subclass.
   */
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final FrameLayout flAvatarBorder;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvCallToPlay;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvRoomType;

  /**
   * Declared as View, so whatever widget carries this id is accepted. The typed fields instead
   * fail with ClassCastException when their widget is of another class.
   */
  @NonNull
  public final View vAvatarOuterRing;

  /**
   * Called only from bind, after every argument has been checked as non-null.
   */
  private DialogCpTaskOnMicReminderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnCancel, @NonNull TextView btnConfirm,
      @NonNull FrameLayout flAvatarBorder, @NonNull ImageView ivAvatar,
      @NonNull TextView tvCallToPlay, @NonNull TextView tvDesc, @NonNull TextView tvRoomType,
      @NonNull View vAvatarOuterRing) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.flAvatarBorder = flAvatarBorder;
    this.ivAvatar = ivAvatar;
    this.tvCallToPlay = tvCallToPlay;
    this.tvDesc = tvDesc;
    this.tvRoomType = tvRoomType;
    this.vAvatarOuterRing = vAvatarOuterRing;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCpTaskOnMicReminderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCpTaskOnMicReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false makes inflate return this layout's root, while the
    // parent still lends its layout params.
    View root = inflater.inflate(R.layout.dialog_cp_task_on_mic_reminder, parent, false);
    // parent must be non-null here, because addView is called on it whenever attachToParent is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCpTaskOnMicReminderBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below.
    int id;
    // The lookup order decides which id is reported when several are absent. With both btn_confirm
    // and tv_desc missing, only btn_confirm is named, because the block exits at the second
    // lookup.
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.fl_avatar_border;
      FrameLayout flAvatarBorder = ViewBindings.findChildViewById(rootView, id);
      if (flAvatarBorder == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_call_to_play;
      TextView tvCallToPlay = ViewBindings.findChildViewById(rootView, id);
      if (tvCallToPlay == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_room_type;
      TextView tvRoomType = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomType == null) {
        break missingId;
      }

      id = R.id.v_avatar_outer_ring;
      View vAvatarOuterRing = ViewBindings.findChildViewById(rootView, id);
      if (vAvatarOuterRing == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a ConstraintLayout, even after all
      // child lookups succeed.
      return new DialogCpTaskOnMicReminderBinding((ConstraintLayout) rootView, btnCancel, btnConfirm,
          flAvatarBorder, ivAvatar, tvCallToPlay, tvDesc, tvRoomType, vAvatarOuterRing);
    }
    // Reached only by a break, with id still set to the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
