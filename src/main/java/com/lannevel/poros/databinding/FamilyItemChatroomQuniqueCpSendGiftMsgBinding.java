/*
 * Wraps the family_item_chatroom_qunique_cp_send_gift_msg layout so callers get its content,
 * tvOpen and head views as typed fields instead of looking them up each time. Both inflate methods
 * build the layout and pass its root to bind. bind looks up each child by id and either returns a
 * new holder or throws, naming the first id it could not find. A built instance never changes its
 * fields.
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

public final class FamilyItemChatroomQuniqueCpSendGiftMsgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView tvOpen;

  @NonNull
  public final ImageView head;

  private FamilyItemChatroomQuniqueCpSendGiftMsgBinding(@NonNull LinearLayout rootView,
      @NonNull TextView content, @NonNull TextView tvOpen, @NonNull ImageView head) {
    this.rootView = rootView;
    this.content = content;
    this.tvOpen = tvOpen;
    this.head = head;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FamilyItemChatroomQuniqueCpSendGiftMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FamilyItemChatroomQuniqueCpSendGiftMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout params and attaching
    // happens once, below; attachToParent true therefore needs a non-null parent, because addView
    // is called on it.
    View root = inflater.inflate(R.layout.family_item_chatroom_qunique_cp_send_gift_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FamilyItemChatroomQuniqueCpSendGiftMsgBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, so after a break it names exactly the view
    // that was missing.
    int id;
    missingId: {
      // Lookups run in the order content, tvOpen, head, and the first absent one stops the block;
      // if two are missing, only the earlier one is reported.
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.tv_open;
      TextView tvOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvOpen == null) {
        break missingId;
      }

      id = R.id.head;
      ImageView head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }

      // The cast needs the layout's root element to be a LinearLayout; any other root type throws
      // ClassCastException here rather than the missing-view error.
      return new FamilyItemChatroomQuniqueCpSendGiftMsgBinding((LinearLayout) rootView, content,
          tvOpen, head);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so a layout
    // lacking tv_open yields a message ending in ":id/tv_open".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
