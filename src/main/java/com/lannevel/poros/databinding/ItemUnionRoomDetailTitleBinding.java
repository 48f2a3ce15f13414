/*
 * Holds typed references into the item_union_room_detail_title layout: five TextViews for room
 * type, title, current member count, icon-and-number text and a right-side subtitle, all under a
 * LinearLayout root. Either inflate overload inflates the layout and forwards to bind, and bind
 * can also be used on an existing view from the same layout. A returned holder has every field
 * non-null, because bind throws rather than building a partial one.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class ItemUnionRoomDetailTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvRoomType;

  @NonNull
  public final TextView tvRoomTitle;

  @NonNull
  public final TextView tvRoomMemCntNow;

  @NonNull
  public final TextView tvRoomIconAndNum;

  @NonNull
  public final TextView tvRoomSubTitleRight;

  private ItemUnionRoomDetailTitleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvRoomType, @NonNull TextView tvRoomTitle,
      @NonNull TextView tvRoomMemCntNow, @NonNull TextView tvRoomIconAndNum,
      @NonNull TextView tvRoomSubTitleRight) {
    this.rootView = rootView;
    this.tvRoomType = tvRoomType;
    this.tvRoomTitle = tvRoomTitle;
    this.tvRoomMemCntNow = tvRoomMemCntNow;
    this.tvRoomIconAndNum = tvRoomIconAndNum;
    this.tvRoomSubTitleRight = tvRoomSubTitleRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUnionRoomDetailTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUnionRoomDetailTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent for layout params but does not attach, so bind sees the
    // layout's own root. A caller asking to attach must give a non-null parent.
    View root = inflater.inflate(R.layout.item_union_room_detail_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUnionRoomDetailTitleBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so when a lookup returns null the break leaves id on
    // that missing view and later lookups are skipped.
    missingId: {
      id = R.id.tv_room_type;
      TextView tvRoomType = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomType == null) {
        break missingId;
      }

      id = R.id.tv_room_title;
      TextView tvRoomTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomTitle == null) {
        break missingId;
      }

      id = R.id.tv_room_mem_cnt_now;
      TextView tvRoomMemCntNow = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomMemCntNow == null) {
        break missingId;
      }

      id = R.id.tv_room_icon_and_num;
      TextView tvRoomIconAndNum = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomIconAndNum == null) {
        break missingId;
      }

      id = R.id.tv_room_sub_title_right;
      TextView tvRoomSubTitleRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomSubTitleRight == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. The root is cast to LinearLayout, so a
      // different root type throws ClassCastException.
      return new ItemUnionRoomDetailTitleBinding((LinearLayout) rootView, tvRoomType, tvRoomTitle,
          tvRoomMemCntNow, tvRoomIconAndNum, tvRoomSubTitleRight);
    }
    // For example, a layout lacking only tv_room_mem_cnt_now stops after the first two lookups,
    // and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
