/*
 * Binds the nine views of a ConstraintLayout-rooted tip layout: a submit text view, an icon, a
 * question container, five more text views and a plain background View. inflate creates the layout
 * without attaching it, adds it to the parent only when attachToParent is true, and returns bind
 * on the new root. bind fetches the ids in field order and stops at the first absent one with a
 * NullPointerException that names it, so any returned binding has every field set.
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

public final class ViewAntiFraudQuestionWrongTipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as TextView, not Button, so only TextView methods are available on it without a cast.
   */
  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final ImageView iconWrong;

  @NonNull
  public final LinearLayout layoutQuestion;

  @NonNull
  public final TextView textQuestion;

  @NonNull
  public final TextView textRightAnswer;

  @NonNull
  public final TextView textRightDesc;

  @NonNull
  public final TextView textWrong;

  @NonNull
  public final TextView textWrongTip;

  /**
   * Typed as plain View because bind looks it up with the base type, so any view class under
   * wrong_view_bg satisfies the lookup.
   */
  @NonNull
  public final View wrongViewBg;

  private ViewAntiFraudQuestionWrongTipBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnSubmit, @NonNull ImageView iconWrong,
      @NonNull LinearLayout layoutQuestion, @NonNull TextView textQuestion,
      @NonNull TextView textRightAnswer, @NonNull TextView textRightDesc,
      @NonNull TextView textWrong, @NonNull TextView textWrongTip, @NonNull View wrongViewBg) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.iconWrong = iconWrong;
    this.layoutQuestion = layoutQuestion;
    this.textQuestion = textQuestion;
    this.textRightAnswer = textRightAnswer;
    this.textRightDesc = textRightDesc;
    this.textWrong = textWrong;
    this.textWrongTip = textWrongTip;
    this.wrongViewBg = wrongViewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAntiFraudQuestionWrongTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is built without a parent and returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAntiFraudQuestionWrongTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false lets the inflater give the root layout params from
    // parent, and leaves the adding to the step below.
    View root = inflater.inflate(R.layout.view_anti_fraud_question_wrong_tip, parent, false);
    // attachToParent true with a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAntiFraudQuestionWrongTipBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, keeping its id for the error message.
    int id;
    // Nine lookups run in field order. If, say, the first four succeed and text_right_answer is
    // absent, id keeps R.id.text_right_answer and the last four ids are never looked up.
    missingId: {
      id = R.id.btn_submit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.icon_wrong;
      ImageView iconWrong = ViewBindings.findChildViewById(rootView, id);
      if (iconWrong == null) {
        break missingId;
      }

      id = R.id.layout_question;
      LinearLayout layoutQuestion = ViewBindings.findChildViewById(rootView, id);
      if (layoutQuestion == null) {
        break missingId;
      }

      id = R.id.text_question;
      TextView textQuestion = ViewBindings.findChildViewById(rootView, id);
      if (textQuestion == null) {
        break missingId;
      }

      id = R.id.text_right_answer;
      TextView textRightAnswer = ViewBindings.findChildViewById(rootView, id);
      if (textRightAnswer == null) {
        break missingId;
      }

      id = R.id.text_right_desc;
      TextView textRightDesc = ViewBindings.findChildViewById(rootView, id);
      if (textRightDesc == null) {
        break missingId;
      }

      id = R.id.text_wrong;
      TextView textWrong = ViewBindings.findChildViewById(rootView, id);
      if (textWrong == null) {
        break missingId;
      }

      id = R.id.text_wrong_tip;
      TextView textWrongTip = ViewBindings.findChildViewById(rootView, id);
      if (textWrongTip == null) {
        break missingId;
      }

      id = R.id.wrong_view_bg;
      View wrongViewBg = ViewBindings.findChildViewById(rootView, id);
      if (wrongViewBg == null) {
        break missingId;
      }

      // The cast runs last, so a root that is not a ConstraintLayout shows up as a
      // ClassCastException only once every child id has been found.
      return new ViewAntiFraudQuestionWrongTipBinding((ConstraintLayout) rootView, btnSubmit,
          iconWrong, layoutQuestion, textQuestion, textRightAnswer, textRightDesc, textWrong,
          textWrongTip, wrongViewBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
