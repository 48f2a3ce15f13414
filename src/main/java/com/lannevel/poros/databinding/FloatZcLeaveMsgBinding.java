/*
 * Binds a small floating layout with a chat image and a notice view. Both inflate overloads
 * inflate float_zc_leave_msg and pass the result to bind, which looks up the two children by id
 * and throws a NullPointerException naming the first one not found.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class FloatZcLeaveMsgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView tvChat;

  @NonNull
  public final View vNotice;

  private FloatZcLeaveMsgBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView tvChat,
      @NonNull View vNotice) {
    this.rootView = rootView;
    this.tvChat = tvChat;
    this.vNotice = vNotice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatZcLeaveMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatZcLeaveMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the parent set the root's layout params;
    // attaching is left to the next step.
    View root = inflater.inflate(R.layout.float_zc_leave_msg, parent, false);
    // The parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatZcLeaveMsgBinding bind(@NonNull View rootView) {
    // Looks up each child in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.tv_chat;
      ImageView tvChat = ViewBindings.findChildViewById(rootView, id);
      if (tvChat == null) {
        break missingId;
      }

      id = R.id.v_notice;
      View vNotice = ViewBindings.findChildViewById(rootView, id);
      if (vNotice == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout, so bind needs a ConstraintLayout root even though it
      // accepts any View.
      return new FloatZcLeaveMsgBinding((ConstraintLayout) rootView, tvChat, vNotice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
