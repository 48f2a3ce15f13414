/*
 * Gives typed access to the twelve required children of the voice_task_progress_item_view layout,
 * whose root is a ConstraintLayout. Two of those children, right_layout and title_view, are
 * themselves ConstraintLayouts. Inflating expands the layout and hands the root to bind, which
 * walks the IDs in a fixed order. bind throws a NullPointerException naming the first child not
 * found and otherwise builds the binding. Every field is final and non-null once bind returns, so
 * callers need no null checks on them.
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

public final class VoiceTaskProgressItemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The layout must declare a view of this class under the cpGameProgressView ID. Otherwise bind
   * fails, either with ClassCastException or with the missing-view exception.
   */
  @NonNull
  public final CpGameProgressView cpGameProgressView;

  @NonNull
  public final TextView itemRewardView;

  @NonNull
  public final LinearLayout notActiveLayout;

  @NonNull
  public final TextView notActiveTextView;

  @NonNull
  public final TextView progressTitleView;

  @NonNull
  public final TextView progressValueView;

  @NonNull
  public final LinearLayout rewardLayout;

  @NonNull
  public final ConstraintLayout rightLayout;

  @NonNull
  public final ImageView taskLimitView;

  @NonNull
  public final ProgressBar timeProgressView;

  @NonNull
  public final ImageView tipIconView;

  @NonNull
  public final ConstraintLayout titleView;

  /**
   * Takes each view in the same order that bind looks them up. Callers cannot reach it, so every
   * instance has passed all twelve checks.
   */
  private VoiceTaskProgressItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull CpGameProgressView cpGameProgressView, @NonNull TextView itemRewardView,
      @NonNull LinearLayout notActiveLayout, @NonNull TextView notActiveTextView,
      @NonNull TextView progressTitleView, @NonNull TextView progressValueView,
      @NonNull LinearLayout rewardLayout, @NonNull ConstraintLayout rightLayout,
      @NonNull ImageView taskLimitView, @NonNull ProgressBar timeProgressView,
      @NonNull ImageView tipIconView, @NonNull ConstraintLayout titleView) {
    this.rootView = rootView;
    this.cpGameProgressView = cpGameProgressView;
    this.itemRewardView = itemRewardView;
    this.notActiveLayout = notActiveLayout;
    this.notActiveTextView = notActiveTextView;
    this.progressTitleView = progressTitleView;
    this.progressValueView = progressValueView;
    this.rewardLayout = rewardLayout;
    this.rightLayout = rightLayout;
    this.taskLimitView = taskLimitView;
    this.timeProgressView = timeProgressView;
    this.tipIconView = tipIconView;
    this.titleView = titleView;
  }

  /**
   * Covariant override of the View-returning getRoot in ViewBinding.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoiceTaskProgressItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the returned root is detached from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoiceTaskProgressItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call, so the inflater returns the layout's root, which bind
    // requires. Attaching is done separately below.
    View root = inflater.inflate(R.layout.voice_task_progress_item_view, parent, false);
    // Needs a non-null parent, because addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoiceTaskProgressItemViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Because id is reassigned right before each lookup, the value left after a break is exactly
    // the missing view. For example, if reward_layout and title_view are both absent, the walk
    // stops at reward_layout, seventh in order, and title_view is never checked.
    missingId: {
      id = R.id.cpGameProgressView;
      CpGameProgressView cpGameProgressView = ViewBindings.findChildViewById(rootView, id);
      if (cpGameProgressView == null) {
        break missingId;
      }

      id = R.id.item_reward_view;
      TextView itemRewardView = ViewBindings.findChildViewById(rootView, id);
      if (itemRewardView == null) {
        break missingId;
      }

      id = R.id.not_active_layout;
      LinearLayout notActiveLayout = ViewBindings.findChildViewById(rootView, id);
      if (notActiveLayout == null) {
        break missingId;
      }

      id = R.id.not_active_text_view;
      TextView notActiveTextView = ViewBindings.findChildViewById(rootView, id);
      if (notActiveTextView == null) {
        break missingId;
      }

      id = R.id.progress_title_view;
      TextView progressTitleView = ViewBindings.findChildViewById(rootView, id);
      if (progressTitleView == null) {
        break missingId;
      }

      id = R.id.progress_value_view;
      TextView progressValueView = ViewBindings.findChildViewById(rootView, id);
      if (progressValueView == null) {
        break missingId;
      }

      id = R.id.reward_layout;
      LinearLayout rewardLayout = ViewBindings.findChildViewById(rootView, id);
      if (rewardLayout == null) {
        break missingId;
      }

      id = R.id.right_layout;
      ConstraintLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      id = R.id.task_limit_view;
      ImageView taskLimitView = ViewBindings.findChildViewById(rootView, id);
      if (taskLimitView == null) {
        break missingId;
      }

      id = R.id.time_progress_view;
      // The declared type decides the cast on the generic result. A view with this ID that is not
      // a ProgressBar fails here with ClassCastException.
      ProgressBar timeProgressView = ViewBindings.findChildViewById(rootView, id);
      if (timeProgressView == null) {
        break missingId;
      }

      id = R.id.tip_icon_view;
      ImageView tipIconView = ViewBindings.findChildViewById(rootView, id);
      if (tipIconView == null) {
        break missingId;
      }

      id = R.id.title_view;
      ConstraintLayout titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // All twelve children were found, but the root cast still requires the layout's top element
      // to be a ConstraintLayout.
      return new VoiceTaskProgressItemViewBinding((ConstraintLayout) rootView, cpGameProgressView,
          itemRewardView, notActiveLayout, notActiveTextView, progressTitleView, progressValueView,
          rewardLayout, rightLayout, taskLimitView, timeProgressView, tipIconView, titleView);
    }
    // Reached only through a break. The resource name gives package, type and entry, so the
    // message points at the exact ID absent from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
