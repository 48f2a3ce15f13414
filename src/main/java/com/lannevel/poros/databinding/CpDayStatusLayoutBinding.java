/*
 * Binds cp_day_status_layout, a ConstraintLayout root with two required ImageViews, iv_day_bottom
 * and iv_day_status. inflate creates the tree and passes its root to bind, which finds both
 * children in that order and only then builds the holder. Its fields are set once in the
 * constructor and are final.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class CpDayStatusLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDayBottom;

  @NonNull
  public final ImageView ivDayStatus;

  private CpDayStatusLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDayBottom, @NonNull ImageView ivDayStatus) {
    this.rootView = rootView;
    this.ivDayBottom = ivDayBottom;
    this.ivDayStatus = ivDayStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CpDayStatusLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout_ attributes are not applied and the view is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CpDayStatusLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the result is the new root and not parent. Attaching follows
    // below, and it calls addView on parent, so parent must not be null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.cp_day_status_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CpDayStatusLayoutBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first missing one, break out with its id.
    int id;
    // If only iv_day_status is missing, iv_day_bottom is found first and then discarded, and the
    // message names iv_day_status. If both are missing, only iv_day_bottom is reported.
    missingId: {
      id = R.id.iv_day_bottom;
      ImageView ivDayBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivDayBottom == null) {
        break missingId;
      }

      id = R.id.iv_day_status;
      ImageView ivDayStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivDayStatus == null) {
        break missingId;
      }

      // Cast happens after both lookups, so a root that is not a ConstraintLayout fails here with
      // ClassCastException.
      return new CpDayStatusLayoutBinding((ConstraintLayout) rootView, ivDayBottom, ivDayStatus);
    }
    // Converts the failing id to a name of the form package:id/iv_day_status for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
