/*
 * Binds a LinearLayout-rooted question layout with an answer list and two text views. inflate
 * builds the hierarchy unattached, adds it to the parent on request, and passes the root to bind.
 * bind finds the three ids in order and throws a NullPointerException with the resource name of
 * the first missing id.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class ViewAntiQuestionMultiAnswerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerAnswer;

  @NonNull
  public final TextView textQuestion;

  @NonNull
  public final TextView textType;

  private ViewAntiQuestionMultiAnswerBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerAnswer, @NonNull TextView textQuestion,
      @NonNull TextView textType) {
    this.rootView = rootView;
    this.recyclerAnswer = recyclerAnswer;
    this.textQuestion = textQuestion;
    this.textType = textType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAntiQuestionMultiAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent needs a non-null parent, since addView is called on it. With false, parent may
   * be null and only informs the root's layout params.
   */
  @NonNull
  public static ViewAntiQuestionMultiAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_anti_question_multi_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAntiQuestionMultiAnswerBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, keeping its id for the error message.
    int id;
    missingId: {
      id = R.id.recycler_answer;
      RecyclerView recyclerAnswer = ViewBindings.findChildViewById(rootView, id);
      if (recyclerAnswer == null) {
        break missingId;
      }

      id = R.id.text_question;
      TextView textQuestion = ViewBindings.findChildViewById(rootView, id);
      if (textQuestion == null) {
        break missingId;
      }

      id = R.id.text_type;
      TextView textType = ViewBindings.findChildViewById(rootView, id);
      if (textType == null) {
        break missingId;
      }

      // Reached only when all three ids resolved; the root must also be a LinearLayout, or the
      // cast throws a ClassCastException.
      return new ViewAntiQuestionMultiAnswerBinding((LinearLayout) rootView, recyclerAnswer,
          textQuestion, textType);
    }
    // If recycler_answer is missing, the block exits at the first check, id stays
    // R.id.recycler_answer, and its name is looked up here for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
