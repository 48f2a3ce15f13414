/*
 * Inflates or wraps the withdraw-tips dialog layout and exposes its seven child views as typed,
 * non-null fields. Callers either use inflate, which builds the view tree and hands it to bind, or
 * call bind directly on a tree they already have. bind looks up each child id in a fixed order and
 * calls the private constructor only after every view is found, so an instance never exists with a
 * missing child. getRoot returns the outer ConstraintLayout for use as the dialog content.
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
import com.lannevel.porostwo.widgets.JQTextView;

public final class DialogTaskWithdrawTipsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgTitle;

  @NonNull
  public final ImageView closeBtnView;

  @NonNull
  public final ConstraintLayout contentLayoutView;

  @NonNull
  public final TextView subTitle;

  /**
   * Typed as the app's JQTextView, so the element with this id must be that class or a subclass,
   * or the generic lookup throws ClassCastException on assignment.
   */
  @NonNull
  public final JQTextView submitBtnView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView title;

  private DialogTaskWithdrawTipsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bgTitle, @NonNull ImageView closeBtnView,
      @NonNull ConstraintLayout contentLayoutView, @NonNull TextView subTitle,
      @NonNull JQTextView submitBtnView, @NonNull TextView textView2, @NonNull TextView title) {
    this.rootView = rootView;
    this.bgTitle = bgTitle;
    this.closeBtnView = closeBtnView;
    this.contentLayoutView = contentLayoutView;
    this.subTitle = subTitle;
    this.submitBtnView = submitBtnView;
    this.textView2 = textView2;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTaskWithdrawTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflater has no container to build layout params from, and false
    // keeps the new tree detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTaskWithdrawTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater generate layout params for it while attaching is left to
    // the next step; when attachToParent is true, parent must be non-null because addView is
    // called on it.
    View root = inflater.inflate(R.layout.dialog_task_withdraw_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTaskWithdrawTipsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is then reported.
    int id;
    // Lookups run top to bottom, so when several views are absent the first one checked is the id
    // reported: bgTitle before closeBtnView, and so on.
    missingId: {
      id = R.id.bgTitle;
      ImageView bgTitle = ViewBindings.findChildViewById(rootView, id);
      if (bgTitle == null) {
        break missingId;
      }

      id = R.id.closeBtnView;
      ImageView closeBtnView = ViewBindings.findChildViewById(rootView, id);
      if (closeBtnView == null) {
        break missingId;
      }

      id = R.id.contentLayoutView;
      ConstraintLayout contentLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (contentLayoutView == null) {
        break missingId;
      }

      id = R.id.subTitle;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.submitBtnView;
      JQTextView submitBtnView = ViewBindings.findChildViewById(rootView, id);
      if (submitBtnView == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DialogTaskWithdrawTipsBinding((ConstraintLayout) rootView, bgTitle, closeBtnView,
          contentLayoutView, subTitle, submitBtnView, textView2, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
