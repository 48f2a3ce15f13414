/*
 * Keeps typed references to the children of the view_normal_game_contribution_card layout, rooted
 * at a ConstraintLayout: one nested ConstraintLayout, seven Guidelines, five ImageViews and four
 * TextViews. Callers get an instance from an inflate overload, which inflates the layout detached
 * and passes its root to bind, or by calling bind on an already inflated root. bind checks all
 * seventeen children in declaration order and throws NullPointerException naming the first absent
 * ID. On success the binding only holds the views and changes none of them.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class ViewNormalGameContributionCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested container bound as its own field; the children below are still looked up from the card
   * root, not from this view.
   */
  @NonNull
  public final ConstraintLayout clProgress;

  /**
   * The seven Guideline fields are required like visible views: a layout without any one of them
   * fails bind.
   */
  @NonNull
  public final Guideline guideGapLineTop;

  @NonNull
  public final Guideline guideProgressFillStart;

  @NonNull
  public final Guideline guideProgressTop;

  @NonNull
  public final Guideline guideRewardIconTop;

  @NonNull
  public final Guideline guideRewardLineTop;

  @NonNull
  public final Guideline guideScoreTop;

  @NonNull
  public final Guideline guideViewRewardTop;

  @NonNull
  public final ImageView ivCardBackground;

  @NonNull
  public final ImageView ivDivider;

  @NonNull
  public final ImageView ivProgressBackground;

  @NonNull
  public final ImageView ivProgressFill;

  @NonNull
  public final ImageView ivReward;

  @NonNull
  public final TextView tvGapLine;

  @NonNull
  public final TextView tvRewardLine;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvViewReward;

  /**
   * Private; bind is the only caller and passes views already checked for null.
   */
  private ViewNormalGameContributionCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clProgress, @NonNull Guideline guideGapLineTop,
      @NonNull Guideline guideProgressFillStart, @NonNull Guideline guideProgressTop,
      @NonNull Guideline guideRewardIconTop, @NonNull Guideline guideRewardLineTop,
      @NonNull Guideline guideScoreTop, @NonNull Guideline guideViewRewardTop,
      @NonNull ImageView ivCardBackground, @NonNull ImageView ivDivider,
      @NonNull ImageView ivProgressBackground, @NonNull ImageView ivProgressFill,
      @NonNull ImageView ivReward, @NonNull TextView tvGapLine,
      @NonNull TextView tvRewardLine, @NonNull TextView tvScore,
      @NonNull TextView tvViewReward) {
    this.rootView = rootView;
    this.clProgress = clProgress;
    this.guideGapLineTop = guideGapLineTop;
    this.guideProgressFillStart = guideProgressFillStart;
    this.guideProgressTop = guideProgressTop;
    this.guideRewardIconTop = guideRewardIconTop;
    this.guideRewardLineTop = guideRewardLineTop;
    this.guideScoreTop = guideScoreTop;
    this.guideViewRewardTop = guideViewRewardTop;
    this.ivCardBackground = ivCardBackground;
    this.ivDivider = ivDivider;
    this.ivProgressBackground = ivProgressBackground;
    this.ivProgressFill = ivProgressFill;
    this.ivReward = ivReward;
    this.tvGapLine = tvGapLine;
    this.tvRewardLine = tvRewardLine;
    this.tvScore = tvScore;
    this.tvViewReward = tvViewReward;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root that bind received, which is what callers add to a container after
    // inflating without attaching.
    return rootView;
  }

  @NonNull
  public static ViewNormalGameContributionCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no layout parameters come from a container and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNormalGameContributionCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always false here even with a parent; attaching, if asked for, happens in the next step.
    View root = inflater.inflate(R.layout.view_normal_game_contribution_card, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNormalGameContributionCardBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    // Each lookup sets id before searching, so after a break id holds the ID that came back null;
    // for example, if iv_divider is the first missing child, the earlier nine lookups succeed and
    // the message names iv_divider.
    missingId: {
      id = R.id.cl_progress;
      // findChildViewById searches below rootView, so a view with this ID anywhere under the root
      // satisfies the check.
      ConstraintLayout clProgress = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clProgress == null) {
        break missingId;
      }

      id = R.id.guide_gap_line_top;
      // A child with a matching ID but another class fails at the cast with ClassCastException,
      // not with the missing-view message.
      Guideline guideGapLineTop = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideGapLineTop == null) {
        break missingId;
      }

      id = R.id.guide_progress_fill_start;
      Guideline guideProgressFillStart = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideProgressFillStart == null) {
        break missingId;
      }

      id = R.id.guide_progress_top;
      Guideline guideProgressTop = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideProgressTop == null) {
        break missingId;
      }

      id = R.id.guide_reward_icon_top;
      Guideline guideRewardIconTop = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideRewardIconTop == null) {
        break missingId;
      }

      id = R.id.guide_reward_line_top;
      Guideline guideRewardLineTop = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideRewardLineTop == null) {
        break missingId;
      }

      id = R.id.guide_score_top;
      Guideline guideScoreTop = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideScoreTop == null) {
        break missingId;
      }

      id = R.id.guide_view_reward_top;
      Guideline guideViewRewardTop = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideViewRewardTop == null) {
        break missingId;
      }

      id = R.id.iv_card_background;
      ImageView ivCardBackground = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCardBackground == null) {
        break missingId;
      }

      id = R.id.iv_divider;
      ImageView ivDivider = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDivider == null) {
        break missingId;
      }

      id = R.id.iv_progress_background;
      ImageView ivProgressBackground = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivProgressBackground == null) {
        break missingId;
      }

      // Looked up from rootView like the rest, so this succeeds even if the fill image sits inside
      // cl_progress.
      id = R.id.iv_progress_fill;
      ImageView ivProgressFill = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivProgressFill == null) {
        break missingId;
      }

      id = R.id.iv_reward;
      ImageView ivReward = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivReward == null) {
        break missingId;
      }

      id = R.id.tv_gap_line;
      TextView tvGapLine = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGapLine == null) {
        break missingId;
      }

      id = R.id.tv_reward_line;
      TextView tvRewardLine = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRewardLine == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_view_reward;
      TextView tvViewReward = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvViewReward == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout means bind accepts only roots of that class.
      return new ViewNormalGameContributionCardBinding((ConstraintLayout) rootView, clProgress,
          guideGapLineTop, guideProgressFillStart, guideProgressTop, guideRewardIconTop,
          guideRewardLineTop, guideScoreTop, guideViewRewardTop, ivCardBackground, ivDivider,
          ivProgressBackground, ivProgressFill, ivReward, tvGapLine, tvRewardLine, tvScore,
          tvViewReward);
    }
    // Turns the numeric ID back into its resource name so the message names the child instead of a
    // bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
