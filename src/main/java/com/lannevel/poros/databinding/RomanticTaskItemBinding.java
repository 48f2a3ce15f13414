/*
 * Binds romantic_task_item: a ConstraintLayout root with a task title, description, level image
 * and action button, plus reward views (an icon, two texts and a LinearLayout container). inflate
 * builds the tree and passes it to bind. bind looks up the eight children by id in a fixed order.
 * It returns the binding only when every one is found; otherwise it throws, naming the first
 * missing id.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class RomanticTaskItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView rewardIcon;

  @NonNull
  public final TextView rewardTv;

  @NonNull
  public final TextView taskBtn;

  @NonNull
  public final TextView taskDesc;

  @NonNull
  public final ImageView taskLv;

  @NonNull
  public final TextView taskReward;

  @NonNull
  public final LinearLayout taskReward2;

  @NonNull
  public final TextView taskTitle;

  private RomanticTaskItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView rewardIcon,
      @NonNull TextView rewardTv, @NonNull TextView taskBtn, @NonNull TextView taskDesc,
      @NonNull ImageView taskLv, @NonNull TextView taskReward, @NonNull LinearLayout taskReward2,
      @NonNull TextView taskTitle) {
    this.rootView = rootView;
    this.rewardIcon = rewardIcon;
    this.rewardTv = rewardTv;
    this.taskBtn = taskBtn;
    this.taskDesc = taskDesc;
    this.taskLv = taskLv;
    this.taskReward = taskReward;
    this.taskReward2 = taskReward2;
    this.taskTitle = taskTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RomanticTaskItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached tree without parent layout params; in a list, the inflate overload that
    // takes a parent is the one that lets the container's layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RomanticTaskItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent supplies layout params only; adding to the parent is the
    // optional step below, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.romantic_task_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RomanticTaskItemBinding bind(@NonNull View rootView) {
    int id;
    // id is rewritten before each lookup, so the exception names the first gap. For example, if
    // task_desc is missing, the break happens with id equal to R.id.task_desc, and the later
    // lookups of task_lv, task_reward, task_reward_2 and task_title never run.
    missingId: {
      id = R.id.reward_icon;
      ImageView rewardIcon = ViewBindings.findChildViewById(rootView, id);
      if (rewardIcon == null) {
        break missingId;
      }

      id = R.id.reward_tv;
      TextView rewardTv = ViewBindings.findChildViewById(rootView, id);
      if (rewardTv == null) {
        break missingId;
      }

      id = R.id.taskBtn;
      TextView taskBtn = ViewBindings.findChildViewById(rootView, id);
      if (taskBtn == null) {
        break missingId;
      }

      id = R.id.task_desc;
      TextView taskDesc = ViewBindings.findChildViewById(rootView, id);
      if (taskDesc == null) {
        break missingId;
      }

      id = R.id.task_lv;
      ImageView taskLv = ViewBindings.findChildViewById(rootView, id);
      if (taskLv == null) {
        break missingId;
      }

      id = R.id.task_reward;
      TextView taskReward = ViewBindings.findChildViewById(rootView, id);
      if (taskReward == null) {
        break missingId;
      }

      id = R.id.task_reward_2;
      // Typed as LinearLayout, not TextView like task_reward, so a view of another type under
      // task_reward_2 fails with ClassCastException at this assignment.
      LinearLayout taskReward2 = ViewBindings.findChildViewById(rootView, id);
      if (taskReward2 == null) {
        break missingId;
      }

      id = R.id.task_title;
      TextView taskTitle = ViewBindings.findChildViewById(rootView, id);
      if (taskTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a
      // ConstraintLayout; every child passed here has already been checked non-null.
      return new RomanticTaskItemBinding((ConstraintLayout) rootView, rewardIcon, rewardTv, taskBtn,
          taskDesc, taskLv, taskReward, taskReward2, taskTitle);
    }
    // Runs only after a break; the resource name of the stored id goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
