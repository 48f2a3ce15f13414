/*
 * Binds the views of a room list item so callers can fill in two avatars, a heart icon, a title, a
 * start time and a divider. Construction goes inflate, then bind, or bind directly on an existing
 * root. bind treats the root itself as one of the bound views and looks up the other six by id, in
 * order. A missing child aborts binding with an exception naming it.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sobot.chat.R;

public final class OfficialRoomItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the private root: bind casts the root itself instead of searching for a child,
   * so clRoot and getRoot return one view.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivFemaleAvatar;

  @NonNull
  public final ImageView ivHeart;

  @NonNull
  public final ImageView ivMaleAvatar;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View, so any view class found at that id is accepted without a cast.
   */
  @NonNull
  public final View viewLine;

  private OfficialRoomItemBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clRoot,
      @NonNull ImageView ivFemaleAvatar, @NonNull ImageView ivHeart, @NonNull ImageView ivMaleAvatar,
      @NonNull TextView tvStartTime, @NonNull TextView tvTitle, @NonNull View viewLine) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ivFemaleAvatar = ivFemaleAvatar;
    this.ivHeart = ivHeart;
    this.ivMaleAvatar = ivMaleAvatar;
    this.tvStartTime = tvStartTime;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfficialRoomItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfficialRoomItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout parameters; when attaching is
    // requested, addView below does it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.official_room_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfficialRoomItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root serves as clRoot, so it needs no lookup or null check. A root that is not a
      // ConstraintLayout throws ClassCastException here, before any child is searched.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.iv_female_avatar;
      ImageView ivFemaleAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivFemaleAvatar == null) {
        break missingId;
      }

      id = R.id.iv_heart;
      ImageView ivHeart = ViewBindings.findChildViewById(rootView, id);
      if (ivHeart == null) {
        break missingId;
      }

      id = R.id.iv_male_avatar;
      ImageView ivMaleAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivMaleAvatar == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only when all six child lookups succeeded; the root is passed twice, as the
      // private root and as clRoot.
      return new OfficialRoomItemBinding((ConstraintLayout) rootView, clRoot, ivFemaleAvatar,
          ivHeart, ivMaleAvatar, tvStartTime, tvTitle, viewLine);
    }
    // id still holds the value from the failed lookup, so the message names the first view in
    // lookup order that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
