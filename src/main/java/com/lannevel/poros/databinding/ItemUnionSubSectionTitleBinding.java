/*
 * Holds typed references into the item_union_sub_section_title layout: a title TextView, an expand
 * ImageView and a create-room ImageView under a LinearLayout root. Both inflate overloads inflate
 * the layout and call bind, which resolves the children in order and builds the holder only when
 * all are found.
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

public final class ItemUnionSubSectionTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView ivExpand;

  @NonNull
  public final ImageView createRoomIv;

  private ItemUnionSubSectionTitleBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle,
      @NonNull ImageView ivExpand, @NonNull ImageView createRoomIv) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.ivExpand = ivExpand;
    this.createRoomIv = createRoomIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUnionSubSectionTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUnionSubSectionTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching, so bind receives the layout root.
    // Attachment is done by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_union_sub_section_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUnionSubSectionTitleBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each search so that after a break it identifies the first child not
    // found. The lookup order is tv_title, iv_expand, create_room_iv.
    missingId: {
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.iv_expand;
      ImageView ivExpand = ViewBindings.findChildViewById(rootView, id);
      if (ivExpand == null) {
        break missingId;
      }

      id = R.id.create_room_iv;
      ImageView createRoomIv = ViewBindings.findChildViewById(rootView, id);
      if (createRoomIv == null) {
        break missingId;
      }

      return new ItemUnionSubSectionTitleBinding((LinearLayout) rootView, tvTitle, ivExpand,
          createRoomIv);
    }
    // For example, a layout with tv_title and iv_expand but no create_room_iv reaches this line
    // with id equal to R.id.create_room_iv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
