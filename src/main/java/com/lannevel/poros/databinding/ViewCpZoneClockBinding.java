/*
 * Binds the view_cp_zone_clock layout, a ConstraintLayout root with a HorizontalRecyclerView and
 * three text views. Callers use either inflate method or pass an existing root to bind. bind
 * checks all four children by id, in field order, and builds the binding only when none is
 * missing, so the public fields are non-null for as long as the binding lives.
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
import com.lannevel.porostwo.widgets.HorizontalRecyclerView;

public final class ViewCpZoneClockBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HorizontalRecyclerView rvRewards;

  @NonNull
  public final TextView tvClockDays;

  @NonNull
  public final TextView tvClockTitle;

  @NonNull
  public final TextView tvNumGet;

  private ViewCpZoneClockBinding(@NonNull ConstraintLayout rootView,
      @NonNull HorizontalRecyclerView rvRewards, @NonNull TextView tvClockDays,
      @NonNull TextView tvClockTitle, @NonNull TextView tvNumGet) {
    this.rootView = rootView;
    this.rvRewards = rvRewards;
    this.tvClockDays = tvClockDays;
    this.tvClockTitle = tvClockTitle;
    this.tvNumGet = tvNumGet;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCpZoneClockBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCpZoneClockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation; the parent only supplies layout params, and
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_cp_zone_clock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCpZoneClockBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // The first failed lookup ends the search. With rv_rewards and tv_clock_days found but
    // tv_clock_title missing, id ends as R.id.tv_clock_title even if tv_num_get is also missing.
    missingId: {
      id = R.id.rv_rewards;
      HorizontalRecyclerView rvRewards = ViewBindings.findChildViewById(rootView, id);
      if (rvRewards == null) {
        break missingId;
      }

      id = R.id.tv_clock_days;
      TextView tvClockDays = ViewBindings.findChildViewById(rootView, id);
      if (tvClockDays == null) {
        break missingId;
      }

      id = R.id.tv_clock_title;
      TextView tvClockTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvClockTitle == null) {
        break missingId;
      }

      id = R.id.tv_num_get;
      TextView tvNumGet = ViewBindings.findChildViewById(rootView, id);
      if (tvNumGet == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other type throws here.
      return new ViewCpZoneClockBinding((ConstraintLayout) rootView, rvRewards, tvClockDays,
          tvClockTitle, tvNumGet);
    }
    // getResourceName turns the failing id into its full resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
