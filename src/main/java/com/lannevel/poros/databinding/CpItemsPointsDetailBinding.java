/*
 * Ties the three text views of the cp_items_points_detail layout to final fields. inflate builds
 * the tree, and bind resolves each child by id before the private constructor stores them. A
 * missing child makes bind throw a NullPointerException naming its id. A root that is not a
 * ConstraintLayout fails at the cast on return.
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

public final class CpItemsPointsDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView desDetail;

  @NonNull
  public final TextView points;

  @NonNull
  public final TextView time;

  private CpItemsPointsDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView desDetail, @NonNull TextView points, @NonNull TextView time) {
    this.rootView = rootView;
    this.desDetail = desDetail;
    this.points = points;
    this.time = time;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CpItemsPointsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CpItemsPointsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the layout root; attaching, when
    // asked, happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.cp_items_points_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CpItemsPointsDetailBinding bind(@NonNull View rootView) {
    // Look up each required child; break out with the id of the first one missing.
    int id;
    // id is updated before every search, so a break leaves it holding the absent view's id; with
    // both points and time missing, only points is reported because it is searched first.
    missingId: {
      id = R.id.des_detail;
      TextView desDetail = ViewBindings.findChildViewById(rootView, id);
      if (desDetail == null) {
        break missingId;
      }

      id = R.id.points;
      TextView points = ViewBindings.findChildViewById(rootView, id);
      if (points == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // The root is cast only here, after all three children were found.
      return new CpItemsPointsDetailBinding((ConstraintLayout) rootView, desDetail, points, time);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break; the message carries the resource name, not the raw number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
