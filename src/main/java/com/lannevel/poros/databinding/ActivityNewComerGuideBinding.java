/*
 * Binds the activity_new_comer_guide layout: a ConstraintLayout root that contains a FrameLayout
 * and four TextViews. inflate creates the tree and calls bind, and bind collects the five children
 * by id and creates the binding. If any child is missing, bind throws instead. The layout resource
 * and the content id are read from the imported R class.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bun.miitmdid.R;

/**
 * The fields are filled once and never change, so each instance belongs to exactly one view tree.
 */
public final class ActivityNewComerGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final TextView guideStepAllTv;

  @NonNull
  public final TextView guideStepTipTv;

  @NonNull
  public final TextView guideStepTitleTv;

  @NonNull
  public final TextView guideStepTv;

  /**
   * Called only from bind, after every view has been checked for null.
   */
  private ActivityNewComerGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout content, @NonNull TextView guideStepAllTv,
      @NonNull TextView guideStepTipTv, @NonNull TextView guideStepTitleTv,
      @NonNull TextView guideStepTv) {
    this.rootView = rootView;
    this.content = content;
    this.guideStepAllTv = guideStepAllTv;
    this.guideStepTipTv = guideStepTipTv;
    this.guideStepTitleTv = guideStepTitleTv;
    this.guideStepTv = guideStepTv;
  }

  /**
   * The root view, for setContentView or for adding to a container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent to the three-argument inflate.
   */
  @NonNull
  public static ActivityNewComerGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewComerGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; the parent, if any, is used only for layout params.
    View root = inflater.inflate(R.layout.activity_new_comer_guide, parent, false);
    // Needs a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up content first, then the four TextViews, in that order; the first view that is absent
   * ends the search.
   */
  @NonNull
  public static ActivityNewComerGuideBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // Each TextView is fetched and checked on its own, so the one that is missing is the one
      // reported.
      id = 2131363572;
      TextView guideStepAllTv = ViewBindings.findChildViewById(rootView, id);
      if (guideStepAllTv == null) {
        break missingId;
      }

      id = 2131363573;
      TextView guideStepTipTv = ViewBindings.findChildViewById(rootView, id);
      if (guideStepTipTv == null) {
        break missingId;
      }

      id = 2131363574;
      TextView guideStepTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (guideStepTitleTv == null) {
        break missingId;
      }

      id = 2131363575;
      TextView guideStepTv = ViewBindings.findChildViewById(rootView, id);
      if (guideStepTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ActivityNewComerGuideBinding((ConstraintLayout) rootView, content, guideStepAllTv,
          guideStepTipTv, guideStepTitleTv, guideStepTv);
    }
    // id still holds the value of the lookup that failed. For example, if content and
    // guideStepAllTv were found but guideStepTipTv was not, the message names guideStepTipTv's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
