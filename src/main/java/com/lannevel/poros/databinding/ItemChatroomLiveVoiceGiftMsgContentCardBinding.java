/*
 * Builds a typed holder for a live-voice gift message card, inflated directly into a
 * caller-supplied parent that then serves as the root view. inflate attaches the layout's children
 * to the parent and then hands the parent to bind. bind resolves four children by id, in the order
 * frame, icon, content text, background. The first child that cannot be found aborts construction
 * with a NullPointerException carrying that child's resource name.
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

public final class ItemChatroomLiveVoiceGiftMsgContentCardBinding implements ViewBinding {
  /**
   * Holds the view bind was given; after inflate this is the caller's parent, not a view created
   * from the layout.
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

  private ItemChatroomLiveVoiceGiftMsgContentCardBinding(@NonNull View rootView,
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
  public static ItemChatroomLiveVoiceGiftMsgContentCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // If a view with the id exists but is not the declared type, the generic return of
    // findChildViewById fails with ClassCastException at the assignment, not with the missing-view
    // error.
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

      return new ItemChatroomLiveVoiceGiftMsgContentCardBinding(rootView, giftIconFrame, giftIconIv,
          tvContent, viewBg);
    }
    // Reached only by a break, so id holds the lookup that returned null, and the message becomes
    // "Missing required view with ID: " followed by a name like ...:id/tv_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemChatroomLiveVoiceGiftMsgContentCardBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The annotation alone does not stop a null at runtime, so the check throws with the message
    // parent before the inflater is touched.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent whenever parent is non-null, so the new children
    // land inside parent and the return value is not needed.
    inflater.inflate(R.layout.item_chatroom_live_voice_gift_msg_content_card, parent);
    return bind(parent);
  }
}
