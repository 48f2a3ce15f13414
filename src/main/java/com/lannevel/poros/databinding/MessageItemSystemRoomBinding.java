/*
 * Binds the system room message item, a ConstraintLayout, to typed fields for its head frame, head
 * and tag images and content text. The inflate overloads pass the inflated root to bind, which
 * looks up the four children in order and throws with the first missing resource name. The layout
 * field is the root itself, so it and getRoot return the same object.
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

public final class MessageItemSystemRoomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flHead;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivTag;

  /**
   * Same object as rootView; bind assigns it by cast, so constraints changed through it apply to
   * the whole item.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final TextView messageItemContent;

  private MessageItemSystemRoomBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flHead, @NonNull ImageView ivHead, @NonNull ImageView ivTag,
      @NonNull ConstraintLayout layout, @NonNull TextView messageItemContent) {
    this.rootView = rootView;
    this.flHead = flHead;
    this.ivHead = ivHead;
    this.ivTag = ivTag;
    this.layout = layout;
    this.messageItemContent = messageItemContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageItemSystemRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageItemSystemRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachment waits for the addView below and then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.message_item_system_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageItemSystemRoomBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.flHead;
      FrameLayout flHead = ViewBindings.findChildViewById(rootView, id);
      if (flHead == null) {
        break missingId;
      }

      id = R.id.ivHead;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ivTag;
      ImageView ivTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTag == null) {
        break missingId;
      }

      // Taken by casting the root between lookups; a root that is not a ConstraintLayout throws
      // ClassCastException here, before message_item_content is checked.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      // The content text view uses the snake_case ID message_item_content, unlike the camelCase
      // IDs above, so a missing one is reported under that name.
      id = R.id.message_item_content;
      TextView messageItemContent = ViewBindings.findChildViewById(rootView, id);
      if (messageItemContent == null) {
        break missingId;
      }

      return new MessageItemSystemRoomBinding((ConstraintLayout) rootView, flHead, ivHead, ivTag,
          layout, messageItemContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
