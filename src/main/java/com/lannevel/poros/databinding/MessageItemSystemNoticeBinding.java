/*
 * Binds the system notice message item to fields for its text view and its root container. Both
 * inflate overloads load the layout and give the root to bind, which needs only the notice text
 * view as a child; nimMessageItemTextContainer is the root itself, so it and getRoot refer to one
 * LinearLayout.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class MessageItemSystemNoticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView messageItemNotice;

  @NonNull
  public final LinearLayout nimMessageItemTextContainer;

  private MessageItemSystemNoticeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView messageItemNotice, @NonNull LinearLayout nimMessageItemTextContainer) {
    this.rootView = rootView;
    this.messageItemNotice = messageItemNotice;
    this.nimMessageItemTextContainer = nimMessageItemTextContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageItemSystemNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageItemSystemNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent without attaching lets the inflater apply the root's layout attributes for
    // that container; attaching is left to the addView below.
    View root = inflater.inflate(R.layout.message_item_system_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageItemSystemNoticeBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.messageItemNotice;
      TextView messageItemNotice = ViewBindings.findChildViewById(rootView, id);
      if (messageItemNotice == null) {
        break missingId;
      }

      // Obtained by casting the root, not by lookup, so it cannot be missing; a root that is not a
      // LinearLayout throws ClassCastException here instead.
      LinearLayout nimMessageItemTextContainer = (LinearLayout) rootView;

      return new MessageItemSystemNoticeBinding((LinearLayout) rootView, messageItemNotice,
          nimMessageItemTextContainer);
    }
    // Only the notice lookup can break out, so any message here names R.id.messageItemNotice.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
