/*
 * Binds the item_mc_v2_main_mic layout, whose root is a ConstraintLayout, to eleven required child
 * views. Besides standard widgets, these include a PAGImageView, a GradientTextView and a
 * LottieAnimationView. Both inflate overloads build the view tree and pass it to bind. bind checks
 * each ID in turn and creates the binding only when all eleven children are found. If any is
 * missing, it throws with the name of the first missing ID. Callers reach every child through the
 * public final fields, and the root through getRoot.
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

import com.airbnb.lottie.LottieAnimationView;
import com.lannevel.poros.R;
import com.lannevel.porostwo.widgets.GradientTextView;

import org.libpag.PAGImageView;

public final class ItemMcV2MainMicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout avatarContainer;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final ImageView ivMute;

  @NonNull
  public final ImageView ivSeatBg;

  @NonNull
  public final LinearLayout llGiftContainer;

  @NonNull
  public final LinearLayout llNameContainer;

  @NonNull
  public final PAGImageView pagHeadFrame;

  @NonNull
  public final TextView tvGiftCount;

  @NonNull
  public final GradientTextView tvName;

  @NonNull
  public final LottieAnimationView voiceAvatar;

  /**
   * Parameters and field assignments go in the same order as the lookups in bind. A new child must
   * be added to the field list, to this signature, to the assignments and to the call in bind.
   */
  private ItemMcV2MainMicBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout avatarContainer, @NonNull ImageView ivAvatar, @NonNull ImageView ivGift,
      @NonNull ImageView ivMute, @NonNull ImageView ivSeatBg,
      @NonNull LinearLayout llGiftContainer, @NonNull LinearLayout llNameContainer,
      @NonNull PAGImageView pagHeadFrame, @NonNull TextView tvGiftCount,
      @NonNull GradientTextView tvName, @NonNull LottieAnimationView voiceAvatar) {
    this.rootView = rootView;
    this.avatarContainer = avatarContainer;
    this.ivAvatar = ivAvatar;
    this.ivGift = ivGift;
    this.ivMute = ivMute;
    this.ivSeatBg = ivSeatBg;
    this.llGiftContainer = llGiftContainer;
    this.llNameContainer = llNameContainer;
    this.pagHeadFrame = pagHeadFrame;
    this.tvGiftCount = tvGiftCount;
    this.tvName = tvName;
    this.voiceAvatar = voiceAvatar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMcV2MainMicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMcV2MainMicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent given here with false only supplies layout params. Attaching is done below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_mc_v2_main_mic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMcV2MainMicBinding bind(@NonNull View rootView) {
    // Each lookup sets id before searching, so when the block breaks, id names the child that was
    // not found.
    int id;
    missingId: {
      id = R.id.avatar_container;
      FrameLayout avatarContainer = ViewBindings.findChildViewById(rootView, id);
      if (avatarContainer == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_gift;
      ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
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

      id = R.id.ll_gift_container;
      LinearLayout llGiftContainer = ViewBindings.findChildViewById(rootView, id);
      if (llGiftContainer == null) {
        break missingId;
      }

      id = R.id.ll_name_container;
      LinearLayout llNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (llNameContainer == null) {
        break missingId;
      }

      id = R.id.pag_head_frame;
      PAGImageView pagHeadFrame = ViewBindings.findChildViewById(rootView, id);
      if (pagHeadFrame == null) {
        break missingId;
      }

      id = R.id.tv_gift_count;
      TextView tvGiftCount = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftCount == null) {
        break missingId;
      }

      id = R.id.tv_name;
      // Assigning to a GradientTextView local casts the result. A plain TextView carrying tv_name
      // fails here with a ClassCastException, not with the missing-view message.
      GradientTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.voice_avatar;
      // The same cast rule applies to LottieAnimationView. A voice_avatar view of any other class
      // throws ClassCastException.
      LottieAnimationView voiceAvatar = ViewBindings.findChildViewById(rootView, id);
      if (voiceAvatar == null) {
        break missingId;
      }

      // Four of these arguments are ImageViews. Reordering them would compile but would attach
      // ivGift, ivMute or ivSeatBg to the wrong view, so the order must match the constructor. The
      // root cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemMcV2MainMicBinding((ConstraintLayout) rootView, avatarContainer, ivAvatar,
          ivGift, ivMute, ivSeatBg, llGiftContainer, llNameContainer, pagHeadFrame, tvGiftCount,
          tvName, voiceAvatar);
    }
    // The resource name is the full package:id/entry form, such as one ending in id/voice_avatar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
