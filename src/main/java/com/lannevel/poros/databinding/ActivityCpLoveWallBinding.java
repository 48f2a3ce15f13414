/*
 * Gives typed access to the six children of the activity_cp_love_wall layout, whose root is a
 * ConstraintLayout. Inflation goes through bind, which finds each id in turn and wraps the
 * common_header view in a CommonTitleBarLayoutBinding. bind throws a NullPointerException naming
 * the first id it cannot find.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;
import com.lannevel.porostwo.business.cp.memoria.widget.CpDayBtnStatusView;
import com.lannevel.porostwo.widgets.PageLoadingView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityCpLoveWallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CpDayBtnStatusView btnStatusView;

  /**
   * Holds the nested binding built from the common_header view rather than the view itself.
   */
  @NonNull
  public final CommonTitleBarLayoutBinding commonHeader;

  @NonNull
  public final PageLoadingView pageLoadingView;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView tvNext;

  private ActivityCpLoveWallBinding(@NonNull ConstraintLayout rootView,
      @NonNull CpDayBtnStatusView btnStatusView, @NonNull CommonTitleBarLayoutBinding commonHeader,
      @NonNull PageLoadingView pageLoadingView, @NonNull RecyclerView rvList,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull TextView tvNext) {
    this.rootView = rootView;
    this.btnStatusView = btnStatusView;
    this.commonHeader = commonHeader;
    this.pageLoadingView = pageLoadingView;
    this.rvList = rvList;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvNext = tvNext;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCpLoveWallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCpLoveWallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params; attaching is done by hand so the returned view is
    // the layout's root.
    View root = inflater.inflate(R.layout.activity_cp_love_wall, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCpLoveWallBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    // The lookup order fixes which id is named when several are absent: a layout missing both
    // rvList and tvNext reports rvList.
    missingId: {
      id = R.id.btnStatusView;
      CpDayBtnStatusView btnStatusView = ViewBindings.findChildViewById(rootView, id);
      if (btnStatusView == null) {
        break missingId;
      }

      id = R.id.common_header;
      View commonHeader = ViewBindings.findChildViewById(rootView, id);
      if (commonHeader == null) {
        break missingId;
      }
      // Built as soon as the header is found, before the remaining lookups.
      CommonTitleBarLayoutBinding binding_commonHeader = CommonTitleBarLayoutBinding.bind(commonHeader);

      id = R.id.pageLoadingView;
      PageLoadingView pageLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (pageLoadingView == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tvNext;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root view is not a ConstraintLayout.
      return new ActivityCpLoveWallBinding((ConstraintLayout) rootView, btnStatusView,
          binding_commonHeader, pageLoadingView, rvList, smartRefreshLayout, tvNext);
    }
    // id holds the failed id; getResourceName converts it to its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
