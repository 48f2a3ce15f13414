/*
 * Binds a ConstraintLayout-rooted layout that contains a NewLeaderTaskListView and a title
 * TextView, and keeps typed references to both. The inflate overloads pass the new view to bind.
 * bind looks up taskListView first and tvTitle second, and builds the binding only when both are
 * present. Otherwise it throws with the name of the first id it could not find.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;
import com.lannevel.porostwo.business.live.tencent.task.view.NewLeaderTaskListView;

public final class ViewSupplyNewTaskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by id beneath the root, so it must be a descendant in the XML, not the root itself.
   */
  @NonNull
  public final NewLeaderTaskListView taskListView;

  @NonNull
  public final TextView tvTitle;

  private ViewSupplyNewTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull NewLeaderTaskListView taskListView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.taskListView = taskListView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSupplyNewTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSupplyNewTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the parent only shapes layout params, and the view is added below on
    // request. attachToParent true with a null parent throws NullPointerException on addView.
    View root = inflater.inflate(R.layout.view_supply_new_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSupplyNewTaskBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      // taskListView is checked before tvTitle, so when both are missing only taskListView is
      // reported.
      id = R.id.taskListView;
      NewLeaderTaskListView taskListView = ViewBindings.findChildViewById(rootView, id);
      if (taskListView == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast runs only after both lookups succeed. A root that is not a ConstraintLayout
      // therefore throws ClassCastException here rather than the missing-view exception.
      return new ViewSupplyNewTaskBinding((ConstraintLayout) rootView, taskListView, tvTitle);
    }
    // Example: if taskListView exists but tvTitle does not, id is R.id.tvTitle at the break, and
    // the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
