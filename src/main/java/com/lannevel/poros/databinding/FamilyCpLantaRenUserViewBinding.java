/*
 * Binds the family_cp_voice_room_user_view layout into a container the caller supplies, giving
 * typed access to ten views including image views, text views, a PAGImageView and a
 * LottieAnimationView. inflate adds the layout to parent and then binds against parent, so getRoot
 * returns that same container. bind checks each id in field order and throws, naming the first one
 * it cannot find.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.lannevel.poros.R;

import org.libpag.PAGImageView;

public final class FamilyCpLantaRenUserViewBinding implements ViewBinding {
  /**
   * Typed as a plain View because the root is whatever container the caller passes; bind does no
   * cast, so any View can serve as root.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final View bgMic;

  @NonNull
  public final FrameLayout flUserIcon;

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

  private FamilyCpLantaRenUserViewBinding(@NonNull View rootView, @NonNull View bgMic,
      @NonNull FrameLayout flUserIcon, @NonNull ImageView ivOffMic,
      @NonNull ImageView leaderTagIv, @NonNull PAGImageView pagUserHeadFrame,
      @NonNull TextView tvLoveLevel, @NonNull ImageView userIconView,
      @NonNull TextView userNameView, @NonNull TextView userTagTv,
      @NonNull LottieAnimationView voiceAvatar) {
    this.rootView = rootView;
    this.bgMic = bgMic;
    this.flUserIcon = flUserIcon;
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
  public View getRoot() {
    return rootView;
  }

  /**
   * This is the only overload, and it always attaches into parent; there is no way to get a
   * detached root from this binding.
   */
  @NonNull
  public static FamilyCpLantaRenUserViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at run time, so this check fails fast with the
    // parameter's name instead of inflating without a container.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Because parent is non-null, the two-argument inflate attaches the inflated views to it and
    // returns parent. That result is not needed, since bind searches parent directly.
    inflater.inflate(R.layout.family_cp_voice_room_user_view, parent);
    // parent becomes rootView, so getRoot hands back the caller's container, not a view created
    // from the layout.
    return bind(parent);
  }

  @NonNull
  public static FamilyCpLantaRenUserViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups follow field order; a null jumps past the return with id still holding the id that
    // failed.
    missingId: {
      id = R.id.bg_mic;
      View bgMic = ViewBindings.findChildViewById(rootView, id);
      if (bgMic == null) {
        break missingId;
      }

      id = R.id.fl_user_icon;
      FrameLayout flUserIcon = ViewBindings.findChildViewById(rootView, id);
      if (flUserIcon == null) {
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

      id = R.id.pag_user_head_frame;
      PAGImageView pagUserHeadFrame = ViewBindings.findChildViewById(rootView, id);
      if (pagUserHeadFrame == null) {
        break missingId;
      }

      id = R.id.tv_love_level;
      TextView tvLoveLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLoveLevel == null) {
        break missingId;
      }

      id = R.id.user_icon_view;
      ImageView userIconView = ViewBindings.findChildViewById(rootView, id);
      if (userIconView == null) {
        break missingId;
      }

      id = R.id.user_name_view;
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

      return new FamilyCpLantaRenUserViewBinding(rootView, bgMic, flUserIcon, ivOffMic,
          leaderTagIv, pagUserHeadFrame, tvLoveLevel, userIconView, userNameView, userTagTv,
          voiceAvatar);
    }
    // For example, if pag_user_head_frame is absent, bg_mic through leader_tag_iv pass and the
    // views after it are never checked. The message ends with a name of the form
    // package:id/pag_user_head_frame.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
