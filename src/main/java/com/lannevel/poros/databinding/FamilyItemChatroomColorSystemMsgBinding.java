/*
 * Holds typed references to the views of layout family_item_chatroom_color_system_msg. Both
 * inflate overloads end in bind, which can also wrap a view inflated elsewhere. bind finds each
 * required child by id, throws if one is absent, and otherwise returns an immutable holder. In
 * that holder, nimMessageItemTextContainer is the root itself.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class FamilyItemChatroomColorSystemMsgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final TextView messageItemContent;

  /**
   * Same object as rootView, not a separate child view.
   */
  @NonNull
  public final ConstraintLayout nimMessageItemTextContainer;

  private FamilyItemChatroomColorSystemMsgBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivHead, @NonNull TextView messageItemContent,
      @NonNull ConstraintLayout nimMessageItemTextContainer) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.messageItemContent = messageItemContent;
    this.nimMessageItemTextContainer = nimMessageItemTextContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FamilyItemChatroomColorSystemMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FamilyItemChatroomColorSystemMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, so parent only supplies layout params here. Attaching is done next by
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.family_item_chatroom_color_system_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FamilyItemChatroomColorSystemMsgBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still holding the missing view's id. The
    // message below therefore reports the first view that is absent.
    missingId: {
      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.message_item_content;
      TextView messageItemContent = ViewBindings.findChildViewById(rootView, id);
      if (messageItemContent == null) {
        break missingId;
      }

      // The container is the root itself, so this cast throws ClassCastException if the layout
      // root is not a ConstraintLayout.
      ConstraintLayout nimMessageItemTextContainer = (ConstraintLayout) rootView;

      return new FamilyItemChatroomColorSystemMsgBinding((ConstraintLayout) rootView, ivHead,
          messageItemContent, nimMessageItemTextContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
