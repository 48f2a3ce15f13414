/*
 * Holds typed references to the views of the include_update_info_audio layout so callers reach
 * them without repeated lookups. An instance comes only from the static factories: inflate
 * inflates the layout and hands its root to bind, and bind can also take a root that is already
 * inflated. bind resolves all ten child views in a fixed order. It either builds the binding or
 * throws, naming the first id it could not find, so every public field is non-null once an
 * instance exists.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class IncludeUpdateInfoAudioBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the view it receives to LinearLayout, so a root of any
   * other type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flAudio;

  @NonNull
  public final ImageView ivAudioPlayStatus;

  @NonNull
  public final ImageView ivAudioRecord;

  @NonNull
  public final ImageView ivAudioRecordAnim;

  @NonNull
  public final ImageView ivDeleteAudio;

  @NonNull
  public final RelativeLayout rlAudioPlay;

  @NonNull
  public final RelativeLayout rlAudioPrepare;

  @NonNull
  public final TextView tvAudioPlayTimer;

  @NonNull
  public final TextView tvAudioStatus;

  @NonNull
  public final TextView tvAudioTimer;

  private IncludeUpdateInfoAudioBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flAudio,
      @NonNull ImageView ivAudioPlayStatus, @NonNull ImageView ivAudioRecord,
      @NonNull ImageView ivAudioRecordAnim, @NonNull ImageView ivDeleteAudio,
      @NonNull RelativeLayout rlAudioPlay, @NonNull RelativeLayout rlAudioPrepare,
      @NonNull TextView tvAudioPlayTimer, @NonNull TextView tvAudioStatus,
      @NonNull TextView tvAudioTimer) {
    this.rootView = rootView;
    this.flAudio = flAudio;
    this.ivAudioPlayStatus = ivAudioPlayStatus;
    this.ivAudioRecord = ivAudioRecord;
    this.ivAudioRecordAnim = ivAudioRecordAnim;
    this.ivDeleteAudio = ivDeleteAudio;
    this.rlAudioPlay = rlAudioPlay;
    this.rlAudioPrepare = rlAudioPrepare;
    this.tvAudioPlayTimer = tvAudioPlayTimer;
    this.tvAudioStatus = tvAudioStatus;
    this.tvAudioTimer = tvAudioTimer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeUpdateInfoAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeUpdateInfoAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets the inflater build layout params for
    // that parent without adding the view. With attachToRoot true the inflater would return parent
    // itself, and bind needs the layout's own root.
    View root = inflater.inflate(R.layout.include_update_info_audio, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView, so callers
    // passing true must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeUpdateInfoAudioBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the first missing view can be reported.
    int id;
    // For example, if fl_audio is found but iv_audio_play_status is not, the break skips the
    // remaining eight lookups and the return. id still holds R.id.iv_audio_play_status when
    // control reaches the throw below.
    missingId: {
      id = R.id.fl_audio;
      FrameLayout flAudio = ViewBindings.findChildViewById(rootView, id);
      if (flAudio == null) {
        break missingId;
      }

      id = R.id.iv_audio_play_status;
      ImageView ivAudioPlayStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivAudioPlayStatus == null) {
        break missingId;
      }

      id = R.id.iv_audio_record;
      ImageView ivAudioRecord = ViewBindings.findChildViewById(rootView, id);
      if (ivAudioRecord == null) {
        break missingId;
      }

      id = R.id.iv_audio_record_anim;
      ImageView ivAudioRecordAnim = ViewBindings.findChildViewById(rootView, id);
      if (ivAudioRecordAnim == null) {
        break missingId;
      }

      id = R.id.iv_delete_audio;
      ImageView ivDeleteAudio = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteAudio == null) {
        break missingId;
      }

      id = R.id.rl_audio_play;
      RelativeLayout rlAudioPlay = ViewBindings.findChildViewById(rootView, id);
      if (rlAudioPlay == null) {
        break missingId;
      }

      id = R.id.rl_audio_prepare;
      RelativeLayout rlAudioPrepare = ViewBindings.findChildViewById(rootView, id);
      if (rlAudioPrepare == null) {
        break missingId;
      }

      id = R.id.tv_audio_play_timer;
      TextView tvAudioPlayTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioPlayTimer == null) {
        break missingId;
      }

      id = R.id.tv_audio_status;
      TextView tvAudioStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioStatus == null) {
        break missingId;
      }

      id = R.id.tv_audio_timer;
      TextView tvAudioTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioTimer == null) {
        break missingId;
      }

      return new IncludeUpdateInfoAudioBinding((LinearLayout) rootView, flAudio, ivAudioPlayStatus,
          ivAudioRecord, ivAudioRecordAnim, ivDeleteAudio, rlAudioPlay, rlAudioPrepare,
          tvAudioPlayTimer, tvAudioStatus, tvAudioTimer);
    }
    // Turns the integer id into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a layout lacking any required id fails at bind time, instead of later at
    // the first use of that field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
