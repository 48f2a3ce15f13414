/*
 * Collects the nineteen children of the dialog_audio_effect_panel layout into typed fields: five
 * CheckBoxes, four SeekBars, two SwitchCompat toggles, seven TextViews and a HorizontalScrollView.
 * The inflate overloads build the view tree and pass its root to bind, and bind may also be called
 * directly on a root inflated elsewhere. Lookups run in the order written in bind and stop at the
 * first id with no view. The private constructor runs only after all nineteen have been found.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.HorizontalScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class DialogAudioEffectPanelBinding implements ViewBinding {
  /**
   * Private and returned by getRoot. bind casts the root to ConstraintLayout, so a root of another
   * type throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbKTV;

  @NonNull
  public final CheckBox cbLoud;

  @NonNull
  public final CheckBox cbLowerVoice;

  @NonNull
  public final CheckBox cbMetal;

  @NonNull
  public final CheckBox cbOriginal;

  @NonNull
  public final HorizontalScrollView hsScroll;

  @NonNull
  public final SeekBar sbBgmVolume;

  @NonNull
  public final SeekBar sbEarVolume;

  @NonNull
  public final SeekBar sbOtherVolume;

  @NonNull
  public final SeekBar sbUserVolume;

  @NonNull
  public final SwitchCompat scEarF;

  @NonNull
  public final SwitchCompat scOriginal;

  @NonNull
  public final TextView tvBgm;

  @NonNull
  public final TextView tvEar;

  @NonNull
  public final TextView tvEarMon;

  @NonNull
  public final TextView tvOriginal;

  @NonNull
  public final TextView tvOther;

  @NonNull
  public final TextView tvSound;

  @NonNull
  public final TextView tvTitle;

  /**
   * With four SeekBars and seven TextViews in the parameter list, arguments of the same type can
   * be transposed without a compile error. Their order here must match the order bind passes them.
   */
  private DialogAudioEffectPanelBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox cbKTV,
      @NonNull CheckBox cbLoud, @NonNull CheckBox cbLowerVoice, @NonNull CheckBox cbMetal,
      @NonNull CheckBox cbOriginal, @NonNull HorizontalScrollView hsScroll,
      @NonNull SeekBar sbBgmVolume, @NonNull SeekBar sbEarVolume, @NonNull SeekBar sbOtherVolume,
      @NonNull SeekBar sbUserVolume, @NonNull SwitchCompat scEarF, @NonNull SwitchCompat scOriginal,
      @NonNull TextView tvBgm, @NonNull TextView tvEar, @NonNull TextView tvEarMon,
      @NonNull TextView tvOriginal, @NonNull TextView tvOther, @NonNull TextView tvSound,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cbKTV = cbKTV;
    this.cbLoud = cbLoud;
    this.cbLowerVoice = cbLowerVoice;
    this.cbMetal = cbMetal;
    this.cbOriginal = cbOriginal;
    this.hsScroll = hsScroll;
    this.sbBgmVolume = sbBgmVolume;
    this.sbEarVolume = sbEarVolume;
    this.sbOtherVolume = sbOtherVolume;
    this.sbUserVolume = sbUserVolume;
    this.scEarF = scEarF;
    this.scOriginal = scOriginal;
    this.tvBgm = tvBgm;
    this.tvEar = tvEar;
    this.tvEarMon = tvEarMon;
    this.tvOriginal = tvOriginal;
    this.tvOther = tvOther;
    this.tvSound = tvSound;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAudioEffectPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, leaving both placement and layout params to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAudioEffectPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false makes inflate return the inflated root rather than parent, and parent still
    // supplies layout params. Attaching happens below.
    View root = inflater.inflate(R.layout.dialog_audio_effect_panel, parent, false);
    // Calling with attachToParent true and a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAudioEffectPanelBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // A later id is never looked up once an earlier one is missing, so the error names the
    // earliest absent view in this sequence rather than all of them.
    missingId: {
      id = R.id.cb_KTV;
      CheckBox cbKTV = ViewBindings.findChildViewById(rootView, id);
      if (cbKTV == null) {
        break missingId;
      }

      id = R.id.cb_loud;
      CheckBox cbLoud = ViewBindings.findChildViewById(rootView, id);
      if (cbLoud == null) {
        break missingId;
      }

      id = R.id.cb_lower_voice;
      CheckBox cbLowerVoice = ViewBindings.findChildViewById(rootView, id);
      if (cbLowerVoice == null) {
        break missingId;
      }

      id = R.id.cb_metal;
      CheckBox cbMetal = ViewBindings.findChildViewById(rootView, id);
      if (cbMetal == null) {
        break missingId;
      }

      id = R.id.cb_original;
      CheckBox cbOriginal = ViewBindings.findChildViewById(rootView, id);
      if (cbOriginal == null) {
        break missingId;
      }

      id = R.id.hs_scroll;
      HorizontalScrollView hsScroll = ViewBindings.findChildViewById(rootView, id);
      if (hsScroll == null) {
        break missingId;
      }

      // The four seek bars are found by their own ids, so their order here only matters for which
      // missing id gets reported first.
      id = R.id.sb_bgmVolume;
      SeekBar sbBgmVolume = ViewBindings.findChildViewById(rootView, id);
      if (sbBgmVolume == null) {
        break missingId;
      }

      id = R.id.sb_earVolume;
      SeekBar sbEarVolume = ViewBindings.findChildViewById(rootView, id);
      if (sbEarVolume == null) {
        break missingId;
      }

      id = R.id.sb_otherVolume;
      SeekBar sbOtherVolume = ViewBindings.findChildViewById(rootView, id);
      if (sbOtherVolume == null) {
        break missingId;
      }

      id = R.id.sb_userVolume;
      SeekBar sbUserVolume = ViewBindings.findChildViewById(rootView, id);
      if (sbUserVolume == null) {
        break missingId;
      }

      // Example: with all five check boxes, the scroll view and all four seek bars present but
      // sc_ear_f absent, the break leaves id as R.id.sc_ear_f. sc_original and the seven text
      // views are then not searched.
      id = R.id.sc_ear_f;
      SwitchCompat scEarF = ViewBindings.findChildViewById(rootView, id);
      if (scEarF == null) {
        break missingId;
      }

      id = R.id.sc_original;
      SwitchCompat scOriginal = ViewBindings.findChildViewById(rootView, id);
      if (scOriginal == null) {
        break missingId;
      }

      id = R.id.tv_bgm;
      TextView tvBgm = ViewBindings.findChildViewById(rootView, id);
      if (tvBgm == null) {
        break missingId;
      }

      id = R.id.tv_ear;
      TextView tvEar = ViewBindings.findChildViewById(rootView, id);
      if (tvEar == null) {
        break missingId;
      }

      id = R.id.tv_ear_mon;
      TextView tvEarMon = ViewBindings.findChildViewById(rootView, id);
      if (tvEarMon == null) {
        break missingId;
      }

      id = R.id.tv_original;
      TextView tvOriginal = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginal == null) {
        break missingId;
      }

      id = R.id.tv_other;
      TextView tvOther = ViewBindings.findChildViewById(rootView, id);
      if (tvOther == null) {
        break missingId;
      }

      id = R.id.tv_sound;
      TextView tvSound = ViewBindings.findChildViewById(rootView, id);
      if (tvSound == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded, so every argument is non-null.
      return new DialogAudioEffectPanelBinding((ConstraintLayout) rootView, cbKTV, cbLoud,
          cbLowerVoice, cbMetal, cbOriginal, hsScroll, sbBgmVolume, sbEarVolume, sbOtherVolume,
          sbUserVolume, scEarF, scOriginal, tvBgm, tvEar, tvEarMon, tvOriginal, tvOther, tvSound,
          tvTitle);
    }
    // id holds the id whose lookup failed, because the break happens right after that lookup
    // without reassigning it.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null keeps bind's @NonNull result contract. Callers get the
    // failure at bind time instead of a later null dereference.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
