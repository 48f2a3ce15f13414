/*
 * Binds the views of the group leader task layout to typed fields so callers can reach each one
 * without repeated lookups. A caller either inflates the layout through one of the inflate methods
 * or passes an already inflated root to bind. Both paths end in bind, which looks up twenty
 * children by id in a fixed order and only then builds the object through the private constructor.
 * A required view that is absent stops binding with an exception naming its id, so a returned
 * instance never holds a null looked-up view.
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
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

/**
 * Every field is final and set once in the constructor, so an instance stays tied to the view tree
 * it was built from; a new tree needs a fresh call to bind or inflate.
 */
public final class FragmentNewGroupLeaderTaskViewBinding implements ViewBinding {
  /**
   * The layout's top-level view, cast to ConstraintLayout in bind and handed out by getRoot for
   * attaching to a fragment or container.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bg;

  @NonNull
  public final ImageView bgBottomLayout;

  @NonNull
  public final LinearLayout bgIdentity;

  @NonNull
  public final TextView dailyTasks;

  @NonNull
  public final RecyclerView dailyTasksList;

  /**
   * Holds a nested binding for an included layout rather than a plain view, so the children inside
   * that include are reached through this object's own fields.
   */
  @NonNull
  public final EmptyReceiptsResultBinding emptyView;

  /**
   * A ConstraintLayout Group, so changing its visibility changes every view it references in one
   * call.
   */
  @NonNull
  public final Group groupAllPoints;

  @NonNull
  public final Group groupPoints;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final View line;

  @NonNull
  public final TextView myPoints;

  @NonNull
  public final LinearLayout myPointsHintLayout;

  @NonNull
  public final TextView pointsRuleView;

  @NonNull
  public final TextView pointsTask;

  @NonNull
  public final RecyclerView pointsTaskList;

  @NonNull
  public final TextView remainingPoints;

  @NonNull
  public final LinearLayout remainingPointsHintLayout;

  @NonNull
  public final TextView themeTasks;

  @NonNull
  public final View topNumberBg;

  @NonNull
  public final TextView tvRoleName;

  @NonNull
  public final TextView tvSharingRatio;

  /**
   * Private so that instances come only from bind, which has already checked every looked-up
   * argument for null.
   */
  private FragmentNewGroupLeaderTaskViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bg, @NonNull ImageView bgBottomLayout, @NonNull LinearLayout bgIdentity,
      @NonNull TextView dailyTasks, @NonNull RecyclerView dailyTasksList,
      @NonNull EmptyReceiptsResultBinding emptyView, @NonNull Group groupAllPoints,
      @NonNull Group groupPoints, @NonNull ImageView ivBack, @NonNull View line,
      @NonNull TextView myPoints, @NonNull LinearLayout myPointsHintLayout,
      @NonNull TextView pointsRuleView, @NonNull TextView pointsTask,
      @NonNull RecyclerView pointsTaskList, @NonNull TextView remainingPoints,
      @NonNull LinearLayout remainingPointsHintLayout, @NonNull TextView themeTasks,
      @NonNull View topNumberBg, @NonNull TextView tvRoleName, @NonNull TextView tvSharingRatio) {
    this.rootView = rootView;
    this.bg = bg;
    this.bgBottomLayout = bgBottomLayout;
    this.bgIdentity = bgIdentity;
    this.dailyTasks = dailyTasks;
    this.dailyTasksList = dailyTasksList;
    this.emptyView = emptyView;
    this.groupAllPoints = groupAllPoints;
    this.groupPoints = groupPoints;
    this.ivBack = ivBack;
    this.line = line;
    this.myPoints = myPoints;
    this.myPointsHintLayout = myPointsHintLayout;
    this.pointsRuleView = pointsRuleView;
    this.pointsTask = pointsTask;
    this.pointsTaskList = pointsTaskList;
    this.remainingPoints = remainingPoints;
    this.remainingPointsHintLayout = remainingPointsHintLayout;
    this.themeTasks = themeTasks;
    this.topNumberBg = topNumberBg;
    this.tvRoleName = tvRoleName;
    this.tvSharingRatio = tvSharingRatio;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container; use the
   * three-argument form when the view will go into a parent.
   */
  @NonNull
  public static FragmentNewGroupLeaderTaskViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewGroupLeaderTaskViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build layout params that suit
    // that parent while leaving the adding to the next step, so the view is attached at most once.
    View root = inflater.inflate(R.layout.fragment_new_group_leader_task_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewGroupLeaderTaskViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores its id in id before searching, so when a lookup returns null and the block
    // is left, id still names that view; the return inside the block is the only way out on
    // success.
    missingId: {
      id = R.id.bg;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when no view carries the id.
      ImageView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      // Example: if bg is found but this lookup returns null, the break leaves id equal to
      // R.id.bg_bottom_layout and the later lookups never run, so the exception reports
      // bg_bottom_layout.
      id = R.id.bg_bottom_layout;
      ImageView bgBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bgBottomLayout == null) {
        break missingId;
      }

      id = R.id.bg_identity;
      LinearLayout bgIdentity = ViewBindings.findChildViewById(rootView, id);
      if (bgIdentity == null) {
        break missingId;
      }

      id = R.id.daily_tasks;
      TextView dailyTasks = ViewBindings.findChildViewById(rootView, id);
      if (dailyTasks == null) {
        break missingId;
      }

      id = R.id.daily_tasks_list;
      RecyclerView dailyTasksList = ViewBindings.findChildViewById(rootView, id);
      if (dailyTasksList == null) {
        break missingId;
      }

      id = R.id.empty_view;
      // Looked up as a plain View because it is the root of an included layout, which the next
      // step wraps in its own binding.
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      // The wrap happens only after the null check, so the nested bind always receives a non-null
      // view.
      EmptyReceiptsResultBinding binding_emptyView = EmptyReceiptsResultBinding.bind(emptyView);

      id = R.id.group_all_points;
      Group groupAllPoints = ViewBindings.findChildViewById(rootView, id);
      if (groupAllPoints == null) {
        break missingId;
      }

      id = R.id.group_points;
      Group groupPoints = ViewBindings.findChildViewById(rootView, id);
      if (groupPoints == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // This id comes from a library's R class instead of this app's, so the layout's line view
      // must carry that shared id for the lookup to succeed.
      id = com.sobot.chat.R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.my_points;
      TextView myPoints = ViewBindings.findChildViewById(rootView, id);
      if (myPoints == null) {
        break missingId;
      }

      id = R.id.my_points_hint_layout;
      LinearLayout myPointsHintLayout = ViewBindings.findChildViewById(rootView, id);
      if (myPointsHintLayout == null) {
        break missingId;
      }

      id = R.id.points_rule_view;
      TextView pointsRuleView = ViewBindings.findChildViewById(rootView, id);
      if (pointsRuleView == null) {
        break missingId;
      }

      id = R.id.points_task;
      TextView pointsTask = ViewBindings.findChildViewById(rootView, id);
      if (pointsTask == null) {
        break missingId;
      }

      id = R.id.points_task_list;
      RecyclerView pointsTaskList = ViewBindings.findChildViewById(rootView, id);
      if (pointsTaskList == null) {
        break missingId;
      }

      id = R.id.remaining_points;
      TextView remainingPoints = ViewBindings.findChildViewById(rootView, id);
      if (remainingPoints == null) {
        break missingId;
      }

      id = R.id.remaining_points_hint_layout;
      LinearLayout remainingPointsHintLayout = ViewBindings.findChildViewById(rootView, id);
      if (remainingPointsHintLayout == null) {
        break missingId;
      }

      id = R.id.theme_tasks;
      TextView themeTasks = ViewBindings.findChildViewById(rootView, id);
      if (themeTasks == null) {
        break missingId;
      }

      id = R.id.top_number_bg;
      View topNumberBg = ViewBindings.findChildViewById(rootView, id);
      if (topNumberBg == null) {
        break missingId;
      }

      id = R.id.tv_role_name;
      TextView tvRoleName = ViewBindings.findChildViewById(rootView, id);
      if (tvRoleName == null) {
        break missingId;
      }

      id = R.id.tv_sharing_ratio;
      TextView tvSharingRatio = ViewBindings.findChildViewById(rootView, id);
      if (tvSharingRatio == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout; any other root type fails
      // here with ClassCastException even when every child was found.
      return new FragmentNewGroupLeaderTaskViewBinding((ConstraintLayout) rootView, bg,
          bgBottomLayout, bgIdentity, dailyTasks, dailyTasksList, binding_emptyView, groupAllPoints,
          groupPoints, ivBack, line, myPoints, myPointsHintLayout, pointsRuleView, pointsTask,
          pointsTaskList, remainingPoints, remainingPointsHintLayout, themeTasks, topNumberBg,
          tvRoleName, tvSharingRatio);
    }
    // getResourceName turns the numeric id into a readable name of the form package:type/entry,
    // and throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a required view produces this exception and no partial binding is
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
