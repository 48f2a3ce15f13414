/*
 * Binds the item_union_room_detail_collapse_other_room layout to typed references. inflate builds
 * the tree and passes the root to bind, which looks up a RoomAvatarListView, an ImageView and a
 * TextView by ID. bind casts the root to LinearLayout and calls the private constructor only once
 * all three are found. A binding returned here therefore never holds a null field.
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
import com.lannevel.porostwo.business.family.tencent.view.RoomAvatarListView;

public final class ItemUnionRoomDetailCollapseOtherRoomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoomAvatarListView avatarViewOtherRoom;

  @NonNull
  public final ImageView ivCollapseIcon;

  @NonNull
  public final TextView tvMoreUser;

  private ItemUnionRoomDetailCollapseOtherRoomBinding(@NonNull LinearLayout rootView,
      @NonNull RoomAvatarListView avatarViewOtherRoom, @NonNull ImageView ivCollapseIcon,
      @NonNull TextView tvMoreUser) {
    this.rootView = rootView;
    this.avatarViewOtherRoom = avatarViewOtherRoom;
    this.ivCollapseIcon = ivCollapseIcon;
    this.tvMoreUser = tvMoreUser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUnionRoomDetailCollapseOtherRoomBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root comes back unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUnionRoomDetailCollapseOtherRoomBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since attaching happens through addView
    // rather than inside inflate.
    View root = inflater.inflate(R.layout.item_union_room_detail_collapse_other_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUnionRoomDetailCollapseOtherRoomBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the current lookup, so the thrown name is the first missing view. With
    // avatarViewOtherRoom found and ivCollapseIcon absent, the message names ivCollapseIcon and
    // tvMoreUser is never searched.
    missingId: {
      id = R.id.avatarViewOtherRoom;
      RoomAvatarListView avatarViewOtherRoom = ViewBindings.findChildViewById(rootView, id);
      if (avatarViewOtherRoom == null) {
        break missingId;
      }

      id = R.id.ivCollapseIcon;
      ImageView ivCollapseIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCollapseIcon == null) {
        break missingId;
      }

      id = R.id.tvMoreUser;
      TextView tvMoreUser = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreUser == null) {
        break missingId;
      }

      // Throws ClassCastException here if the root is not a LinearLayout.
      return new ItemUnionRoomDetailCollapseOtherRoomBinding((LinearLayout) rootView,
          avatarViewOtherRoom, ivCollapseIcon, tvMoreUser);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
