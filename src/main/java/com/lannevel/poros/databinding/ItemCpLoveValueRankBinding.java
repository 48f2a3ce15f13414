/*
 * Inflates or wraps the item_cp_love_value_rank layout and keeps typed references to eight of its
 * children: three ImageViews and five TextViews. Each inflate overload ends in bind, which
 * searches the root for the eight IDs in field order. bind constructs the binding only when every
 * one is found; otherwise it throws a NullPointerException naming the first missing ID. The
 * binding keeps no mutable state.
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

public final class ItemCpLoveValueRankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final ImageView ivRank;

  @NonNull
  public final ImageView ivMaleAvatar;

  @NonNull
  public final TextView tvMaleName;

  @NonNull
  public final ImageView ivFemaleAvatar;

  @NonNull
  public final TextView tvFemaleName;

  @NonNull
  public final TextView tvLoveValue;

  @NonNull
  public final TextView tvBottom;

  private ItemCpLoveValueRankBinding(@NonNull LinearLayout rootView, @NonNull TextView tvRank,
      @NonNull ImageView ivRank, @NonNull ImageView ivMaleAvatar, @NonNull TextView tvMaleName,
      @NonNull ImageView ivFemaleAvatar, @NonNull TextView tvFemaleName,
      @NonNull TextView tvLoveValue, @NonNull TextView tvBottom) {
    this.rootView = rootView;
    this.tvRank = tvRank;
    this.ivRank = ivRank;
    this.ivMaleAvatar = ivMaleAvatar;
    this.tvMaleName = tvMaleName;
    this.ivFemaleAvatar = ivFemaleAvatar;
    this.tvFemaleName = tvFemaleName;
    this.tvLoveValue = tvLoveValue;
    this.tvBottom = tvBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCpLoveValueRankBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not applied here and the view is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCpLoveValueRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached; attaching, when asked, is done by addView after the tree is built,
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_cp_love_value_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCpLoveValueRankBinding bind(@NonNull View rootView) {
    int id;
    // With eight lookups, order decides what is reported. If both iv_male_avatar and tv_bottom are
    // absent, only iv_male_avatar is named, because the block is left at the first failure.
    missingId: {
      id = R.id.tv_rank;
      TextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.iv_rank;
      ImageView ivRank = ViewBindings.findChildViewById(rootView, id);
      if (ivRank == null) {
        break missingId;
      }

      id = R.id.iv_male_avatar;
      ImageView ivMaleAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivMaleAvatar == null) {
        break missingId;
      }

      id = R.id.tv_male_name;
      TextView tvMaleName = ViewBindings.findChildViewById(rootView, id);
      if (tvMaleName == null) {
        break missingId;
      }

      id = R.id.iv_female_avatar;
      ImageView ivFemaleAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivFemaleAvatar == null) {
        break missingId;
      }

      id = R.id.tv_female_name;
      TextView tvFemaleName = ViewBindings.findChildViewById(rootView, id);
      if (tvFemaleName == null) {
        break missingId;
      }

      id = R.id.tv_love_value;
      TextView tvLoveValue = ViewBindings.findChildViewById(rootView, id);
      if (tvLoveValue == null) {
        break missingId;
      }

      id = R.id.tv_bottom;
      TextView tvBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvBottom == null) {
        break missingId;
      }

      // Arguments are positional, so swapping two TextViews here would compile but bind the wrong
      // views. The root cast also requires a LinearLayout.
      return new ItemCpLoveValueRankBinding((LinearLayout) rootView, tvRank, ivRank, ivMaleAvatar,
          tvMaleName, ivFemaleAvatar, tvFemaleName, tvLoveValue, tvBottom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
