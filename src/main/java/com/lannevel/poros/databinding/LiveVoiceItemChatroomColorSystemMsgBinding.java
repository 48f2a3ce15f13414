/*
 * Binds the views of the live_voice_item_chatroom_color_system_msg layout, including a
 * BgPAGImageView tag, to typed fields. bind looks up five children by id in a fixed order; if any
 * lookup fails, it throws an exception naming the first absent id. The text container field needs
 * no lookup because it is the root itself. As a result, nimMessageItemTextContainer and getRoot
 * return the same object.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;
import com.lannevel.porostwo.widgets.BgPAGImageView;

public final class LiveVoiceItemChatroomColorSystemMsgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flHead;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final BgPAGImageView ivTag;

  @NonNull
  public final TextView messageItemContent;

  /**
   * Holds the same object as rootView, so changes made through either reference affect one view.
   */
  @NonNull
  public final ConstraintLayout nimMessageItemTextContainer;

  @NonNull
  public final TextView tvNameAndTag;

  private LiveVoiceItemChatroomColorSystemMsgBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flHead, @NonNull ImageView ivHead, @NonNull BgPAGImageView ivTag,
      @NonNull TextView messageItemContent,
      @NonNull ConstraintLayout nimMessageItemTextContainer, @NonNull TextView tvNameAndTag) {
    this.rootView = rootView;
    this.flHead = flHead;
    this.ivHead = ivHead;
    this.ivTag = ivTag;
    this.messageItemContent = messageItemContent;
    this.nimMessageItemTextContainer = nimMessageItemTextContainer;
    this.tvNameAndTag = tvNameAndTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveVoiceItemChatroomColorSystemMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveVoiceItemChatroomColorSystemMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false leaves attaching to the addView call below, so bind receives the item's own
    // root even when a parent is given.
    View root = inflater.inflate(R.layout.live_voice_item_chatroom_color_system_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveVoiceItemChatroomColorSystemMsgBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run fl_head, iv_head, iv_tag, message_item_content, then tv_name_and_tag. The
    // container assignment between them cannot fail a lookup, but if the root is not a
    // ConstraintLayout, it throws ClassCastException there, before tv_name_and_tag is checked.
    missingId: {
      id = R.id.fl_head;
      FrameLayout flHead = ViewBindings.findChildViewById(rootView, id);
      if (flHead == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_tag;
      BgPAGImageView ivTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTag == null) {
        break missingId;
      }

      id = R.id.message_item_content;
      TextView messageItemContent = ViewBindings.findChildViewById(rootView, id);
      if (messageItemContent == null) {
        break missingId;
      }

      // The root view itself is the text container
      ConstraintLayout nimMessageItemTextContainer = (ConstraintLayout) rootView;

      id = R.id.tv_name_and_tag;
      TextView tvNameAndTag = ViewBindings.findChildViewById(rootView, id);
      if (tvNameAndTag == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; this second cast of the root cannot fail,
      // because the earlier cast already passed.
      return new LiveVoiceItemChatroomColorSystemMsgBinding((ConstraintLayout) rootView, flHead,
          ivHead, ivTag, messageItemContent, nimMessageItemTextContainer, tvNameAndTag);
    }
    // For a missing iv_tag, the message is Missing required view with ID: followed by a
    // package:id/iv_tag resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
