/*
 * Binds the multi-pool screen layout, a LinearLayout root with seven required children including a
 * PointPoolView, a TabLayout and a CustomViewPager. Inflate builds the tree and calls bind. Bind
 * looks the children up in declaration order and throws at the first absent one; otherwise it
 * returns an instance whose final fields never change.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.lannevel.poros.R;
import com.lannevel.poros.ui.dialog.CustomViewPager;
import com.lannevel.porostwo.business.live.tencent.task.view.PointPoolView;

public final class ActivityMultiIntegrationPoolBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final LinearLayout llPool;

  @NonNull
  public final PointPoolView pointPoolView;

  /**
   * The binding only holds references; nothing here links tabLayout to viewpager, so any such
   * connection is left to the caller.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvPointDesc;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final CustomViewPager viewpager;

  private ActivityMultiIntegrationPoolBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivLeft, @NonNull LinearLayout llPool, @NonNull PointPoolView pointPoolView,
      @NonNull TabLayout tabLayout, @NonNull TextView tvPointDesc, @NonNull TextView tvTitle,
      @NonNull CustomViewPager viewpager) {
    this.rootView = rootView;
    this.ivLeft = ivLeft;
    this.llPool = llPool;
    this.pointPoolView = pointPoolView;
    this.tabLayout = tabLayout;
    this.tvPointDesc = tvPointDesc;
    this.tvTitle = tvTitle;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMultiIntegrationPoolBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the full overload with no parent and no attaching, so the returned root is detached
    // and the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMultiIntegrationPoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the new root rather than parent, which is what
    // bind needs.
    View root = inflater.inflate(R.layout.activity_multi_integration_pool, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws a NullPointerException from addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMultiIntegrationPoolBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // id is reassigned before every lookup, so a break leaves it on the failing child; with
    // tabLayout and viewpager both absent, tabLayout is the one reported.
    missingId: {
      id = R.id.iv_left;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.ll_pool;
      LinearLayout llPool = ViewBindings.findChildViewById(rootView, id);
      if (llPool == null) {
        break missingId;
      }

      id = R.id.point_pool_view;
      PointPoolView pointPoolView = ViewBindings.findChildViewById(rootView, id);
      if (pointPoolView == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_point_desc;
      TextView tvPointDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPointDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewpager;
      CustomViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here even when all seven
      // children were found.
      return new ActivityMultiIntegrationPoolBinding((LinearLayout) rootView, ivLeft, llPool,
          pointPoolView, tabLayout, tvPointDesc, tvTitle, viewpager);
    }
    // getResourceName turns the ID into a package:type/entry name, which is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
