/*
 * Exposes the views of the dialog_invite_join_platform_room layout: an ImageView and four
 * TextViews under a ConstraintLayout root. inflate builds the tree and hands the root to bind.
 * bind finds each child by ID and constructs the immutable binding only after all five are found,
 * throwing with the missing resource name otherwise. Nothing is cached between calls, so each bind
 * call makes a new binding for the tree it is given.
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

public final class DialogInviteJoinPlatformRoomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like the other fields, assigned once in the private constructor from a lookup that bind has
   * already checked for null.
   */
  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final TextView tvDec;

  @NonNull
  public final TextView tvJoin;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvReject;

  private DialogInviteJoinPlatformRoomBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivHead, @NonNull TextView tvDec, @NonNull TextView tvJoin,
      @NonNull TextView tvNickName, @NonNull TextView tvReject) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.tvDec = tvDec;
    this.tvJoin = tvJoin;
    this.tvNickName = tvNickName;
    this.tvReject = tvReject;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInviteJoinPlatformRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches the root itself. addView attaches it when attachToParent is true,
   * and that path requires a non-null parent.
   */
  @NonNull
  public static DialogInviteJoinPlatformRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_invite_join_platform_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInviteJoinPlatformRoomBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each of the five lookups, so breaking out leaves the ID of the
    // earliest missing view. For example, a tree without tvDec and tvJoin reports tvDec.
    missingId: {
      id = 2131364070;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = 2131367554;
      TextView tvDec = ViewBindings.findChildViewById(rootView, id);
      if (tvDec == null) {
        break missingId;
      }

      id = 2131367701;
      TextView tvJoin = ViewBindings.findChildViewById(rootView, id);
      if (tvJoin == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = 2131367899;
      TextView tvReject = ViewBindings.findChildViewById(rootView, id);
      if (tvReject == null) {
        break missingId;
      }

      // Only reached when every lookup succeeded; a root that is not a ConstraintLayout fails this
      // cast.
      return new DialogInviteJoinPlatformRoomBinding((ConstraintLayout) rootView, ivHead, tvDec,
          tvJoin, tvNickName, tvReject);
    }
    // getResourceName makes the message name the missing view rather than show its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
