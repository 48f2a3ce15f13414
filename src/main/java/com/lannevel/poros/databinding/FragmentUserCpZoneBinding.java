/*
 * Ties the fragment_user_cp_zone layout to typed references for ten views, among them a
 * CPZoneStepView, a CPMemDayStepView, a NestedScrollView and several mem-day image and text views.
 * inflate produces the root and passes it to bind, which resolves each id in turn and builds the
 * holder only once all ten are found. The first absent id aborts binding with a
 * NullPointerException naming it. Fields are final and set once.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;
import com.lannevel.porostwo.business.mine.view.CPMemDayStepView;
import com.lannevel.porostwo.business.mine.view.CPZoneStepView;

public final class FragmentUserCpZoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CPZoneStepView cpZoneStep;

  @NonNull
  public final CPMemDayStepView cpZoneMemDay;

  @NonNull
  public final NestedScrollView nsScroll;

  /**
   * Kept as a plain View, so callers get only View methods here unless they cast.
   */
  @NonNull
  public final View memDayLayout;

  @NonNull
  public final ImageView ivMemDay;

  @NonNull
  public final TextView tvTimeCountDown;

  @NonNull
  public final TextView tvMemDayBtn;

  @NonNull
  public final TextView tvTimeState;

  @NonNull
  public final TextView tvTimeDesc;

  @NonNull
  public final TextView tvMemDayHelp;

  private FragmentUserCpZoneBinding(@NonNull LinearLayout rootView,
      @NonNull CPZoneStepView cpZoneStep, @NonNull CPMemDayStepView cpZoneMemDay,
      @NonNull NestedScrollView nsScroll, @NonNull View memDayLayout, @NonNull ImageView ivMemDay,
      @NonNull TextView tvTimeCountDown, @NonNull TextView tvMemDayBtn,
      @NonNull TextView tvTimeState, @NonNull TextView tvTimeDesc, @NonNull TextView tvMemDayHelp) {
    this.rootView = rootView;
    this.cpZoneStep = cpZoneStep;
    this.cpZoneMemDay = cpZoneMemDay;
    this.nsScroll = nsScroll;
    this.memDayLayout = memDayLayout;
    this.ivMemDay = ivMemDay;
    this.tvTimeCountDown = tvTimeCountDown;
    this.tvMemDayBtn = tvMemDayBtn;
    this.tvTimeState = tvTimeState;
    this.tvTimeDesc = tvTimeDesc;
    this.tvMemDayHelp = tvMemDayHelp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserCpZoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserCpZoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root itself because the inflater is not asked to attach; parent only
    // supplies layout params, and addView below needs it non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_user_cp_zone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserCpZoneBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and id is reassigned before each, so a break leaves it naming
    // the view that was not found.
    missingId: {
      id = R.id.cp_zone_step;
      // The generic lookup is cast to the declared type at this assignment, so a view with this id
      // but another class throws ClassCastException here rather than reaching the missing-view
      // error.
      CPZoneStepView cpZoneStep = ViewBindings.findChildViewById(rootView, id);
      if (cpZoneStep == null) {
        break missingId;
      }

      id = R.id.cp_zone_mem_day;
      CPMemDayStepView cpZoneMemDay = ViewBindings.findChildViewById(rootView, id);
      if (cpZoneMemDay == null) {
        break missingId;
      }

      id = R.id.ns_scroll;
      // ns_scroll is the same id name the task binding looks up; each binding searches only below
      // its own root, so the two do not clash.
      NestedScrollView nsScroll = ViewBindings.findChildViewById(rootView, id);
      if (nsScroll == null) {
        break missingId;
      }

      id = R.id.mem_day_layout;
      View memDayLayout = ViewBindings.findChildViewById(rootView, id);
      if (memDayLayout == null) {
        break missingId;
      }

      id = R.id.iv_mem_day;
      ImageView ivMemDay = ViewBindings.findChildViewById(rootView, id);
      if (ivMemDay == null) {
        break missingId;
      }

      id = R.id.tv_time_count_down;
      TextView tvTimeCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeCountDown == null) {
        break missingId;
      }

      id = R.id.tv_mem_day_btn;
      TextView tvMemDayBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvMemDayBtn == null) {
        break missingId;
      }

      id = R.id.tv_time_state;
      TextView tvTimeState = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeState == null) {
        break missingId;
      }

      id = R.id.tv_time_desc;
      TextView tvTimeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeDesc == null) {
        break missingId;
      }

      id = R.id.tv_mem_day_help;
      TextView tvMemDayHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvMemDayHelp == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; binding a root of any other class throws
      // ClassCastException even when all ten children are found.
      return new FragmentUserCpZoneBinding((LinearLayout) rootView, cpZoneStep, cpZoneMemDay,
          nsScroll, memDayLayout, ivMemDay, tvTimeCountDown, tvMemDayBtn, tvTimeState, tvTimeDesc,
          tvMemDayHelp);
    }
    // Example: if all lookups through tv_time_desc succeed but tv_mem_day_help is absent, only
    // tv_mem_day_help is named, and the earlier finds are discarded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
