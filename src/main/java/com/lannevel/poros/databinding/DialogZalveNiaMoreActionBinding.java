/*
 * Inflates the dialog_normal_game_room_more_action layout, or binds a copy that is already
 * inflated, and holds typed references to its views. Both inflate overloads end in bind, which
 * looks up the one required child by id and throws if it is absent. The root FrameLayout is
 * exposed twice: once through getRoot and once through the public rootView field.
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

public final class DialogZalveNiaMoreActionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final TextView modifyRoomNameView;

  @NonNull
  public final FrameLayout rootView;

  private DialogZalveNiaMoreActionBinding(@NonNull FrameLayout root,
      @NonNull TextView modifyRoomNameView, @NonNull FrameLayout rootView) {
    this.root = root;
    this.modifyRoomNameView = modifyRoomNameView;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogZalveNiaMoreActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogZalveNiaMoreActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the layout's own root rather than the parent,
    // and attaching is done by hand on the next line.
    View root = inflater.inflate(R.layout.dialog_normal_game_room_more_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogZalveNiaMoreActionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.modifyRoomNameView;
      TextView modifyRoomNameView = ViewBindings.findChildViewById(rootView, id);
      if (modifyRoomNameView == null) {
        break missingId;
      }

      // The root itself becomes the rootView field and is not searched for among the children, so
      // rootView and getRoot() return the same object. A root that is not a FrameLayout throws
      // ClassCastException here instead of the missing-view error.
      FrameLayout rootView1 = (FrameLayout) rootView;

      return new DialogZalveNiaMoreActionBinding((FrameLayout) rootView, modifyRoomNameView,
          rootView1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
