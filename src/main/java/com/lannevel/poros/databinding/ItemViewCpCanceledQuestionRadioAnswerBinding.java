/*
 * Binds the item_view_cp_canceled_question_radio_answer layout, whose FrameLayout root holds one
 * TextView, text_answer. inflate creates the tree and hands it to bind, which looks up the child
 * and either builds the binding or throws.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class ItemViewCpCanceledQuestionRadioAnswerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView textAnswer;

  private ItemViewCpCanceledQuestionRadioAnswerBinding(@NonNull FrameLayout rootView,
      @NonNull TextView textAnswer) {
    this.rootView = rootView;
    this.textAnswer = textAnswer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewCpCanceledQuestionRadioAnswerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewCpCanceledQuestionRadioAnswerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the optional parent only supplies layout params. addView then
    // attaches the root when asked, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_view_cp_canceled_question_radio_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewCpCanceledQuestionRadioAnswerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.text_answer;
      TextView textAnswer = ViewBindings.findChildViewById(rootView, id);
      if (textAnswer == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a tree whose root is another type fails here with a
      // ClassCastException rather than the missing-id error.
      return new ItemViewCpCanceledQuestionRadioAnswerBinding((FrameLayout) rootView, textAnswer);
    }
    // Reached only when text_answer was not found; its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
