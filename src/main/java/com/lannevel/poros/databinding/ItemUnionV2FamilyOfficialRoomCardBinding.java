/*
 * Holds typed references into the item_union_v2_family_official_room_card layout: a card cover,
 * title, announce tag, online-status text and dot, two status avatars, two owner images and an
 * expire-time text, all under a LinearLayout root. Both inflate overloads inflate the layout and
 * pass its root to bind, which looks up the ten children in field order and throws on the first
 * one missing. A returned holder therefore has all ten fields non-null.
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

public final class ItemUnionV2FamilyOfficialRoomCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCardCover;

  @NonNull
  public final TextView tvCardTitle;

  /**
   * Typed as ImageView despite its tv prefix, so only ImageView methods are available on it
   * without a cast.
   */
  @NonNull
  public final ImageView tvAnnounceTag;

  @NonNull
  public final TextView tvOnlineStatus;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View vStatusDot;

  @NonNull
  public final ImageView ivStatusAvatar1;

  @NonNull
  public final ImageView ivStatusAvatar2;

  @NonNull
  public final ImageView ivOwner1;

  @NonNull
  public final ImageView ivOwner2;

  @NonNull
  public final TextView tvExpireTime;

  private ItemUnionV2FamilyOfficialRoomCardBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCardCover, @NonNull TextView tvCardTitle,
      @NonNull ImageView tvAnnounceTag, @NonNull TextView tvOnlineStatus, @NonNull View vStatusDot,
      @NonNull ImageView ivStatusAvatar1, @NonNull ImageView ivStatusAvatar2,
      @NonNull ImageView ivOwner1, @NonNull ImageView ivOwner2, @NonNull TextView tvExpireTime) {
    this.rootView = rootView;
    this.ivCardCover = ivCardCover;
    this.tvCardTitle = tvCardTitle;
    this.tvAnnounceTag = tvAnnounceTag;
    this.tvOnlineStatus = tvOnlineStatus;
    this.vStatusDot = vStatusDot;
    this.ivStatusAvatar1 = ivStatusAvatar1;
    this.ivStatusAvatar2 = ivStatusAvatar2;
    this.ivOwner1 = ivOwner1;
    this.ivOwner2 = ivOwner2;
    this.tvExpireTime = tvExpireTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUnionV2FamilyOfficialRoomCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUnionV2FamilyOfficialRoomCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so bind receives the inflated root. With attachToParent true, the
    // parent must be non-null.
    View root = inflater.inflate(R.layout.item_union_v2_family_official_room_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUnionV2FamilyOfficialRoomCardBinding bind(@NonNull View rootView) {
    int id;
    // id records the child currently sought. After a break it names the first missing one, and the
    // remaining lookups are skipped.
    missingId: {
      id = R.id.iv_card_cover;
      ImageView ivCardCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCardCover == null) {
        break missingId;
      }

      id = R.id.tv_card_title;
      TextView tvCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCardTitle == null) {
        break missingId;
      }

      id = R.id.tv_announce_tag;
      // findChildViewById returns a generic type, so if the view with this id is not an ImageView,
      // the assignment throws ClassCastException rather than reaching the null check.
      ImageView tvAnnounceTag = ViewBindings.findChildViewById(rootView, id);
      if (tvAnnounceTag == null) {
        break missingId;
      }

      id = R.id.tv_online_status;
      TextView tvOnlineStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlineStatus == null) {
        break missingId;
      }

      id = R.id.v_status_dot;
      View vStatusDot = ViewBindings.findChildViewById(rootView, id);
      if (vStatusDot == null) {
        break missingId;
      }

      id = R.id.iv_status_avatar1;
      ImageView ivStatusAvatar1 = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusAvatar1 == null) {
        break missingId;
      }

      id = R.id.iv_status_avatar2;
      ImageView ivStatusAvatar2 = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusAvatar2 == null) {
        break missingId;
      }

      id = R.id.iv_owner1;
      ImageView ivOwner1 = ViewBindings.findChildViewById(rootView, id);
      if (ivOwner1 == null) {
        break missingId;
      }

      id = R.id.iv_owner2;
      ImageView ivOwner2 = ViewBindings.findChildViewById(rootView, id);
      if (ivOwner2 == null) {
        break missingId;
      }

      id = R.id.tv_expire_time;
      TextView tvExpireTime = ViewBindings.findChildViewById(rootView, id);
      if (tvExpireTime == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed. The root cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new ItemUnionV2FamilyOfficialRoomCardBinding((LinearLayout) rootView, ivCardCover,
          tvCardTitle, tvAnnounceTag, tvOnlineStatus, vStatusDot, ivStatusAvatar1, ivStatusAvatar2,
          ivOwner1, ivOwner2, tvExpireTime);
    }
    // For example, if everything up to iv_owner1 is present but iv_owner2 is not, id equals
    // R.id.iv_owner2 here and tv_expire_time was not searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
