/*
 * Binds the fragment_cp_zone_task layout, whose root is a NestedScrollView, to four custom view
 * fields from the app's mine.view package. inflate creates the tree and defers to bind. bind looks
 * the four views up in a fixed order and returns a binding only when every one is found; otherwise
 * it throws, naming the first absent id. The constructor is private, so bind is the sole way a
 * binding is built.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;
import com.lannevel.porostwo.business.mine.view.CPZoneDailyTaskView;
import com.lannevel.porostwo.business.mine.view.CPZoneLovePrivilegeView;
import com.lannevel.porostwo.business.mine.view.CPZoneTitleView;
import com.lannevel.porostwo.business.mine.view.NewCpLoveTaskView;

public final class FragmentCpZoneTaskBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CPZoneTitleView cpZoneLevel;

  @NonNull
  public final CPZoneLovePrivilegeView cpZonePrivilege;

  @NonNull
  public final CPZoneDailyTaskView cpZoneTask;

  @NonNull
  public final NewCpLoveTaskView newCpLoveTaskView;

  private FragmentCpZoneTaskBinding(@NonNull NestedScrollView rootView,
      @NonNull CPZoneTitleView cpZoneLevel, @NonNull CPZoneLovePrivilegeView cpZonePrivilege,
      @NonNull CPZoneDailyTaskView cpZoneTask, @NonNull NewCpLoveTaskView newCpLoveTaskView) {
    this.rootView = rootView;
    this.cpZoneLevel = cpZoneLevel;
    this.cpZonePrivilege = cpZonePrivilege;
    this.cpZoneTask = cpZoneTask;
    this.newCpLoveTaskView = newCpLoveTaskView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCpZoneTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout attributes are not turned into layout params, so a
    // caller adding the root somewhere later must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCpZoneTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_cp_zone_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCpZoneTaskBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order level, privilege, task, then love-task view; if several are
    // missing, only the first in this order is reported.
    missingId: {
      id = R.id.cp_zone_level;
      CPZoneTitleView cpZoneLevel = ViewBindings.findChildViewById(rootView, id);
      if (cpZoneLevel == null) {
        break missingId;
      }

      id = R.id.cp_zone_privilege;
      CPZoneLovePrivilegeView cpZonePrivilege = ViewBindings.findChildViewById(rootView, id);
      if (cpZonePrivilege == null) {
        break missingId;
      }

      id = R.id.cp_zone_task;
      CPZoneDailyTaskView cpZoneTask = ViewBindings.findChildViewById(rootView, id);
      if (cpZoneTask == null) {
        break missingId;
      }

      id = R.id.newCpLoveTaskView;
      NewCpLoveTaskView newCpLoveTaskView = ViewBindings.findChildViewById(rootView, id);
      if (newCpLoveTaskView == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a NestedScrollView; any other root type
      // throws ClassCastException here.
      return new FragmentCpZoneTaskBinding((NestedScrollView) rootView, cpZoneLevel,
          cpZonePrivilege, cpZoneTask, newCpLoveTaskView);
    }
    // getResourceName turns the int id into its full resource name, so a missing task view gives a
    // message ending in id/cp_zone_task.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
