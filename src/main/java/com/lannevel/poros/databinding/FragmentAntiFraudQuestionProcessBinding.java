/*
 * Binds the fragment_anti_fraud_question_process layout to six typed children: a ViewPager2, a
 * RoundProgressView, two text views and two plain views. Callers either inflate, which builds the
 * tree and passes it to bind, or call bind on a tree they already have. Both paths end in the
 * private constructor only after every lookup succeeded, so a returned binding has no null field.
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
import androidx.viewpager2.widget.ViewPager2;

import com.lannevel.poros.R;
import com.lannevel.porostwo.widgets.RoundProgressView;

public final class FragmentAntiFraudQuestionProcessBinding implements ViewBinding {
  /**
   * Root of the tree; bind casts the given view to FrameLayout, so a different root type throws
   * ClassCastException instead of the missing-view error.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final ViewPager2 pagerAnswer;

  @NonNull
  public final RoundProgressView progressBar;

  @NonNull
  public final TextView textProgress;

  @NonNull
  public final View viewBg;

  @NonNull
  public final View viewProgressBg;

  private FragmentAntiFraudQuestionProcessBinding(@NonNull FrameLayout rootView,
      @NonNull TextView btnSubmit, @NonNull ViewPager2 pagerAnswer,
      @NonNull RoundProgressView progressBar, @NonNull TextView textProgress,
      @NonNull View viewBg, @NonNull View viewProgressBg) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.pagerAnswer = pagerAnswer;
    this.progressBar = progressBar;
    this.textProgress = textProgress;
    this.viewBg = viewBg;
    this.viewProgressBg = viewProgressBg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAntiFraudQuestionProcessBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root is detached and sized
    // without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAntiFraudQuestionProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and adding by hand keeps the parent's layout params while still
    // returning this binding; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_anti_fraud_question_process, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAntiFraudQuestionProcessBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id, which is then reported.
    int id;
    // Lookups run in the order written, so when several children are missing only the first is
    // reported; with both pager_answer and view_bg absent, the message names pager_answer.
    missingId: {
      id = R.id.btn_submit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.pager_answer;
      ViewPager2 pagerAnswer = ViewBindings.findChildViewById(rootView, id);
      if (pagerAnswer == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      RoundProgressView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.text_progress;
      TextView textProgress = ViewBindings.findChildViewById(rootView, id);
      if (textProgress == null) {
        break missingId;
      }

      // view_bg and view_progress_bg are typed as plain View, so any view class with these ids
      // passes; the typed lookups above fail with ClassCastException at assignment if the layout
      // declares another class.
      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      id = R.id.view_progress_bg;
      View viewProgressBg = ViewBindings.findChildViewById(rootView, id);
      if (viewProgressBg == null) {
        break missingId;
      }

      return new FragmentAntiFraudQuestionProcessBinding((FrameLayout) rootView, btnSubmit,
          pagerAnswer, progressBar, textProgress, viewBg, viewProgressBg);
    }
    // getResourceName turns the saved id into a "package:type/entry" name for the message; a
    // missing text_progress yields one ending in "id/text_progress".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
