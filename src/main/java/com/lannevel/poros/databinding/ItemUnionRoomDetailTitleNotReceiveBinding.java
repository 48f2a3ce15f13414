/*
 * Holds typed references into the item_union_room_detail_title_not_receive layout: a title
 * TextView, an icon-background ImageView and a TextView named for receiving a special room, under
 * a LinearLayout root. Inflation and direct binding both go through bind, which resolves the three
 * children in order and throws if one is missing.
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

public final class ItemUnionRoomDetailTitleNotReceiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvRoomTitle;

  @NonNull
  public final ImageView ivRoomIconBg;

  @NonNull
  public final TextView tvReceiveSpecialRoom;

  private ItemUnionRoomDetailTitleNotReceiveBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvRoomTitle, @NonNull ImageView ivRoomIconBg,
      @NonNull TextView tvReceiveSpecialRoom) {
    this.rootView = rootView;
    this.tvRoomTitle = tvRoomTitle;
    this.ivRoomIconBg = ivRoomIconBg;
    this.tvReceiveSpecialRoom = tvReceiveSpecialRoom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUnionRoomDetailTitleNotReceiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUnionRoomDetailTitleNotReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the returned view is the root that bind searches.
    // Attaching is done afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_union_room_detail_title_not_receive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUnionRoomDetailTitleNotReceiveBinding bind(@NonNull View rootView) {
    int id;
    // Before each search, id is set to the view being sought, so leaving the block by break keeps
    // the id of the first absent child for the message below.
    missingId: {
      id = R.id.tv_room_title;
      TextView tvRoomTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomTitle == null) {
        break missingId;
      }

      id = R.id.iv_room_icon_bg;
      ImageView ivRoomIconBg = ViewBindings.findChildViewById(rootView, id);
      if (ivRoomIconBg == null) {
        break missingId;
      }

      id = R.id.tv_receive_special_room;
      TextView tvReceiveSpecialRoom = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiveSpecialRoom == null) {
        break missingId;
      }

      return new ItemUnionRoomDetailTitleNotReceiveBinding((LinearLayout) rootView, tvRoomTitle,
          ivRoomIconBg, tvReceiveSpecialRoom);
    }
    // If tv_room_title is present but iv_room_icon_bg is not, tv_receive_special_room is never
    // searched and the message reports iv_room_icon_bg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
