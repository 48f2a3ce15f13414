/*
 * Maps the dialog_audio_adjust layout onto twelve typed child fields: two SwitchCompat toggles,
 * two SeekBars, two icons, two labels, a line view and three LinearLayout rows. Control flows from
 * either inflate overload into bind, or starts at bind for a root the caller already inflated.
 * bind checks the children in the order of its assignments. The instance is constructed only when
 * all twelve are present, so code reading these fields can skip null checks.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class DialogAudioAdjustBinding implements ViewBinding {
  /**
   * Reachable only through getRoot. bind's cast to ConstraintLayout throws ClassCastException if
   * the layout root has another type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SwitchCompat aiNoiseBtn;

  @NonNull
  public final LinearLayout aiNoiseLayout;

  @NonNull
  public final ImageView audioIconView;

  @NonNull
  public final TextView audioTextView;

  @NonNull
  public final SeekBar audioVolume;

  @NonNull
  public final View line;

  @NonNull
  public final ImageView micIconView;

  @NonNull
  public final LinearLayout micLayout;

  @NonNull
  public final TextView micTextView;

  @NonNull
  public final SeekBar micVolume;

  @NonNull
  public final SwitchCompat soundCardBtn;

  @NonNull
  public final LinearLayout soundCardLayout;

  /**
   * Several parameters share a type: two SeekBars, two SwitchCompats, three LinearLayouts.
   * Reordering arguments here or in bind would silently swap fields rather than fail to compile.
   */
  private DialogAudioAdjustBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwitchCompat aiNoiseBtn, @NonNull LinearLayout aiNoiseLayout,
      @NonNull ImageView audioIconView, @NonNull TextView audioTextView,
      @NonNull SeekBar audioVolume, @NonNull View line, @NonNull ImageView micIconView,
      @NonNull LinearLayout micLayout, @NonNull TextView micTextView, @NonNull SeekBar micVolume,
      @NonNull SwitchCompat soundCardBtn, @NonNull LinearLayout soundCardLayout) {
    this.rootView = rootView;
    this.aiNoiseBtn = aiNoiseBtn;
    this.aiNoiseLayout = aiNoiseLayout;
    this.audioIconView = audioIconView;
    this.audioTextView = audioTextView;
    this.audioVolume = audioVolume;
    this.line = line;
    this.micIconView = micIconView;
    this.micLayout = micLayout;
    this.micTextView = micTextView;
    this.micVolume = micVolume;
    this.soundCardBtn = soundCardBtn;
    this.soundCardLayout = soundCardLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAudioAdjustBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root carries no parent-derived layout params until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAudioAdjustBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, so inflate returns the inflated root that bind expects instead
    // of parent.
    View root = inflater.inflate(R.layout.dialog_audio_adjust, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAudioAdjustBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this block with id still holding the id just tried, which
    // the code after the block turns into the error message.
    missingId: {
      id = R.id.ai_noise_btn;
      SwitchCompat aiNoiseBtn = ViewBindings.findChildViewById(rootView, id);
      if (aiNoiseBtn == null) {
        break missingId;
      }

      id = R.id.ai_noise_layout;
      LinearLayout aiNoiseLayout = ViewBindings.findChildViewById(rootView, id);
      if (aiNoiseLayout == null) {
        break missingId;
      }

      id = R.id.audio_icon_view;
      ImageView audioIconView = ViewBindings.findChildViewById(rootView, id);
      if (audioIconView == null) {
        break missingId;
      }

      id = R.id.audio_text_view;
      TextView audioTextView = ViewBindings.findChildViewById(rootView, id);
      if (audioTextView == null) {
        break missingId;
      }

      // audio_volume and mic_volume are both read as SeekBar. A view of another class under either
      // id throws ClassCastException at the assignment instead of reaching the null check.
      id = R.id.audio_volume;
      SeekBar audioVolume = ViewBindings.findChildViewById(rootView, id);
      if (audioVolume == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.mic_icon_view;
      ImageView micIconView = ViewBindings.findChildViewById(rootView, id);
      if (micIconView == null) {
        break missingId;
      }

      id = R.id.mic_layout;
      LinearLayout micLayout = ViewBindings.findChildViewById(rootView, id);
      if (micLayout == null) {
        break missingId;
      }

      id = R.id.mic_text_view;
      TextView micTextView = ViewBindings.findChildViewById(rootView, id);
      if (micTextView == null) {
        break missingId;
      }

      id = R.id.mic_volume;
      SeekBar micVolume = ViewBindings.findChildViewById(rootView, id);
      if (micVolume == null) {
        break missingId;
      }

      // sound_card_btn and ai_noise_btn must both be SwitchCompat in the layout for the typed
      // assignments to succeed.
      id = R.id.sound_card_btn;
      SwitchCompat soundCardBtn = ViewBindings.findChildViewById(rootView, id);
      if (soundCardBtn == null) {
        break missingId;
      }

      id = R.id.sound_card_layout;
      LinearLayout soundCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (soundCardLayout == null) {
        break missingId;
      }

      // Reached only after all twelve lookups return non-null.
      return new DialogAudioAdjustBinding((ConstraintLayout) rootView, aiNoiseBtn, aiNoiseLayout,
          audioIconView, audioTextView, audioVolume, line, micIconView, micLayout, micTextView,
          micVolume, soundCardBtn, soundCardLayout);
    }
    // The resource name gives a readable message in package:type/entry form, for example
    // com.lannevel.poros:id/mic_volume.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null; a missing child always ends in this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
