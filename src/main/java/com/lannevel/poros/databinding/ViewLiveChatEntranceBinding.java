/*
 * Gives typed access to view_live_chat_entrance, a FrameLayout holding two ImageViews, badge and
 * liveChatIv. inflate creates the layout and passes its root to bind. bind checks badge first and
 * liveChatIv second, so when both are absent the error names badge.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class ViewLiveChatEntranceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView badge;

  @NonNull
  public final ImageView liveChatIv;

  private ViewLiveChatEntranceBinding(@NonNull FrameLayout rootView, @NonNull ImageView badge,
      @NonNull ImageView liveChatIv) {
    this.rootView = rootView;
    this.badge = badge;
    this.liveChatIv = liveChatIv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLiveChatEntranceBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root; no LayoutParams come from a parent because none is given.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLiveChatEntranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_live_chat_entrance, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLiveChatEntranceBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so the first missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.badge;
      ImageView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.liveChatIv;
      ImageView liveChatIv = ViewBindings.findChildViewById(rootView, id);
      if (liveChatIv == null) {
        break missingId;
      }

      // Construction happens only after both lookups succeed, and the cast requires the root to be
      // a FrameLayout.
      return new ViewLiveChatEntranceBinding((FrameLayout) rootView, badge, liveChatIv);
    }
    // id still holds the last id tried, which is the missing one; getResourceName renders it as
    // package:type/name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
