/*
 * Holds the four child views of the coin refund record screen, rooted at a LinearLayout, for
 * callers that would otherwise look each one up. Either inflate overload inflates the layout and
 * passes its root to bind. bind finds container, head_title, page_loading_view and rv_group in
 * that order and throws at the first one absent, so a returned instance has every field set.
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

import com.lannevel.im.kit.R;
import com.lannevel.poros.widgets.CustomHeader;
import com.lannevel.porostwo.widgets.PageLoadingView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityCoinRefundRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmartRefreshLayout container;

  @NonNull
  public final CustomHeader headTitle;

  @NonNull
  public final PageLoadingView pageLoadingView;

  @NonNull
  public final RecyclerView rvGroup;

  /**
   * Only bind calls this, after confirming each view exists.
   */
  private ActivityCoinRefundRecordBinding(@NonNull LinearLayout rootView,
      @NonNull SmartRefreshLayout container, @NonNull CustomHeader headTitle,
      @NonNull PageLoadingView pageLoadingView, @NonNull RecyclerView rvGroup) {
    this.rootView = rootView;
    this.container = container;
    this.headTitle = headTitle;
    this.pageLoadingView = pageLoadingView;
    this.rvGroup = rvGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCoinRefundRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCoinRefundRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets parent supply layout params without becoming the
    // returned view; attaching, if asked for, follows as a separate step.
    View root = inflater.inflate(R.layout.activity_coin_refund_record, parent, false);
    // A null parent with attachToParent true fails here with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCoinRefundRecordBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is left early on the first null lookup, with id naming that view; falling
    // through to the end of the block never happens because the last statement returns.
    missingId: {
      id = R.id.container;
      SmartRefreshLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.head_title;
      CustomHeader headTitle = ViewBindings.findChildViewById(rootView, id);
      if (headTitle == null) {
        break missingId;
      }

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

      // Throws ClassCastException if the supplied root is not a LinearLayout.
      return new ActivityCoinRefundRecordBinding((LinearLayout) rootView, container, headTitle,
          pageLoadingView, rvGroup);
    }
    // The exception message carries the resource name of the first missing view, not its numeric
    // value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
