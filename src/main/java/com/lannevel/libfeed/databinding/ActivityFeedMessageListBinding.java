/*
 * Holds typed references to the root ConstraintLayout and five child views of one layout, found
 * once by id. inflate builds the view tree and hands it to bind, which resolves each id in a fixed
 * order and either returns a new binding or throws naming the first id it could not find.
 */
package com.lannevel.libfeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.libfeed.R;
import com.lannevel.libfeed.message.widget.FeedMessageListView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * 消息中心
 */
public final class ActivityFeedMessageListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final FeedMessageListView messageListView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ImageView topBg;

  @NonNull
  public final FrameLayout topLayout;

  /**
   * Private, so every instance comes from bind after all five views were found non-null.
   */
  private ActivityFeedMessageListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBack, @NonNull FeedMessageListView messageListView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull ImageView topBg,
      @NonNull FrameLayout topLayout) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.messageListView = messageListView;
    this.refreshLayout = refreshLayout;
    this.topBg = topBg;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedMessageListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither attached nor given layout params from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedMessageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so root is always the layout's own root view, which bind expects;
    // when attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.OooO00o, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedMessageListBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so a break leaves id holding the first missing view's
    // id for the message below.
    missingId: {
      id = R.id.Ooooo00;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.o00oO0O;
      FeedMessageListView messageListView = ViewBindings.findChildViewById(rootView, id);
      if (messageListView == null) {
        break missingId;
      }

      id = R.id.o0OO00O;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.o00000OO;
      ImageView topBg = ViewBindings.findChildViewById(rootView, id);
      if (topBg == null) {
        break missingId;
      }

      id = R.id.o00000Oo;
      FrameLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, otherwise it throws
      // ClassCastException.
      return new ActivityFeedMessageListBinding((ConstraintLayout) rootView, ivBack,
          messageListView, refreshLayout, topBg, topLayout);
    }
    // getResourceName turns the int id into its full resource name for a readable error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
