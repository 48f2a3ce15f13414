/*
 * Wraps the family_voice_room_user_view layout so callers reach its eleven child views through
 * typed, final fields instead of repeated lookups. Either inflate overload builds the view tree
 * and passes its root to bind. bind looks up every child by id in a fixed order and stops at the
 * first one that is absent. Only when all are found does it create the binding, so a caller never
 * holds an instance with a null field. The root must be a ConstraintLayout, because bind casts it
 * to one.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.lannevel.poros.R;
import com.lannevel.porostwo.widgets.RelationshipGashaponView;

import org.libpag.PAGImageView;

/**
 * Instances are created only by bind through the private constructor, so each public field refers
 * to a view that was actually found under the root.
 */
public final class FamilyLantaRenUserViewBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns the root typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flUserIcon;

  @NonNull
  public final RelationshipGashaponView gashaponView;

  @NonNull
  public final ImageView ivGhat;

  @NonNull
  public final ImageView ivOffMic;

  @NonNull
  public final ImageView leaderTagIv;

  @NonNull
  public final PAGImageView pagUserHeadFrame;

  @NonNull
  public final TextView tvLoveLevel;

  @NonNull
  public final ImageView userIconView;

  @NonNull
  public final TextView userNameView;

  @NonNull
  public final TextView userTagTv;

  @NonNull
  public final LottieAnimationView voiceAvatar;

  /**
   * The argument order must match the call at the end of bind, since several parameters share the
   * types ImageView and TextView and a swap would still compile.
   */
  private FamilyLantaRenUserViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flUserIcon, @NonNull RelationshipGashaponView gashaponView,
      @NonNull ImageView ivGhat, @NonNull ImageView ivOffMic, @NonNull ImageView leaderTagIv,
      @NonNull PAGImageView pagUserHeadFrame, @NonNull TextView tvLoveLevel,
      @NonNull ImageView userIconView, @NonNull TextView userNameView,
      @NonNull TextView userTagTv, @NonNull LottieAnimationView voiceAvatar) {
    this.rootView = rootView;
    this.flUserIcon = flUserIcon;
    this.gashaponView = gashaponView;
    this.ivGhat = ivGhat;
    this.ivOffMic = ivOffMic;
    this.leaderTagIv = leaderTagIv;
    this.pagUserHeadFrame = pagUserHeadFrame;
    this.tvLoveLevel = tvLoveLevel;
    this.userIconView = userIconView;
    this.userNameView = userNameView;
    this.userTagTv = userTagTv;
    this.voiceAvatar = voiceAvatar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FamilyLantaRenUserViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container from which to build layout params, and nothing
    // attaches the root; the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FamilyLantaRenUserViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater create layout params suited to the
    // parent while deferring attachment. attachToParent then decides whether the root is added, so
    // a true value requires a non-null parent.
    View root = inflater.inflate(R.layout.family_voice_room_user_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FamilyLantaRenUserViewBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names exactly the view that was
    // missing.
    int id;
    // Any missing view breaks out of this labeled block to the error path below. Example: if
    // ivGhat is absent, id stays R.id.ivGhat and the eight lookups after it never run.
    missingId: {
      id = R.id.flUserIcon;
      FrameLayout flUserIcon = ViewBindings.findChildViewById(rootView, id);
      if (flUserIcon == null) {
        break missingId;
      }

      id = R.id.gashaponView;
      RelationshipGashaponView gashaponView = ViewBindings.findChildViewById(rootView, id);
      if (gashaponView == null) {
        break missingId;
      }

      id = R.id.ivGhat;
      ImageView ivGhat = ViewBindings.findChildViewById(rootView, id);
      if (ivGhat == null) {
        break missingId;
      }

      id = R.id.iv_off_mic;
      ImageView ivOffMic = ViewBindings.findChildViewById(rootView, id);
      if (ivOffMic == null) {
        break missingId;
      }

      id = R.id.leader_tag_iv;
      ImageView leaderTagIv = ViewBindings.findChildViewById(rootView, id);
      if (leaderTagIv == null) {
        break missingId;
      }

      id = R.id.pagUserHeadFrame;
      PAGImageView pagUserHeadFrame = ViewBindings.findChildViewById(rootView, id);
      if (pagUserHeadFrame == null) {
        break missingId;
      }

      id = R.id.tvLoveLevel;
      TextView tvLoveLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLoveLevel == null) {
        break missingId;
      }

      id = R.id.userIconView;
      ImageView userIconView = ViewBindings.findChildViewById(rootView, id);
      if (userIconView == null) {
        break missingId;
      }

      id = R.id.userNameView;
      TextView userNameView = ViewBindings.findChildViewById(rootView, id);
      if (userNameView == null) {
        break missingId;
      }

      id = R.id.user_tag_tv;
      TextView userTagTv = ViewBindings.findChildViewById(rootView, id);
      if (userTagTv == null) {
        break missingId;
      }

      id = R.id.voice_avatar;
      LottieAnimationView voiceAvatar = ViewBindings.findChildViewById(rootView, id);
      if (voiceAvatar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new FamilyLantaRenUserViewBinding((ConstraintLayout) rootView, flUserIcon,
          gashaponView, ivGhat, ivOffMic, leaderTagIv, pagUserHeadFrame, tvLoveLevel, userIconView,
          userNameView, userTagTv, voiceAvatar);
    }
    // getResourceName turns the numeric id into its package:id/entry form. For example, a missing
    // ivOffMic yields a message ending in id/iv_off_mic.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
