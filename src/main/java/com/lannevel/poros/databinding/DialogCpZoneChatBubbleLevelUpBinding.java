/*
 * Binds the dialog_cp_zone_chat_bubble_level_up layout, a LinearLayout root with an ImageView
 * iv_chat_bubble_new_level and a TextView tv_confirm. Both inflate overloads end in bind, which
 * finds the two children by ID and throws if either is absent, so the fields of a returned binding
 * are always non-null.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class DialogCpZoneChatBubbleLevelUpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivChatBubbleNewLevel;

  @NonNull
  public final TextView tvConfirm;

  private DialogCpZoneChatBubbleLevelUpBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivChatBubbleNewLevel, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.ivChatBubbleNewLevel = ivChatBubbleNewLevel;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCpZoneChatBubbleLevelUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCpZoneChatBubbleLevelUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the layout root for bind. parent only
    // supplies layout params, and it must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_cp_zone_chat_bubble_level_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCpZoneChatBubbleLevelUpBinding bind(@NonNull View rootView) {
    int id;
    // iv_chat_bubble_new_level is checked first, so when both children are missing the error names
    // that ID rather than tv_confirm.
    missingId: {
      id = R.id.iv_chat_bubble_new_level;
      ImageView ivChatBubbleNewLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivChatBubbleNewLevel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new DialogCpZoneChatBubbleLevelUpBinding((LinearLayout) rootView, ivChatBubbleNewLevel,
          tvConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
