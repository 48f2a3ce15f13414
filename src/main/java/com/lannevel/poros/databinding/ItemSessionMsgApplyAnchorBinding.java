/*
 * Binds the item_session_msg_apply_anchor layout, whose root is a FrameLayout, to two TextViews
 * and one plain View. inflate builds the tree and can attach it, then bind resolves the three ids
 * in order and builds the instance. If an id cannot be found, bind throws a NullPointerException
 * naming the first such id.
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

public final class ItemSessionMsgApplyAnchorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView nimMessageItemApplyAnchorTitle;

  @NonNull
  public final TextView nimMessageItemOpenLive;

  /**
   * Typed as plain View, so any view class at R.id.view_line satisfies the lookup; only its
   * absence fails bind.
   */
  @NonNull
  public final View viewLine;

  private ItemSessionMsgApplyAnchorBinding(@NonNull FrameLayout rootView,
      @NonNull TextView nimMessageItemApplyAnchorTitle, @NonNull TextView nimMessageItemOpenLive,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.nimMessageItemApplyAnchorTitle = nimMessageItemApplyAnchorTitle;
    this.nimMessageItemOpenLive = nimMessageItemOpenLive;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSessionMsgApplyAnchorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSessionMsgApplyAnchorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_session_msg_apply_anchor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSessionMsgApplyAnchorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.nim_message_item_apply_anchor_title;
      TextView nimMessageItemApplyAnchorTitle = ViewBindings.findChildViewById(rootView, id);
      if (nimMessageItemApplyAnchorTitle == null) {
        break missingId;
      }

      id = R.id.nim_message_item_open_live;
      TextView nimMessageItemOpenLive = ViewBindings.findChildViewById(rootView, id);
      if (nimMessageItemOpenLive == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Narrowing to FrameLayout matches the declared root type; a root of any other class throws
      // ClassCastException here.
      return new ItemSessionMsgApplyAnchorBinding((FrameLayout) rootView,
          nimMessageItemApplyAnchorTitle, nimMessageItemOpenLive, viewLine);
    }
    // Reached only by a break, with id naming the lookup that failed. For instance, if only
    // view_line is missing, the message ends in "<package>:id/view_line".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
