/*
 * Wraps the activity_points_list layout, a LinearLayout root, as a RecyclerView, a
 * SmartRefreshLayout and a sub-tree under empty_view. That sub-tree is itself wrapped in an
 * EmptyReceiptsResultBinding. inflate builds the tree and hands its root to bind. bind finds each
 * id in order, binds the empty_view sub-tree as soon as it is found, and throws naming the first
 * id that is absent.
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

public final class ActivityPointsListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a nested binding object rather than a View. It is built from whatever view bind finds
   * under empty_view.
   */
  @NonNull
  public final EmptyReceiptsResultBinding emptyView;

  @NonNull
  public final RecyclerView pointsRv;

  @NonNull
  public final SmartRefreshLayout pvRefresh;

  private ActivityPointsListBinding(@NonNull LinearLayout rootView,
      @NonNull EmptyReceiptsResultBinding emptyView, @NonNull RecyclerView pointsRv,
      @NonNull SmartRefreshLayout pvRefresh) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.pointsRv = pointsRv;
    this.pvRefresh = pvRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPointsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPointsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the LinearLayout root itself. A true attachToParent then needs a
    // non-null parent for the addView below.
    View root = inflater.inflate(R.layout.activity_points_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPointsListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.empty_view;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      // The nested bind runs right after the lookup, before points_rv is searched. Any exception
      // it throws leaves this method directly, not through the missing-id path below.
      EmptyReceiptsResultBinding binding_emptyView = EmptyReceiptsResultBinding.bind(emptyView);

      id = R.id.points_rv;
      RecyclerView pointsRv = ViewBindings.findChildViewById(rootView, id);
      if (pointsRv == null) {
        break missingId;
      }

      id = R.id.pv_refresh;
      SmartRefreshLayout pvRefresh = ViewBindings.findChildViewById(rootView, id);
      if (pvRefresh == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, otherwise ClassCastException.
      return new ActivityPointsListBinding((LinearLayout) rootView, binding_emptyView, pointsRv,
          pvRefresh);
    }
    // Reached only via a break, with id naming the first absent view, for example pv_refresh when
    // the other two were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
