/*
 * Holds the views of the message_item_get_gift_box_special_hint layout: an image, three TextViews
 * and a nested ConstraintLayout, all under a RelativeLayout root. inflate creates the tree and
 * calls bind, which resolves each child by id and builds the instance only when all five are
 * present. getRoot returns the RelativeLayout, so callers get that type directly.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class MessageItemGetGiftBoxSpecialHintBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivImage;

  /**
   * A nested ConstraintLayout looked up by id, distinct from the RelativeLayout root.
   */
  @NonNull
  public final ConstraintLayout nimMessageItemGameContainer;

  @NonNull
  public final TextView tvGiftName;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvNickname;

  private MessageItemGetGiftBoxSpecialHintBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivImage, @NonNull ConstraintLayout nimMessageItemGameContainer,
      @NonNull TextView tvGiftName, @NonNull TextView tvMsg, @NonNull TextView tvNickname) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.nimMessageItemGameContainer = nimMessageItemGameContainer;
    this.tvGiftName = tvGiftName;
    this.tvMsg = tvMsg;
    this.tvNickname = tvNickname;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageItemGetGiftBoxSpecialHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageItemGetGiftBoxSpecialHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent for layout parameters but never lets the inflater attach, so the result is the
    // layout root. Attachment follows only when attachToParent is true.
    View root = inflater.inflate(R.layout.message_item_get_gift_box_special_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageItemGetGiftBoxSpecialHintBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.nim_message_item_game_container;
      // The generic lookup takes its type from the variable, so a view with this id of another
      // type fails with ClassCastException rather than yielding null.
      ConstraintLayout nimMessageItemGameContainer = ViewBindings.findChildViewById(rootView, id);
      if (nimMessageItemGameContainer == null) {
        break missingId;
      }

      id = R.id.tv_gift_name;
      TextView tvGiftName = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftName == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      // The root cast expects a RelativeLayout; with all five children present, this is the
      // remaining check before an instance is built.
      return new MessageItemGetGiftBoxSpecialHintBinding((RelativeLayout) rootView, ivImage,
          nimMessageItemGameContainer, tvGiftName, tvMsg, tvNickname);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: with iv_image found but nim_message_item_game_container missing, the message names
    // that container's id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
