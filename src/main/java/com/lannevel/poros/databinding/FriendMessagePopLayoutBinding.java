/*
 * Binds friend_message_pop_layout, a FrameLayout root with one required TextView, so callers get
 * tvMessageItem without a lookup of their own. inflate inflates the layout, optionally attaches
 * it, and calls bind, which returns the binding or throws naming the missing view's id.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lannevel.poros.R;

public final class FriendMessagePopLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvMessageItem;

  private FriendMessagePopLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvMessageItem) {
    this.rootView = rootView;
    this.tvMessageItem = tvMessageItem;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FriendMessagePopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FriendMessagePopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching goes through addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.friend_message_pop_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FriendMessagePopLayoutBinding bind(@NonNull View rootView) {
    // The child is required; if it is not found, its resource name is reported.
    int id;
    // With a single lookup, id is always R.id.tv_message_item when the block is left by a break.
    missingId: {
      id = R.id.tv_message_item;
      TextView tvMessageItem = ViewBindings.findChildViewById(rootView, R.id.tv_message_item);
      if (tvMessageItem == null) {
        break missingId;
      }

      // The FrameLayout cast comes after the lookup, so a root of another class throws
      // ClassCastException here.
      return new FriendMessagePopLayoutBinding((FrameLayout) rootView, tvMessageItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
