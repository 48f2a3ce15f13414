/*
 * Binds the views of the item_points_detail layout, which are three text fields, to final fields
 * of one object. inflate creates the tree and hands the root to bind. bind checks that every
 * required child exists before it builds the object. A lookup that fails ends in a
 * NullPointerException that names the missing ID. Callers get either a fully populated binding or
 * an exception, never a partial one.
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

public final class ItemPointsDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView des;

  @NonNull
  public final TextView points;

  @NonNull
  public final TextView time;

  private ItemPointsDetailBinding(@NonNull ConstraintLayout rootView, @NonNull TextView des,
      @NonNull TextView points, @NonNull TextView time) {
    this.rootView = rootView;
    this.des = des;
    this.points = points;
    this.time = time;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPointsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPointsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view by hand keeps the inflated root as the result,
    // whatever attachToParent is. Passing true to the inflater would return the parent instead.
    View root = inflater.inflate(R.layout.item_points_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPointsDetailBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below.
    int id;
    // Lookups run in the order des, points, time. The first one that comes back null breaks out
    // with id still holding that view's ID.
    missingId: {
      id = R.id.des;
      // findChildViewById is generic, so the found view is cast to TextView on assignment. A child
      // of another class throws ClassCastException instead of reaching the error below.
      TextView des = ViewBindings.findChildViewById(rootView, id);
      if (des == null) {
        break missingId;
      }

      id = R.id.points;
      TextView points = ViewBindings.findChildViewById(rootView, id);
      if (points == null) {
        break missingId;
      }

      id = androidx.media.R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // All three children were found at this point. The root must be a ConstraintLayout or the
      // cast fails.
      return new ItemPointsDetailBinding((ConstraintLayout) rootView, des, points, time);
    }
    // Only reached through a break, so id is always the ID of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
