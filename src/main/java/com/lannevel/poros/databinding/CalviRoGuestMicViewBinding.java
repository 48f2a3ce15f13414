/*
 * Binds the guest-mic layout to typed fields. inflate builds the view tree from the layout
 * resource and passes its root to bind. bind looks up five required children by ID and stores
 * them, with the root, in a binding whose fields cannot be reassigned. Code that already holds an
 * inflated tree can call bind directly. If a child is missing, construction stops with an
 * exception naming the first absent ID, so a returned binding holds every field non-null.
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
import com.lannevel.porostwo.widgets.RelationshipGashaponView;

public final class CalviRoGuestMicViewBinding implements ViewBinding {
  /**
   * bind casts the root it is given to ConstraintLayout, so a layout with any other root type
   * fails with ClassCastException before this field is set.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelationshipGashaponView gashaponView;

  @NonNull
  public final ImageView ivOffMic;

  @NonNull
  public final LottieAnimationView laVoiceAnim;

  @NonNull
  public final ImageView userIconView;

  @NonNull
  public final TextView userNameView;

  private CalviRoGuestMicViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelationshipGashaponView gashaponView, @NonNull ImageView ivOffMic,
      @NonNull LottieAnimationView laVoiceAnim, @NonNull ImageView userIconView,
      @NonNull TextView userNameView) {
    this.rootView = rootView;
    this.gashaponView = gashaponView;
    this.ivOffMic = ivOffMic;
    this.laVoiceAnim = laVoiceAnim;
    this.userIconView = userIconView;
    this.userNameView = userNameView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalviRoGuestMicViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater gets no container to build layout params from, and the root is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalviRoGuestMicViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attach, so attaching happens only through addView below.
    // If attachToParent is true, parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.family_cp_home_guest_mic_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalviRoGuestMicViewBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its ID into id before searching, so a break leaves id holding the first
    // missing view. For example, if gashapon_view is found but iv_off_mic is not, the exception
    // names iv_off_mic and the later lookups never run.
    missingId: {
      id = R.id.gashapon_view;
      RelationshipGashaponView gashaponView = ViewBindings.findChildViewById(rootView, id);
      if (gashaponView == null) {
        break missingId;
      }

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

      id = R.id.userIconView;
      ImageView userIconView = ViewBindings.findChildViewById(rootView, id);
      if (userIconView == null) {
        break missingId;
      }

      // This lookup uses a literal integer instead of an R.id constant, and it matches whichever
      // child carries exactly that number.
      id = 2131369060;
      TextView userNameView = ViewBindings.findChildViewById(rootView, id);
      if (userNameView == null) {
        break missingId;
      }

      return new CalviRoGuestMicViewBinding((ConstraintLayout) rootView, gashaponView,
          ivOffMic, laVoiceAnim, userIconView, userNameView);
    }
    // getResourceName turns the failing numeric ID into its package:type/name form for the message
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
