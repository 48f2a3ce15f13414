/*
 * Holds typed references to the views of layout family_item_chatroom_image_msg, whose root is a
 * FrameLayout. Both inflate overloads end in bind, which finds the image and progress children and
 * throws naming the first one missing. It stores the root twice, as rootView and as root.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class FamilyItemChatroomImageMsgBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageContent;

  @NonNull
  public final ProgressBar progress;

  /**
   * Same object as rootView and getRoot(), not a separate child.
   */
  @NonNull
  public final FrameLayout root;

  private FamilyItemChatroomImageMsgBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imageContent, @NonNull ProgressBar progress,
      @NonNull FrameLayout root) {
    this.rootView = rootView;
    this.imageContent = imageContent;
    this.progress = progress;
    this.root = root;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FamilyItemChatroomImageMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FamilyItemChatroomImageMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached; the addView below attaches instead. That requires a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.family_item_chatroom_image_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FamilyItemChatroomImageMsgBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup exits with id still set. If image_content is missing, the message names it
    // even when progress is absent too.
    missingId: {
      id = R.id.image_content;
      ImageView imageContent = ViewBindings.findChildViewById(rootView, id);
      if (imageContent == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // This is the root itself, so the cast throws ClassCastException if the layout root is not a
      // FrameLayout.
      FrameLayout root = (FrameLayout) rootView;

      return new FamilyItemChatroomImageMsgBinding((FrameLayout) rootView, imageContent, progress,
          root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
