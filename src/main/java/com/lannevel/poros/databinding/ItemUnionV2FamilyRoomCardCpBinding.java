/*
 * Holds typed references to the views of the item_union_v2_family_room_card_cp layout: a cover, a
 * title, a host avatar and name, and three avatar slots. Both inflate overloads end in bind, and
 * bind is the only code that builds an instance. It looks up each required child by ID in a fixed
 * order and hands them to the private constructor. An instance never changes after construction,
 * and every field is non-null because bind throws rather than return a partial binding.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class ItemUnionV2FamilyRoomCardCpBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCardCover;

  @NonNull
  public final TextView tvCardTitle;

  @NonNull
  public final ImageView ivHostAvatar;

  @NonNull
  public final TextView tvHostName;

  @NonNull
  public final FrameLayout flAvatar1;

  @NonNull
  public final ImageView ivAvatar1;

  @NonNull
  public final FrameLayout flAvatar2;

  @NonNull
  public final ImageView ivAvatar2;

  @NonNull
  public final FrameLayout flAvatar3;

  @NonNull
  public final ImageView ivAvatar3;

  @NonNull
  public final TextView tvCount3;

  private ItemUnionV2FamilyRoomCardCpBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCardCover, @NonNull TextView tvCardTitle,
      @NonNull ImageView ivHostAvatar, @NonNull TextView tvHostName, @NonNull FrameLayout flAvatar1,
      @NonNull ImageView ivAvatar1, @NonNull FrameLayout flAvatar2, @NonNull ImageView ivAvatar2,
      @NonNull FrameLayout flAvatar3, @NonNull ImageView ivAvatar3, @NonNull TextView tvCount3) {
    this.rootView = rootView;
    this.ivCardCover = ivCardCover;
    this.tvCardTitle = tvCardTitle;
    this.ivHostAvatar = ivHostAvatar;
    this.tvHostName = tvHostName;
    this.flAvatar1 = flAvatar1;
    this.ivAvatar1 = ivAvatar1;
    this.flAvatar2 = flAvatar2;
    this.ivAvatar2 = ivAvatar2;
    this.flAvatar3 = flAvatar3;
    this.ivAvatar3 = ivAvatar3;
    this.tvCount3 = tvCount3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent-derived layout params and is left
   * unattached; the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static ItemUnionV2FamilyRoomCardCpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUnionV2FamilyRoomCardCpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view, while a non-null parent still
    // supplies layout params. Attachment happens only through addView below, so attachToParent set
    // to true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_union_v2_family_room_card_cp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUnionV2FamilyRoomCardCpBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it still holds the ID of the view that was
    // not found.
    int id;
    // Any null lookup breaks out of this block to the throw at its end; the return inside is the
    // only normal exit.
    missingId: {
      id = R.id.iv_card_cover;
      // findChildViewById searches below rootView rather than rootView itself. The first lookup
      // that returns null stops the search, so only the first missing view in this order is
      // reported.
      ImageView ivCardCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCardCover == null) {
        break missingId;
      }

      id = R.id.tv_card_title;
      TextView tvCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCardTitle == null) {
        break missingId;
      }

      id = R.id.iv_host_avatar;
      ImageView ivHostAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivHostAvatar == null) {
        break missingId;
      }

      id = R.id.tv_host_name;
      TextView tvHostName = ViewBindings.findChildViewById(rootView, id);
      if (tvHostName == null) {
        break missingId;
      }

      id = R.id.fl_avatar1;
      FrameLayout flAvatar1 = ViewBindings.findChildViewById(rootView, id);
      if (flAvatar1 == null) {
        break missingId;
      }

      id = R.id.iv_avatar1;
      ImageView ivAvatar1 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar1 == null) {
        break missingId;
      }

      id = R.id.fl_avatar2;
      FrameLayout flAvatar2 = ViewBindings.findChildViewById(rootView, id);
      if (flAvatar2 == null) {
        break missingId;
      }

      id = R.id.iv_avatar2;
      ImageView ivAvatar2 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar2 == null) {
        break missingId;
      }

      id = R.id.fl_avatar3;
      FrameLayout flAvatar3 = ViewBindings.findChildViewById(rootView, id);
      if (flAvatar3 == null) {
        break missingId;
      }

      id = R.id.iv_avatar3;
      ImageView ivAvatar3 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar3 == null) {
        break missingId;
      }

      id = R.id.tv_count3;
      TextView tvCount3 = ViewBindings.findChildViewById(rootView, id);
      if (tvCount3 == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout; a different root type throws
      // ClassCastException here even when every child was found.
      return new ItemUnionV2FamilyRoomCardCpBinding((LinearLayout) rootView, ivCardCover,
          tvCardTitle, ivHostAvatar, tvHostName, flAvatar1, ivAvatar1, flAvatar2, ivAvatar2,
          flAvatar3, ivAvatar3, tvCount3);
    }
    // getResourceName turns the numeric ID into its full name, so a missing cover gives a message
    // ending in id/iv_card_cover. It throws Resources.NotFoundException if the ID is unknown to
    // these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
