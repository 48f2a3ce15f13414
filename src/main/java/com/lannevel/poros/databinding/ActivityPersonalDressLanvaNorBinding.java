/*
 * Binds the activity_personal_dress_lottery_record layout, which has a ConstraintLayout root, to
 * six typed fields: a header, a refreshable RecyclerView and three empty-state pieces. The inflate
 * overloads create the layout and delegate to bind. bind looks up the six ids one after another,
 * and only a complete set reaches the private constructor. The empty-state views are exposed
 * separately, so callers can show or hide the Group or set the image and tip text directly.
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
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;
import com.lannevel.poros.widgets.CustomHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityPersonalDressLanvaNorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is a ConstraintLayout Group, so setting its visibility applies to the views it references
   * rather than to a container that holds them.
   */
  @NonNull
  public final Group emptyLayout;

  @NonNull
  public final CustomHeader header;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvRecord;

  @NonNull
  public final TextView tvEmptyTips;

  private ActivityPersonalDressLanvaNorBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group emptyLayout, @NonNull CustomHeader header, @NonNull ImageView ivEmpty,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvRecord,
      @NonNull TextView tvEmptyTips) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.header = header;
    this.ivEmpty = ivEmpty;
    this.refreshLayout = refreshLayout;
    this.rvRecord = rvRecord;
    this.tvEmptyTips = tvEmptyTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonalDressLanvaNorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalDressLanvaNorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_personal_dress_lottery_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalDressLanvaNorBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id first, so a break leaves the id of the first view that was not found.
    // If both iv_empty and tv_empty_tips are absent, the break at iv_empty comes first, so the
    // error names iv_empty.
    missingId: {
      id = R.id.empty_layout;
      Group emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.header;
      CustomHeader header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.iv_empty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_record;
      RecyclerView rvRecord = ViewBindings.findChildViewById(rootView, id);
      if (rvRecord == null) {
        break missingId;
      }

      id = R.id.tv_empty_tips;
      TextView tvEmptyTips = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyTips == null) {
        break missingId;
      }

      // Reaching this line means all six lookups returned non-null views. The cast still requires
      // the root to be a ConstraintLayout.
      return new ActivityPersonalDressLanvaNorBinding((ConstraintLayout) rootView, emptyLayout,
          header, ivEmpty, refreshLayout, rvRecord, tvEmptyTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
