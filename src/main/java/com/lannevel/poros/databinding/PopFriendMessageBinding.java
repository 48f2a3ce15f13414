/*
 * Wraps the pop_friend_message layout, whose root is itself a RecyclerView, so rlMessage and
 * getRoot return the same object. The inflate overloads inflate the layout and hand the root to
 * bind, which only checks and casts it before building the binding.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lannevel.poros.R;

public final class PopFriendMessageBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView rlMessage;

  private PopFriendMessageBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView rlMessage) {
    this.rootView = rootView;
    this.rlMessage = rlMessage;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static PopFriendMessageBinding bind(@NonNull View rootView) {
    // The annotation is not enforced at runtime, so a null root is rejected here with the
    // parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup happens; a root that is not a RecyclerView throws ClassCastException.
    RecyclerView rlMessage = (RecyclerView) rootView;

    return new PopFriendMessageBinding((RecyclerView) rootView, rlMessage);
  }

  @NonNull
  public static PopFriendMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopFriendMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_friend_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
