/*
 * Binds the user join item layout, a ConstraintLayout, to fields for its head frame, head image,
 * tag view and content text, the last two using the custom BgPAGImageView and TagTextView types.
 * Both inflate overloads hand the inflated root to bind, which looks up four children in order and
 * throws with the first missing ID's resource name; the layout field is the root itself.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;
import com.lannevel.porostwo.widgets.BgPAGImageView;
import com.lannevel.porostwo.widgets.TagTextView;

public final class MessageItemUserJoinRoomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flHead;

  @NonNull
  public final ImageView ivHead;

  /**
   * The view found under R.id.ivTag must be of this class, or bind throws ClassCastException when
   * storing it.
   */
  @NonNull
  public final BgPAGImageView ivTag;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final TagTextView messageItemContent;

  private MessageItemUserJoinRoomBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flHead, @NonNull ImageView ivHead, @NonNull BgPAGImageView ivTag,
      @NonNull ConstraintLayout layout, @NonNull TagTextView messageItemContent) {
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
  public static MessageItemUserJoinRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageItemUserJoinRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates message_item_user_join_group; the parent only shapes layout params, with attaching
    // done by the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.message_item_user_join_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageItemUserJoinRoomBinding bind(@NonNull View rootView) {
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
      BgPAGImageView ivTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTag == null) {
        break missingId;
      }

      // The root itself, cast rather than looked up; a root that is not a ConstraintLayout throws
      // here before message_item_content is checked.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.message_item_content;
      // The view under message_item_content must be a TagTextView, since the generic lookup result
      // is cast to the variable's type.
      TagTextView messageItemContent = ViewBindings.findChildViewById(rootView, id);
      if (messageItemContent == null) {
        break missingId;
      }

      return new MessageItemUserJoinRoomBinding((ConstraintLayout) rootView, flHead, ivHead, ivTag,
          layout, messageItemContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
