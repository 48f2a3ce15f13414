/*
 * Binds a small layout whose ConstraintLayout root holds a back ImageView and a custom
 * RomanticView. inflate produces the tree and delegates to bind, which finds both children by ID
 * and builds the instance. Either child being absent ends in an exception that names its resource.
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
import com.lannevel.porostwo.business.romantic.view.RomanticView;

public final class ActivityOtherRomanticListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RomanticView romanticView;

  private ActivityOtherRomanticListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBack, @NonNull RomanticView romanticView) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.romanticView = romanticView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOtherRomanticListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOtherRomanticListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is set to false so that inflate returns the layout's own root for bind. Attaching is
    // then done by hand, which needs a non-null parent when requested.
    View root = inflater.inflate(R.layout.activity_other_romantic_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOtherRomanticListBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.romantic_view;
      RomanticView romanticView = ViewBindings.findChildViewById(rootView, id);
      if (romanticView == null) {
        break missingId;
      }

      // The root is cast only after both children are found, so a root other than a
      // ConstraintLayout throws ClassCastException at this point.
      return new ActivityOtherRomanticListBinding((ConstraintLayout) rootView, ivBack,
          romanticView);
    }
    // id holds whichever lookup broke out; if iv_back is absent, romantic_view is never searched
    // and the message names iv_back.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
