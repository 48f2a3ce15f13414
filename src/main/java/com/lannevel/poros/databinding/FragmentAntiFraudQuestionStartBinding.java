/*
 * Binds the fragment_anti_fraud_question_start layout to nine typed children: four image views and
 * five text views. inflate builds the tree, optionally adds it to a parent, then calls bind. bind
 * checks the nine ids in a fixed order inside one labeled block. It sets id before each lookup, so
 * a failed lookup leaves the offending id for the error message. Only when all nine are found does
 * it construct the binding, with the root cast to ConstraintLayout.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class FragmentAntiFraudQuestionStartBinding implements ViewBinding {
  /**
   * Returned by getRoot; the cast in bind means the layout's root must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatarBg;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final ImageView imgAvatarBoy;

  @NonNull
  public final ImageView imgAvatarGirl;

  @NonNull
  public final TextView textCpTip;

  @NonNull
  public final TextView textCpValue;

  @NonNull
  public final TextView textTip;

  @NonNull
  public final TextView textTitle;

  /**
   * view_bg is typed ImageView here, so a layout that declares it as another view class fails at
   * the assignment with ClassCastException, not with the missing-view message.
   */
  @NonNull
  public final ImageView viewBg;

  private FragmentAntiFraudQuestionStartBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView avatarBg, @NonNull TextView btnSubmit, @NonNull ImageView imgAvatarBoy,
      @NonNull ImageView imgAvatarGirl, @NonNull TextView textCpTip, @NonNull TextView textCpValue,
      @NonNull TextView textTip, @NonNull TextView textTitle, @NonNull ImageView viewBg) {
    this.rootView = rootView;
    this.avatarBg = avatarBg;
    this.btnSubmit = btnSubmit;
    this.imgAvatarBoy = imgAvatarBoy;
    this.imgAvatarGirl = imgAvatarGirl;
    this.textCpTip = textCpTip;
    this.textCpValue = textCpValue;
    this.textTip = textTip;
    this.textTitle = textTitle;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAntiFraudQuestionStartBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root stays detached and gets no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAntiFraudQuestionStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied only after inflation; when it is true, parent must not be null,
    // since addView is called on it directly.
    View root = inflater.inflate(R.layout.fragment_anti_fraud_question_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAntiFraudQuestionStartBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id, which is then reported.
    int id;
    // Nine checks run in the order below, so only the earliest missing id is reported; with
    // img_avatar_girl and text_title both absent, img_avatar_girl is named because it is checked
    // fourth and text_title eighth.
    missingId: {
      id = R.id.avatar_bg;
      ImageView avatarBg = ViewBindings.findChildViewById(rootView, id);
      if (avatarBg == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.img_avatar_boy;
      ImageView imgAvatarBoy = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatarBoy == null) {
        break missingId;
      }

      id = R.id.img_avatar_girl;
      ImageView imgAvatarGirl = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatarGirl == null) {
        break missingId;
      }

      id = R.id.text_cp_tip;
      TextView textCpTip = ViewBindings.findChildViewById(rootView, id);
      if (textCpTip == null) {
        break missingId;
      }

      id = R.id.text_cp_value;
      TextView textCpValue = ViewBindings.findChildViewById(rootView, id);
      if (textCpValue == null) {
        break missingId;
      }

      id = R.id.text_tip;
      TextView textTip = ViewBindings.findChildViewById(rootView, id);
      if (textTip == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.view_bg;
      ImageView viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order; most are ImageView or TextView,
      // so swapping two of the same type would still compile but bind the wrong views.
      return new FragmentAntiFraudQuestionStartBinding((ConstraintLayout) rootView, avatarBg,
          btnSubmit, imgAvatarBoy, imgAvatarGirl, textCpTip, textCpValue, textTip, textTitle,
          viewBg);
    }
    // id still holds the value set just before the failed lookup; a missing text_tip gives a
    // message ending in "id/text_tip".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
