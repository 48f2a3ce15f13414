/*
 * Gives direct, typed references to the root ConstraintLayout and 29 child views of the
 * activity_new_user_info_setting layout, so callers can reach them without repeated lookups.
 * Instances are built in one chain: inflate builds the view tree, bind finds every required child
 * by id, and bind then passes them all to the private constructor. If any child is absent, bind
 * throws and names the first missing id. All fields are final and set once, so a binding keeps
 * pointing at the tree it was built from.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;
import com.opensource.svgaplayer.SVGAImageView;

public final class ActivityNewUserInfoSettingBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; it is the same view object bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView avatarHint;

  @NonNull
  public final SwitchCompat cbLocation;

  @NonNull
  public final ImageView editAvatar;

  @NonNull
  public final ImageView ivDelCover;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRecordSoundIcon;

  @NonNull
  public final ImageView ivUserHead;

  /**
   * line1 to line5 and waveform are typed as plain View, so bind accepts any view class under
   * those ids, and only View methods are reachable without a cast.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final View line4;

  @NonNull
  public final View line5;

  /**
   * llAudio is a ConstraintLayout nested inside the root and is separate from rootView; bind finds
   * it under the id ll_audio, not llAudio.
   */
  @NonNull
  public final ConstraintLayout llAudio;

  @NonNull
  public final TextView locationTv;

  @NonNull
  public final TextView locationValue;

  @NonNull
  public final TextView personalCoverLabel;

  /**
   * The view under svgaWaveform's id must be an SVGAImageView; any other class makes the
   * assignment in bind fail with ClassCastException.
   */
  @NonNull
  public final SVGAImageView svgaWaveform;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvAudioHint;

  @NonNull
  public final TextView tvAudioTimer;

  @NonNull
  public final TextView tvLocations;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final ImageView uploadCover;

  @NonNull
  public final TextView userAgeTv;

  @NonNull
  public final TextView userAudioTv;

  @NonNull
  public final TextView userNameTv;

  @NonNull
  public final TextView userSexTv;

  @NonNull
  public final View waveform;

  /**
   * Private, so bind is the only caller, and every argument has passed its null check before this
   * runs.
   */
  private ActivityNewUserInfoSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView avatarHint, @NonNull SwitchCompat cbLocation,
      @NonNull ImageView editAvatar, @NonNull ImageView ivDelCover, @NonNull ImageView ivLeft,
      @NonNull ImageView ivRecordSoundIcon, @NonNull ImageView ivUserHead, @NonNull View line1,
      @NonNull View line2, @NonNull View line3, @NonNull View line4, @NonNull View line5,
      @NonNull ConstraintLayout llAudio, @NonNull TextView locationTv,
      @NonNull TextView locationValue, @NonNull TextView personalCoverLabel,
      @NonNull SVGAImageView svgaWaveform, @NonNull TextView tvAge, @NonNull TextView tvAudioHint,
      @NonNull TextView tvAudioTimer, @NonNull TextView tvLocations, @NonNull TextView tvName,
      @NonNull TextView tvSex, @NonNull ImageView uploadCover, @NonNull TextView userAgeTv,
      @NonNull TextView userAudioTv, @NonNull TextView userNameTv, @NonNull TextView userSexTv,
      @NonNull View waveform) {
    this.rootView = rootView;
    this.avatarHint = avatarHint;
    this.cbLocation = cbLocation;
    this.editAvatar = editAvatar;
    this.ivDelCover = ivDelCover;
    this.ivLeft = ivLeft;
    this.ivRecordSoundIcon = ivRecordSoundIcon;
    this.ivUserHead = ivUserHead;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.line5 = line5;
    this.llAudio = llAudio;
    this.locationTv = locationTv;
    this.locationValue = locationValue;
    this.personalCoverLabel = personalCoverLabel;
    this.svgaWaveform = svgaWaveform;
    this.tvAge = tvAge;
    this.tvAudioHint = tvAudioHint;
    this.tvAudioTimer = tvAudioTimer;
    this.tvLocations = tvLocations;
    this.tvName = tvName;
    this.tvSex = tvSex;
    this.uploadCover = uploadCover;
    this.userAgeTv = userAgeTv;
    this.userAudioTv = userAudioTv;
    this.userNameTv = userNameTv;
    this.userSexTv = userSexTv;
    this.waveform = waveform;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that bind received, so changes made through it show in the
    // live view tree.
    return rootView;
  }

  @NonNull
  public static ActivityNewUserInfoSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's XML layout params are not resolved against any container and
    // nothing is attached; the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewUserInfoSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater use parent only to build the root's layout params and
    // return the root itself rather than the parent; attaching is done by hand below, so root
    // stays the view handed to bind.
    View root = inflater.inflate(R.layout.activity_new_user_info_setting, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewUserInfoSettingBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to that view's id,
    // skipping the return and falling through to the error report. Example: if avatarHint and
    // cbLocation are found but editAvatar is not, id equals R.id.editAvatar at the break, and the
    // exception names that id.
    missingId: {
      id = R.id.avatarHint;
      // findChildViewById searches the descendants of rootView for the id and yields null when
      // none match; lookups run in this order, so when several views are missing only the first is
      // reported.
      TextView avatarHint = ViewBindings.findChildViewById(rootView, id);
      if (avatarHint == null) {
        break missingId;
      }

      id = R.id.cbLocation;
      SwitchCompat cbLocation = ViewBindings.findChildViewById(rootView, id);
      if (cbLocation == null) {
        break missingId;
      }

      id = R.id.editAvatar;
      ImageView editAvatar = ViewBindings.findChildViewById(rootView, id);
      if (editAvatar == null) {
        break missingId;
      }

      id = R.id.ivDelCover;
      ImageView ivDelCover = ViewBindings.findChildViewById(rootView, id);
      if (ivDelCover == null) {
        break missingId;
      }

      id = R.id.ivLeft;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.ivRecordSoundIcon;
      ImageView ivRecordSoundIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRecordSoundIcon == null) {
        break missingId;
      }

      id = R.id.ivUserHead;
      ImageView ivUserHead = ViewBindings.findChildViewById(rootView, id);
      if (ivUserHead == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.line4;
      View line4 = ViewBindings.findChildViewById(rootView, id);
      if (line4 == null) {
        break missingId;
      }

      id = R.id.line5;
      View line5 = ViewBindings.findChildViewById(rootView, id);
      if (line5 == null) {
        break missingId;
      }

      // The id looked up here is ll_audio while the field is llAudio; renaming only the XML id or
      // only this lookup makes bind throw.
      id = R.id.ll_audio;
      ConstraintLayout llAudio = ViewBindings.findChildViewById(rootView, id);
      if (llAudio == null) {
        break missingId;
      }

      id = R.id.locationTv;
      TextView locationTv = ViewBindings.findChildViewById(rootView, id);
      if (locationTv == null) {
        break missingId;
      }

      id = R.id.locationValue;
      TextView locationValue = ViewBindings.findChildViewById(rootView, id);
      if (locationValue == null) {
        break missingId;
      }

      id = R.id.personalCoverLabel;
      TextView personalCoverLabel = ViewBindings.findChildViewById(rootView, id);
      if (personalCoverLabel == null) {
        break missingId;
      }

      id = R.id.svgaWaveform;
      SVGAImageView svgaWaveform = ViewBindings.findChildViewById(rootView, id);
      if (svgaWaveform == null) {
        break missingId;
      }

      id = R.id.tvAge;
      TextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tvAudioHint;
      TextView tvAudioHint = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioHint == null) {
        break missingId;
      }

      id = R.id.tvAudioTimer;
      TextView tvAudioTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioTimer == null) {
        break missingId;
      }

      id = R.id.tvLocations;
      TextView tvLocations = ViewBindings.findChildViewById(rootView, id);
      if (tvLocations == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvSex;
      TextView tvSex = ViewBindings.findChildViewById(rootView, id);
      if (tvSex == null) {
        break missingId;
      }

      id = R.id.uploadCover;
      ImageView uploadCover = ViewBindings.findChildViewById(rootView, id);
      if (uploadCover == null) {
        break missingId;
      }

      id = R.id.userAgeTv;
      TextView userAgeTv = ViewBindings.findChildViewById(rootView, id);
      if (userAgeTv == null) {
        break missingId;
      }

      id = R.id.userAudioTv;
      TextView userAudioTv = ViewBindings.findChildViewById(rootView, id);
      if (userAudioTv == null) {
        break missingId;
      }

      id = R.id.userNameTv;
      TextView userNameTv = ViewBindings.findChildViewById(rootView, id);
      if (userNameTv == null) {
        break missingId;
      }

      id = R.id.userSexTv;
      TextView userSexTv = ViewBindings.findChildViewById(rootView, id);
      if (userSexTv == null) {
        break missingId;
      }

      id = R.id.waveform;
      View waveform = ViewBindings.findChildViewById(rootView, id);
      if (waveform == null) {
        break missingId;
      }

      // Reached only when all 29 lookups succeed. The cast requires the inflated root to be a
      // ConstraintLayout; any other root type throws ClassCastException here instead of the
      // missing-view error.
      return new ActivityNewUserInfoSettingBinding((ConstraintLayout) rootView, avatarHint,
          cbLocation, editAvatar, ivDelCover, ivLeft, ivRecordSoundIcon, ivUserHead, line1, line2,
          line3, line4, line5, llAudio, locationTv, locationValue, personalCoverLabel, svgaWaveform,
          tvAge, tvAudioHint, tvAudioTimer, tvLocations, tvName, tvSex, uploadCover, userAgeTv,
          userAudioTv, userNameTv, userSexTv, waveform);
    }
    // getResourceName turns the numeric id into its full package:type/name form, so the message
    // shows a readable id name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means no caller ever receives a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
