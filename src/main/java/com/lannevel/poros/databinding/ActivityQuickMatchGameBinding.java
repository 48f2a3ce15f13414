/*
 * Binds the quick-match game layout to typed references: the content frame, input mask and input
 * view, the finish and logo images, the round-one, prepare, round-two and round-three views, and
 * the message list. inflate builds the view tree from the layout resource and always ends in bind.
 * bind resolves ten required children by id in a fixed order and fails on the first one that is
 * absent. Each view sits in a public final field, so callers read it straight from the binding and
 * the set never changes for the holder's lifetime.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;
import com.lannevel.porostwo.business.quickmatch.view.QuickMatchInputView;
import com.lannevel.porostwo.business.quickmatch.view.QuickMatchRoundOnePrepareView;
import com.lannevel.porostwo.business.quickmatch.view.QuickMatchRoundOneView;
import com.lannevel.porostwo.business.quickmatch.view.QuickMatchRoundThreeView;
import com.lannevel.porostwo.business.quickmatch.view.QuickMatchRoundTwoView;

public final class ActivityQuickMatchGameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  /**
   * Typed only as View, so widget-specific calls through this field need a cast.
   */
  @NonNull
  public final View inputMask;

  @NonNull
  public final QuickMatchInputView inputView;

  @NonNull
  public final ImageView ivFinish;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final QuickMatchRoundOneView matchOne;

  @NonNull
  public final QuickMatchRoundOnePrepareView matchPrepare;

  @NonNull
  public final QuickMatchRoundThreeView matchThree;

  @NonNull
  public final QuickMatchRoundTwoView matchTwo;

  @NonNull
  public final RecyclerView rvMsg;

  private ActivityQuickMatchGameBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flContent, @NonNull View inputMask,
      @NonNull QuickMatchInputView inputView, @NonNull ImageView ivFinish, @NonNull ImageView ivLogo,
      @NonNull QuickMatchRoundOneView matchOne,
      @NonNull QuickMatchRoundOnePrepareView matchPrepare,
      @NonNull QuickMatchRoundThreeView matchThree, @NonNull QuickMatchRoundTwoView matchTwo,
      @NonNull RecyclerView rvMsg) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.inputMask = inputMask;
    this.inputView = inputView;
    this.ivFinish = ivFinish;
    this.ivLogo = ivLogo;
    this.matchOne = matchOne;
    this.matchPrepare = matchPrepare;
    this.matchThree = matchThree;
    this.matchTwo = matchTwo;
    this.rvMsg = rvMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root handed to bind, which is the top of the inflated layout, not the optional
    // parent it may have been added to.
    return rootView;
  }

  @NonNull
  public static ActivityQuickMatchGameBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attaching leaves the root detached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuickMatchGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root; the parent only shapes its layout
    // params, and attaching happens in the next step instead.
    View root = inflater.inflate(R.layout.activity_quick_match_game, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, adding the root as the parent's last child; a null
      // parent here throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuickMatchGameBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so on a break it still names the view that was missing;
    // later ids are never checked.
    missingId: {
      id = R.id.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.input_mask;
      View inputMask = ViewBindings.findChildViewById(rootView, id);
      if (inputMask == null) {
        break missingId;
      }

      id = R.id.input_view;
      // The generic lookup casts to the declared type on assignment, so a view with this id but of
      // another class fails with ClassCastException instead of the missing-view error.
      QuickMatchInputView inputView = ViewBindings.findChildViewById(rootView, id);
      if (inputView == null) {
        break missingId;
      }

      id = R.id.ivFinish;
      ImageView ivFinish = ViewBindings.findChildViewById(rootView, id);
      if (ivFinish == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.match_one;
      QuickMatchRoundOneView matchOne = ViewBindings.findChildViewById(rootView, id);
      if (matchOne == null) {
        break missingId;
      }

      id = R.id.match_prepare;
      QuickMatchRoundOnePrepareView matchPrepare = ViewBindings.findChildViewById(rootView, id);
      if (matchPrepare == null) {
        break missingId;
      }

      id = R.id.match_three;
      QuickMatchRoundThreeView matchThree = ViewBindings.findChildViewById(rootView, id);
      if (matchThree == null) {
        break missingId;
      }

      id = R.id.match_two;
      QuickMatchRoundTwoView matchTwo = ViewBindings.findChildViewById(rootView, id);
      if (matchTwo == null) {
        break missingId;
      }

      id = R.id.rv_msg;
      RecyclerView rvMsg = ViewBindings.findChildViewById(rootView, id);
      if (rvMsg == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ActivityQuickMatchGameBinding((ConstraintLayout) rootView, flContent, inputMask,
          inputView, ivFinish, ivLogo, matchOne, matchPrepare, matchThree, matchTwo, rvMsg);
    }
    // For example, if rv_msg is missing after the other nine were found, id holds R.id.rv_msg and
    // the message names it in the form package:id/rv_msg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
