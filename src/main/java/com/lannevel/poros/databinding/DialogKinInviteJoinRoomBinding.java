/*
 * Wraps the inflated dialog_kin_invite_join_room layout, keeping its FrameLayout root and five
 * child views in final fields so callers reach them without lookups of their own. Both inflate
 * overloads end in bind. bind finds each child by id in a fixed order, then either builds the
 * binding or throws, naming the first id it could not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class DialogKinInviteJoinRoomBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView closeBt;

  @NonNull
  public final TextView infoTv;

  @NonNull
  public final TextView joinBt;

  @NonNull
  public final ImageView userAvatar;

  @NonNull
  public final TextView userName;

  /**
   * Private, so bind is the only way to get an instance; each field is set once here, which ties
   * the binding to one inflated tree.
   */
  private DialogKinInviteJoinRoomBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView closeBt, @NonNull TextView infoTv, @NonNull TextView joinBt,
      @NonNull ImageView userAvatar, @NonNull TextView userName) {
    this.rootView = rootView;
    this.closeBt = closeBt;
    this.infoTv = infoTv;
    this.joinBt = joinBt;
    this.userAvatar = userAvatar;
    this.userName = userName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogKinInviteJoinRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogKinInviteJoinRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so bind receives the layout's own root, not the
    // parent. The parent still supplies layout params, and a null parent with attachToParent true
    // fails at addView.
    View root = inflater.inflate(R.layout.dialog_kin_invite_join_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogKinInviteJoinRoomBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first miss: if info_tv and user_name are both
      // absent, close_bt passes, info_tv breaks out, and only info_tv is named.
      id = R.id.close_bt;
      ImageView closeBt = ViewBindings.findChildViewById(rootView, id);
      if (closeBt == null) {
        break missingId;
      }

      id = R.id.info_tv;
      TextView infoTv = ViewBindings.findChildViewById(rootView, id);
      if (infoTv == null) {
        break missingId;
      }

      id = R.id.join_bt;
      TextView joinBt = ViewBindings.findChildViewById(rootView, id);
      if (joinBt == null) {
        break missingId;
      }

      id = R.id.user_avatar;
      ImageView userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      return new DialogKinInviteJoinRoomBinding((FrameLayout) rootView, closeBt, infoTv, joinBt,
          userAvatar, userName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
