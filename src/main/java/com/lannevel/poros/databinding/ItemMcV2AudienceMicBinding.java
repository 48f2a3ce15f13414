/*
 * Binds the item_mc_v2_audience_mic layout, whose root is a ConstraintLayout, to eight required
 * child views. These are two containers, four ImageViews, a PAGImageView from libpag and a
 * TextView. Both inflate overloads build the view tree and pass it to bind. bind finds each child
 * by ID in a fixed order and stops at the first one that is missing. The fields are public and
 * final, so a caller reads them straight after binding, with no setup step.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

import org.libpag.PAGImageView;

public final class ItemMcV2AudienceMicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout avatarContainer;

  @NonNull
  public final LinearLayout countContainer;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivMute;

  @NonNull
  public final ImageView ivSeatBg;

  @NonNull
  public final ImageView ivSofa;

  @NonNull
  public final PAGImageView pagHeadFrame;

  @NonNull
  public final TextView tvCount;

  private ItemMcV2AudienceMicBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout avatarContainer, @NonNull LinearLayout countContainer,
      @NonNull ImageView ivAvatar, @NonNull ImageView ivMute, @NonNull ImageView ivSeatBg,
      @NonNull ImageView ivSofa, @NonNull PAGImageView pagHeadFrame, @NonNull TextView tvCount) {
    this.rootView = rootView;
    this.avatarContainer = avatarContainer;
    this.countContainer = countContainer;
    this.ivAvatar = ivAvatar;
    this.ivMute = ivMute;
    this.ivSeatBg = ivSeatBg;
    this.ivSofa = ivSofa;
    this.pagHeadFrame = pagHeadFrame;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMcV2AudienceMicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMcV2AudienceMicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given false so that it only borrows the parent's layout params. Attaching is
    // done below, so a true attachToParent with a null parent would fail at addView.
    View root = inflater.inflate(R.layout.item_mc_v2_audience_mic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMcV2AudienceMicBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup, so after a break it identifies the child that was not
    // found.
    int id;
    missingId: {
      // Lookups run in the order of the fields. If avatar_container and count_container are
      // present but iv_avatar is missing, the break happens at the third lookup, and the views
      // checked later are never searched.
      id = R.id.avatar_container;
      FrameLayout avatarContainer = ViewBindings.findChildViewById(rootView, id);
      if (avatarContainer == null) {
        break missingId;
      }

      id = R.id.count_container;
      LinearLayout countContainer = ViewBindings.findChildViewById(rootView, id);
      if (countContainer == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_mute;
      ImageView ivMute = ViewBindings.findChildViewById(rootView, id);
      if (ivMute == null) {
        break missingId;
      }

      id = R.id.iv_seat_bg;
      ImageView ivSeatBg = ViewBindings.findChildViewById(rootView, id);
      if (ivSeatBg == null) {
        break missingId;
      }

      id = R.id.iv_sofa;
      ImageView ivSofa = ViewBindings.findChildViewById(rootView, id);
      if (ivSofa == null) {
        break missingId;
      }

      id = R.id.pag_head_frame;
      // The lookup's generic result is cast to the local's type. If the view with this ID has
      // another class, a ClassCastException is thrown here, not the missing-view error.
      PAGImageView pagHeadFrame = ViewBindings.findChildViewById(rootView, id);
      if (pagHeadFrame == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      // A ClassCastException is raised if the root is not a ConstraintLayout. The argument order
      // must follow the constructor, because four arguments share the ImageView type and swapping
      // them would compile but bind the wrong views.
      return new ItemMcV2AudienceMicBinding((ConstraintLayout) rootView, avatarContainer,
          countContainer, ivAvatar, ivMute, ivSeatBg, ivSofa, pagHeadFrame, tvCount);
    }
    // The exception carries the full resource name of the missing ID, for example one ending in
    // id/iv_sofa.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
