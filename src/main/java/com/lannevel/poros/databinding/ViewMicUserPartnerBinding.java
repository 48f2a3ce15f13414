/*
 * Collects seven views of a LinearLayout-rooted layout into final fields, including a PAGImageView
 * and a LottieAnimationView from their libraries. inflate builds the layout and can add it to a
 * parent, and then bind resolves each id below the root and constructs the binding. If any id has
 * no view, bind throws instead of returning a partial binding.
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

import com.airbnb.lottie.LottieAnimationView;
import com.lannevel.poros.R;
import org.libpag.PAGImageView;

public final class ViewMicUserPartnerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bindPhoneMic;

  @NonNull
  public final TextView bindPhoneMicTip;

  @NonNull
  public final TextView userNameView;

  @NonNull
  public final ImageView userIconView;

  @NonNull
  public final ImageView ivOffMic;

  /**
   * Typed as the PAG library's image view, so bind receives its lookup result as that type; a view
   * of another type with the pag_head_view id fails with ClassCastException at that assignment
   * rather than with the missing-view error.
   */
  @NonNull
  public final PAGImageView pagHeadView;

  @NonNull
  public final LottieAnimationView bgVoiceAnim;

  private ViewMicUserPartnerBinding(@NonNull LinearLayout rootView, @NonNull ImageView bindPhoneMic,
      @NonNull TextView bindPhoneMicTip, @NonNull TextView userNameView,
      @NonNull ImageView userIconView, @NonNull ImageView ivOffMic,
      @NonNull PAGImageView pagHeadView, @NonNull LottieAnimationView bgVoiceAnim) {
    this.rootView = rootView;
    this.bindPhoneMic = bindPhoneMic;
    this.bindPhoneMicTip = bindPhoneMicTip;
    this.userNameView = userNameView;
    this.userIconView = userIconView;
    this.ivOffMic = ivOffMic;
    this.pagHeadView = pagHeadView;
    this.bgVoiceAnim = bgVoiceAnim;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMicUserPartnerBinding inflate(@NonNull LayoutInflater inflater) {
    // A shortcut that leaves the root unattached and without layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMicUserPartnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only to derive layout params; attachment, if requested, happens in the next
    // step and requires parent to be non-null.
    View root = inflater.inflate(R.layout.view_mic_user_partner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMicUserPartnerBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow field order, from bind_phone_mic first to bg_voice_anim last; when several
    // views are missing, id holds the earliest one at the break, so the message names that one.
    missingId: {
      id = R.id.bind_phone_mic;
      ImageView bindPhoneMic = ViewBindings.findChildViewById(rootView, id);
      if (bindPhoneMic == null) {
        break missingId;
      }

      id = R.id.bind_phone_mic_tip;
      TextView bindPhoneMicTip = ViewBindings.findChildViewById(rootView, id);
      if (bindPhoneMicTip == null) {
        break missingId;
      }

      id = R.id.user_name_view;
      TextView userNameView = ViewBindings.findChildViewById(rootView, id);
      if (userNameView == null) {
        break missingId;
      }

      id = R.id.user_icon_view;
      ImageView userIconView = ViewBindings.findChildViewById(rootView, id);
      if (userIconView == null) {
        break missingId;
      }

      id = R.id.iv_off_mic;
      ImageView ivOffMic = ViewBindings.findChildViewById(rootView, id);
      if (ivOffMic == null) {
        break missingId;
      }

      id = R.id.pag_head_view;
      PAGImageView pagHeadView = ViewBindings.findChildViewById(rootView, id);
      if (pagHeadView == null) {
        break missingId;
      }

      id = R.id.bg_voice_anim;
      LottieAnimationView bgVoiceAnim = ViewBindings.findChildViewById(rootView, id);
      if (bgVoiceAnim == null) {
        break missingId;
      }

      return new ViewMicUserPartnerBinding((LinearLayout) rootView, bindPhoneMic, bindPhoneMicTip,
          userNameView, userIconView, ivOffMic, pagHeadView, bgVoiceAnim);
    }
    // Maps the int id back to its resource name for the message; for example, the name ends in
    // id/bg_voice_anim when only the Lottie view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
