/*
 * Wraps the dialog_cp_zone_chat_love_level_up layout: a LinearLayout root with an ImageView,
 * iv_chat_love_new_level, and a TextView, tv_confirm. Whether it is built through inflate or
 * directly from an existing view, every instance passes through bind. bind resolves both children
 * and refuses to build a binding if either ID has no matching view.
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

public final class DialogCpZoneChatLoveLevelUpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivChatLoveNewLevel;

  @NonNull
  public final TextView tvConfirm;

  private DialogCpZoneChatLoveLevelUpBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivChatLoveNewLevel, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.ivChatLoveNewLevel = ivChatLoveNewLevel;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCpZoneChatLoveLevelUpBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so layout attributes that depend on a parent are not applied and the
    // root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCpZoneChatLoveLevelUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_cp_zone_chat_love_level_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCpZoneChatLoveLevelUpBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the value of the lookup that failed. If only tv_confirm is missing, the message
    // names tv_confirm in the form package:id/tv_confirm.
    missingId: {
      id = R.id.iv_chat_love_new_level;
      ImageView ivChatLoveNewLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivChatLoveNewLevel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      return new DialogCpZoneChatLoveLevelUpBinding((LinearLayout) rootView, ivChatLoveNewLevel,
          tvConfirm);
    }
    // getResourceName gives the full package:id/entry name of that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
