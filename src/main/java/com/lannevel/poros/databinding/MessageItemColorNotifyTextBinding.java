/*
 * Binds the message_item_color_notify_text layout: a ConstraintLayout root with one required text
 * view, with the root also exposed as nimMessageItemTextContainer. inflate builds the tree and
 * hands its root to bind, which looks up the text view and throws if it is absent.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class MessageItemColorNotifyTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView messageItemContent;

  /**
   * Same object as rootView, obtained by casting the root in bind.
   */
  @NonNull
  public final ConstraintLayout nimMessageItemTextContainer;

  private MessageItemColorNotifyTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView messageItemContent,
      @NonNull ConstraintLayout nimMessageItemTextContainer) {
    this.rootView = rootView;
    this.messageItemContent = messageItemContent;
    this.nimMessageItemTextContainer = nimMessageItemTextContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageItemColorNotifyTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageItemColorNotifyTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached. A given parent only sets the root's layout params until the optional
    // addView.
    View root = inflater.inflate(R.layout.message_item_color_notify_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageItemColorNotifyTextBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // There is a single lookup, so the only ID a failure can report is R.id.message_item_content.
    missingId: {
      id = R.id.message_item_content;
      TextView messageItemContent = ViewBindings.findChildViewById(rootView, id);
      if (messageItemContent == null) {
        break missingId;
      }

      // findChildViewById searches only below the root and cannot return it, so the root is cast
      // instead. A root that is not a ConstraintLayout throws ClassCastException.
      ConstraintLayout nimMessageItemTextContainer = (ConstraintLayout) rootView;

      return new MessageItemColorNotifyTextBinding((ConstraintLayout) rootView, messageItemContent,
          nimMessageItemTextContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
