/*
 * Binds the views of the dialog_lyrics_feedback layout to typed final fields, checking each
 * required child once when the binding is built. inflate builds the view tree and hands its root
 * to bind, which can also be called directly on an existing root. The root itself also serves as
 * the dialogLayout field, so it is not searched for among the children. Any missing child makes
 * bind throw and name the first absent id.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;
import com.lannevel.poros.widgets.FlowLayout;

public final class DialogLyricsFeedbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView, because bind assigns the root to it directly.
   */
  @NonNull
  public final ConstraintLayout dialogLayout;

  @NonNull
  public final EditText etOtherQuestion;

  /**
   * FlowLayout is the app's own widget class. Because the generic lookup result is cast to this
   * type, a view of another class under that id fails with ClassCastException.
   */
  @NonNull
  public final FlowLayout flQuestonItems;

  /**
   * Typed as plain View, so any view class under title_bg is accepted.
   */
  @NonNull
  public final View titleBg;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvOtherTitle;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTitle;

  private DialogLyricsFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout dialogLayout, @NonNull EditText etOtherQuestion,
      @NonNull FlowLayout flQuestonItems, @NonNull View titleBg, @NonNull TextView tvCancel,
      @NonNull TextView tvOtherTitle, @NonNull TextView tvSubmit, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.dialogLayout = dialogLayout;
    this.etOtherQuestion = etOtherQuestion;
    this.flQuestonItems = flQuestonItems;
    this.titleBg = titleBg;
    this.tvCancel = tvCancel;
    this.tvOtherTitle = tvOtherTitle;
    this.tvSubmit = tvSubmit;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLyricsFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLyricsFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the layout root, not the parent;
    // parent is passed only so that layout params are built for it.
    View root = inflater.inflate(R.layout.dialog_lyrics_feedback, parent, false);
    // A null parent with attachToParent set to true throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLyricsFeedbackBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // dialogLayout is taken from the root itself instead of being searched for, so a root that
      // is not a ConstraintLayout fails here with ClassCastException before any child is checked.
      ConstraintLayout dialogLayout = (ConstraintLayout) rootView;

      // Each lookup stores its id first, so a break leaves id naming exactly the view that was not
      // found; for example, a missing tv_submit reports tv_submit, not tv_title.
      id = R.id.et_other_question;
      EditText etOtherQuestion = ViewBindings.findChildViewById(rootView, id);
      if (etOtherQuestion == null) {
        break missingId;
      }

      id = R.id.fl_questonItems;
      FlowLayout flQuestonItems = ViewBindings.findChildViewById(rootView, id);
      if (flQuestonItems == null) {
        break missingId;
      }

      id = R.id.title_bg;
      View titleBg = ViewBindings.findChildViewById(rootView, id);
      if (titleBg == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_other_title;
      TextView tvOtherTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherTitle == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogLyricsFeedbackBinding((ConstraintLayout) rootView, dialogLayout,
          etOtherQuestion, flQuestonItems, titleBg, tvCancel, tvOtherTitle, tvSubmit, tvTitle);
    }
    // The numeric id is turned into its resource name of the form package:id/entry for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
