/*
 * Binds the dialog_convene_task layout: four ImageViews, a ConveneTaskListView, two TextViews and
 * one plain View, all under a ConstraintLayout root. The inflate overloads pass the inflated root
 * to bind. bind looks up the eight ids in field order and throws on the first missing one, so
 * every field of a returned binding is set. The binding itself shows, hides or fills nothing.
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
import com.lannevel.porostwo.business.live.tencent.view.ConveneTaskListView;

public final class DialogConveneTaskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgConveneInfo;

  @NonNull
  public final ImageView ivConveneQue;

  @NonNull
  public final ImageView ivTipArrow;

  /**
   * iv_title is also looked up by the guest dialog's binding. Each bind searches only under its
   * own root, so the shared id never picks up a view from the other layout.
   */
  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final ConveneTaskListView taskListView;

  @NonNull
  public final TextView tvConveneInfo;

  @NonNull
  public final TextView tvTipText;

  /**
   * Declared as plain View, so any widget class at view_tip_mask satisfies the lookup; only its
   * presence is checked, not its type.
   */
  @NonNull
  public final View viewTipMask;

  private DialogConveneTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bgConveneInfo, @NonNull ImageView ivConveneQue,
      @NonNull ImageView ivTipArrow, @NonNull ImageView ivTitle,
      @NonNull ConveneTaskListView taskListView, @NonNull TextView tvConveneInfo,
      @NonNull TextView tvTipText, @NonNull View viewTipMask) {
    this.rootView = rootView;
    this.bgConveneInfo = bgConveneInfo;
    this.ivConveneQue = ivConveneQue;
    this.ivTipArrow = ivTipArrow;
    this.ivTitle = ivTitle;
    this.taskListView = taskListView;
    this.tvConveneInfo = tvConveneInfo;
    this.tvTipText = tvTipText;
    this.viewTipMask = viewTipMask;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConveneTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConveneTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false means the returned view is always this layout's root. When attachToParent
    // is true, that root is then added to parent, which must not be null.
    View root = inflater.inflate(R.layout.dialog_convene_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConveneTaskBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bg_convene_info;
      ImageView bgConveneInfo = ViewBindings.findChildViewById(rootView, id);
      if (bgConveneInfo == null) {
        break missingId;
      }

      id = R.id.iv_convene_que;
      ImageView ivConveneQue = ViewBindings.findChildViewById(rootView, id);
      if (ivConveneQue == null) {
        break missingId;
      }

      id = R.id.iv_tip_arrow;
      ImageView ivTipArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivTipArrow == null) {
        break missingId;
      }

      id = R.id.iv_title;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.task_list_view;
      // The result is assigned as ConveneTaskListView, so an id bound to another class fails with
      // ClassCastException here rather than through the missing-id path.
      ConveneTaskListView taskListView = ViewBindings.findChildViewById(rootView, id);
      if (taskListView == null) {
        break missingId;
      }

      id = R.id.tv_convene_info;
      TextView tvConveneInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvConveneInfo == null) {
        break missingId;
      }

      id = R.id.tv_tip_text;
      TextView tvTipText = ViewBindings.findChildViewById(rootView, id);
      if (tvTipText == null) {
        break missingId;
      }

      // This is the last of the eight lookups. If view_tip_mask alone is absent, all seven earlier
      // views are found first and the exception names only view_tip_mask.
      id = R.id.view_tip_mask;
      View viewTipMask = ViewBindings.findChildViewById(rootView, id);
      if (viewTipMask == null) {
        break missingId;
      }

      return new DialogConveneTaskBinding((ConstraintLayout) rootView, bgConveneInfo, ivConveneQue,
          ivTipArrow, ivTitle, taskListView, tvConveneInfo, tvTipText, viewTipMask);
    }
    // Built only after a break, from the id that was being searched when its lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
