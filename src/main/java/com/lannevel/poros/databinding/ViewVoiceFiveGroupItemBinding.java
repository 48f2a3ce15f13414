/*
 * Binds the children of the view_voice_five_group_item layout, whose root must be a
 * ConstraintLayout, into a holder of typed, final fields. The inflate overloads create the
 * hierarchy and pass its root to bind. bind checks each required id in turn and constructs the
 * holder only after the last one resolves. A missing id ends binding with a NullPointerException
 * naming it. One child is kept as a plain View, so only its presence matters, not its class.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.lannevel.poros.R;

/**
 * Constructed only by bind, so a holder always has every child reference present.
 */
public final class ViewVoiceFiveGroupItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView anchorName;

  @NonNull
  public final ImageView cvGuestAvatar;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final RecyclerView joinedAvatarRv;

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

  private ViewVoiceFiveGroupItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView anchorName, @NonNull ImageView cvGuestAvatar, @NonNull ImageView ivBg,
      @NonNull RecyclerView joinedAvatarRv, @NonNull LottieAnimationView laVoiceAnim,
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
  public static ViewVoiceFiveGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout params come from the layout alone and no attachment
    // happens.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVoiceFiveGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given for layout params only; attachment is done manually afterwards so that
    // bind receives the inflated root itself.
    View root = inflater.inflate(R.layout.view_voice_five_group_item, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVoiceFiveGroupItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // id is reassigned before each search, so it names the child that was not found when a break
    // exits. With both ll_age and v_voice_bg missing, ll_age is reported, because it is checked
    // first.
    missingId: {
      id = R.id.anchorName;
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
      // This lookup only requires a RecyclerView with this id to exist; bind configures nothing on
      // it.
      RecyclerView joinedAvatarRv = ViewBindings.findChildViewById(rootView, id);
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
      // Declared as View, so any view class carrying v_voice_bg passes; only its absence fails.
      View vVoiceBg = ViewBindings.findChildViewById(rootView, id);
      if (vVoiceBg == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root class throws ClassCastException here.
      return new ViewVoiceFiveGroupItemBinding((ConstraintLayout) rootView, anchorName,
          cvGuestAvatar, ivBg, joinedAvatarRv, laVoiceAnim, llAge, onVoiceNow, titleView, userAge,
          userGender, vVoiceBg);
    }
    // Resolves the numeric id to its full package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
