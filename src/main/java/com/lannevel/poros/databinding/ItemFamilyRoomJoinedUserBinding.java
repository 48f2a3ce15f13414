/*
 * Wraps a layout whose root view is itself the avatar ImageView. getRoot and ivAvatar therefore
 * return the same object, and bind does no child lookup. inflate creates the view and passes it
 * straight to bind.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.lannevel.poros.R;

public final class ItemFamilyRoomJoinedUserBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView ivAvatar;

  private ItemFamilyRoomJoinedUserBinding(@NonNull ImageView rootView,
      @NonNull ImageView ivAvatar) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFamilyRoomJoinedUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFamilyRoomJoinedUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching. The manual addView below does it instead and needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_family_room_joined_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFamilyRoomJoinedUserBinding bind(@NonNull View rootView) {
    // This layout has no child lookup that could fail with a named id, so a null view is rejected
    // here directly.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A view that is not an ImageView throws ClassCastException here. The same object then fills
    // both constructor arguments.
    ImageView ivAvatar = (ImageView) rootView;

    return new ItemFamilyRoomJoinedUserBinding((ImageView) rootView, ivAvatar);
  }
}
