/*
 * Inflates or wraps the item_game_room layout and exposes its eleven named child views as final
 * fields next to the root ConstraintLayout. Both inflate overloads end in bind. bind finds each
 * child by id under the given root, stops at the first one absent and throws with that id's
 * resource name. Only when all eleven are found does it call the private constructor, and callers
 * then reach the views through the fields and the root through getRoot.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.lannevel.porostwo.widgets.SimpleAvatarListView;

/**
 * Holds one view for each id the layout must contain. Every field is set once in the constructor
 * and never reassigned, so a binding stays tied to the one view tree it was built from.
 */
public final class ItemGameRoomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView anchorName;

  @NonNull
  public final ImageView cvGuestAvatar;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final SimpleAvatarListView joinedAvatarRv;

  @NonNull
  public final LottieAnimationView laVoiceAnim;

  @NonNull
  public final LinearLayout llAge;

  @NonNull
  public final ImageView onVoiceNow;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView userAge;

  @NonNull
  public final ImageView userGender;

  @NonNull
  public final View vVoiceBg;

  /**
   * Private, so instances come only from bind, which passes in views it has already found.
   */
  private ItemGameRoomBinding(@NonNull ConstraintLayout rootView, @NonNull TextView anchorName,
      @NonNull ImageView cvGuestAvatar, @NonNull ImageView ivBg,
      @NonNull SimpleAvatarListView joinedAvatarRv, @NonNull LottieAnimationView laVoiceAnim,
      @NonNull LinearLayout llAge, @NonNull ImageView onVoiceNow, @NonNull TextView titleView,
      @NonNull TextView userAge, @NonNull ImageView userGender, @NonNull View vVoiceBg) {
    this.rootView = rootView;
    this.anchorName = anchorName;
    this.cvGuestAvatar = cvGuestAvatar;
    this.ivBg = ivBg;
    this.joinedAvatarRv = joinedAvatarRv;
    this.laVoiceAnim = laVoiceAnim;
    this.llAge = llAge;
    this.onVoiceNow = onVoiceNow;
    this.titleView = titleView;
    this.userAge = userAge;
    this.userGender = userGender;
    this.vVoiceBg = vVoiceBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for the root from the
    // parent. It still returns the new root rather than the parent, so bind always receives the
    // layout's own root.
    View root = inflater.inflate(R.layout.item_game_room, parent, false);
    // Attaching by hand keeps the return value the inflated root. A null parent with
    // attachToParent true ends in a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameRoomBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.anchor_name;
      TextView anchorName = ViewBindings.findChildViewById(rootView, id);
      if (anchorName == null) {
        break missingId;
      }

      id = R.id.cv_guest_avatar;
      ImageView cvGuestAvatar = ViewBindings.findChildViewById(rootView, id);
      if (cvGuestAvatar == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.joined_avatar_rv;
      SimpleAvatarListView joinedAvatarRv = ViewBindings.findChildViewById(rootView, id);
      if (joinedAvatarRv == null) {
        break missingId;
      }

      id = R.id.la_voice_anim;
      LottieAnimationView laVoiceAnim = ViewBindings.findChildViewById(rootView, id);
      if (laVoiceAnim == null) {
        break missingId;
      }

      id = R.id.ll_age;
      LinearLayout llAge = ViewBindings.findChildViewById(rootView, id);
      if (llAge == null) {
        break missingId;
      }

      id = R.id.on_voice_now;
      ImageView onVoiceNow = ViewBindings.findChildViewById(rootView, id);
      if (onVoiceNow == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.user_age;
      TextView userAge = ViewBindings.findChildViewById(rootView, id);
      if (userAge == null) {
        break missingId;
      }

      id = R.id.user_gender;
      ImageView userGender = ViewBindings.findChildViewById(rootView, id);
      if (userGender == null) {
        break missingId;
      }

      id = R.id.v_voice_bg;
      View vVoiceBg = ViewBindings.findChildViewById(rootView, id);
      if (vVoiceBg == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null.
      return new ItemGameRoomBinding((ConstraintLayout) rootView, anchorName, cvGuestAvatar, ivBg,
          joinedAvatarRv, laVoiceAnim, llAge, onVoiceNow, titleView, userAge, userGender, vVoiceBg);
    }
    // Turns the numeric id into its full resource name so the exception text is readable. id still
    // holds the last id assigned before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
