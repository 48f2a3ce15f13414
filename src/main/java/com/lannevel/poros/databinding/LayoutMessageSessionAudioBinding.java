/*
 * Binds the audio panel of a message session, whose LinearLayout root holds thirteen required
 * child views plus the root itself. The children are two frame layouts, five image views, two
 * linear layouts and four text views. inflate builds R.layout.layout_message_session_audio and
 * hands the root to bind. bind resolves each child by id in a fixed order and throws for the first
 * one missing. LayoutMessageSessionInputBinding also calls bind directly, on the view it finds
 * under message_audio, so this class serves as a nested binding too.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class LayoutMessageSessionAudioBinding implements ViewBinding {
  /**
   * Holds the view given to bind, cast to LinearLayout; getRoot returns this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flAudio;

  @NonNull
  public final FrameLayout flAudioPlay;

  @NonNull
  public final ImageView ivAudioRecord;

  @NonNull
  public final ImageView ivAudioRecordAnim;

  @NonNull
  public final ImageView ivDelAudio;

  @NonNull
  public final ImageView ivPlayAudio;

  @NonNull
  public final ImageView ivPlayStatus;

  /**
   * Holds the same object as rootView, since bind sets it from the root itself rather than from a
   * child lookup.
   */
  @NonNull
  public final LinearLayout llAudio;

  @NonNull
  public final LinearLayout llDelAudio;

  @NonNull
  public final LinearLayout llPlayAudio;

  @NonNull
  public final TextView tvAudioStatus;

  @NonNull
  public final TextView tvAudioTimer;

  @NonNull
  public final TextView tvDelAudio;

  @NonNull
  public final TextView tvSendAudio;

  /**
   * Private, so instances come only from bind, after every lookup has returned a non-null view.
   */
  private LayoutMessageSessionAudioBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flAudio, @NonNull FrameLayout flAudioPlay,
      @NonNull ImageView ivAudioRecord, @NonNull ImageView ivAudioRecordAnim,
      @NonNull ImageView ivDelAudio, @NonNull ImageView ivPlayAudio,
      @NonNull ImageView ivPlayStatus, @NonNull LinearLayout llAudio,
      @NonNull LinearLayout llDelAudio, @NonNull LinearLayout llPlayAudio,
      @NonNull TextView tvAudioStatus, @NonNull TextView tvAudioTimer,
      @NonNull TextView tvDelAudio, @NonNull TextView tvSendAudio) {
    this.rootView = rootView;
    this.flAudio = flAudio;
    this.flAudioPlay = flAudioPlay;
    this.ivAudioRecord = ivAudioRecord;
    this.ivAudioRecordAnim = ivAudioRecordAnim;
    this.ivDelAudio = ivDelAudio;
    this.ivPlayAudio = ivPlayAudio;
    this.ivPlayStatus = ivPlayStatus;
    this.llAudio = llAudio;
    this.llDelAudio = llDelAudio;
    this.llPlayAudio = llPlayAudio;
    this.tvAudioStatus = tvAudioStatus;
    this.tvAudioTimer = tvAudioTimer;
    this.tvDelAudio = tvDelAudio;
    this.tvSendAudio = tvSendAudio;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMessageSessionAudioBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and its XML layout params unresolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMessageSessionAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so that layout params are built for it, while attach stays false; the
    // branch below does any attaching.
    View root = inflater.inflate(R.layout.layout_message_session_audio, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMessageSessionAudioBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in the order written below, so when several views are absent only the first in
    // that order is named in the exception.
    missingId: {
      id = R.id.fl_audio;
      FrameLayout flAudio = ViewBindings.findChildViewById(rootView, id);
      if (flAudio == null) {
        break missingId;
      }

      id = R.id.fl_audio_play;
      FrameLayout flAudioPlay = ViewBindings.findChildViewById(rootView, id);
      if (flAudioPlay == null) {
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

      id = R.id.iv_del_audio;
      ImageView ivDelAudio = ViewBindings.findChildViewById(rootView, id);
      if (ivDelAudio == null) {
        break missingId;
      }

      id = R.id.iv_play_audio;
      ImageView ivPlayAudio = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayAudio == null) {
        break missingId;
      }

      id = R.id.iv_play_status;
      ImageView ivPlayStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayStatus == null) {
        break missingId;
      }

      // The root itself serves as ll_audio, since the child lookups search only the views below
      // it. No lookup happens here and id keeps its last value, but the next step sets it again
      // before any break can occur.
      LinearLayout llAudio = (LinearLayout) rootView;

      // From here the lookups continue in the same pattern; for example, a missing ll_del_audio
      // breaks with id equal to R.id.ll_del_audio.
      id = R.id.ll_del_audio;
      LinearLayout llDelAudio = ViewBindings.findChildViewById(rootView, id);
      if (llDelAudio == null) {
        break missingId;
      }

      id = R.id.ll_play_audio;
      LinearLayout llPlayAudio = ViewBindings.findChildViewById(rootView, id);
      if (llPlayAudio == null) {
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

      id = R.id.tv_del_audio;
      TextView tvDelAudio = ViewBindings.findChildViewById(rootView, id);
      if (tvDelAudio == null) {
        break missingId;
      }

      id = R.id.tv_send_audio;
      TextView tvSendAudio = ViewBindings.findChildViewById(rootView, id);
      if (tvSendAudio == null) {
        break missingId;
      }

      // The same root is cast twice, here and for llAudio, so a root that is not a LinearLayout
      // throws ClassCastException at the earlier cast, before this line is reached.
      return new LayoutMessageSessionAudioBinding((LinearLayout) rootView, flAudio, flAudioPlay,
          ivAudioRecord, ivAudioRecordAnim, ivDelAudio, ivPlayAudio, ivPlayStatus, llAudio,
          llDelAudio, llPlayAudio, tvAudioStatus, tvAudioTimer, tvDelAudio, tvSendAudio);
    }
    // getResourceName turns the saved id into its package:id/entry name; for a missing
    // tv_send_audio, the message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
