/*
 * Binds the family_game_channel_other_member_view layout, a ConstraintLayout holding four required
 * views: a RelationshipGashaponView, two ImageViews and a LottieAnimationView. Both inflate
 * overloads go through bind, which finds each view in turn and throws with the resource name of
 * the first absent one, so a returned binding never holds a null field.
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

import com.airbnb.lottie.LottieAnimationView;
import com.lannevel.poros.R;
import com.lannevel.porostwo.widgets.RelationshipGashaponView;

public final class FamilyGameChannelOtherMemberViewBinding implements ViewBinding {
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

  private FamilyGameChannelOtherMemberViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelationshipGashaponView gashaponView, @NonNull ImageView ivOffMic,
      @NonNull LottieAnimationView laVoiceAnim, @NonNull ImageView userIconView) {
    this.rootView = rootView;
    this.gashaponView = gashaponView;
    this.ivOffMic = ivOffMic;
    this.laVoiceAnim = laVoiceAnim;
    this.userIconView = userIconView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FamilyGameChannelOtherMemberViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the caller must attach the root, and the root's layout_ attributes are not
    // applied until then.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FamilyGameChannelOtherMemberViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the inflated root rather than parent, so bind receives the
    // layout's own view.
    View root = inflater.inflate(R.layout.family_game_channel_other_member_view, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FamilyGameChannelOtherMemberViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block with id set to the id that was not found.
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

      id = R.id.user_icon_view;
      ImageView userIconView = ViewBindings.findChildViewById(rootView, id);
      if (userIconView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a root of another type throws ClassCastException
      // here.
      return new FamilyGameChannelOtherMemberViewBinding((ConstraintLayout) rootView,
          gashaponView, ivOffMic, laVoiceAnim, userIconView);
    }
    // For example, if la_voice_anim is missing, user_icon_view is never looked up, and the message
    // names package:id/la_voice_anim.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
