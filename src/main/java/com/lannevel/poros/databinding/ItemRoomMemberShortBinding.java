/*
 * Binds a compact member row: a ConstraintLayout root with a head ImageView and two TextViews.
 * inflate creates the row from item_room_member_short and passes it to bind. bind finds h5_tv,
 * iv_head and tv_name in that order and returns the three references, or throws naming the first
 * id that is missing.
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

public final class ItemRoomMemberShortBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from the id h5_tv; like the other fields, it is guaranteed non-null once bind returns.
   */
  @NonNull
  public final TextView h5Tv;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final TextView tvName;

  private ItemRoomMemberShortBinding(@NonNull ConstraintLayout rootView, @NonNull TextView h5Tv,
      @NonNull ImageView ivHead, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.h5Tv = h5Tv;
    this.ivHead = ivHead;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoomMemberShortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoomMemberShortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the item root, which is then added to parent only if
    // asked. That step needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_room_member_short, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoomMemberShortBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      // If h5_tv and tv_name are both absent, the exception names h5_tv, because checking stops at
      // the first failure.
      id = R.id.h5_tv;
      TextView h5Tv = ViewBindings.findChildViewById(rootView, id);
      if (h5Tv == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout; a different root type throws ClassCastException
      // after all lookups succeed.
      return new ItemRoomMemberShortBinding((ConstraintLayout) rootView, h5Tv, ivHead, tvName);
    }
    // The id variable keeps its last assignment, so the message names exactly the lookup that
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
