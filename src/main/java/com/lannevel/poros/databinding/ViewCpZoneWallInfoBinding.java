/*
 * Holds typed references to the views of the view_cp_zone_wall_info layout, so callers reach them
 * without repeated lookups. An instance comes from one of the inflate overloads, which build the
 * view tree and pass it to bind, or from bind called directly on a tree inflated elsewhere. bind
 * looks up all eleven child ids in a fixed order. It then either builds the binding or throws,
 * naming the first id it could not find. The fields never change after construction, so each
 * instance stays tied to one view tree.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class ViewCpZoneWallInfoBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which can return it as ConstraintLayout because bind
   * casts the root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clHead;

  @NonNull
  public final AppCompatImageView ivCpLevel;

  @NonNull
  public final AppCompatImageView ivLoveLevel;

  @NonNull
  public final LinearLayout llCpLevel;

  @NonNull
  public final LinearLayout llDearValue;

  @NonNull
  public final LinearLayout llLoveLevel;

  @NonNull
  public final LinearLayout llLoveValue;

  @NonNull
  public final LinearLayout llOnMicTime;

  @NonNull
  public final AppCompatTextView tvDearValue;

  @NonNull
  public final AppCompatTextView tvLoveValue;

  @NonNull
  public final AppCompatTextView tvOnMicTime;

  /**
   * Private, so instances come only from bind, which has already checked that each argument is
   * non-null; the constructor only copies the references.
   */
  private ViewCpZoneWallInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clHead, @NonNull AppCompatImageView ivCpLevel,
      @NonNull AppCompatImageView ivLoveLevel, @NonNull LinearLayout llCpLevel,
      @NonNull LinearLayout llDearValue, @NonNull LinearLayout llLoveLevel,
      @NonNull LinearLayout llLoveValue, @NonNull LinearLayout llOnMicTime,
      @NonNull AppCompatTextView tvDearValue, @NonNull AppCompatTextView tvLoveValue,
      @NonNull AppCompatTextView tvOnMicTime) {
    this.rootView = rootView;
    this.clHead = clHead;
    this.ivCpLevel = ivCpLevel;
    this.ivLoveLevel = ivLoveLevel;
    this.llCpLevel = llCpLevel;
    this.llDearValue = llDearValue;
    this.llLoveLevel = llLoveLevel;
    this.llLoveValue = llLoveValue;
    this.llOnMicTime = llOnMicTime;
    this.tvDearValue = tvDearValue;
    this.tvLoveValue = tvLoveValue;
    this.tvOnMicTime = tvOnMicTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCpZoneWallInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater does not turn the root's layout_ attributes into layout
    // parameters, so the caller must attach and size the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCpZoneWallInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build fitting layout parameters; attaching is
    // done by the separate addView below, not by the inflater.
    View root = inflater.inflate(R.layout.view_cp_zone_wall_info, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCpZoneWallInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before its lookup, so a break out of this labeled block leaves id
    // holding the view that was missing; the checks stop at the first failure.
    missingId: {
      id = R.id.clHead;
      ConstraintLayout clHead = ViewBindings.findChildViewById(rootView, id);
      if (clHead == null) {
        break missingId;
      }

      id = R.id.ivCpLevel;
      AppCompatImageView ivCpLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivCpLevel == null) {
        break missingId;
      }

      id = R.id.ivLoveLevel;
      AppCompatImageView ivLoveLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivLoveLevel == null) {
        break missingId;
      }

      id = R.id.llCpLevel;
      LinearLayout llCpLevel = ViewBindings.findChildViewById(rootView, id);
      if (llCpLevel == null) {
        break missingId;
      }

      id = R.id.llDearValue;
      LinearLayout llDearValue = ViewBindings.findChildViewById(rootView, id);
      if (llDearValue == null) {
        break missingId;
      }

      id = R.id.llLoveLevel;
      LinearLayout llLoveLevel = ViewBindings.findChildViewById(rootView, id);
      if (llLoveLevel == null) {
        break missingId;
      }

      id = R.id.llLoveValue;
      LinearLayout llLoveValue = ViewBindings.findChildViewById(rootView, id);
      if (llLoveValue == null) {
        break missingId;
      }

      id = R.id.llOnMicTime;
      LinearLayout llOnMicTime = ViewBindings.findChildViewById(rootView, id);
      if (llOnMicTime == null) {
        break missingId;
      }

      id = R.id.tvDearValue;
      AppCompatTextView tvDearValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDearValue == null) {
        break missingId;
      }

      id = R.id.tvLoveValue;
      AppCompatTextView tvLoveValue = ViewBindings.findChildViewById(rootView, id);
      if (tvLoveValue == null) {
        break missingId;
      }

      id = R.id.tvOnMicTime;
      AppCompatTextView tvOnMicTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOnMicTime == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type fails here
      // with a ClassCastException, not the missing-id error.
      return new ViewCpZoneWallInfoBinding((ConstraintLayout) rootView, clHead, ivCpLevel,
          ivLoveLevel, llCpLevel, llDearValue, llLoveLevel, llLoveValue, llOnMicTime, tvDearValue,
          tvLoveValue, tvOnMicTime);
    }
    // getResourceName turns the numeric id into its readable package:type/entry form for the
    // message, which is thrown as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
