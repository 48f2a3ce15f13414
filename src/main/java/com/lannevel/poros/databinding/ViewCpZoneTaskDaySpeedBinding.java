/*
 * Gives typed access to one text view from a layout that is inflated into, and rooted at, a parent
 * the caller provides. inflate insists on a non-null parent and then calls bind on it. bind
 * returns the binding, or throws if tv_task_speed_title is not found below the given view.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class ViewCpZoneTaskDaySpeedBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvTaskSpeedTitle;

  private ViewCpZoneTaskDaySpeedBinding(@NonNull View rootView,
      @NonNull TextView tvTaskSpeedTitle) {
    this.rootView = rootView;
    this.tvTaskSpeedTitle = tvTaskSpeedTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCpZoneTaskDaySpeedBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The content becomes children of parent, so the binding has no separate root and getRoot
    // returns parent itself.
    inflater.inflate(R.layout.view_cp_zone_task_day_speed, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewCpZoneTaskDaySpeedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_task_speed_title;
      TextView tvTaskSpeedTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskSpeedTitle == null) {
        break missingId;
      }

      return new ViewCpZoneTaskDaySpeedBinding(rootView, tvTaskSpeedTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
