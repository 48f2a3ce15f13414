/*
 * Inflates or adopts the announce_voice_item layout and keeps direct references to six of its
 * child views. Both inflate overloads end in bind, which does every lookup. An instance exists
 * only after all six views were found, so each public field is non-null for the binding's whole
 * life.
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

public final class AnnounceVoiceItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flVoiceAvatar;

  @NonNull
  public final ImageView ivOffMic;

  @NonNull
  public final ImageView ivVoiceAvatar;

  @NonNull
  public final LottieAnimationView lavVoiceAvatar;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserRole;

  /**
   * Private so that instances come only from bind, which has already checked each view.
   */
  private AnnounceVoiceItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flVoiceAvatar, @NonNull ImageView ivOffMic,
      @NonNull ImageView ivVoiceAvatar, @NonNull LottieAnimationView lavVoiceAvatar,
      @NonNull TextView tvUserName, @NonNull TextView tvUserRole) {
    this.rootView = rootView;
    this.flVoiceAvatar = flVoiceAvatar;
    this.ivOffMic = ivOffMic;
    this.ivVoiceAvatar = ivVoiceAvatar;
    this.lavVoiceAvatar = lavVoiceAvatar;
    this.tvUserName = tvUserName;
    this.tvUserRole = tvUserRole;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnnounceVoiceItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from one and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnnounceVoiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies the root's layout params.
    // Attaching is done separately below, so bind receives the inflated layout itself rather than
    // the parent.
    View root = inflater.inflate(R.layout.announce_voice_item, parent, false);
    // A non-null parent is required when attachToParent is true, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnnounceVoiceItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is not found.
    int id;
    missingId: {
      // Views are searched below rootView in a fixed order, and id keeps the last one tried. So if
      // both iv_off_mic and tv_user_role are absent, the error names iv_off_mic.
      id = R.id.fl_voice_avatar;
      FrameLayout flVoiceAvatar = ViewBindings.findChildViewById(rootView, id);
      if (flVoiceAvatar == null) {
        break missingId;
      }

      id = R.id.iv_off_mic;
      ImageView ivOffMic = ViewBindings.findChildViewById(rootView, id);
      if (ivOffMic == null) {
        break missingId;
      }

      id = R.id.iv_voice_avatar;
      ImageView ivVoiceAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivVoiceAvatar == null) {
        break missingId;
      }

      id = R.id.lav_voice_avatar;
      LottieAnimationView lavVoiceAvatar = ViewBindings.findChildViewById(rootView, id);
      if (lavVoiceAvatar == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_user_role;
      TextView tvUserRole = ViewBindings.findChildViewById(rootView, id);
      if (tvUserRole == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new AnnounceVoiceItemBinding((ConstraintLayout) rootView, flVoiceAvatar, ivOffMic,
          ivVoiceAvatar, lavVoiceAvatar, tvUserName, tvUserRole);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
