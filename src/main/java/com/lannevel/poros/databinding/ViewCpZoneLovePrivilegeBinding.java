/*
 * Exposes five child views of a LinearLayout-rooted layout: a nested LinearLayout, two
 * RecyclerViews and two text views. The constructor only stores what bind found. bind is reached
 * from either inflate overload or can be called directly on an existing view, and it throws when
 * any of the five ids has no view below the root.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class ViewCpZoneLovePrivilegeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final RecyclerView rvChatBubble;

  @NonNull
  public final RecyclerView rvLoveTag;

  @NonNull
  public final TextView tvBundle;

  @NonNull
  public final TextView tvChat;

  private ViewCpZoneLovePrivilegeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llTitle, @NonNull RecyclerView rvChatBubble,
      @NonNull RecyclerView rvLoveTag, @NonNull TextView tvBundle, @NonNull TextView tvChat) {
    // The fields are assigned in a different order from the parameters, but each still receives
    // the argument of the same name, so only the argument order in bind's constructor call
    // matters.
    this.rootView = rootView;
    this.llTitle = llTitle;
    this.tvBundle = tvBundle;
    this.tvChat = tvChat;
    this.rvChatBubble = rvChatBubble;
    this.rvLoveTag = rvLoveTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCpZoneLovePrivilegeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCpZoneLovePrivilegeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The one-argument inflate reaches this line with a null parent and false, so the root comes
    // back unattached and without layout params derived from a parent.
    View root = inflater.inflate(R.layout.view_cp_zone_love_privilege, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCpZoneLovePrivilegeBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order ll_title, rv_chat_bubble, rv_love_tag, tv_bundle, tv_chat decides which id
    // the exception names when several views are missing.
    missingId: {
      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.rv_chat_bubble;
      RecyclerView rvChatBubble = ViewBindings.findChildViewById(rootView, id);
      if (rvChatBubble == null) {
        break missingId;
      }

      id = R.id.rv_love_tag;
      RecyclerView rvLoveTag = ViewBindings.findChildViewById(rootView, id);
      if (rvLoveTag == null) {
        break missingId;
      }

      id = R.id.tv_bundle;
      TextView tvBundle = ViewBindings.findChildViewById(rootView, id);
      if (tvBundle == null) {
        break missingId;
      }

      id = R.id.tv_chat;
      TextView tvChat = ViewBindings.findChildViewById(rootView, id);
      if (tvChat == null) {
        break missingId;
      }

      return new ViewCpZoneLovePrivilegeBinding((LinearLayout) rootView, llTitle, rvChatBubble,
          rvLoveTag, tvBundle, tvChat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
