/*
 * Binds the assistant_notify_msg_btn layout, exposing its LinearLayout root and one TextView found
 * by the btn_jump ID. Every inflate path ends in bind, so a binding never exists without that
 * TextView.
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

public final class AssistantNotifyMsgBtnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnJump;

  private AssistantNotifyMsgBtnBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnJump) {
    this.rootView = rootView;
    this.btnJump = btnJump;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssistantNotifyMsgBtnBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached, with no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssistantNotifyMsgBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent together with false lets parent shape the root's layout params without
    // attaching the root. addView below does the attaching and needs parent to be non-null.
    View root = inflater.inflate(R.layout.assistant_notify_msg_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssistantNotifyMsgBtnBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is not found.
    int id;
    missingId: {
      id = R.id.btn_jump;
      // If btn_jump is missing, id still holds R.id.btn_jump, so the thrown message names it.
      TextView btnJump = ViewBindings.findChildViewById(rootView, id);
      if (btnJump == null) {
        break missingId;
      }

      return new AssistantNotifyMsgBtnBinding((LinearLayout) rootView, btnJump);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
