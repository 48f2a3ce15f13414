/*
 * Holds typed references into the item_union_side_avatar layout: an avatar ImageView, a background
 * ImageView and a new-message-count TextView under a LinearLayout root. Either inflate overload
 * forwards the freshly inflated root to bind, which resolves the three children in a fixed order.
 * A holder is returned only when all three exist.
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

public final class ItemUnionSideAvatarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView vBg;

  @NonNull
  public final TextView tvNewMsgCount;

  private ItemUnionSideAvatarBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAvatar,
      @NonNull ImageView vBg, @NonNull TextView tvNewMsgCount) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.vBg = vBg;
    this.tvNewMsgCount = tvNewMsgCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUnionSideAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUnionSideAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so that bind receives the inflated root rather than the parent. The
    // manual addView below needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_union_side_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUnionSideAvatarBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the view being looked up, so a break leaves the first missing one. For example,
    // with iv_avatar present and v_bg absent, the message names v_bg and tv_new_msg_count is never
    // searched.
    missingId: {
      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.v_bg;
      ImageView vBg = ViewBindings.findChildViewById(rootView, id);
      if (vBg == null) {
        break missingId;
      }

      id = R.id.tv_new_msg_count;
      TextView tvNewMsgCount = ViewBindings.findChildViewById(rootView, id);
      if (tvNewMsgCount == null) {
        break missingId;
      }

      return new ItemUnionSideAvatarBinding((LinearLayout) rootView, ivAvatar, vBg, tvNewMsgCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
