/*
 * Wraps the inflated item_view_cp_canceled_question_edit_answer layout and keeps its
 * ConstraintLayout root and three child views in final fields. Callers can use inflate, which
 * builds the tree and passes it to bind, or call bind on a tree they already have. bind finds
 * every child by id and throws before construction if one is absent, so each instance holds
 * non-null views.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;
import com.lannevel.porostwo.widgets.SelectionEditTex;

public final class ItemViewCpCanceledQuestionEditAnswerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SelectionEditTex inputEdit;

  @NonNull
  public final TextView tvInputCount;

  @NonNull
  public final View viewInputBg;

  private ItemViewCpCanceledQuestionEditAnswerBinding(@NonNull ConstraintLayout rootView,
      @NonNull SelectionEditTex inputEdit, @NonNull TextView tvInputCount,
      @NonNull View viewInputBg) {
    this.rootView = rootView;
    this.inputEdit = inputEdit;
    this.tvInputCount = tvInputCount;
    this.viewInputBg = viewInputBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewCpCanceledQuestionEditAnswerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewCpCanceledQuestionEditAnswerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout params shape the root. attachToRoot is false, and
    // attachment happens below through addView, which needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.item_view_cp_canceled_question_edit_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewCpCanceledQuestionEditAnswerBinding bind(@NonNull View rootView) {
    int id;
    // id holds the last id tried, so a break out of this block leaves it naming the first child
    // not found, in the order input_edit, tv_input_count, view_input_bg.
    missingId: {
      id = R.id.input_edit;
      SelectionEditTex inputEdit = ViewBindings.findChildViewById(rootView, id);
      if (inputEdit == null) {
        break missingId;
      }

      id = R.id.tv_input_count;
      TextView tvInputCount = ViewBindings.findChildViewById(rootView, id);
      if (tvInputCount == null) {
        break missingId;
      }

      id = R.id.view_input_bg;
      View viewInputBg = ViewBindings.findChildViewById(rootView, id);
      if (viewInputBg == null) {
        break missingId;
      }

      return new ItemViewCpCanceledQuestionEditAnswerBinding((ConstraintLayout) rootView, inputEdit,
          tvInputCount, viewInputBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
