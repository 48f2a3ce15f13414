/*
 * Gives typed access to six named child views of the activity_cp_canceled_question layout. Either
 * inflate overload builds the tree and passes its root to bind. bind finds each child by ID in a
 * fixed order and constructs the binding only once all six are present; otherwise it throws a
 * NullPointerException naming the first missing ID. The root must be a ConstraintLayout.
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
import com.lannevel.poros.ui.dialog.CustomViewPager;

public final class ActivityCpCanceledQuestionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnConfirm;

  /**
   * Bound as a plain View, so only View methods such as visibility or background are available
   * without a cast.
   */
  @NonNull
  public final View containerBg;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final CustomViewPager pagerAnswer;

  @NonNull
  public final TextView textProgress;

  @NonNull
  public final TextView textQuestion;

  private ActivityCpCanceledQuestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnConfirm, @NonNull View containerBg, @NonNull ImageView ivBack,
      @NonNull CustomViewPager pagerAnswer, @NonNull TextView textProgress,
      @NonNull TextView textQuestion) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.containerBg = containerBg;
    this.ivBack = ivBack;
    this.pagerAnswer = pagerAnswer;
    this.textProgress = textProgress;
    this.textQuestion = textQuestion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCpCanceledQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches the tree itself; when attachToParent is true the root is added to
   * parent afterwards, which requires a non-null parent.
   */
  @NonNull
  public static ActivityCpCanceledQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_cp_canceled_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCpCanceledQuestionBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // A null result breaks to the code after this block, so the return is reached only when every
    // lookup succeeded. For example, a missing pagerAnswer is reported even though btnConfirm,
    // containerBg and iv_back were found, and textProgress and textQuestion are never looked up.
    missingId: {
      id = R.id.btnConfirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.containerBg;
      View containerBg = ViewBindings.findChildViewById(rootView, id);
      if (containerBg == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.pagerAnswer;
      CustomViewPager pagerAnswer = ViewBindings.findChildViewById(rootView, id);
      if (pagerAnswer == null) {
        break missingId;
      }

      id = R.id.textProgress;
      TextView textProgress = ViewBindings.findChildViewById(rootView, id);
      if (textProgress == null) {
        break missingId;
      }

      id = R.id.textQuestion;
      TextView textQuestion = ViewBindings.findChildViewById(rootView, id);
      if (textQuestion == null) {
        break missingId;
      }

      // The root is cast rather than looked up because it is the layout's top view itself; a root
      // of another type throws ClassCastException here.
      return new ActivityCpCanceledQuestionBinding((ConstraintLayout) rootView, btnConfirm,
          containerBg, ivBack, pagerAnswer, textProgress, textQuestion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
