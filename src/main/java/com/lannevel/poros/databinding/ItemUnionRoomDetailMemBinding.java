/*
 * Binds the item_union_room_detail_mem layout to typed references for its LinearLayout root, three
 * ImageViews and three TextViews. inflate builds the tree and passes the root to bind, which looks
 * up the six children by ID in a fixed order. bind stops at the first absent one with a
 * NullPointerException naming it, and otherwise builds the binding through the private
 * constructor. Since only bind reaches that constructor, every field of a returned binding holds a
 * found view.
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

public final class ItemUnionRoomDetailMemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivRoomMemAvatar;

  @NonNull
  public final ImageView ivRoomMemGender;

  @NonNull
  public final ImageView ivRoomMemMicCloseStatus;

  @NonNull
  public final TextView tvRoomMemMsgCnt;

  @NonNull
  public final TextView tvRoomMemName;

  @NonNull
  public final TextView tvRoomMemRole;

  /**
   * Private, so arguments arrive only from bind, after each has passed its null check.
   */
  private ItemUnionRoomDetailMemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivRoomMemAvatar, @NonNull ImageView ivRoomMemGender,
      @NonNull ImageView ivRoomMemMicCloseStatus, @NonNull TextView tvRoomMemMsgCnt,
      @NonNull TextView tvRoomMemName, @NonNull TextView tvRoomMemRole) {
    this.rootView = rootView;
    this.ivRoomMemAvatar = ivRoomMemAvatar;
    this.ivRoomMemGender = ivRoomMemGender;
    this.ivRoomMemMicCloseStatus = ivRoomMemMicCloseStatus;
    this.tvRoomMemMsgCnt = tvRoomMemMsgCnt;
    this.tvRoomMemName = tvRoomMemName;
    this.tvRoomMemRole = tvRoomMemRole;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUnionRoomDetailMemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUnionRoomDetailMemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attaching is left to addView below, which needs
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_union_room_detail_mem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUnionRoomDetailMemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookup order is ivRoomMemAvatar, ivRoomMemGender, ivRoomMemMicCloseStatus, tvRoomMemMsgCnt,
    // tvRoomMemName, tvRoomMemRole. With the first three found and tvRoomMemMsgCnt absent, id
    // holds R.id.tvRoomMemMsgCnt at the break, so the message names it and the last two are not
    // searched.
    missingId: {
      id = R.id.ivRoomMemAvatar;
      ImageView ivRoomMemAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivRoomMemAvatar == null) {
        break missingId;
      }

      id = R.id.ivRoomMemGender;
      ImageView ivRoomMemGender = ViewBindings.findChildViewById(rootView, id);
      if (ivRoomMemGender == null) {
        break missingId;
      }

      id = R.id.ivRoomMemMicCloseStatus;
      ImageView ivRoomMemMicCloseStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivRoomMemMicCloseStatus == null) {
        break missingId;
      }

      id = R.id.tvRoomMemMsgCnt;
      TextView tvRoomMemMsgCnt = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomMemMsgCnt == null) {
        break missingId;
      }

      id = R.id.tvRoomMemName;
      TextView tvRoomMemName = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomMemName == null) {
        break missingId;
      }

      id = R.id.tvRoomMemRole;
      TextView tvRoomMemRole = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomMemRole == null) {
        break missingId;
      }

      return new ItemUnionRoomDetailMemBinding((LinearLayout) rootView, ivRoomMemAvatar,
          ivRoomMemGender, ivRoomMemMicCloseStatus, tvRoomMemMsgCnt, tvRoomMemName, tvRoomMemRole);
    }
    // getResourceName turns the stored id into the resource's full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
