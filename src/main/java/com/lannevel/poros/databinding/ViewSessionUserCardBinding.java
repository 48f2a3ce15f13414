/*
 * Gives typed access to sixteen child views of the view_session_user_card layout, rooted at a
 * ConstraintLayout, among them a FlowLayout from the app's own widgets package. The inflate
 * overloads create the hierarchy and pass its root to bind. bind resolves every required id in
 * turn and constructs the binding only when all sixteen are present; otherwise it throws with the
 * name of the first missing id. The resulting object is immutable and exposes the views as public
 * final fields.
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

import com.lannevel.poros.R;
import com.lannevel.poros.widgets.FlowLayout;

public final class ViewSessionUserCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FlowLayout flCardTags;

  @NonNull
  public final ImageView ivCardAvatar;

  @NonNull
  public final ImageView ivCardCollapse;

  @NonNull
  public final ImageView ivCardGender;

  /**
   * Each of the three photo views is required by bind; none is optional, so the layout must
   * contain all three ids.
   */
  @NonNull
  public final ImageView ivCardPhoto1;

  @NonNull
  public final ImageView ivCardPhoto2;

  @NonNull
  public final ImageView ivCardPhoto3;

  @NonNull
  public final ImageView ivCardVoicePlay;

  @NonNull
  public final LinearLayout llCardGenderAge;

  @NonNull
  public final LinearLayout llCardLocation;

  @NonNull
  public final LinearLayout llCardPhotos;

  @NonNull
  public final LinearLayout llCardVoice;

  @NonNull
  public final TextView tvCardAge;

  @NonNull
  public final TextView tvCardLocation;

  @NonNull
  public final TextView tvCardNickName;

  @NonNull
  public final TextView tvCardVoiceDuration;

  /**
   * Private; only bind calls it, and only after every lookup has returned a non-null view.
   */
  private ViewSessionUserCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull FlowLayout flCardTags, @NonNull ImageView ivCardAvatar,
      @NonNull ImageView ivCardCollapse, @NonNull ImageView ivCardGender,
      @NonNull ImageView ivCardPhoto1, @NonNull ImageView ivCardPhoto2,
      @NonNull ImageView ivCardPhoto3, @NonNull ImageView ivCardVoicePlay,
      @NonNull LinearLayout llCardGenderAge, @NonNull LinearLayout llCardLocation,
      @NonNull LinearLayout llCardPhotos, @NonNull LinearLayout llCardVoice,
      @NonNull TextView tvCardAge, @NonNull TextView tvCardLocation,
      @NonNull TextView tvCardNickName, @NonNull TextView tvCardVoiceDuration) {
    this.rootView = rootView;
    this.flCardTags = flCardTags;
    this.ivCardAvatar = ivCardAvatar;
    this.ivCardCollapse = ivCardCollapse;
    this.ivCardGender = ivCardGender;
    this.ivCardPhoto1 = ivCardPhoto1;
    this.ivCardPhoto2 = ivCardPhoto2;
    this.ivCardPhoto3 = ivCardPhoto3;
    this.ivCardVoicePlay = ivCardVoicePlay;
    this.llCardGenderAge = llCardGenderAge;
    this.llCardLocation = llCardLocation;
    this.llCardPhotos = llCardPhotos;
    this.llCardVoice = llCardVoice;
    this.tvCardAge = tvCardAge;
    this.tvCardLocation = tvCardLocation;
    this.tvCardNickName = tvCardNickName;
    this.tvCardVoiceDuration = tvCardVoiceDuration;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSessionUserCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSessionUserCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, with attachment done explicitly below;
    // attachToParent true with a null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.view_session_user_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSessionUserCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      // id is overwritten before each lookup, so on a break it holds the failing one; for example,
      // if iv_card_photo2 is absent, id is R.id.iv_card_photo2 and the six views found before it
      // are discarded.
      id = R.id.fl_card_tags;
      FlowLayout flCardTags = ViewBindings.findChildViewById(rootView, id);
      if (flCardTags == null) {
        break missingId;
      }

      id = R.id.iv_card_avatar;
      ImageView ivCardAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivCardAvatar == null) {
        break missingId;
      }

      id = R.id.iv_card_collapse;
      ImageView ivCardCollapse = ViewBindings.findChildViewById(rootView, id);
      if (ivCardCollapse == null) {
        break missingId;
      }

      id = R.id.iv_card_gender;
      ImageView ivCardGender = ViewBindings.findChildViewById(rootView, id);
      if (ivCardGender == null) {
        break missingId;
      }

      id = R.id.iv_card_photo1;
      ImageView ivCardPhoto1 = ViewBindings.findChildViewById(rootView, id);
      if (ivCardPhoto1 == null) {
        break missingId;
      }

      id = R.id.iv_card_photo2;
      ImageView ivCardPhoto2 = ViewBindings.findChildViewById(rootView, id);
      if (ivCardPhoto2 == null) {
        break missingId;
      }

      id = R.id.iv_card_photo3;
      ImageView ivCardPhoto3 = ViewBindings.findChildViewById(rootView, id);
      if (ivCardPhoto3 == null) {
        break missingId;
      }

      id = R.id.iv_card_voice_play;
      ImageView ivCardVoicePlay = ViewBindings.findChildViewById(rootView, id);
      if (ivCardVoicePlay == null) {
        break missingId;
      }

      id = R.id.ll_card_gender_age;
      LinearLayout llCardGenderAge = ViewBindings.findChildViewById(rootView, id);
      if (llCardGenderAge == null) {
        break missingId;
      }

      id = R.id.ll_card_location;
      LinearLayout llCardLocation = ViewBindings.findChildViewById(rootView, id);
      if (llCardLocation == null) {
        break missingId;
      }

      id = R.id.ll_card_photos;
      LinearLayout llCardPhotos = ViewBindings.findChildViewById(rootView, id);
      if (llCardPhotos == null) {
        break missingId;
      }

      id = R.id.ll_card_voice;
      LinearLayout llCardVoice = ViewBindings.findChildViewById(rootView, id);
      if (llCardVoice == null) {
        break missingId;
      }

      id = R.id.tv_card_age;
      TextView tvCardAge = ViewBindings.findChildViewById(rootView, id);
      if (tvCardAge == null) {
        break missingId;
      }

      id = R.id.tv_card_location;
      TextView tvCardLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvCardLocation == null) {
        break missingId;
      }

      id = R.id.tv_card_nick_name;
      TextView tvCardNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvCardNickName == null) {
        break missingId;
      }

      id = R.id.tv_card_voice_duration;
      TextView tvCardVoiceDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvCardVoiceDuration == null) {
        break missingId;
      }

      // Reached only when all sixteen locals are non-null, which is how the @NonNull annotations
      // on the fields hold.
      return new ViewSessionUserCardBinding((ConstraintLayout) rootView, flCardTags, ivCardAvatar,
          ivCardCollapse, ivCardGender, ivCardPhoto1, ivCardPhoto2, ivCardPhoto3, ivCardVoicePlay,
          llCardGenderAge, llCardLocation, llCardPhotos, llCardVoice, tvCardAge, tvCardLocation,
          tvCardNickName, tvCardVoiceDuration);
    }
    // Turns the int id into its resource entry name so the exception message identifies the view,
    // e.g. ending in ":id/tv_card_age".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
