/*
 * Holds typed references to the ten named children of the dialog_anti_fraud_question_guide layout
 * plus its ConstraintLayout root. Both inflate overloads pass their inflated root to bind, which
 * resolves the children one id at a time. The binding is constructed only after all ten are found.
 * The fields are final, so each binding stays tied to the view tree it was built from.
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

public final class DialogAntiFraudQuestionGuideBinding implements ViewBinding {
  /**
   * Kept private behind getRoot. The cast in bind means a root that is not a ConstraintLayout
   * fails with ClassCastException before any field is set.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgAvatar;

  @NonNull
  public final ImageView bgHeart;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final ImageView imgAvatarBoy;

  @NonNull
  public final ImageView imgAvatarGirl;

  @NonNull
  public final ImageView imgClose;

  /**
   * If the view under layout_content is not a LinearLayout, the typed assignment in bind throws
   * ClassCastException instead of reaching the null check.
   */
  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final TextView textCpValue;

  @NonNull
  public final TextView textTip;

  @NonNull
  public final TextView textTitle;

  private DialogAntiFraudQuestionGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bgAvatar, @NonNull ImageView bgHeart, @NonNull TextView btnSubmit,
      @NonNull ImageView imgAvatarBoy, @NonNull ImageView imgAvatarGirl,
      @NonNull ImageView imgClose, @NonNull LinearLayout layoutContent,
      @NonNull TextView textCpValue, @NonNull TextView textTip, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.bgAvatar = bgAvatar;
    this.bgHeart = bgHeart;
    this.btnSubmit = btnSubmit;
    this.imgAvatarBoy = imgAvatarBoy;
    this.imgAvatarGirl = imgAvatarGirl;
    this.imgClose = imgClose;
    this.layoutContent = layoutContent;
    this.textCpValue = textCpValue;
    this.textTip = textTip;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAntiFraudQuestionGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached with no parent, so the caller decides where it is placed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAntiFraudQuestionGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root itself, while parent still supplies
    // layout params. Attaching is done by hand below.
    View root = inflater.inflate(R.layout.dialog_anti_fraud_question_guide, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent makes this call throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAntiFraudQuestionGuideBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path. id is reassigned
    // before every lookup, so on exit it holds the id that was not found.
    missingId: {
      id = R.id.bg_avatar;
      ImageView bgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (bgAvatar == null) {
        break missingId;
      }

      id = R.id.bg_heart;
      ImageView bgHeart = ViewBindings.findChildViewById(rootView, id);
      if (bgHeart == null) {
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

      // Example: if bg_avatar through img_avatar_girl are found but img_close is not, the break
      // leaves id as R.id.img_close. layout_content and the text views are then never searched.
      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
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

      // Reached only when all ten lookups succeeded, so every view passed in is non-null.
      return new DialogAntiFraudQuestionGuideBinding((ConstraintLayout) rootView, bgAvatar, bgHeart,
          btnSubmit, imgAvatarBoy, imgAvatarGirl, imgClose, layoutContent, textCpValue, textTip,
          textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps the @NonNull contract on bind's result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
