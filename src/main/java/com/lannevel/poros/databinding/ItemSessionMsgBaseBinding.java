/*
 * Maps the item_session_msg_base layout to five child views: a FrameLayout named content, left and
 * right portrait ImageViews, a time TextView and a nested ConstraintLayout. Creation always goes
 * through inflate, then bind, then the private constructor. bind requires all five ids to be
 * present and checks them in declaration order. It reports the first absent one through a
 * NullPointerException.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class ItemSessionMsgBaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final ImageView messageItemPortraitLeft;

  @NonNull
  public final ImageView messageItemPortraitRight;

  @NonNull
  public final TextView messageItemTime;

  /**
   * Distinct from rootView although both are ConstraintLayouts: this one is found by
   * R.id.msg_layout under the root, while rootView is the view passed to bind itself.
   */
  @NonNull
  public final ConstraintLayout msgLayout;

  private ItemSessionMsgBaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout content, @NonNull ImageView messageItemPortraitLeft,
      @NonNull ImageView messageItemPortraitRight, @NonNull TextView messageItemTime,
      @NonNull ConstraintLayout msgLayout) {
    this.rootView = rootView;
    this.content = content;
    this.messageItemPortraitLeft = messageItemPortraitLeft;
    this.messageItemPortraitRight = messageItemPortraitRight;
    this.messageItemTime = messageItemTime;
    this.msgLayout = msgLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSessionMsgBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSessionMsgBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_session_msg_base, parent, false);
    // Attaching here instead of through inflate keeps root pointing at the item view;
    // attachToParent true with a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSessionMsgBaseBinding bind(@NonNull View rootView) {
    int id;
    // If any lookup below yields null, the break skips the constructor call. Because id is
    // reassigned just before each lookup, the code after the block knows which view was missing.
    missingId: {
      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.message_item_portrait_left;
      ImageView messageItemPortraitLeft = ViewBindings.findChildViewById(rootView, id);
      if (messageItemPortraitLeft == null) {
        break missingId;
      }

      id = R.id.message_item_portrait_right;
      ImageView messageItemPortraitRight = ViewBindings.findChildViewById(rootView, id);
      if (messageItemPortraitRight == null) {
        break missingId;
      }

      id = R.id.message_item_time;
      TextView messageItemTime = ViewBindings.findChildViewById(rootView, id);
      if (messageItemTime == null) {
        break missingId;
      }

      id = R.id.msg_layout;
      ConstraintLayout msgLayout = ViewBindings.findChildViewById(rootView, id);
      if (msgLayout == null) {
        break missingId;
      }

      return new ItemSessionMsgBaseBinding((ConstraintLayout) rootView, content,
          messageItemPortraitLeft, messageItemPortraitRight, messageItemTime, msgLayout);
    }
    // getResourceName turns the int id back into a readable package:type/entry name, so a missing
    // msg_layout produces "Missing required view with ID: <package>:id/msg_layout".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
