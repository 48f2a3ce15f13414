/*
 * Exposes the partner-list layout as typed fields under a ConstraintLayout root. inflate creates
 * the tree; bind then resolves six children: a search TextView, back and background ImageViews, a
 * ListPartnerListView, a SmartRefreshLayout and a title TextView. Each is checked in order, and
 * only when all six are present is the private constructor called. The result is a set of final
 * references that callers read directly.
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
import com.lannevel.porostwo.business.main.view.ListPartnerListView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityPartnerListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnSearch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ListPartnerListView partnerListView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ImageView topBg;

  @NonNull
  public final TextView tvTitle;

  /**
   * The argument order must match the call in bind. btnSearch and tvTitle share the TextView type,
   * and ivBack and topBg share ImageView, so a swap in either pair would still compile.
   */
  private ActivityPartnerListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnSearch, @NonNull ImageView ivBack,
      @NonNull ListPartnerListView partnerListView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull ImageView topBg, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.ivBack = ivBack;
    this.partnerListView = partnerListView;
    this.refreshLayout = refreshLayout;
    this.topBg = topBg;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPartnerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPartnerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching gives the new root back to bind while keeping
    // layout params derived from the parent. Requesting attach later needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_partner_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPartnerListBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by ID.
    int id;
    // id lives outside this block so the failure path after a break can still read the ID that was
    // not found.
    missingId: {
      id = R.id.btn_search;
      TextView btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.partner_list_view;
      // The result is cast to ListPartnerListView on assignment, so a view carrying this ID but of
      // another class throws ClassCastException rather than the missing-view message.
      ListPartnerListView partnerListView = ViewBindings.findChildViewById(rootView, id);
      if (partnerListView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      // The refresh layout is resolved separately from the list view, so either may wrap the other
      // in the layout as long as both IDs are present below the root.
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.top_bg;
      ImageView topBg = ViewBindings.findChildViewById(rootView, id);
      if (topBg == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all six children are found.
      return new ActivityPartnerListBinding((ConstraintLayout) rootView, btnSearch, ivBack,
          partnerListView, refreshLayout, topBg, tvTitle);
    }
    // If, say, refresh_layout is absent, top_bg and tv_title are never searched, and the exception
    // names refresh_layout through its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
