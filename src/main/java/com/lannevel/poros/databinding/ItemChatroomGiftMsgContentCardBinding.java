/*
 * Builds a typed holder for a gift message card whose layout is inflated straight into a caller's
 * parent, so the parent itself becomes the root. inflate adds the layout's views to that parent
 * and passes the parent to bind. bind looks up four child views by id in a fixed order. It then
 * either wraps them all or throws, naming the first one it could not find.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class ItemChatroomGiftMsgContentCardBinding implements ViewBinding {
  /**
   * For instances made by inflate this is the caller's parent, not a view created from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView giftIconFrame;

  @NonNull
  public final ImageView giftIconIv;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final ImageView viewBg;

  private ItemChatroomGiftMsgContentCardBinding(@NonNull View rootView,
      @NonNull ImageView giftIconFrame, @NonNull ImageView giftIconIv, @NonNull TextView tvContent,
      @NonNull ImageView viewBg) {
    this.rootView = rootView;
    this.giftIconFrame = giftIconFrame;
    this.giftIconIv = giftIconIv;
    this.tvContent = tvContent;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatroomGiftMsgContentCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Each id is stored just before its lookup, so a break carries the id that failed. If
    // gift_icon_iv and view_bg are both absent, the error names gift_icon_iv because it is checked
    // first.
    missingId: {
      id = R.id.gift_icon_frame;
      ImageView giftIconFrame = ViewBindings.findChildViewById(rootView, id);
      if (giftIconFrame == null) {
        break missingId;
      }

      id = R.id.gift_icon_iv;
      ImageView giftIconIv = ViewBindings.findChildViewById(rootView, id);
      if (giftIconIv == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.view_bg;
      ImageView viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      return new ItemChatroomGiftMsgContentCardBinding(rootView, giftIconFrame, giftIconIv, tvContent,
          viewBg);
    }
    // getResourceName turns the int into a package:type/entry name such as ...:id/view_bg, or
    // throws Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemChatroomGiftMsgContentCardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // NonNull is not enforced at runtime, so a null parent is rejected here before any inflation
    // happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Because the root is non-null and no attach flag is passed, the layout's views are attached
    // to parent, which is why bind searches parent rather than a returned view.
    inflater.inflate(R.layout.item_chatroom_gift_msg_content_card, parent);
    return bind(parent);
  }
}
