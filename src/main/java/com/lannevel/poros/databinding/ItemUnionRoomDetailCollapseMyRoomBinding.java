/*
 * Binds the item_union_room_detail_collapse_my_room layout to typed references. inflate builds the
 * tree and passes its root to bind, which finds a RoomAvatarListView and a
 * UnionRoomDetailTitleView by ID. bind then casts the root to LinearLayout and builds the binding
 * through the private constructor, so both fields are non-null on any returned binding.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;
import com.lannevel.porostwo.business.family.tencent.view.RoomAvatarListView;
import com.lannevel.porostwo.business.union.view.UnionRoomDetailTitleView;

public final class ItemUnionRoomDetailCollapseMyRoomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoomAvatarListView avatarViewMyRoom;

  @NonNull
  public final UnionRoomDetailTitleView roomTitle;

  private ItemUnionRoomDetailCollapseMyRoomBinding(@NonNull LinearLayout rootView,
      @NonNull RoomAvatarListView avatarViewMyRoom,
      @NonNull UnionRoomDetailTitleView roomTitle) {
    this.rootView = rootView;
    this.avatarViewMyRoom = avatarViewMyRoom;
    this.roomTitle = roomTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUnionRoomDetailCollapseMyRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached, without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUnionRoomDetailCollapseMyRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent for layout params, but the inflater never attaches it.
    // addView below does that and needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_union_room_detail_collapse_my_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUnionRoomDetailCollapseMyRoomBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // avatarViewMyRoom is searched first, so if both views are absent the message names only
    // avatarViewMyRoom.
    missingId: {
      id = R.id.avatarViewMyRoom;
      RoomAvatarListView avatarViewMyRoom = ViewBindings.findChildViewById(rootView, id);
      if (avatarViewMyRoom == null) {
        break missingId;
      }

      id = R.id.roomTitle;
      UnionRoomDetailTitleView roomTitle = ViewBindings.findChildViewById(rootView, id);
      if (roomTitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException.
      return new ItemUnionRoomDetailCollapseMyRoomBinding((LinearLayout) rootView, avatarViewMyRoom,
          roomTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
