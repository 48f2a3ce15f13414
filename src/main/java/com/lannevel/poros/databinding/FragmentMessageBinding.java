/*
 * Binds the fragment_message layout. inflate builds the tree, and bind looks up five required
 * children by id, in order, then builds the immutable holder. The root ConstraintLayout is stored
 * twice: privately for getRoot() and publicly as rlContainer. A missing child stops the lookups
 * and throws NullPointerException naming the first absent id.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;
import com.lannevel.porostwo.business.main.view.NearestEntranceFloatView;
import com.lannevel.porostwo.widgets.PageLoadingView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SmartRefreshLayout container;

  @NonNull
  public final NearestEntranceFloatView nearView;

  @NonNull
  public final ConstraintLayout networkTipsLayout;

  @NonNull
  public final PageLoadingView pageLoadingView;

  /**
   * This is the same object that getRoot() returns; bind fills it by casting the root, not by a
   * lookup.
   */
  @NonNull
  public final ConstraintLayout rlContainer;

  @NonNull
  public final RecyclerView rvFriendMessageList;

  private FragmentMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull SmartRefreshLayout container, @NonNull NearestEntranceFloatView nearView,
      @NonNull ConstraintLayout networkTipsLayout, @NonNull PageLoadingView pageLoadingView,
      @NonNull ConstraintLayout rlContainer, @NonNull RecyclerView rvFriendMessageList) {
    this.rootView = rootView;
    this.container = container;
    this.nearView = nearView;
    this.networkTipsLayout = networkTipsLayout;
    this.pageLoadingView = pageLoadingView;
    this.rlContainer = rlContainer;
    this.rvFriendMessageList = rvFriendMessageList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root. Attaching is done by the
    // addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Breaking out leaves id at the failing lookup. For example, a missing pageLoadingView skips
    // the rv_friendMessageList check and is the id reported.
    missingId: {
      id = R.id.container;
      SmartRefreshLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.near_view;
      NearestEntranceFloatView nearView = ViewBindings.findChildViewById(rootView, id);
      if (nearView == null) {
        break missingId;
      }

      id = R.id.networkTipsLayout;
      ConstraintLayout networkTipsLayout = ViewBindings.findChildViewById(rootView, id);
      if (networkTipsLayout == null) {
        break missingId;
      }

      id = R.id.pageLoadingView;
      PageLoadingView pageLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (pageLoadingView == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, not the missing-view
      // exception.
      ConstraintLayout rlContainer = (ConstraintLayout) rootView;

      id = R.id.rv_friendMessageList;
      RecyclerView rvFriendMessageList = ViewBindings.findChildViewById(rootView, id);
      if (rvFriendMessageList == null) {
        break missingId;
      }

      return new FragmentMessageBinding((ConstraintLayout) rootView, container, nearView,
          networkTipsLayout, pageLoadingView, rlContainer, rvFriendMessageList);
    }
    // Reached only through a break; the id's resource name makes the exception message identify
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
