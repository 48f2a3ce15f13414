/*
 * Binds the seven children of the dialog_pub_select_question layout to public fields: two
 * ImageViews, a LinearLayout, a QuestionView, two TextViews and a plain View. bind resolves them
 * in field order beneath the ConstraintLayout root and returns a binding only when every one
 * exists. The first id it cannot find is reported in a NullPointerException.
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
import com.lannevel.porostwo.business.family.pub.question.view.QuestionView;

public final class DialogPubSelectQuestionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCloseDialog;

  @NonNull
  public final ImageView ivPubSelectQuestion;

  @NonNull
  public final LinearLayout llContent;

  /**
   * QuestionView comes from the app's family.pub.question.view package; bind requires the
   * question_view id to be that class.
   */
  @NonNull
  public final QuestionView questionView;

  @NonNull
  public final TextView tvNextLevelDesc;

  @NonNull
  public final TextView tvRefreshQuestion;

  @NonNull
  public final View viewBg;

  private DialogPubSelectQuestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCloseDialog, @NonNull ImageView ivPubSelectQuestion,
      @NonNull LinearLayout llContent, @NonNull QuestionView questionView,
      @NonNull TextView tvNextLevelDesc, @NonNull TextView tvRefreshQuestion,
      @NonNull View viewBg) {
    this.rootView = rootView;
    this.ivCloseDialog = ivCloseDialog;
    this.ivPubSelectQuestion = ivPubSelectQuestion;
    this.llContent = llContent;
    this.questionView = questionView;
    this.tvNextLevelDesc = tvNextLevelDesc;
    this.tvRefreshQuestion = tvRefreshQuestion;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPubSelectQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no LayoutParams from the XML.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPubSelectQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed for attach so the returned view is the layout root that bind expects; parent
    // only supplies LayoutParams here.
    View root = inflater.inflate(R.layout.dialog_pub_select_question, parent, false);
    // When attaching, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPubSelectQuestionBinding bind(@NonNull View rootView) {
    int id;
    // Each of the seven lookups sets id first and breaks on null, leaving id at the absent view.
    // Example: if ll_content is missing, the first two checks pass, the third breaks, and
    // question_view and later ids are never searched.
    missingId: {
      id = R.id.iv_close_dialog;
      ImageView ivCloseDialog = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseDialog == null) {
        break missingId;
      }

      id = R.id.iv_pub_select_question;
      ImageView ivPubSelectQuestion = ViewBindings.findChildViewById(rootView, id);
      if (ivPubSelectQuestion == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.question_view;
      QuestionView questionView = ViewBindings.findChildViewById(rootView, id);
      if (questionView == null) {
        break missingId;
      }

      id = R.id.tv_next_level_desc;
      TextView tvNextLevelDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvNextLevelDesc == null) {
        break missingId;
      }

      id = R.id.tv_refresh_question;
      TextView tvRefreshQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvRefreshQuestion == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // All seven views are known to be present here; the root must be a ConstraintLayout for the
      // cast to succeed.
      return new DialogPubSelectQuestionBinding((ConstraintLayout) rootView, ivCloseDialog,
          ivPubSelectQuestion, llContent, questionView, tvNextLevelDesc, tvRefreshQuestion,
          viewBg);
    }
    // Converts the id left by the failed lookup into its resource name and throws it as a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
