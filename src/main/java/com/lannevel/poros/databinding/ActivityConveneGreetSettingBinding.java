/*
 * Binds the activity_convene_greet_setting layout to typed fields. inflate builds the view tree
 * and hands its root to bind, and bind finds each required child by id in a fixed order. Only when
 * all of them are present does bind call the private constructor, which just stores them. A caller
 * therefore gets either a binding whose every field points at a live view, or an exception naming
 * the first id that could not be found. By name, the fields come in male and female pairs.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;
import com.opensource.svgaplayer.SVGAImageView;

public final class ActivityConveneGreetSettingBinding implements ViewBinding {
  /**
   * Root of the inflated tree and the object getRoot returns; bind casts it to LinearLayout, so
   * the layout's top element must be a LinearLayout or binding fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is final and set once by the constructor from a lookup in bind that returned
   * non-null, so none is null after construction; this one comes from R.id.iv_del_male_text.
   */
  @NonNull
  public final ImageView ivDelMaleText;

  @NonNull
  public final ImageView ivDelMaleImage;

  @NonNull
  public final ImageView ivDelMaleVoice;

  /**
   * The female delete icons are found by the iv_del_female_* ids, looked up right after the three
   * male ones.
   */
  @NonNull
  public final ImageView ivDelFemaleText;

  @NonNull
  public final ImageView ivDelFemaleImage;

  @NonNull
  public final ImageView ivDelFemaleVoice;

  /**
   * Typed as SVGAImageView, so the view under R.id.male_svga_waveform must be that class or a
   * subclass; otherwise bind's assignment from the generic lookup throws ClassCastException.
   */
  @NonNull
  public final SVGAImageView maleSvgaWaveform;

  @NonNull
  public final SVGAImageView femaleSvgaWaveform;

  /**
   * Found by R.id.tv_male_edit; a Button or EditText in the layout would also fit here, since both
   * extend TextView.
   */
  @NonNull
  public final TextView tvMaleEdit;

  @NonNull
  public final TextView tvFemaleEdit;

  @NonNull
  public final ImageView ivMaleRecordSoundIcon;

  @NonNull
  public final ImageView ivFemaleRecordSoundIcon;

  @NonNull
  public final TextView tvMaleReplyRate;

  @NonNull
  public final TextView tvFemaleReplyRate;

  /**
   * Declared as a plain View, so any widget may carry R.id.v_male_divider1; bind only checks that
   * it exists.
   */
  @NonNull
  public final View vMaleDivider1;

  @NonNull
  public final TextView tvMaleTextStatus;

  @NonNull
  public final TextView tvMaleTextValue;

  @NonNull
  public final View vFemaleDivider1;

  @NonNull
  public final TextView tvFemaleTextStatus;

  @NonNull
  public final TextView tvFemaleTextValue;

  @NonNull
  public final View vMaleDivider2;

  @NonNull
  public final TextView tvMaleImgStatus;

  @NonNull
  public final ImageView ivMaleImg;

  @NonNull
  public final View vFemaleDivider2;

  @NonNull
  public final TextView tvFemaleImgStatus;

  @NonNull
  public final ImageView ivFemaleImg;

  /**
   * vMaleBottom and vFemaleBottom are plain Views like the dividers, so any view type with those
   * ids passes the lookup.
   */
  @NonNull
  public final View vMaleBottom;

  @NonNull
  public final TextView tvMaleVoiceStatus;

  @NonNull
  public final TextView tvMaleVoiceValue;

  /**
   * Field order matches both the lookup order in bind and the constructor's parameter order.
   */
  @NonNull
  public final TextView tvMaleAudioTimer;

  @NonNull
  public final View vFemaleBottom;

  @NonNull
  public final TextView tvFemaleVoiceStatus;

  @NonNull
  public final TextView tvFemaleVoiceValue;

  @NonNull
  public final TextView tvFemaleAudioTimer;

  /**
   * maleWaveform and femaleWaveform are the last two lookups, so they are reached, and their ids
   * reported as missing, only once every earlier view has been found.
   */
  @NonNull
  public final ImageView maleWaveform;

  @NonNull
  public final ImageView femaleWaveform;

  /**
   * Private, so instances come only from bind. The arguments are positional and many share a type,
   * so the call in bind must keep this exact order; a swap would still compile but put views in
   * the wrong fields.
   */
  private ActivityConveneGreetSettingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDelMaleText, @NonNull ImageView ivDelMaleImage,
      @NonNull ImageView ivDelMaleVoice, @NonNull ImageView ivDelFemaleText,
      @NonNull ImageView ivDelFemaleImage, @NonNull ImageView ivDelFemaleVoice,
      @NonNull SVGAImageView maleSvgaWaveform, @NonNull SVGAImageView femaleSvgaWaveform,
      @NonNull TextView tvMaleEdit, @NonNull TextView tvFemaleEdit,
      @NonNull ImageView ivMaleRecordSoundIcon, @NonNull ImageView ivFemaleRecordSoundIcon,
      @NonNull TextView tvMaleReplyRate, @NonNull TextView tvFemaleReplyRate,
      @NonNull View vMaleDivider1, @NonNull TextView tvMaleTextStatus,
      @NonNull TextView tvMaleTextValue, @NonNull View vFemaleDivider1,
      @NonNull TextView tvFemaleTextStatus, @NonNull TextView tvFemaleTextValue,
      @NonNull View vMaleDivider2, @NonNull TextView tvMaleImgStatus, @NonNull ImageView ivMaleImg,
      @NonNull View vFemaleDivider2, @NonNull TextView tvFemaleImgStatus,
      @NonNull ImageView ivFemaleImg, @NonNull View vMaleBottom,
      @NonNull TextView tvMaleVoiceStatus, @NonNull TextView tvMaleVoiceValue,
      @NonNull TextView tvMaleAudioTimer, @NonNull View vFemaleBottom,
      @NonNull TextView tvFemaleVoiceStatus, @NonNull TextView tvFemaleVoiceValue,
      @NonNull TextView tvFemaleAudioTimer, @NonNull ImageView maleWaveform,
      @NonNull ImageView femaleWaveform) {
    this.rootView = rootView;
    this.ivDelMaleText = ivDelMaleText;
    this.ivDelMaleImage = ivDelMaleImage;
    this.ivDelMaleVoice = ivDelMaleVoice;
    this.ivDelFemaleText = ivDelFemaleText;
    this.ivDelFemaleImage = ivDelFemaleImage;
    this.ivDelFemaleVoice = ivDelFemaleVoice;
    this.maleSvgaWaveform = maleSvgaWaveform;
    this.femaleSvgaWaveform = femaleSvgaWaveform;
    this.tvMaleEdit = tvMaleEdit;
    this.tvFemaleEdit = tvFemaleEdit;
    this.ivMaleRecordSoundIcon = ivMaleRecordSoundIcon;
    this.ivFemaleRecordSoundIcon = ivFemaleRecordSoundIcon;
    this.tvMaleReplyRate = tvMaleReplyRate;
    this.tvFemaleReplyRate = tvFemaleReplyRate;
    this.vMaleDivider1 = vMaleDivider1;
    this.tvMaleTextStatus = tvMaleTextStatus;
    this.tvMaleTextValue = tvMaleTextValue;
    this.vFemaleDivider1 = vFemaleDivider1;
    this.tvFemaleTextStatus = tvFemaleTextStatus;
    this.tvFemaleTextValue = tvFemaleTextValue;
    this.vMaleDivider2 = vMaleDivider2;
    this.tvMaleImgStatus = tvMaleImgStatus;
    this.ivMaleImg = ivMaleImg;
    this.vFemaleDivider2 = vFemaleDivider2;
    this.tvFemaleImgStatus = tvFemaleImgStatus;
    this.ivFemaleImg = ivFemaleImg;
    this.vMaleBottom = vMaleBottom;
    this.tvMaleVoiceStatus = tvMaleVoiceStatus;
    this.tvMaleVoiceValue = tvMaleVoiceValue;
    this.tvMaleAudioTimer = tvMaleAudioTimer;
    this.vFemaleBottom = vFemaleBottom;
    this.tvFemaleVoiceStatus = tvFemaleVoiceStatus;
    this.tvFemaleVoiceValue = tvFemaleVoiceValue;
    this.tvFemaleAudioTimer = tvFemaleAudioTimer;
    this.maleWaveform = maleWaveform;
    this.femaleWaveform = femaleWaveform;
  }

  /**
   * Returns the same LinearLayout that bind received; the return type narrows ViewBinding's View
   * to LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passing a null parent and false means no layout params come from a container and nothing is
   * attached.
   */
  @NonNull
  public static ActivityConveneGreetSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent, the addView
   * call throws NullPointerException.
   */
  @NonNull
  public static ActivityConveneGreetSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so inflate returns the layout's own
    // root rather than parent, while a non-null parent still supplies layout params; the view is
    // then attached by hand.
    View root = inflater.inflate(R.layout.activity_convene_greet_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind always receives the layout's root, never parent, so the LinearLayout cast inside bind
    // applies to the inflated layout.
    return bind(root);
  }

  /**
   * Works on any already inflated instance of this layout, as long as rootView is its root,
   * because every lookup searches beneath rootView.
   */
  @NonNull
  public static ActivityConveneGreetSettingBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the error path after it can still read the id of the
    // lookup that failed.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the constructor call and
    // falling through to the exception; the label and the later local missingId live in separate
    // namespaces and do not clash.
    missingId: {
      // id is set before each lookup, so the reported id is the first missing one in this order;
      // for example, if both tv_male_edit and male_waveform are absent, only tv_male_edit is
      // named.
      id = R.id.iv_del_male_text;
      ImageView ivDelMaleText = ViewBindings.findChildViewById(rootView, id);
      if (ivDelMaleText == null) {
        break missingId;
      }

      id = R.id.iv_del_male_image;
      ImageView ivDelMaleImage = ViewBindings.findChildViewById(rootView, id);
      if (ivDelMaleImage == null) {
        break missingId;
      }

      id = R.id.iv_del_male_voice;
      ImageView ivDelMaleVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivDelMaleVoice == null) {
        break missingId;
      }

      id = R.id.iv_del_female_text;
      ImageView ivDelFemaleText = ViewBindings.findChildViewById(rootView, id);
      if (ivDelFemaleText == null) {
        break missingId;
      }

      id = R.id.iv_del_female_image;
      ImageView ivDelFemaleImage = ViewBindings.findChildViewById(rootView, id);
      if (ivDelFemaleImage == null) {
        break missingId;
      }

      id = R.id.iv_del_female_voice;
      ImageView ivDelFemaleVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivDelFemaleVoice == null) {
        break missingId;
      }

      // The generic findChildViewById infers SVGAImageView from the variable, so a different view
      // class under this id ends in ClassCastException rather than in the missing-id error.
      id = R.id.male_svga_waveform;
      SVGAImageView maleSvgaWaveform = ViewBindings.findChildViewById(rootView, id);
      if (maleSvgaWaveform == null) {
        break missingId;
      }

      id = R.id.female_svga_waveform;
      SVGAImageView femaleSvgaWaveform = ViewBindings.findChildViewById(rootView, id);
      if (femaleSvgaWaveform == null) {
        break missingId;
      }

      id = R.id.tv_male_edit;
      TextView tvMaleEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvMaleEdit == null) {
        break missingId;
      }

      id = R.id.tv_female_edit;
      TextView tvFemaleEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvFemaleEdit == null) {
        break missingId;
      }

      id = R.id.iv_male_record_sound_icon;
      ImageView ivMaleRecordSoundIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMaleRecordSoundIcon == null) {
        break missingId;
      }

      id = R.id.iv_female_record_sound_icon;
      ImageView ivFemaleRecordSoundIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivFemaleRecordSoundIcon == null) {
        break missingId;
      }

      id = R.id.tv_male_reply_rate;
      TextView tvMaleReplyRate = ViewBindings.findChildViewById(rootView, id);
      if (tvMaleReplyRate == null) {
        break missingId;
      }

      id = R.id.tv_female_reply_rate;
      TextView tvFemaleReplyRate = ViewBindings.findChildViewById(rootView, id);
      if (tvFemaleReplyRate == null) {
        break missingId;
      }

      // Any View subclass satisfies this lookup; only a null result counts as missing.
      id = R.id.v_male_divider1;
      View vMaleDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (vMaleDivider1 == null) {
        break missingId;
      }

      id = R.id.tv_male_text_status;
      TextView tvMaleTextStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvMaleTextStatus == null) {
        break missingId;
      }

      id = R.id.tv_male_text_value;
      TextView tvMaleTextValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMaleTextValue == null) {
        break missingId;
      }

      id = R.id.v_female_divider1;
      View vFemaleDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (vFemaleDivider1 == null) {
        break missingId;
      }

      id = R.id.tv_female_text_status;
      TextView tvFemaleTextStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvFemaleTextStatus == null) {
        break missingId;
      }

      id = R.id.tv_female_text_value;
      TextView tvFemaleTextValue = ViewBindings.findChildViewById(rootView, id);
      if (tvFemaleTextValue == null) {
        break missingId;
      }

      id = R.id.v_male_divider2;
      View vMaleDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (vMaleDivider2 == null) {
        break missingId;
      }

      id = R.id.tv_male_img_status;
      TextView tvMaleImgStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvMaleImgStatus == null) {
        break missingId;
      }

      id = R.id.iv_male_img;
      ImageView ivMaleImg = ViewBindings.findChildViewById(rootView, id);
      if (ivMaleImg == null) {
        break missingId;
      }

      id = R.id.v_female_divider2;
      View vFemaleDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (vFemaleDivider2 == null) {
        break missingId;
      }

      id = R.id.tv_female_img_status;
      TextView tvFemaleImgStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvFemaleImgStatus == null) {
        break missingId;
      }

      id = R.id.iv_female_img;
      ImageView ivFemaleImg = ViewBindings.findChildViewById(rootView, id);
      if (ivFemaleImg == null) {
        break missingId;
      }

      id = R.id.v_male_bottom;
      View vMaleBottom = ViewBindings.findChildViewById(rootView, id);
      if (vMaleBottom == null) {
        break missingId;
      }

      id = R.id.tv_male_voice_status;
      TextView tvMaleVoiceStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvMaleVoiceStatus == null) {
        break missingId;
      }

      id = R.id.tv_male_voice_value;
      TextView tvMaleVoiceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMaleVoiceValue == null) {
        break missingId;
      }

      id = R.id.tv_male_audio_timer;
      TextView tvMaleAudioTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvMaleAudioTimer == null) {
        break missingId;
      }

      id = R.id.v_female_bottom;
      View vFemaleBottom = ViewBindings.findChildViewById(rootView, id);
      if (vFemaleBottom == null) {
        break missingId;
      }

      id = R.id.tv_female_voice_status;
      TextView tvFemaleVoiceStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvFemaleVoiceStatus == null) {
        break missingId;
      }

      id = R.id.tv_female_voice_value;
      TextView tvFemaleVoiceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvFemaleVoiceValue == null) {
        break missingId;
      }

      id = R.id.tv_female_audio_timer;
      TextView tvFemaleAudioTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvFemaleAudioTimer == null) {
        break missingId;
      }

      id = R.id.male_waveform;
      ImageView maleWaveform = ViewBindings.findChildViewById(rootView, id);
      if (maleWaveform == null) {
        break missingId;
      }

      id = R.id.female_waveform;
      ImageView femaleWaveform = ViewBindings.findChildViewById(rootView, id);
      if (femaleWaveform == null) {
        break missingId;
      }

      // Reached only after all lookups returned non-null; the cast throws ClassCastException if
      // the layout's root element is not a LinearLayout.
      return new ActivityConveneGreetSettingBinding((LinearLayout) rootView, ivDelMaleText,
          ivDelMaleImage, ivDelMaleVoice, ivDelFemaleText, ivDelFemaleImage, ivDelFemaleVoice,
          maleSvgaWaveform, femaleSvgaWaveform, tvMaleEdit, tvFemaleEdit, ivMaleRecordSoundIcon,
          ivFemaleRecordSoundIcon, tvMaleReplyRate, tvFemaleReplyRate, vMaleDivider1,
          tvMaleTextStatus, tvMaleTextValue, vFemaleDivider1, tvFemaleTextStatus, tvFemaleTextValue,
          vMaleDivider2, tvMaleImgStatus, ivMaleImg, vFemaleDivider2, tvFemaleImgStatus,
          ivFemaleImg, vMaleBottom, tvMaleVoiceStatus, tvMaleVoiceValue, tvMaleAudioTimer,
          vFemaleBottom, tvFemaleVoiceStatus, tvFemaleVoiceValue, tvFemaleAudioTimer, maleWaveform,
          femaleWaveform);
    }
    // id still holds the failed lookup's value; getResourceName turns it into the
    // package:type/entry form, such as one ending in id/tv_male_edit, so the error is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers never get a partly bound object; a layout
    // variant missing any of these ids fails here on bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
