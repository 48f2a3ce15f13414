/*
 * Inflates or wraps the item_cp_lanva_nor layout and keeps typed references to four TextViews and
 * one ImageView in it. inflate creates the view tree and hands its root to bind. bind looks up the
 * five required children in a fixed order and calls the private constructor only if all are
 * present. Otherwise it throws a NullPointerException built from the resource name of the first
 * absent one. The binding holds no state beyond these final references.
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

public final class ItemCpLanvaNorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textTime;

  @NonNull
  public final TextView textUser;

  @NonNull
  public final TextView textContent;

  @NonNull
  public final TextView textUseCount;

  @NonNull
  public final ImageView imgAvatar;

  private ItemCpLanvaNorBinding(@NonNull LinearLayout rootView, @NonNull TextView textTime,
      @NonNull TextView textUser, @NonNull TextView textContent, @NonNull TextView textUseCount,
      @NonNull ImageView imgAvatar) {
    this.rootView = rootView;
    this.textTime = textTime;
    this.textUser = textUser;
    this.textContent = textContent;
    this.textUseCount = textUseCount;
    this.imgAvatar = imgAvatar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCpLanvaNorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCpLanvaNorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while false keeps it
    // detached so the explicit addView below is the only attach.
    View root = inflater.inflate(R.layout.item_cp_lanva_nor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCpLanvaNorBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves this labeled block with id still naming the view just missed. If text_time
    // is present but text_user is not, the message names text_user.
    missingId: {
      id = R.id.text_time;
      TextView textTime = ViewBindings.findChildViewById(rootView, id);
      if (textTime == null) {
        break missingId;
      }

      id = R.id.text_user;
      TextView textUser = ViewBindings.findChildViewById(rootView, id);
      if (textUser == null) {
        break missingId;
      }

      id = R.id.text_content;
      TextView textContent = ViewBindings.findChildViewById(rootView, id);
      if (textContent == null) {
        break missingId;
      }

      id = R.id.text_use_count;
      TextView textUseCount = ViewBindings.findChildViewById(rootView, id);
      if (textUseCount == null) {
        break missingId;
      }

      id = R.id.img_avatar;
      ImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout for this cast to succeed.
      return new ItemCpLanvaNorBinding((LinearLayout) rootView, textTime, textUser, textContent,
          textUseCount, imgAvatar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
