/*
 * Gives typed access to the three child views of the activity_personal_dress layout: an EmptyView,
 * a SmartRefreshLayout and a RecyclerView under a LinearLayout root. Both inflate overloads create
 * the layout and pass its root to bind. bind finds each child by id and only then calls the
 * private constructor, so an instance exists only when all three views were found. If a view is
 * missing, no binding is returned and bind throws a NullPointerException that names that view's
 * resource.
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
import com.lannevel.porostwo.widgets.EmptyView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityPersonalDressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvBubble;

  private ActivityPersonalDressBinding(@NonNull LinearLayout rootView,
      @NonNull EmptyView emptyView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvBubble) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.refreshLayout = refreshLayout;
    this.rvBubble = rvBubble;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonalDressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalDressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Attaching is
    // always false here and is done by hand below, so a true attachToParent with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.activity_personal_dress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalDressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.empty_view;
      EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_bubble;
      RecyclerView rvBubble = ViewBindings.findChildViewById(rootView, id);
      if (rvBubble == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the view given to bind is not a LinearLayout, even
      // if all three children were found.
      return new ActivityPersonalDressBinding((LinearLayout) rootView, emptyView, refreshLayout,
          rvBubble);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
