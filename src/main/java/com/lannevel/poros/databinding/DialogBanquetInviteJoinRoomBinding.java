/*
 * Binds the dialog_banquet_invite_join_room layout, which holds a left block and a right block
 * around a center line, each with an avatar, a name and a sex image. It also holds an award tip,
 * an info text, and agree and reject text views. inflate creates the tree and passes it to bind.
 * bind resolves eleven ids in a fixed order, stops at the first absent one and reports it, and
 * otherwise builds the binding with every field set. Fields are final and assigned once in the
 * private constructor, so a binding keeps pointing at the same views for its whole life.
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

public final class DialogBanquetInviteJoinRoomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView awardTip;

  /**
   * Typed as a plain View, so callers get no widget-specific methods from it; bind still requires
   * it like every other view.
   */
  @NonNull
  public final View centerHLine;

  @NonNull
  public final TextView infoTv;

  /**
   * left_avatar, left_name and left_sex form one side; the three right_ fields mirror them under
   * their own ids.
   */
  @NonNull
  public final ImageView leftAvatar;

  @NonNull
  public final TextView leftName;

  @NonNull
  public final ImageView leftSex;

  @NonNull
  public final ImageView rightAvatar;

  @NonNull
  public final TextView rightName;

  @NonNull
  public final ImageView rightSex;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvReject;

  /**
   * Argument order follows the field order, and bind passes the eleven lookups in the same
   * alphabetical id order.
   */
  private DialogBanquetInviteJoinRoomBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView awardTip, @NonNull View centerHLine, @NonNull TextView infoTv,
      @NonNull ImageView leftAvatar, @NonNull TextView leftName, @NonNull ImageView leftSex,
      @NonNull ImageView rightAvatar, @NonNull TextView rightName, @NonNull ImageView rightSex,
      @NonNull TextView tvAgree, @NonNull TextView tvReject) {
    this.rootView = rootView;
    this.awardTip = awardTip;
    this.centerHLine = centerHLine;
    this.infoTv = infoTv;
    this.leftAvatar = leftAvatar;
    this.leftName = leftName;
    this.leftSex = leftSex;
    this.rightAvatar = rightAvatar;
    this.rightName = rightName;
    this.rightSex = rightSex;
    this.tvAgree = tvAgree;
    this.tvReject = tvReject;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBanquetInviteJoinRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation; the caller is responsible for placing getRoot into a container
    // afterwards.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBanquetInviteJoinRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root itself. A non-null parent only
    // provides layout params unless attachToParent asks for addView below, which needs parent to
    // be non-null.
    View root = inflater.inflate(R.layout.dialog_banquet_invite_join_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBanquetInviteJoinRoomBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.award_tip;
      TextView awardTip = ViewBindings.findChildViewById(rootView, id);
      if (awardTip == null) {
        break missingId;
      }

      id = R.id.center_h_line;
      View centerHLine = ViewBindings.findChildViewById(rootView, id);
      if (centerHLine == null) {
        break missingId;
      }

      id = R.id.info_tv;
      TextView infoTv = ViewBindings.findChildViewById(rootView, id);
      if (infoTv == null) {
        break missingId;
      }

      id = R.id.left_avatar;
      ImageView leftAvatar = ViewBindings.findChildViewById(rootView, id);
      if (leftAvatar == null) {
        break missingId;
      }

      id = R.id.left_name;
      TextView leftName = ViewBindings.findChildViewById(rootView, id);
      if (leftName == null) {
        break missingId;
      }

      id = R.id.left_sex;
      ImageView leftSex = ViewBindings.findChildViewById(rootView, id);
      if (leftSex == null) {
        break missingId;
      }

      id = R.id.right_avatar;
      ImageView rightAvatar = ViewBindings.findChildViewById(rootView, id);
      if (rightAvatar == null) {
        break missingId;
      }

      id = R.id.right_name;
      TextView rightName = ViewBindings.findChildViewById(rootView, id);
      if (rightName == null) {
        break missingId;
      }

      id = R.id.right_sex;
      ImageView rightSex = ViewBindings.findChildViewById(rootView, id);
      if (rightSex == null) {
        break missingId;
      }

      id = R.id.tv_agree;
      TextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tv_reject;
      TextView tvReject = ViewBindings.findChildViewById(rootView, id);
      if (tvReject == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null. The cast needs a ConstraintLayout
      // root and throws ClassCastException otherwise.
      return new DialogBanquetInviteJoinRoomBinding((ConstraintLayout) rootView, awardTip,
          centerHLine, infoTv, leftAvatar, leftName, leftSex, rightAvatar, rightName, rightSex,
          tvAgree, tvReject);
    }
    // Example: if right_name is absent, the first seven lookups pass, id holds R.id.right_name,
    // and the message carries that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
