/*
 * Binds the fragment_cp_zone_achievement layout, whose root is a NestedScrollView, to five custom
 * section views. Both inflate overloads funnel into bind, which resolves the five ids in a fixed
 * order. If any id is absent, bind throws a NullPointerException naming that id, so a returned
 * instance never holds a null section.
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
import com.lannevel.porostwo.business.mine.view.CPMemDayStepView;
import com.lannevel.porostwo.business.mine.view.CPZoneCollectView;
import com.lannevel.porostwo.business.mine.view.CPZoneStepView;
import com.lannevel.porostwo.business.mine.view.CPZoneTitleView;
import com.lannevel.porostwo.business.mine.view.CPZoneWallView;

public final class FragmentCpZoneAchievementBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CPZoneCollectView cpZoneCollect;

  @NonNull
  public final CPZoneTitleView cpZoneLevel;

  @NonNull
  public final CPMemDayStepView cpZoneMemDay;

  @NonNull
  public final CPZoneStepView cpZoneStep;

  @NonNull
  public final CPZoneWallView cpZoneWall;

  private FragmentCpZoneAchievementBinding(@NonNull NestedScrollView rootView,
      @NonNull CPZoneCollectView cpZoneCollect, @NonNull CPZoneTitleView cpZoneLevel,
      @NonNull CPMemDayStepView cpZoneMemDay, @NonNull CPZoneStepView cpZoneStep,
      @NonNull CPZoneWallView cpZoneWall) {
    this.rootView = rootView;
    this.cpZoneCollect = cpZoneCollect;
    this.cpZoneLevel = cpZoneLevel;
    this.cpZoneMemDay = cpZoneMemDay;
    this.cpZoneStep = cpZoneStep;
    this.cpZoneWall = cpZoneWall;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCpZoneAchievementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCpZoneAchievementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached but measured against parent's layout params. The view is
    // added only when attachToParent is true, and a null parent in that case throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_cp_zone_achievement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCpZoneAchievementBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Each lookup overwrites id before it runs, so a break leaves id naming the first absent view
    // in this order: cp_zone_collect, cp_zone_level, cp_zone_mem_day, cp_zone_step, cp_zone_wall.
    missingId: {
      id = R.id.cp_zone_collect;
      // Returns null when no view below rootView has this id; a view of another class under the id
      // fails with ClassCastException at this assignment instead.
      CPZoneCollectView cpZoneCollect = ViewBindings.findChildViewById(rootView, id);
      if (cpZoneCollect == null) {
        break missingId;
      }

      id = R.id.cp_zone_level;
      CPZoneTitleView cpZoneLevel = ViewBindings.findChildViewById(rootView, id);
      if (cpZoneLevel == null) {
        break missingId;
      }

      id = R.id.cp_zone_mem_day;
      CPMemDayStepView cpZoneMemDay = ViewBindings.findChildViewById(rootView, id);
      if (cpZoneMemDay == null) {
        break missingId;
      }

      id = R.id.cp_zone_step;
      CPZoneStepView cpZoneStep = ViewBindings.findChildViewById(rootView, id);
      if (cpZoneStep == null) {
        break missingId;
      }

      id = R.id.cp_zone_wall;
      CPZoneWallView cpZoneWall = ViewBindings.findChildViewById(rootView, id);
      if (cpZoneWall == null) {
        break missingId;
      }

      // Only reached when all five lookups succeed. The cast requires the layout root itself to be
      // a NestedScrollView, or ClassCastException is thrown.
      return new FragmentCpZoneAchievementBinding((NestedScrollView) rootView, cpZoneCollect,
          cpZoneLevel, cpZoneMemDay, cpZoneStep, cpZoneWall);
    }
    // Only reached through a break; the numeric id is resolved to its resource name so the message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
