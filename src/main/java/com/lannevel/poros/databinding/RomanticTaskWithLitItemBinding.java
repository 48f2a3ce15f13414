/*
 * Gives typed access to the views of the romantic_task_with_lit_item layout, so callers need no
 * lookups of their own. Either inflate overload builds the layout and passes its root to bind.
 * bind finds nine required children by ID, takes each as its declared type and builds an immutable
 * binding, and getRoot returns the ConstraintLayout root. If any child is absent, bind throws
 * instead of returning a partial binding, so every public field is non-null once a binding exists.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class RomanticTaskWithLitItemBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot; it is the same view that was passed to bind, held as
   * a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView expandIv;

  @NonNull
  public final RecyclerView litRv;

  @NonNull
  public final ImageView rewardIcon;

  @NonNull
  public final TextView rewardTv;

  @NonNull
  public final TextView taskBtn;

  @NonNull
  public final ImageView taskLv;

  @NonNull
  public final TextView taskReward;

  @NonNull
  public final LinearLayout taskReward2;

  @NonNull
  public final TextView taskTitle;

  /**
   * Private, so a binding can only come from bind, after each view has been found.
   */
  private RomanticTaskWithLitItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView expandIv, @NonNull RecyclerView litRv, @NonNull ImageView rewardIcon,
      @NonNull TextView rewardTv, @NonNull TextView taskBtn, @NonNull ImageView taskLv,
      @NonNull TextView taskReward, @NonNull LinearLayout taskReward2,
      @NonNull TextView taskTitle) {
    this.rootView = rootView;
    this.expandIv = expandIv;
    this.litRv = litRv;
    this.rewardIcon = rewardIcon;
    this.rewardTv = rewardTv;
    this.taskBtn = taskBtn;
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
  public static RomanticTaskWithLitItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes have no container to resolve against, so
    // use the three-argument form when they matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RomanticTaskWithLitItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout's own root rather than the parent,
    // while the parent still supplies layout params; attaching is done separately below.
    View root = inflater.inflate(R.layout.romantic_task_with_lit_item, parent, false);
    // A true flag requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RomanticTaskWithLitItemBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block to the error below.
    int id;
    missingId: {
      // Lookups run in this order, so if several views are missing, the error names the first one
      // found missing, for example expand_iv before lit_rv.
      id = R.id.expand_iv;
      ImageView expandIv = ViewBindings.findChildViewById(rootView, id);
      if (expandIv == null) {
        break missingId;
      }

      id = R.id.lit_rv;
      RecyclerView litRv = ViewBindings.findChildViewById(rootView, id);
      if (litRv == null) {
        break missingId;
      }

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

      id = R.id.task_btn;
      TextView taskBtn = ViewBindings.findChildViewById(rootView, id);
      if (taskBtn == null) {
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

      id = R.id.task_reward2;
      LinearLayout taskReward2 = ViewBindings.findChildViewById(rootView, id);
      if (taskReward2 == null) {
        break missingId;
      }

      id = R.id.task_title;
      TextView taskTitle = ViewBindings.findChildViewById(rootView, id);
      if (taskTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new RomanticTaskWithLitItemBinding((ConstraintLayout) rootView, expandIv, litRv,
          rewardIcon, rewardTv, taskBtn, taskLv, taskReward, taskReward2, taskTitle);
    }
    // id still holds the ID of the failed lookup, so the message gives that view's resource name
    // in package:type/entry form, for example ending in id/task_title when that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
