/*
 * Binds the single RecyclerView of layout view_normal_game_room_message_panel, whose root is a
 * FrameLayout, so callers reach the list through rvMessages. With only one child to check, bind
 * tests it directly instead of using a labeled block.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class ViewZalveNiaMessagePanelBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvMessages;

  private ViewZalveNiaMessagePanelBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvMessages) {
    this.rootView = rootView;
    this.rvMessages = rvMessages;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewZalveNiaMessagePanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewZalveNiaMessagePanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value the inflated root, and the parent, if any, only supplies
    // LayoutParams.
    View root = inflater.inflate(R.layout.view_normal_game_room_message_panel, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewZalveNiaMessagePanelBinding bind(@NonNull View rootView) {
    // rv_messages is the only required view. If it is absent, bind throws before building
    // anything, with the message naming that id.
    int id = R.id.rv_messages;
    RecyclerView rvMessages = ViewBindings.findChildViewById(rootView, id);
    if (rvMessages == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the layout root to be a FrameLayout, otherwise a ClassCastException is
    // thrown.
    return new ViewZalveNiaMessagePanelBinding((FrameLayout) rootView, rvMessages);
  }
}
