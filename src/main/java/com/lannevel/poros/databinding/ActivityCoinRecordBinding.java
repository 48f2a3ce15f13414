/*
 * Binds the coin-record screen layout. The ConstraintLayout root holds a refresh container, a
 * custom header, a plain line View, a page loading view, a RecyclerView and two drawable-centred
 * text views. inflate builds the layout and passes its root to bind. bind resolves the seven
 * children in order, using ids from this module's R class and from two library R classes. It
 * either returns the binding or throws a NullPointerException naming the first missing id.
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
import com.lannevel.poros.widgets.CustomHeader;
import com.lannevel.porostwo.widgets.DrawableCenterTextView;
import com.lannevel.porostwo.widgets.PageLoadingView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityCoinRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nothing here configures refresh behaviour or listeners on this container; callers set them.
   */
  @NonNull
  public final SmartRefreshLayout container;

  @NonNull
  public final CustomHeader headTitle;

  /**
   * Typed as a plain View, so callers get only View methods unless they cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final PageLoadingView pageLoadingView;

  @NonNull
  public final RecyclerView rvGroup;

  @NonNull
  public final DrawableCenterTextView tvMyGift;

  @NonNull
  public final DrawableCenterTextView tvMyOrder;

  private ActivityCoinRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull SmartRefreshLayout container, @NonNull CustomHeader headTitle, @NonNull View line,
      @NonNull PageLoadingView pageLoadingView, @NonNull RecyclerView rvGroup,
      @NonNull DrawableCenterTextView tvMyGift, @NonNull DrawableCenterTextView tvMyOrder) {
    this.rootView = rootView;
    this.container = container;
    this.headTitle = headTitle;
    this.line = line;
    this.pageLoadingView = pageLoadingView;
    this.rvGroup = rvGroup;
    this.tvMyGift = tvMyGift;
    this.tvMyOrder = tvMyOrder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCoinRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root; no parent layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCoinRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that inflate returns the layout root, which bind casts to
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.activity_coin_record, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCoinRecordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This id comes from com.lannevel.im.kit's R class rather than this module's R. The container
      // is found only if the layout uses that exact id.
      id = com.lannevel.im.kit.R.id.container;
      SmartRefreshLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.head_title;
      CustomHeader headTitle = ViewBindings.findChildViewById(rootView, id);
      if (headTitle == null) {
        break missingId;
      }

      // line's id also comes from outside this module, from the chat library's R class. The lookup
      // succeeds only if the layout's line view carries that id.
      id = com.sobot.chat.R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.page_loading_view;
      // Lookups run in field order. If page_loading_view is absent, id holds
      // R.id.page_loading_view at the break, and rv_group and both text views are never searched.
      PageLoadingView pageLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (pageLoadingView == null) {
        break missingId;
      }

      id = R.id.rv_group;
      RecyclerView rvGroup = ViewBindings.findChildViewById(rootView, id);
      if (rvGroup == null) {
        break missingId;
      }

      id = R.id.tv_my_gift;
      DrawableCenterTextView tvMyGift = ViewBindings.findChildViewById(rootView, id);
      if (tvMyGift == null) {
        break missingId;
      }

      id = R.id.tv_my_order;
      DrawableCenterTextView tvMyOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvMyOrder == null) {
        break missingId;
      }

      // tvMyGift and tvMyOrder share a type, so swapping them here would compile and bind each
      // field to the wrong view.
      return new ActivityCoinRecordBinding((ConstraintLayout) rootView, container, headTitle, line,
          pageLoadingView, rvGroup, tvMyGift, tvMyOrder);
    }
    // getResourceName converts the failing id, which may come from any of the three R classes,
    // into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
