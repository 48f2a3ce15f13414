/*
 * Binds cp_caltetra_seat_view_layout, which holds two avatar images and two libpag animation
 * views, to fields. inflate builds the tree and passes its root to bind, which finds the four
 * children in order and constructs the holder only when all four are present.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

import org.libpag.PAGImageView;

/**
 * Binding for R.layout.cp_caltetra_seat_view_layout. All four children are required, so each
 * field is non-null once constructed.
 */
public final class CpCaltetraSeatViewLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView userLeftAvatarIv;

  @NonNull
  public final ImageView userRightAvatarIv;

  @NonNull
  public final PAGImageView voiceLeftAnim;

  @NonNull
  public final PAGImageView voiceRightAnim;

  private CpCaltetraSeatViewLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView userLeftAvatarIv, @NonNull ImageView userRightAvatarIv,
      @NonNull PAGImageView voiceLeftAnim, @NonNull PAGImageView voiceRightAnim) {
    this.rootView = rootView;
    this.userLeftAvatarIv = userLeftAvatarIv;
    this.userRightAvatarIv = userRightAvatarIv;
    this.voiceLeftAnim = voiceLeftAnim;
    this.voiceRightAnim = voiceRightAnim;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CpCaltetraSeatViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root comes back detached and its layout_ attributes are
    // not applied as layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CpCaltetraSeatViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false so this call returns the new root, and attaching is done
    // afterwards instead. That step calls addView on parent, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.cp_caltetra_seat_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CpCaltetraSeatViewLayoutBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first missing one, break out with its id.
    int id;
    // If voice_left_anim is absent, the two avatar lookups have already succeeded and their
    // results are dropped. id then holds R.id.voice_left_anim, and the voice_right_anim lookup
    // never runs.
    missingId: {
      id = R.id.user_left_avatar_iv;
      ImageView userLeftAvatarIv = ViewBindings.findChildViewById(rootView, id);
      if (userLeftAvatarIv == null) {
        break missingId;
      }

      id = R.id.user_right_avatar_iv;
      ImageView userRightAvatarIv = ViewBindings.findChildViewById(rootView, id);
      if (userRightAvatarIv == null) {
        break missingId;
      }

      id = R.id.voice_left_anim;
      PAGImageView voiceLeftAnim = ViewBindings.findChildViewById(rootView, id);
      if (voiceLeftAnim == null) {
        break missingId;
      }

      id = R.id.voice_right_anim;
      PAGImageView voiceRightAnim = ViewBindings.findChildViewById(rootView, id);
      if (voiceRightAnim == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout passes all four lookups and then fails this cast
      // with ClassCastException.
      return new CpCaltetraSeatViewLayoutBinding((ConstraintLayout) rootView,
          userLeftAvatarIv, userRightAvatarIv, voiceLeftAnim, voiceRightAnim);
    }
    // Gives a name of the form package:id/voice_left_anim, which reads more clearly in the message
    // than the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
