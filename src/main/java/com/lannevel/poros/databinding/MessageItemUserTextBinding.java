/*
 * Binds the user text message item, a ConstraintLayout, to typed fields for head frame, head
 * image, tag view, content text and a name-and-tag text. Both inflate overloads load the layout
 * and pass the root to bind, which looks up five children in a fixed order and throws with the
 * resource name of the first one missing. nimMessageItemTextContainer is the root itself, so it
 * and getRoot return the same object.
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
import com.lannevel.porostwo.widgets.TagTextView;

public final class MessageItemUserTextBinding implements ViewBinding {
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
   * Not a child: bind sets it to the root by cast, so it is always the same ConstraintLayout as
   * rootView.
   */
  @NonNull
  public final ConstraintLayout nimMessageItemTextContainer;

  @NonNull
  public final TagTextView tvNameAndTag;

  private MessageItemUserTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flHead, @NonNull ImageView ivHead, @NonNull BgPAGImageView ivTag,
      @NonNull TextView messageItemContent, @NonNull ConstraintLayout nimMessageItemTextContainer,
      @NonNull TagTextView tvNameAndTag) {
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
  public static MessageItemUserTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageItemUserTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only; the addView below attaches on request and needs a
    // non-null parent then.
    View root = inflater.inflate(R.layout.message_item_user_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageItemUserTextBinding bind(@NonNull View rootView) {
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
      // The found view must be a BgPAGImageView, as the lookup result is cast to this type;
      // tvNameAndTag likewise must be a TagTextView.
      BgPAGImageView ivTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTag == null) {
        break missingId;
      }

      id = R.id.message_item_content;
      TextView messageItemContent = ViewBindings.findChildViewById(rootView, id);
      if (messageItemContent == null) {
        break missingId;
      }

      // Cast after the content lookup; a root that is not a ConstraintLayout throws
      // ClassCastException here, before tv_name_and_tag is checked.
      ConstraintLayout nimMessageItemTextContainer = (ConstraintLayout) rootView;

      id = R.id.tv_name_and_tag;
      TagTextView tvNameAndTag = ViewBindings.findChildViewById(rootView, id);
      if (tvNameAndTag == null) {
        break missingId;
      }

      return new MessageItemUserTextBinding((ConstraintLayout) rootView, flHead, ivHead, ivTag,
          messageItemContent, nimMessageItemTextContainer, tvNameAndTag);
    }
    // If only tvNameAndTag is absent, every earlier lookup succeeded and id equals
    // R.id.tv_name_and_tag, so the message carries that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
