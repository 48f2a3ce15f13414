/*
 * Binds the activity_main layout to typed fields. Its ConstraintLayout root holds a TabLayout, a
 * ViewPager2, a Space and two project views. inflate creates the tree detached, optionally
 * attaches it to a parent, and passes the root to bind. bind resolves each child by id in order,
 * throws on the first one that is missing, and otherwise builds the binding. rlContainer is the
 * root itself, so it and getRoot() return the same view.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.lannevel.poros.R;
import com.lannevel.porostwo.business.activity.widget.ActivityIconListView;
import com.lannevel.porostwo.business.main.view.NewBagFloatView;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ActivityIconListView activityEnter;

  @NonNull
  public final NewBagFloatView newBagView;

  @NonNull
  public final ConstraintLayout rlContainer;

  @NonNull
  public final Space spaceBottom;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Bound alongside tabLayout. Nothing here links the two, so tabs and pages must be connected
   * elsewhere.
   */
  @NonNull
  public final ViewPager2 viewpager;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActivityIconListView activityEnter, @NonNull NewBagFloatView newBagView,
      @NonNull ConstraintLayout rlContainer, @NonNull Space spaceBottom,
      @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.activityEnter = activityEnter;
    this.newBagView = newBagView;
    this.rlContainer = rlContainer;
    this.spaceBottom = spaceBottom;
    this.tabLayout = tabLayout;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Keeps the inflater's attach flag false so that bind gets the layout root. Attaching happens
   * through addView, which needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if activity_enter and new_bag_view exist but space_bottom does not, id is
   * R.id.space_bottom at the break and the exception names it. tabLayout and viewpager are then
   * not looked up.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.activity_enter;
      ActivityIconListView activityEnter = ViewBindings.findChildViewById(rootView, id);
      if (activityEnter == null) {
        break missingId;
      }

      id = R.id.new_bag_view;
      NewBagFloatView newBagView = ViewBindings.findChildViewById(rootView, id);
      if (newBagView == null) {
        break missingId;
      }

      // Cast, not looked up, because the root is the container itself and findChildViewById
      // searches only its children.
      ConstraintLayout rlContainer = (ConstraintLayout) rootView;

      id = R.id.space_bottom;
      Space spaceBottom = ViewBindings.findChildViewById(rootView, id);
      if (spaceBottom == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      return new ActivityMainBinding((ConstraintLayout) rootView, activityEnter, newBagView,
          rlContainer, spaceBottom, tabLayout, viewpager);
    }
    // Converts the failing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
