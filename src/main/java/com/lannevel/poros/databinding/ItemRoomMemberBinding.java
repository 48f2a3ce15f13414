/*
 * Binds a room member row: a ConstraintLayout root with an ImageView and seven TextViews,
 * including name, contribution, mic position, invite and tag labels. inflate creates the row from
 * item_room_member and hands it to bind. bind performs eight ordered lookups, sharing one id
 * variable, and the first missing child ends the block and produces an exception naming it. A
 * successful bind returns an object whose fields stay valid for as long as the inflated tree is
 * used.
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

public final class ItemRoomMemberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView h5Tag;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final TextView tvAnchorTag;

  @NonNull
  public final TextView tvContribution;

  @NonNull
  public final TextView tvInvite;

  @NonNull
  public final TextView tvMicPos;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView userAgeAndTagTv;

  /**
   * Private, so the only way to get an instance is bind, which guarantees that every argument is
   * non-null.
   */
  private ItemRoomMemberBinding(@NonNull ConstraintLayout rootView, @NonNull TextView h5Tag,
      @NonNull ImageView ivHead, @NonNull TextView tvAnchorTag, @NonNull TextView tvContribution,
      @NonNull TextView tvInvite, @NonNull TextView tvMicPos, @NonNull TextView tvName,
      @NonNull TextView userAgeAndTagTv) {
    this.rootView = rootView;
    this.h5Tag = h5Tag;
    this.ivHead = ivHead;
    this.tvAnchorTag = tvAnchorTag;
    this.tvContribution = tvContribution;
    this.tvInvite = tvInvite;
    this.tvMicPos = tvMicPos;
    this.tvName = tvName;
    this.userAgeAndTagTv = userAgeAndTagTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoomMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoomMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated without attaching, and it is added to parent only when attachToParent is
    // true. In that case parent must not be null.
    View root = inflater.inflate(R.layout.item_room_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoomMemberBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      // The eight lookups run in field order. For example, a layout missing tv_invite and tv_name
      // fails with tv_invite, the fifth lookup, before tv_name is tried.
      id = R.id.h5_tag;
      TextView h5Tag = ViewBindings.findChildViewById(rootView, id);
      if (h5Tag == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.tv_anchor_tag;
      TextView tvAnchorTag = ViewBindings.findChildViewById(rootView, id);
      if (tvAnchorTag == null) {
        break missingId;
      }

      id = R.id.tv_contribution;
      TextView tvContribution = ViewBindings.findChildViewById(rootView, id);
      if (tvContribution == null) {
        break missingId;
      }

      id = R.id.tv_invite;
      TextView tvInvite = ViewBindings.findChildViewById(rootView, id);
      if (tvInvite == null) {
        break missingId;
      }

      id = R.id.tv_mic_pos;
      TextView tvMicPos = ViewBindings.findChildViewById(rootView, id);
      if (tvMicPos == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.user_age_and_tag_tv;
      TextView userAgeAndTagTv = ViewBindings.findChildViewById(rootView, id);
      if (userAgeAndTagTv == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemRoomMemberBinding((ConstraintLayout) rootView, h5Tag, ivHead, tvAnchorTag,
          tvContribution, tvInvite, tvMicPos, tvName, userAgeAndTagTv);
    }
    // id was last set to the lookup that returned null, so getResourceName turns it into the
    // readable name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
