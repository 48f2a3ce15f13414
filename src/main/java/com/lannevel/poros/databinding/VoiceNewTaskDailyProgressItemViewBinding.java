/*
 * Gives typed access to twelve required views of the voice_new_task_daily_progress_item_view
 * layout under a ConstraintLayout root, including a CpGameProgressView, a ProgressBar and several
 * text, image and container views. inflate creates the layout unattached, optionally adds it to a
 * parent and passes the root to bind. bind checks the ids one after another in a fixed order and
 * builds the holder only when all twelve are present. The first missing id stops the search and is
 * reported by resource name in a NullPointerException.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;
import com.lannevel.porostwo.business.live.tencent.task.view.CpGameProgressView;

public final class VoiceNewTaskDailyProgressItemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView activeText;

  @NonNull
  public final CpGameProgressView cpGameProgressView;

  @NonNull
  public final TextView dailyTaskTitle;

  @NonNull
  public final ImageView dailyTipView;

  @NonNull
  public final TextView itemRewardView;

  @NonNull
  public final LinearLayout notActiveLayout;

  @NonNull
  public final TextView notActiveTextView;

  @NonNull
  public final TextView progressValueView;

  @NonNull
  public final LinearLayout rewardLayout;

  /**
   * Found as a descendant by id, separate from rootView, which is the view passed to bind itself.
   */
  @NonNull
  public final ConstraintLayout rightLayout;

  @NonNull
  public final ImageView taskLimitView;

  @NonNull
  public final ProgressBar timeProgressView;

  private VoiceNewTaskDailyProgressItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView activeText, @NonNull CpGameProgressView cpGameProgressView,
      @NonNull TextView dailyTaskTitle, @NonNull ImageView dailyTipView,
      @NonNull TextView itemRewardView, @NonNull LinearLayout notActiveLayout,
      @NonNull TextView notActiveTextView, @NonNull TextView progressValueView,
      @NonNull LinearLayout rewardLayout, @NonNull ConstraintLayout rightLayout,
      @NonNull ImageView taskLimitView, @NonNull ProgressBar timeProgressView) {
    this.rootView = rootView;
    this.activeText = activeText;
    this.cpGameProgressView = cpGameProgressView;
    this.dailyTaskTitle = dailyTaskTitle;
    this.dailyTipView = dailyTipView;
    this.itemRewardView = itemRewardView;
    this.notActiveLayout = notActiveLayout;
    this.notActiveTextView = notActiveTextView;
    this.progressValueView = progressValueView;
    this.rewardLayout = rewardLayout;
    this.rightLayout = rightLayout;
    this.taskLimitView = taskLimitView;
    this.timeProgressView = timeProgressView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoiceNewTaskDailyProgressItemViewBinding bind(@NonNull View rootView) {
    // Holds the id under test so the code after the labeled block knows which lookup failed; for
    // example, if activeText and cpGameProgressView are found but dailyTaskTitle is not, id is
    // R.id.dailyTaskTitle at the break and the views already found are dropped.
    int id;
    missingId: {
      id = R.id.active_text;
      TextView activeText = ViewBindings.findChildViewById(rootView, R.id.active_text);
      if (activeText == null) {
        break missingId;
      }

      id = R.id.cp_game_progress_view;
      // findChildViewById is generic, so the assignment's target type fixes the expected class; a
      // view with this id that is not a CpGameProgressView fails with ClassCastException here, not
      // with the missing-view exception.
      CpGameProgressView cpGameProgressView = ViewBindings.findChildViewById(rootView, R.id.cp_game_progress_view);
      if (cpGameProgressView == null) {
        break missingId;
      }

      id = R.id.dailyTaskTitle;
      // This id keeps its camelCase name, so the resource is referenced as dailyTaskTitle, unlike
      // the snake_case ids around it.
      TextView dailyTaskTitle = ViewBindings.findChildViewById(rootView, R.id.dailyTaskTitle);
      if (dailyTaskTitle == null) {
        break missingId;
      }

      id = R.id.daily_tip_view;
      ImageView dailyTipView = ViewBindings.findChildViewById(rootView, R.id.daily_tip_view);
      if (dailyTipView == null) {
        break missingId;
      }

      id = R.id.item_reward_view;
      TextView itemRewardView = ViewBindings.findChildViewById(rootView, R.id.item_reward_view);
      if (itemRewardView == null) {
        break missingId;
      }

      id = R.id.not_active_layout;
      LinearLayout notActiveLayout = ViewBindings.findChildViewById(rootView, R.id.not_active_layout);
      if (notActiveLayout == null) {
        break missingId;
      }

      id = R.id.not_active_text_view;
      TextView notActiveTextView = ViewBindings.findChildViewById(rootView, R.id.not_active_text_view);
      if (notActiveTextView == null) {
        break missingId;
      }

      id = R.id.progress_value_view;
      TextView progressValueView = ViewBindings.findChildViewById(rootView, R.id.progress_value_view);
      if (progressValueView == null) {
        break missingId;
      }

      id = R.id.reward_layout;
      LinearLayout rewardLayout = ViewBindings.findChildViewById(rootView, R.id.reward_layout);
      if (rewardLayout == null) {
        break missingId;
      }

      id = R.id.right_layout;
      ConstraintLayout rightLayout = ViewBindings.findChildViewById(rootView, R.id.right_layout);
      if (rightLayout == null) {
        break missingId;
      }

      id = R.id.task_limit_view;
      ImageView taskLimitView = ViewBindings.findChildViewById(rootView, R.id.task_limit_view);
      if (taskLimitView == null) {
        break missingId;
      }

      id = R.id.time_progress_view;
      ProgressBar timeProgressView = ViewBindings.findChildViewById(rootView, R.id.time_progress_view);
      if (timeProgressView == null) {
        break missingId;
      }

      // Every lookup above succeeded, so no field of the holder is null; the root must still be a
      // ConstraintLayout for the cast to pass.
      return new VoiceNewTaskDailyProgressItemViewBinding((ConstraintLayout) rootView, activeText,
          cpGameProgressView, dailyTaskTitle, dailyTipView, itemRewardView, notActiveLayout,
          notActiveTextView, progressValueView, rewardLayout, rightLayout, taskLimitView,
          timeProgressView);
    }
    // getResourceName gives the package:type/entry form, e.g. com.lannevel.poros:id/active_text, so
    // the message points at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException, so callers catching that type also catch
    // a layout that lacks one of these ids.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static VoiceNewTaskDailyProgressItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container supplies layout params for the root and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoiceNewTaskDailyProgressItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated detached so the returned view is the item root; attaching is
    // done by addView below, and only when asked.
    View root = inflater.inflate(R.layout.voice_new_task_daily_progress_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
