/*
 * Binds the view_float_supply_task layout: an arrow image, a red-package image, two TextViews and
 * a RoundProgressView under a ConstraintLayout root. Both inflate overloads build the tree and
 * hand it to bind. bind looks up the five children in field order and returns a binding only when
 * all are present. Otherwise it throws NullPointerException naming the first missing id.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;
import com.lannevel.porostwo.widgets.RoundProgressView;

public final class ViewFloatSupplyTaskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivRedPackage;

  @NonNull
  public final TextView tvBottom;

  @NonNull
  public final TextView tvTitleInfo;

  /**
   * RoundProgressView comes from the com.lannevel.porostwo.widgets package; the layout's
   * view_progress must be that class or a subclass.
   */
  @NonNull
  public final RoundProgressView viewProgress;

  private ViewFloatSupplyTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivArrow, @NonNull ImageView ivRedPackage, @NonNull TextView tvBottom,
      @NonNull TextView tvTitleInfo, @NonNull RoundProgressView viewProgress) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivRedPackage = ivRedPackage;
    this.tvBottom = tvBottom;
    this.tvTitleInfo = tvTitleInfo;
    this.viewProgress = viewProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFloatSupplyTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFloatSupplyTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToRoot false lets parent supply layout params while the add
    // stays under the caller's control below; a null parent with attachToParent true throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.view_float_supply_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFloatSupplyTaskBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_red_package;
      ImageView ivRedPackage = ViewBindings.findChildViewById(rootView, id);
      if (ivRedPackage == null) {
        break missingId;
      }

      id = R.id.tv_bottom;
      TextView tvBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvBottom == null) {
        break missingId;
      }

      id = R.id.tv_title_info;
      TextView tvTitleInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleInfo == null) {
        break missingId;
      }

      id = R.id.view_progress;
      // The assignment casts the found view, so a view_progress of another class throws
      // ClassCastException here instead of the missing-view error.
      RoundProgressView viewProgress = ViewBindings.findChildViewById(rootView, id);
      if (viewProgress == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout root; otherwise ClassCastException is thrown
      // after all five lookups have succeeded.
      return new ViewFloatSupplyTaskBinding((ConstraintLayout) rootView, ivArrow, ivRedPackage,
          tvBottom, tvTitleInfo, viewProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
