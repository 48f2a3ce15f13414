/*
 * Wraps the family_item_chatroom_sticker_msg layout and exposes its stickerIv image view. inflate
 * builds the layout and passes its root to bind. bind finds stickerIv by id, then either
 * constructs the holder or throws a NullPointerException naming the id that was missing.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class FamilyItemChatroomStickerMsgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from R.id.sticker_iv; the ImageView type is fixed by this field, so a view of an
   * unrelated type under that id fails with ClassCastException in bind.
   */
  @NonNull
  public final ImageView stickerIv;

  private FamilyItemChatroomStickerMsgBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView stickerIv) {
    this.rootView = rootView;
    this.stickerIv = stickerIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FamilyItemChatroomStickerMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FamilyItemChatroomStickerMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent only gives layout params; attachToParent true adds the root
    // once below and needs a non-null parent.
    View root = inflater.inflate(R.layout.family_item_chatroom_sticker_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FamilyItemChatroomStickerMsgBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only lookup, so a missing sticker_iv is the only way to reach the throw below.
      id = R.id.sticker_iv;
      ImageView stickerIv = ViewBindings.findChildViewById(rootView, id);
      if (stickerIv == null) {
        break missingId;
      }

      // Requires the layout's root to be a LinearLayout, otherwise ClassCastException.
      return new FamilyItemChatroomStickerMsgBinding((LinearLayout) rootView, stickerIv);
    }
    // getResourceName gives the readable package:id/sticker_iv form of the id for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
