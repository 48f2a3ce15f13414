/*
 * Inflates the fragment_coin_details layout and holds typed, final references to a
 * SmartRefreshLayout, a PageLoadingView and a RecyclerView, with the FrameLayout root returned by
 * getRoot. Both inflate overloads finish in bind, which resolves the three children by id in
 * order. bind builds the holder only when every child exists; otherwise it throws a
 * NullPointerException with the resource name of the first absent id.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;
import com.lannevel.porostwo.widgets.PageLoadingView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentCoinDetailsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SmartRefreshLayout container;

  @NonNull
  public final PageLoadingView pageLoadingView;

  @NonNull
  public final RecyclerView rvGroup;

  private FragmentCoinDetailsBinding(@NonNull FrameLayout rootView,
      @NonNull SmartRefreshLayout container, @NonNull PageLoadingView pageLoadingView,
      @NonNull RecyclerView rvGroup) {
    this.rootView = rootView;
    this.container = container;
    this.pageLoadingView = pageLoadingView;
    this.rvGroup = rvGroup;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCoinDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Uses parent only for the root's layout params during inflation. The root is attached by hand
   * when attachToParent is true, so parent must not be null in that case.
   */
  @NonNull
  public static FragmentCoinDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_coin_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCoinDetailsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // This id comes from com.lannevel.im.kit.R, and the lookup matches its value only. The
      // SmartRefreshLayout in this layout must carry it.
      id = com.lannevel.im.kit.R.id.container;
      SmartRefreshLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // Reached only after container is found. If page_loading_view is then absent, the exception
      // names page_loading_view and rv_group is never checked.
      id = R.id.page_loading_view;
      PageLoadingView pageLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (pageLoadingView == null) {
        break missingId;
      }

      id = R.id.rv_group;
      RecyclerView rvGroup = ViewBindings.findChildViewById(rootView, id);
      if (rvGroup == null) {
        break missingId;
      }

      return new FragmentCoinDetailsBinding((FrameLayout) rootView, container, pageLoadingView,
          rvGroup);
    }
    // getResourceName turns the int id into its full package:type/entry resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
