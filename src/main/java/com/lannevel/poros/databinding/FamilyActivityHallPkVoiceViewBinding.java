/*
 * Binds the hall PK voice-seat layout to typed fields. The view can come from inflate, which
 * creates the tree from the layout resource, or from an existing tree passed to bind. bind finds
 * six required children, including a PAGImageView head frame and a Lottie voice animation, and
 * builds the binding only when all of them exist. A missing child raises an exception that names
 * the first absent ID in lookup order.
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

import com.airbnb.lottie.LottieAnimationView;
import com.lannevel.poros.R;

import org.libpag.PAGImageView;

public final class FamilyActivityHallPkVoiceViewBinding implements ViewBinding {
  /**
   * bind casts the received root to ConstraintLayout, so this field always refers to a
   * ConstraintLayout, and any other root type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivOffMic;

  @NonNull
  public final LottieAnimationView laVoiceAnim;

  @NonNull
  public final PAGImageView pagUserHeadFrame;

  @NonNull
  public final TextView statusTextView;

  @NonNull
  public final ImageView userIconView;

  @NonNull
  public final TextView userNameView;

  private FamilyActivityHallPkVoiceViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivOffMic, @NonNull LottieAnimationView laVoiceAnim,
      @NonNull PAGImageView pagUserHeadFrame, @NonNull TextView statusTextView,
      @NonNull ImageView userIconView, @NonNull TextView userNameView) {
    this.rootView = rootView;
    this.ivOffMic = ivOffMic;
    this.laVoiceAnim = laVoiceAnim;
    this.pagUserHeadFrame = pagUserHeadFrame;
    this.statusTextView = statusTextView;
    this.userIconView = userIconView;
    this.userNameView = userNameView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FamilyActivityHallPkVoiceViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the full overload with no parent and no attach, which leaves the new root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FamilyActivityHallPkVoiceViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only for layout params, with attach false; attaching happens in
    // the addView call below, which requires parent to be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.family_activity_hall_pk_voice_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FamilyActivityHallPkVoiceViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, and each one records its ID first. For example, if iv_off_mic
    // and la_voice_anim resolve but pag_user_head_frame is absent, the break leaves id at
    // pag_user_head_frame, and that name appears in the exception.
    missingId: {
      id = R.id.iv_off_mic;
      ImageView ivOffMic = ViewBindings.findChildViewById(rootView, id);
      if (ivOffMic == null) {
        break missingId;
      }

      id = R.id.la_voice_anim;
      LottieAnimationView laVoiceAnim = ViewBindings.findChildViewById(rootView, id);
      if (laVoiceAnim == null) {
        break missingId;
      }

      id = R.id.pag_user_head_frame;
      // The PAGImageView is a required child like the others, so a layout without
      // pag_user_head_frame cannot produce a binding.
      PAGImageView pagUserHeadFrame = ViewBindings.findChildViewById(rootView, id);
      if (pagUserHeadFrame == null) {
        break missingId;
      }

      id = R.id.statusTextView;
      TextView statusTextView = ViewBindings.findChildViewById(rootView, id);
      if (statusTextView == null) {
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

      // Argument order must follow the constructor; statusTextView and userNameView are both
      // TextView, so swapping them would still compile.
      return new FamilyActivityHallPkVoiceViewBinding((ConstraintLayout) rootView, ivOffMic,
          laVoiceAnim, pagUserHeadFrame, statusTextView, userIconView, userNameView);
    }
    // Resolves the failing ID to its resource name before throwing, so the message reads as a name
    // and not a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
