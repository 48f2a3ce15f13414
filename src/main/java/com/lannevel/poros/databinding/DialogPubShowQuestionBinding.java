/*
 * Gives typed access to the views of the dialog_pub_show_question layout, whose root is a
 * LinearLayout, including one QuestionView. The inflate overloads create the tree and delegate to
 * bind. bind resolves six children by ID in field order and builds the binding only when all are
 * present; otherwise it throws naming the first absent ID.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;
import com.lannevel.porostwo.business.family.pub.question.view.QuestionView;

public final class DialogPubShowQuestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivAnswerUser;

  @NonNull
  public final AppCompatImageView ivAskUser;

  @NonNull
  public final ImageView ivCloseDialog;

  /**
   * Bound like the other views; this class only stores the reference and does not call into
   * QuestionView.
   */
  @NonNull
  public final QuestionView questionView;

  @NonNull
  public final AppCompatTextView tvAnswer;

  @NonNull
  public final AppCompatTextView tvChooseQuestion;

  /**
   * Assigns each reference once; the fields are final, so a binding always points at the views it
   * was created from.
   */
  private DialogPubShowQuestionBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivAnswerUser, @NonNull AppCompatImageView ivAskUser,
      @NonNull ImageView ivCloseDialog, @NonNull QuestionView questionView,
      @NonNull AppCompatTextView tvAnswer, @NonNull AppCompatTextView tvChooseQuestion) {
    this.rootView = rootView;
    this.ivAnswerUser = ivAnswerUser;
    this.ivAskUser = ivAskUser;
    this.ivCloseDialog = ivCloseDialog;
    this.questionView = questionView;
    this.tvAnswer = tvAnswer;
    this.tvChooseQuestion = tvChooseQuestion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The caller is responsible for adding getRoot() to a container.
   */
  @NonNull
  public static DialogPubShowQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPubShowQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_pub_show_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPubShowQuestionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned just before each lookup, so when any check breaks out, the code after this
    // block reads the ID that failed.
    missingId: {
      id = R.id.iv_answer_user;
      AppCompatImageView ivAnswerUser = ViewBindings.findChildViewById(rootView, id);
      if (ivAnswerUser == null) {
        break missingId;
      }

      id = R.id.iv_ask_user;
      AppCompatImageView ivAskUser = ViewBindings.findChildViewById(rootView, id);
      if (ivAskUser == null) {
        break missingId;
      }

      id = R.id.iv_close_dialog;
      ImageView ivCloseDialog = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseDialog == null) {
        break missingId;
      }

      id = R.id.question_view;
      // A view found under this ID that is not a QuestionView makes the assignment throw
      // ClassCastException; only a missing view yields null.
      QuestionView questionView = ViewBindings.findChildViewById(rootView, id);
      if (questionView == null) {
        break missingId;
      }

      id = R.id.tv_answer;
      AppCompatTextView tvAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswer == null) {
        break missingId;
      }

      id = R.id.tv_choose_question;
      AppCompatTextView tvChooseQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseQuestion == null) {
        break missingId;
      }

      // The cast needs rootView to be a LinearLayout; any other View passed to bind throws
      // ClassCastException here.
      return new DialogPubShowQuestionBinding((LinearLayout) rootView, ivAnswerUser, ivAskUser,
          ivCloseDialog, questionView, tvAnswer, tvChooseQuestion);
    }
    // For example, a layout lacking tv_answer leaves id at R.id.tv_answer, and getResourceName
    // turns it into a package:id/tv_answer name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
