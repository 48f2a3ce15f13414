/*
 * Binds the message_item_banquet_invite layout, whose LinearLayout root holds six required child
 * views: four text views and two image views. inflate builds the tree from the layout and hands
 * its root to bind. bind looks up each child in turn and only then calls the private constructor,
 * so every public field of an instance is non-null.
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

public final class MessageItemBanquetInviteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView inviteInfo;

  @NonNull
  public final ImageView leftAvatar;

  @NonNull
  public final TextView leftName;

  @NonNull
  public final ImageView rightAvatar;

  @NonNull
  public final TextView rightName;

  @NonNull
  public final TextView timeAndPlace;

  private MessageItemBanquetInviteBinding(@NonNull LinearLayout rootView,
      @NonNull TextView inviteInfo, @NonNull ImageView leftAvatar, @NonNull TextView leftName,
      @NonNull ImageView rightAvatar, @NonNull TextView rightName,
      @NonNull TextView timeAndPlace) {
    this.rootView = rootView;
    this.inviteInfo = inviteInfo;
    this.leftAvatar = leftAvatar;
    this.leftName = leftName;
    this.rightAvatar = rightAvatar;
    this.rightName = rightName;
    this.timeAndPlace = timeAndPlace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageItemBanquetInviteBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached, with no parent to supply its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageItemBanquetInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate from attaching the root. A given parent is still used for the root's
    // layout params.
    View root = inflater.inflate(R.layout.message_item_banquet_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageItemBanquetInviteBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // Lookups run in declaration order and stop at the first null, leaving id set to that view's
    // ID. Example: if left_avatar and left_name are present but right_avatar is absent, id ends as
    // R.id.right_avatar, and right_name and time_and_place are not searched.
    missingId: {
      id = R.id.invite_info;
      TextView inviteInfo = ViewBindings.findChildViewById(rootView, id);
      if (inviteInfo == null) {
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

      id = R.id.time_and_place;
      TextView timeAndPlace = ViewBindings.findChildViewById(rootView, id);
      if (timeAndPlace == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root. Any other root type throws ClassCastException here,
      // after all lookups have succeeded.
      return new MessageItemBanquetInviteBinding((LinearLayout) rootView, inviteInfo, leftAvatar,
          leftName, rightAvatar, rightName, timeAndPlace);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A failed lookup surfaces as a NullPointerException whose message carries the resource name,
    // never as a null return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
