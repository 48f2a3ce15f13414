/*
 * Binds a layout that is inflated straight into a parent supplied by the caller rather than
 * producing its own root, so the binding's root is that parent. inflate adds the layout's content
 * to the parent, and bind then looks up the five child views beneath it. bind can also be run on a
 * view that already holds those views.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class ViewCpZoneTaskDayHugBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvHug;

  @NonNull
  public final ImageView ivHeart;

  @NonNull
  public final View viewPathOne;

  @NonNull
  public final View viewPathTwo;

  @NonNull
  public final TextView tvTaskHug;

  private ViewCpZoneTaskDayHugBinding(@NonNull View rootView, @NonNull TextView tvHug,
      @NonNull ImageView ivHeart, @NonNull View viewPathOne, @NonNull View viewPathTwo,
      @NonNull TextView tvTaskHug) {
    this.rootView = rootView;
    this.tvHug = tvHug;
    this.ivHeart = ivHeart;
    this.viewPathOne = viewPathOne;
    this.viewPathTwo = viewPathTwo;
    this.tvTaskHug = tvTaskHug;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCpZoneTaskDayHugBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The @NonNull annotation is not checked at run time, so this explicit test gives a Java
    // caller who passes null a NullPointerException with the message "parent" before any inflation
    // starts.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null root attaches the inflated content to parent, which
    // is why bind is handed parent and not a separately inflated view.
    inflater.inflate(R.layout.view_cp_zone_task_day_hug, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewCpZoneTaskDayHugBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_hug;
      TextView tvHug = ViewBindings.findChildViewById(rootView, id);
      if (tvHug == null) {
        break missingId;
      }

      id = R.id.iv_heart;
      ImageView ivHeart = ViewBindings.findChildViewById(rootView, id);
      if (ivHeart == null) {
        break missingId;
      }

      id = R.id.view_path_one;
      View viewPathOne = ViewBindings.findChildViewById(rootView, id);
      if (viewPathOne == null) {
        break missingId;
      }

      id = R.id.view_path_two;
      View viewPathTwo = ViewBindings.findChildViewById(rootView, id);
      if (viewPathTwo == null) {
        break missingId;
      }

      id = R.id.tv_task_hug;
      TextView tvTaskHug = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskHug == null) {
        break missingId;
      }

      return new ViewCpZoneTaskDayHugBinding(rootView, tvHug, ivHeart, viewPathOne, viewPathTwo,
          tvTaskHug);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
