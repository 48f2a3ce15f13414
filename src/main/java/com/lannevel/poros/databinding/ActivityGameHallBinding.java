/*
 * Binds the game hall layout: inflate builds the tree, and bind gathers a refresh container, five
 * image views and a room list by id into one immutable holder or throws naming the first absent
 * id. The root view is stored twice, as rootView and as hallContainer, so getRoot and
 * hallContainer return the same ConstraintLayout.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.im.kit.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityGameHallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SmartRefreshLayout container;

  /**
   * Always the same object as rootView; bind assigns the root itself here instead of searching for
   * a child.
   */
  @NonNull
  public final ConstraintLayout hallContainer;

  @NonNull
  public final ImageView ivExit;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final ImageView ivQuickStart;

  @NonNull
  public final ImageView ivTabLeft;

  @NonNull
  public final ImageView ivTabRight;

  @NonNull
  public final RecyclerView rvRooms;

  private ActivityGameHallBinding(@NonNull ConstraintLayout rootView,
      @NonNull SmartRefreshLayout container, @NonNull ConstraintLayout hallContainer,
      @NonNull ImageView ivExit, @NonNull ImageView ivFilter, @NonNull ImageView ivQuickStart,
      @NonNull ImageView ivTabLeft, @NonNull ImageView ivTabRight,
      @NonNull RecyclerView rvRooms) {
    this.rootView = rootView;
    this.container = container;
    this.hallContainer = hallContainer;
    this.ivExit = ivExit;
    this.ivFilter = ivFilter;
    this.ivQuickStart = ivQuickStart;
    this.ivTabLeft = ivTabLeft;
    this.ivTabRight = ivTabRight;
    this.rvRooms = rvRooms;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGameHallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGameHallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params during inflation. addView runs only when attachToParent
    // is true, so a null parent is allowed only with false.
    View root = inflater.inflate(R.layout.activity_game_hall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGameHallBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.container;
      // This is the first lookup, so a missing container is reported before any of the image
      // views.
      SmartRefreshLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // Taken from the root instead of looked up, since findChildViewById searches only
      // descendants. No id is set and this step cannot break out, but a root of another type
      // throws ClassCastException here before the remaining lookups run.
      ConstraintLayout hallContainer = (ConstraintLayout) rootView;

      id = R.id.iv_exit;
      ImageView ivExit = ViewBindings.findChildViewById(rootView, id);
      if (ivExit == null) {
        break missingId;
      }

      id = R.id.iv_filter;
      ImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.iv_quick_start;
      ImageView ivQuickStart = ViewBindings.findChildViewById(rootView, id);
      if (ivQuickStart == null) {
        break missingId;
      }

      id = R.id.iv_tab_left;
      ImageView ivTabLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivTabLeft == null) {
        break missingId;
      }

      id = R.id.iv_tab_right;
      ImageView ivTabRight = ViewBindings.findChildViewById(rootView, id);
      if (ivTabRight == null) {
        break missingId;
      }

      id = R.id.rv_rooms;
      RecyclerView rvRooms = ViewBindings.findChildViewById(rootView, id);
      if (rvRooms == null) {
        break missingId;
      }

      // rootView appears twice in this call: once cast for the private root field and once through
      // hallContainer, which is the same object.
      return new ActivityGameHallBinding((ConstraintLayout) rootView, container, hallContainer,
          ivExit, ivFilter, ivQuickStart, ivTabLeft, ivTabRight, rvRooms);
    }
    // Reached only by a break, so id names the first failed lookup, for example id/iv_tab_left if
    // that image were absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
