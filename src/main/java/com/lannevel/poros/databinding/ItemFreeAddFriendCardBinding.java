/*
 * Binds item_free_add_friend_card, a ConstraintLayout card with six required children: three text
 * views and three image views. The inflate overloads create the tree and delegate to bind, which
 * checks the ids one at a time and gives a binding only if all six resolve, so a caller holding a
 * binding can use every field without null checks.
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

import com.lannevel.poros.R;

public final class ItemFreeAddFriendCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as TextView rather than Button; any view with this id that is a TextView or subclass
   * satisfies the lookup.
   */
  @NonNull
  public final TextView btnAction;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivConst;

  @NonNull
  public final ImageView ivFreeIcon;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvUserAge;

  private ItemFreeAddFriendCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnAction, @NonNull ImageView ivAvatar, @NonNull ImageView ivConst,
      @NonNull ImageView ivFreeIcon, @NonNull TextView tvNickname, @NonNull TextView tvUserAge) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.ivAvatar = ivAvatar;
    this.ivConst = ivConst;
    this.ivFreeIcon = ivFreeIcon;
    this.tvNickname = tvNickname;
    this.tvUserAge = tvUserAge;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFreeAddFriendCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFreeAddFriendCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_free_add_friend_card, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflation means a null parent with attachToParent true throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFreeAddFriendCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Ids are checked in this fixed order; if iv_const and tv_nickname were both absent, the
      // break happens at iv_const and tv_nickname is never looked at, so only iv_const is named.
      id = R.id.btn_action;
      TextView btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_const;
      ImageView ivConst = ViewBindings.findChildViewById(rootView, id);
      if (ivConst == null) {
        break missingId;
      }

      id = R.id.iv_free_icon;
      ImageView ivFreeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivFreeIcon == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_userAge;
      TextView tvUserAge = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAge == null) {
        break missingId;
      }

      // The root cast runs after all six lookups, so a root that is not a ConstraintLayout but has
      // every id throws ClassCastException instead of the exception below.
      return new ItemFreeAddFriendCardBinding((ConstraintLayout) rootView, btnAction, ivAvatar,
          ivConst, ivFreeIcon, tvNickname, tvUserAge);
    }
    // getResourceName returns "package:type/entry", for example "com.lannevel.poros:id/tv_userAge",
    // which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
