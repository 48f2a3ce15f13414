/*
 * Binds the item_normal_game_room_message layout to typed references for its FrameLayout root and
 * five children: a FrameLayout, an ImageView, a BgPAGImageView, a LinearLayout and a TextView.
 * Both inflate overloads produce the root and pass it to bind. bind finds each child by ID in
 * declaration order and throws on the first absent one, so a returned binding holds no null
 * fields.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;
import com.lannevel.porostwo.widgets.BgPAGImageView;

public final class ItemZalveNiaMessageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout avatarContainer;

  @NonNull
  public final ImageView ivAvatar;

  /**
   * Declared as BgPAGImageView from the porostwo widgets package, so the layout element with this
   * ID must be of that class or a subclass.
   */
  @NonNull
  public final BgPAGImageView ivAvatarFrame;

  @NonNull
  public final LinearLayout messageBubble;

  @NonNull
  public final TextView tvMessage;

  private ItemZalveNiaMessageBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout avatarContainer, @NonNull ImageView ivAvatar,
      @NonNull BgPAGImageView ivAvatarFrame, @NonNull LinearLayout messageBubble,
      @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.avatarContainer = avatarContainer;
    this.ivAvatar = ivAvatar;
    this.ivAvatarFrame = ivAvatarFrame;
    this.messageBubble = messageBubble;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemZalveNiaMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemZalveNiaMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the returned view is the FrameLayout root,
    // which is added to parent explicitly below.
    View root = inflater.inflate(R.layout.item_normal_game_room_message, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemZalveNiaMessageBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.avatarContainer;
      FrameLayout avatarContainer = ViewBindings.findChildViewById(rootView, id);
      if (avatarContainer == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivAvatarFrame;
      // Because the local is typed BgPAGImageView, a plain ImageView under this ID throws
      // ClassCastException here rather than breaking to the missing-view message.
      BgPAGImageView ivAvatarFrame = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarFrame == null) {
        break missingId;
      }

      id = R.id.messageBubble;
      LinearLayout messageBubble = ViewBindings.findChildViewById(rootView, id);
      if (messageBubble == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // Requires the layout's root element to be a FrameLayout; the cast runs only after all five
      // children were found.
      return new ItemZalveNiaMessageBinding((FrameLayout) rootView, avatarContainer,
          ivAvatar, ivAvatarFrame, messageBubble, tvMessage);
    }
    // Only the first absent ID is reported. For example, with ivAvatar and tvMessage both missing,
    // ivAvatar is checked earlier and is the one named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
