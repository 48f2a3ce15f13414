/*
 * Binds the contribution-panel layout to typed fields: inflate turns the layout resource into a
 * view tree and hands it to bind, which looks up fourteen child views by id beneath the root. bind
 * then passes them, with the root cast to ConstraintLayout, to the private constructor. Callers
 * either inflate a fresh tree or bind one that already exists, and in both paths bind is the one
 * place the views are found. A missing view ends in an exception, so a binding never has a null
 * field.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

/**
 * Holds the root and the views found under it; every field is final and set once, so a binding
 * stays tied to the tree it was built from.
 */
public final class ViewNormalGameContributionPanelBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns the declared ConstraintLayout type
   * rather than plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The seven Guideline fields hold the layout's guide views; like the other views, bind finds
   * them by id and they are never reassigned.
   */
  @NonNull
  public final Guideline guideDividerBottom;

  @NonNull
  public final Guideline guideDividerStart;

  @NonNull
  public final Guideline guideDividerTop;

  @NonNull
  public final Guideline guideLabelStart;

  @NonNull
  public final Guideline guideNextLabelTop;

  @NonNull
  public final Guideline guideScoreStart;

  @NonNull
  public final Guideline guideTextTop;

  @NonNull
  public final ImageView ivNextReward;

  @NonNull
  public final ImageView ivPanelBackground;

  @NonNull
  public final ProgressBar pbContribution;

  @NonNull
  public final TextView tvContributionLabel;

  @NonNull
  public final TextView tvContributionScore;

  @NonNull
  public final TextView tvNextRewardLabel;

  @NonNull
  public final View vDivider;

  /**
   * Private, so instances come only from bind; it stores the arguments as given and checks nothing
   * itself, relying on bind having already rejected any missing view.
   */
  private ViewNormalGameContributionPanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideDividerBottom, @NonNull Guideline guideDividerStart,
      @NonNull Guideline guideDividerTop, @NonNull Guideline guideLabelStart,
      @NonNull Guideline guideNextLabelTop, @NonNull Guideline guideScoreStart,
      @NonNull Guideline guideTextTop, @NonNull ImageView ivNextReward,
      @NonNull ImageView ivPanelBackground, @NonNull ProgressBar pbContribution,
      @NonNull TextView tvContributionLabel, @NonNull TextView tvContributionScore,
      @NonNull TextView tvNextRewardLabel, @NonNull View vDivider) {
    this.rootView = rootView;
    this.guideDividerBottom = guideDividerBottom;
    this.guideDividerStart = guideDividerStart;
    this.guideDividerTop = guideDividerTop;
    this.guideLabelStart = guideLabelStart;
    this.guideNextLabelTop = guideNextLabelTop;
    this.guideScoreStart = guideScoreStart;
    this.guideTextTop = guideTextTop;
    this.ivNextReward = ivNextReward;
    this.ivPanelBackground = ivPanelBackground;
    this.pbContribution = pbContribution;
    this.tvContributionLabel = tvContributionLabel;
    this.tvContributionScore = tvContributionScore;
    this.tvNextRewardLabel = tvNextRewardLabel;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with no parent and no attaching, so the root gets no
   * layout params from a parent.
   */
  @NonNull
  public static ViewNormalGameContributionPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNormalGameContributionPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when attachToParent is true; parent only supplies
    // layout params here, and the add happens below as a separate step.
    View root = inflater.inflate(R.layout.view_normal_game_contribution_panel, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a tree from any source, such as one inflated elsewhere; rootView must be a
   * ConstraintLayout or the cast on return throws ClassCastException.
   */
  @NonNull
  public static ViewNormalGameContributionPanelBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Lookups run in a fixed order and stop at the first miss: if guide_label_start is absent, the
    // first three succeed, id is left at R.id.guide_label_start, and break skips the return so the
    // exception names that id.
    missingId: {
      id = R.id.guide_divider_bottom;
      Guideline guideDividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (guideDividerBottom == null) {
        break missingId;
      }

      id = R.id.guide_divider_start;
      Guideline guideDividerStart = ViewBindings.findChildViewById(rootView, id);
      if (guideDividerStart == null) {
        break missingId;
      }

      id = R.id.guide_divider_top;
      Guideline guideDividerTop = ViewBindings.findChildViewById(rootView, id);
      if (guideDividerTop == null) {
        break missingId;
      }

      id = R.id.guide_label_start;
      Guideline guideLabelStart = ViewBindings.findChildViewById(rootView, id);
      if (guideLabelStart == null) {
        break missingId;
      }

      id = R.id.guide_next_label_top;
      Guideline guideNextLabelTop = ViewBindings.findChildViewById(rootView, id);
      if (guideNextLabelTop == null) {
        break missingId;
      }

      id = R.id.guide_score_start;
      Guideline guideScoreStart = ViewBindings.findChildViewById(rootView, id);
      if (guideScoreStart == null) {
        break missingId;
      }

      id = R.id.guide_text_top;
      Guideline guideTextTop = ViewBindings.findChildViewById(rootView, id);
      if (guideTextTop == null) {
        break missingId;
      }

      id = R.id.iv_next_reward;
      ImageView ivNextReward = ViewBindings.findChildViewById(rootView, id);
      if (ivNextReward == null) {
        break missingId;
      }

      id = R.id.iv_panel_background;
      ImageView ivPanelBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivPanelBackground == null) {
        break missingId;
      }

      id = R.id.pb_contribution;
      ProgressBar pbContribution = ViewBindings.findChildViewById(rootView, id);
      if (pbContribution == null) {
        break missingId;
      }

      id = R.id.tv_contribution_label;
      TextView tvContributionLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvContributionLabel == null) {
        break missingId;
      }

      id = R.id.tv_contribution_score;
      TextView tvContributionScore = ViewBindings.findChildViewById(rootView, id);
      if (tvContributionScore == null) {
        break missingId;
      }

      id = R.id.tv_next_reward_label;
      TextView tvNextRewardLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvNextRewardLabel == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups found a view; the root itself is cast, not looked
      // up.
      return new ViewNormalGameContributionPanelBinding((ConstraintLayout) rootView,
          guideDividerBottom, guideDividerStart, guideDividerTop, guideLabelStart,
          guideNextLabelTop, guideScoreStart, guideTextTop, ivNextReward, ivPanelBackground,
          pbContribution, tvContributionLabel, tvContributionScore, tvNextRewardLabel, vDivider);
    }
    // getResourceName turns the numeric id into its full package:type/entry name so the message
    // says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
