/*
 * Binds the activity_recharge_details layout. inflate builds the tree, and bind looks up a
 * SmartRefreshLayout, a PageLoadingView and a RecyclerView, in that order, below a LinearLayout
 * root. bind throws a NullPointerException naming the first id it cannot find, so every field of a
 * returned binding is set.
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
import com.lannevel.porostwo.widgets.PageLoadingView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityRechargeDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmartRefreshLayout container;

  @NonNull
  public final PageLoadingView pageLoadingView;

  @NonNull
  public final RecyclerView rvGroup;

  private ActivityRechargeDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull SmartRefreshLayout container, @NonNull PageLoadingView pageLoadingView,
      @NonNull RecyclerView rvGroup) {
    this.rootView = rootView;
    this.container = container;
    this.pageLoadingView = pageLoadingView;
    this.rvGroup = rvGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRechargeDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRechargeDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that bind receives the layout root rather than the parent.
    // Attaching, when asked for, is done on the next lines.
    View root = inflater.inflate(R.layout.activity_recharge_details, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRechargeDetailsBinding bind(@NonNull View rootView) {
    // Tracks the id of the latest lookup, which becomes the error message after a break.
    int id;
    missingId: {
      id = R.id.container;
      // Searches only below rootView. A SmartRefreshLayout that is the root itself would not be
      // found here.
      SmartRefreshLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.pageLoadingView;
      PageLoadingView pageLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (pageLoadingView == null) {
        break missingId;
      }

      id = R.id.rv_group;
      RecyclerView rvGroup = ViewBindings.findChildViewById(rootView, id);
      if (rvGroup == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all three lookups succeed. Any other root type
      // throws ClassCastException here.
      return new ActivityRechargeDetailsBinding((LinearLayout) rootView, container, pageLoadingView,
          rvGroup);
    }
    // Example: if pageLoadingView is missing, id is R.id.pageLoadingView when the break happens,
    // and rv_group is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
