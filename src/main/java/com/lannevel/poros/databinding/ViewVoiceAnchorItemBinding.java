/*
 * Binds the children of the view_voice_anchor_item layout, whose root must be a FrameLayout, into
 * one object with typed, final fields. Both inflate overloads end in bind. bind looks up each
 * required child by resource id in a fixed order and calls the private constructor only when every
 * lookup succeeds. A missing child ends the lookups and raises a NullPointerException naming its
 * id, so a holder either has every field set or is never created. Callers reach the hierarchy
 * through getRoot and single views through the public fields.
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

/**
 * Instances come only from bind, so every field of a holder a caller receives is non-null.
 */
public final class ViewVoiceAnchorItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView anchorName;

  @NonNull
  public final ImageView avatarAnchor;

  @NonNull
  public final ImageView ivUserHeader;

  @NonNull
  public final LottieAnimationView laVoiceAnim;

  @NonNull
  public final LinearLayout llSexAndAge;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final ImageView sameTag;

  @NonNull
  public final TextView tvCardTitle;

  @NonNull
  public final TextView tvCityName;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvkhTag;

  @NonNull
  public final TextView userAge;

  @NonNull
  public final ImageView userGender;

  private ViewVoiceAnchorItemBinding(@NonNull FrameLayout rootView, @NonNull TextView anchorName,
      @NonNull ImageView avatarAnchor, @NonNull ImageView ivUserHeader,
      @NonNull LottieAnimationView laVoiceAnim, @NonNull LinearLayout llSexAndAge,
      @NonNull ConstraintLayout mainLayout, @NonNull ImageView sameTag,
      @NonNull TextView tvCardTitle, @NonNull TextView tvCityName, @NonNull TextView tvNickName,
      @NonNull TextView tvkhTag, @NonNull TextView userAge, @NonNull ImageView userGender) {
    this.rootView = rootView;
    this.anchorName = anchorName;
    this.avatarAnchor = avatarAnchor;
    this.ivUserHeader = ivUserHeader;
    this.laVoiceAnim = laVoiceAnim;
    this.llSexAndAge = llSexAndAge;
    this.mainLayout = mainLayout;
    this.sameTag = sameTag;
    this.tvCardTitle = tvCardTitle;
    this.tvCityName = tvCityName;
    this.tvNickName = tvNickName;
    this.tvkhTag = tvkhTag;
    this.userAge = userAge;
    this.userGender = userGender;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVoiceAnchorItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVoiceAnchorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the inflater build layout params for that parent
    // without adding the view. Attaching separately keeps the inflated root, not the parent, as
    // the view given to bind.
    View root = inflater.inflate(R.layout.view_voice_anchor_item, parent, false);
    // A true flag requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVoiceAnchorItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Each step writes its id before searching, so after a break id still holds the id that was
    // not found. Only the first missing child in this order is reported: with both same_tag and
    // user_age absent, the message names same_tag.
    missingId: {
      id = R.id.anchorName;
      // findChildViewById is generic, so a child with this id but of another class fails the cast
      // here with ClassCastException instead of breaking out.
      TextView anchorName = ViewBindings.findChildViewById(rootView, id);
      if (anchorName == null) {
        break missingId;
      }

      id = R.id.avatarAnchor;
      ImageView avatarAnchor = ViewBindings.findChildViewById(rootView, id);
      if (avatarAnchor == null) {
        break missingId;
      }

      id = R.id.iv_user_header;
      ImageView ivUserHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivUserHeader == null) {
        break missingId;
      }

      id = R.id.la_voice_anim;
      LottieAnimationView laVoiceAnim = ViewBindings.findChildViewById(rootView, id);
      if (laVoiceAnim == null) {
        break missingId;
      }

      id = R.id.ll_sex_and_age;
      LinearLayout llSexAndAge = ViewBindings.findChildViewById(rootView, id);
      if (llSexAndAge == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      ConstraintLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.same_tag;
      ImageView sameTag = ViewBindings.findChildViewById(rootView, id);
      if (sameTag == null) {
        break missingId;
      }

      id = R.id.tv_card_title;
      TextView tvCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCardTitle == null) {
        break missingId;
      }

      id = R.id.tv_cityName;
      TextView tvCityName = ViewBindings.findChildViewById(rootView, id);
      if (tvCityName == null) {
        break missingId;
      }

      id = R.id.tv_nickName;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tvkh_tag;
      TextView tvkhTag = ViewBindings.findChildViewById(rootView, id);
      if (tvkhTag == null) {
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

      // The root itself must be a FrameLayout; any other root type throws ClassCastException even
      // when all children exist.
      return new ViewVoiceAnchorItemBinding((FrameLayout) rootView, anchorName, avatarAnchor,
          ivUserHeader, laVoiceAnim, llSexAndAge, mainLayout, sameTag, tvCardTitle, tvCityName,
          tvNickName, tvkhTag, userAge, userGender);
    }
    // getResourceName gives the full package:type/entry name, for example ending in id/user_gender
    // when only that last child is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
