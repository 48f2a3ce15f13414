/*
 * Wraps the CP-zone profile layout, whose ConstraintLayout root contains five custom CP-zone views
 * and a NestedScrollView. inflate creates the tree and passes its root to bind. bind resolves each
 * child by ID in a fixed order, then builds the binding through the private constructor. Any child
 * missing from the tree stops bind with an exception carrying that child's resource name. The
 * binding therefore always holds the complete set.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;
import com.lannevel.porostwo.business.mine.view.CPZoneCollectView;
import com.lannevel.porostwo.business.mine.view.CPZoneInfoView;
import com.lannevel.porostwo.business.mine.view.CPZoneStepView;
import com.lannevel.porostwo.business.mine.view.CPZoneTitleView;
import com.lannevel.porostwo.business.mine.view.CPZoneWallView;

public final class ActivityOtherUserCpZoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CPZoneCollectView cpZoneCollect;

  @NonNull
  public final CPZoneInfoView cpZoneInfo;

  /**
   * Unlike its neighbours, this field's type and ID differ in form: it is typed CPZoneTitleView
   * and filled from the cp_zone_level ID. A layout change must keep that view's class in step with
   * this type.
   */
  @NonNull
  public final CPZoneTitleView cpZoneLevel;

  @NonNull
  public final CPZoneStepView cpZoneStep;

  @NonNull
  public final CPZoneWallView cpZoneWall;

  @NonNull
  public final NestedScrollView nscContent;

  /**
   * The parameters mirror the field list one to one, and bind supplies them in the same order.
   */
  private ActivityOtherUserCpZoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull CPZoneCollectView cpZoneCollect, @NonNull CPZoneInfoView cpZoneInfo,
      @NonNull CPZoneTitleView cpZoneLevel, @NonNull CPZoneStepView cpZoneStep,
      @NonNull CPZoneWallView cpZoneWall, @NonNull NestedScrollView nscContent) {
    this.rootView = rootView;
    this.cpZoneCollect = cpZoneCollect;
    this.cpZoneInfo = cpZoneInfo;
    this.cpZoneLevel = cpZoneLevel;
    this.cpZoneStep = cpZoneStep;
    this.cpZoneWall = cpZoneWall;
    this.nscContent = nscContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOtherUserCpZoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOtherUserCpZoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, inflate returns the layout root rather than the parent, which is
    // what bind needs. The optional attach afterwards requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_other_user_cp_zone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOtherUserCpZoneBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by ID.
    int id;
    // The labelled block lets any failed lookup jump straight to the shared error code below,
    // skipping the constructor call.
    missingId: {
      id = R.id.cp_zone_collect;
      // Each result is cast to its declared class on assignment, so a view with the right ID but
      // the wrong class throws ClassCastException rather than reaching the missing-ID message.
      CPZoneCollectView cpZoneCollect = ViewBindings.findChildViewById(rootView, id);
      if (cpZoneCollect == null) {
        break missingId;
      }

      id = R.id.cp_zone_info;
      CPZoneInfoView cpZoneInfo = ViewBindings.findChildViewById(rootView, id);
      if (cpZoneInfo == null) {
        break missingId;
      }

      id = R.id.cp_zone_level;
      CPZoneTitleView cpZoneLevel = ViewBindings.findChildViewById(rootView, id);
      if (cpZoneLevel == null) {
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

      id = R.id.nsc_content;
      // This lookup searches the whole subtree under the root, so the scroll view is found
      // wherever it sits in the hierarchy, and the CP-zone views found above may be nested inside
      // it.
      NestedScrollView nscContent = ViewBindings.findChildViewById(rootView, id);
      if (nscContent == null) {
        break missingId;
      }

      // The ConstraintLayout cast is reached only after all six children are found.
      return new ActivityOtherUserCpZoneBinding((ConstraintLayout) rootView, cpZoneCollect,
          cpZoneInfo, cpZoneLevel, cpZoneStep, cpZoneWall, nscContent);
    }
    // For example, if cp_zone_step is absent, the lookups for cp_zone_wall and nsc_content are
    // skipped and the exception names cp_zone_step.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
