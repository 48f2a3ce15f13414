/*
 * Binds the dialog_convene_guest layout: fifteen child views under a ConstraintLayout root. They
 * are two nested ConstraintLayouts, a ConveneCountListView with an empty-hint TextView, four
 * ImageViews, and seven more TextViews for remaining-times, countdown, convene, greet and
 * task-entrance text. inflate feeds the root to bind, which resolves the fifteen ids in field
 * order and throws on the first absent one, so a returned binding has no null field. It configures
 * none of the views; the list, its hint and the countdown are only exposed.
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
import com.lannevel.porostwo.business.live.tencent.dialog.ConveneCountListView;

public final class DialogConveneGuestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * btnLayout and clTop share the root's ConstraintLayout type. The lookups search only the views
   * under rootView, so these resolve to nested layouts, never to the root itself.
   */
  @NonNull
  public final ConstraintLayout btnLayout;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final ConveneCountListView countListView;

  @NonNull
  public final TextView countListViewEmptyHint;

  @NonNull
  public final ImageView ivAwardTip;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final TextView remainingTimesDesc;

  @NonNull
  public final TextView remainingTimesNum;

  @NonNull
  public final TextView remainingTimesTitle;

  @NonNull
  public final TextView tvConvene;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final TextView tvGreet;

  @NonNull
  public final TextView tvTaskEntrance;

  /**
   * Parameters follow the order bind finds the views in, root first. Many share a type, so
   * swapping two TextView arguments would still compile and silently bind the wrong views.
   */
  private DialogConveneGuestBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btnLayout, @NonNull ConstraintLayout clTop,
      @NonNull ConveneCountListView countListView, @NonNull TextView countListViewEmptyHint,
      @NonNull ImageView ivAwardTip, @NonNull ImageView ivCancel, @NonNull ImageView ivRefresh,
      @NonNull ImageView ivTitle, @NonNull TextView remainingTimesDesc,
      @NonNull TextView remainingTimesNum, @NonNull TextView remainingTimesTitle,
      @NonNull TextView tvConvene, @NonNull TextView tvCountdown, @NonNull TextView tvGreet,
      @NonNull TextView tvTaskEntrance) {
    this.rootView = rootView;
    this.btnLayout = btnLayout;
    this.clTop = clTop;
    this.countListView = countListView;
    this.countListViewEmptyHint = countListViewEmptyHint;
    this.ivAwardTip = ivAwardTip;
    this.ivCancel = ivCancel;
    this.ivRefresh = ivRefresh;
    this.ivTitle = ivTitle;
    this.remainingTimesDesc = remainingTimesDesc;
    this.remainingTimesNum = remainingTimesNum;
    this.remainingTimesTitle = remainingTimesTitle;
    this.tvConvene = tvConvene;
    this.tvCountdown = tvCountdown;
    this.tvGreet = tvGreet;
    this.tvTaskEntrance = tvTaskEntrance;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConveneGuestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConveneGuestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return this layout's ConstraintLayout root. With true it
    // would return the parent, and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.dialog_convene_guest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConveneGuestBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Fifteen lookups run in field order and the first null ends the block. For example, if
    // iv_refresh were absent, the six lookups before it succeed, and id holds R.id.iv_refresh when
    // control reaches the error path.
    missingId: {
      id = R.id.btn_layout;
      ConstraintLayout btnLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnLayout == null) {
        break missingId;
      }

      id = R.id.clTop;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      // The ConveneCountListView type is checked at this assignment. A different view class at
      // that id throws ClassCastException instead of taking the missing-id path.
      id = R.id.count_list_view;
      ConveneCountListView countListView = ViewBindings.findChildViewById(rootView, id);
      if (countListView == null) {
        break missingId;
      }

      // The hint is a view of its own rather than part of the list view, so it is required here
      // just like the list.
      id = R.id.count_list_view_empty_hint;
      TextView countListViewEmptyHint = ViewBindings.findChildViewById(rootView, id);
      if (countListViewEmptyHint == null) {
        break missingId;
      }

      id = R.id.iv_award_tip;
      ImageView ivAwardTip = ViewBindings.findChildViewById(rootView, id);
      if (ivAwardTip == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.iv_refresh;
      ImageView ivRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.iv_title;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.remaining_times_desc;
      TextView remainingTimesDesc = ViewBindings.findChildViewById(rootView, id);
      if (remainingTimesDesc == null) {
        break missingId;
      }

      id = R.id.remaining_times_num;
      TextView remainingTimesNum = ViewBindings.findChildViewById(rootView, id);
      if (remainingTimesNum == null) {
        break missingId;
      }

      id = R.id.remaining_times_title;
      TextView remainingTimesTitle = ViewBindings.findChildViewById(rootView, id);
      if (remainingTimesTitle == null) {
        break missingId;
      }

      id = R.id.tv_convene;
      TextView tvConvene = ViewBindings.findChildViewById(rootView, id);
      if (tvConvene == null) {
        break missingId;
      }

      id = R.id.tv_countdown;
      TextView tvCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown == null) {
        break missingId;
      }

      id = R.id.tv_greet;
      TextView tvGreet = ViewBindings.findChildViewById(rootView, id);
      if (tvGreet == null) {
        break missingId;
      }

      id = R.id.tv_task_entrance;
      TextView tvTaskEntrance = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskEntrance == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all fifteen lookups pass. A root of
      // another type throws ClassCastException here, instead of the NullPointerException used for
      // absent children.
      return new DialogConveneGuestBinding((ConstraintLayout) rootView, btnLayout, clTop,
          countListView, countListViewEmptyHint, ivAwardTip, ivCancel, ivRefresh, ivTitle,
          remainingTimesDesc, remainingTimesNum, remainingTimesTitle, tvConvene, tvCountdown,
          tvGreet, tvTaskEntrance);
    }
    // The resource name in the message, rather than the raw integer, shows which of the fifteen
    // ids the inflated layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
