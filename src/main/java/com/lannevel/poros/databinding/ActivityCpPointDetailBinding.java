/*
 * Binds the activity_cp_point_detail layout, whose root is a LinearLayout, to typed fields: a
 * RecyclerView, a SmartRefreshLayout and an included layout wrapped in EmptyReceiptsResultBinding.
 * inflate creates the tree and passes its root to bind. bind looks the three views up in order and
 * throws a NullPointerException naming the first missing id.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityCpPointDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView cpPointsRv;

  /**
   * A nested binding, so callers reach the views inside the included layout through it rather than
   * holding only that layout's root View.
   */
  @NonNull
  public final EmptyReceiptsResultBinding emptyView;

  @NonNull
  public final SmartRefreshLayout pvRefresh;

  private ActivityCpPointDetailBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView cpPointsRv, @NonNull EmptyReceiptsResultBinding emptyView,
      @NonNull SmartRefreshLayout pvRefresh) {
    this.rootView = rootView;
    this.cpPointsRv = cpPointsRv;
    this.emptyView = emptyView;
    this.pvRefresh = pvRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCpPointDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCpPointDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the root is added afterwards so that bind always receives the
    // inflated root. Passing true for attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_cp_point_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCpPointDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cp_points_rv;
      RecyclerView cpPointsRv = ViewBindings.findChildViewById(rootView, id);
      if (cpPointsRv == null) {
        break missingId;
      }

      id = R.id.empty_view;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      // Built right after the empty_view lookup succeeds and before pv_refresh is searched.
      EmptyReceiptsResultBinding binding_emptyView = EmptyReceiptsResultBinding.bind(emptyView);

      id = R.id.pv_refresh;
      SmartRefreshLayout pvRefresh = ViewBindings.findChildViewById(rootView, id);
      if (pvRefresh == null) {
        break missingId;
      }

      return new ActivityCpPointDetailBinding((LinearLayout) rootView, cpPointsRv, binding_emptyView,
          pvRefresh);
    }
    // Reached only through a break, while id still holds the id whose lookup returned null. For
    // example, it names pv_refresh when cp_points_rv and empty_view both exist.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
