/*
 * Binds the view_cp_zone_step layout, a LinearLayout root holding a ConstraintLayout header and a
 * RecyclerView, so callers reach both through typed fields instead of repeated lookups. Both
 * inflate overloads end in bind, which confirms that both children exist before the private
 * constructor runs.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class ViewCpZoneStepBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clHead;

  @NonNull
  public final RecyclerView rvStep;

  private ViewCpZoneStepBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clHead,
      @NonNull RecyclerView rvStep) {
    this.rootView = rootView;
    this.clHead = clHead;
    this.rvStep = rvStep;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCpZoneStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCpZoneStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed regardless of attachToParent, so parent only supplies LayoutParams. The
    // addView below then does the attaching and needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.view_cp_zone_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCpZoneStepBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.cl_head;
      ConstraintLayout clHead = ViewBindings.findChildViewById(rootView, id);
      if (clHead == null) {
        break missingId;
      }

      id = R.id.rv_step;
      RecyclerView rvStep = ViewBindings.findChildViewById(rootView, id);
      if (rvStep == null) {
        break missingId;
      }

      // Reached only when both lookups succeed. The cast requires the bound root to be a
      // LinearLayout, or it throws ClassCastException.
      return new ViewCpZoneStepBinding((LinearLayout) rootView, clHead, rvStep);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
