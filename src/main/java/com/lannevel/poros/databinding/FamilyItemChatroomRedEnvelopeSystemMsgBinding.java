/*
 * Wraps the family_item_chatroom_red_envelope_system_msg layout, exposing its single tvMsg text
 * view. inflate builds the layout and hands its root to bind. bind finds tvMsg by id, then either
 * returns the holder or throws a NullPointerException naming that id.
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

public final class FamilyItemChatroomRedEnvelopeSystemMsgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvMsg;

  private FamilyItemChatroomRedEnvelopeSystemMsgBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvMsg) {
    this.rootView = rootView;
    this.tvMsg = tvMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FamilyItemChatroomRedEnvelopeSystemMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FamilyItemChatroomRedEnvelopeSystemMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so a given parent only supplies layout params; attachToParent true
    // adds the view once below and needs a non-null parent.
    View root = inflater.inflate(R.layout.family_item_chatroom_red_envelope_system_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FamilyItemChatroomRedEnvelopeSystemMsgBinding bind(@NonNull View rootView) {
    // With one lookup, id can only be R.id.tv_msg when the block is left early, but the
    // labelled-block shape keeps the error path uniform.
    int id;
    missingId: {
      id = R.id.tv_msg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; another root type throws ClassCastException instead of
      // the missing-view error.
      return new FamilyItemChatroomRedEnvelopeSystemMsgBinding((LinearLayout) rootView, tvMsg);
    }
    // getResourceName expands the id to package:id/tv_msg for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
