/*
 * Holds references into the view_float_room_get_star layout: a description TextView, a second
 * TextView named getTv and a star ImageView, all under a ConstraintLayout root. The inflate
 * overloads build the tree and delegate to bind. bind checks desc_tv, get_tv and star_iv in that
 * order and throws NullPointerException with the resource name of the first one missing.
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

public final class ViewFentaTiaGetStarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView descTv;

  @NonNull
  public final TextView getTv;

  @NonNull
  public final ImageView starIv;

  private ViewFentaTiaGetStarBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView descTv, @NonNull TextView getTv, @NonNull ImageView starIv) {
    this.rootView = rootView;
    this.descTv = descTv;
    this.getTv = getTv;
    this.starIv = starIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFentaTiaGetStarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFentaTiaGetStarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout inflated is view_float_room_get_star. bind checks only the ids desc_tv, get_tv
    // and star_iv plus the root type, so any layout meeting those conditions would bind.
    View root = inflater.inflate(R.layout.view_float_room_get_star, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFentaTiaGetStarBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.desc_tv;
      TextView descTv = ViewBindings.findChildViewById(rootView, id);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.get_tv;
      TextView getTv = ViewBindings.findChildViewById(rootView, id);
      if (getTv == null) {
        break missingId;
      }

      id = R.id.star_iv;
      ImageView starIv = ViewBindings.findChildViewById(rootView, id);
      if (starIv == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ViewFentaTiaGetStarBinding((ConstraintLayout) rootView, descTv, getTv, starIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
