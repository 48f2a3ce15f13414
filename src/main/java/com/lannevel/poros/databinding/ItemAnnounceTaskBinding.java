/*
 * Binds the item_announce_task layout: a ConstraintLayout root holding four Guideline helpers,
 * three ImageViews and four TextViews. bind resolves all of them once and keeps them in final
 * fields. inflate builds the view tree from the layout resource and hands its root to bind, and
 * bind can also be called on a view inflated elsewhere. bind succeeds only when every one of the
 * eleven IDs is found under the root. Otherwise it throws, naming the first ID it could not find.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class ItemAnnounceTaskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Guidelines are exposed like any other child, so a caller can move one at run time, for example
   * through setGuidelineBegin or setGuidelinePercent, and shift the views constrained to it.
   */
  @NonNull
  public final Guideline guideActionTop;

  @NonNull
  public final Guideline guideContentEnd;

  @NonNull
  public final Guideline guideContentStart;

  @NonNull
  public final Guideline guideTitleTop;

  @NonNull
  public final ImageView ivItemBg;

  @NonNull
  public final ImageView ivTaskIcon;

  @NonNull
  public final ImageView ivTaskPoint;

  @NonNull
  public final TextView tvTaskAction;

  @NonNull
  public final TextView tvTaskDesc;

  @NonNull
  public final TextView tvTaskPoint;

  @NonNull
  public final TextView tvTaskTitle;

  /**
   * Reached only from bind, once all eleven lookups have returned non-null views.
   */
  private ItemAnnounceTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideActionTop, @NonNull Guideline guideContentEnd,
      @NonNull Guideline guideContentStart, @NonNull Guideline guideTitleTop,
      @NonNull ImageView ivItemBg, @NonNull ImageView ivTaskIcon, @NonNull ImageView ivTaskPoint,
      @NonNull TextView tvTaskAction, @NonNull TextView tvTaskDesc, @NonNull TextView tvTaskPoint,
      @NonNull TextView tvTaskTitle) {
    this.rootView = rootView;
    this.guideActionTop = guideActionTop;
    this.guideContentEnd = guideContentEnd;
    this.guideContentStart = guideContentStart;
    this.guideTitleTop = guideTitleTop;
    this.ivItemBg = ivItemBg;
    this.ivTaskIcon = ivTaskIcon;
    this.ivTaskPoint = ivTaskPoint;
    this.tvTaskAction = tvTaskAction;
    this.tvTaskDesc = tvTaskDesc;
    this.tvTaskPoint = tvTaskPoint;
    this.tvTaskTitle = tvTaskTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument inflate with a null parent and attachToParent false; the
   * root is returned unattached.
   */
  @NonNull
  public static ItemAnnounceTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnnounceTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes LayoutInflater return the layout's own root even
    // when a parent is given; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.item_announce_task, parent, false);
    // A null parent with attachToParent true fails here with a NullPointerException before any
    // binding happens.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnnounceTaskBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to report its ID.
    int id;
    // Lookups run in field order, so when several IDs are missing only the first in this sequence
    // is reported. For example, with both guide_title_top and tv_task_desc absent, the message
    // names guide_title_top.
    missingId: {
      id = R.id.guide_action_top;
      Guideline guideActionTop = ViewBindings.findChildViewById(rootView, id);
      if (guideActionTop == null) {
        break missingId;
      }

      id = R.id.guide_content_end;
      Guideline guideContentEnd = ViewBindings.findChildViewById(rootView, id);
      if (guideContentEnd == null) {
        break missingId;
      }

      id = R.id.guide_content_start;
      Guideline guideContentStart = ViewBindings.findChildViewById(rootView, id);
      if (guideContentStart == null) {
        break missingId;
      }

      id = R.id.guide_title_top;
      Guideline guideTitleTop = ViewBindings.findChildViewById(rootView, id);
      if (guideTitleTop == null) {
        break missingId;
      }

      id = R.id.iv_item_bg;
      ImageView ivItemBg = ViewBindings.findChildViewById(rootView, id);
      if (ivItemBg == null) {
        break missingId;
      }

      id = R.id.iv_task_icon;
      ImageView ivTaskIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTaskIcon == null) {
        break missingId;
      }

      id = R.id.iv_task_point;
      ImageView ivTaskPoint = ViewBindings.findChildViewById(rootView, id);
      if (ivTaskPoint == null) {
        break missingId;
      }

      id = R.id.tv_task_action;
      TextView tvTaskAction = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskAction == null) {
        break missingId;
      }

      id = R.id.tv_task_desc;
      TextView tvTaskDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskDesc == null) {
        break missingId;
      }

      id = R.id.tv_task_point;
      TextView tvTaskPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskPoint == null) {
        break missingId;
      }

      id = R.id.tv_task_title;
      TextView tvTaskTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskTitle == null) {
        break missingId;
      }

      // The cast to ConstraintLayout comes last, so a root of another type that still contains
      // every ID throws ClassCastException here.
      return new ItemAnnounceTaskBinding((ConstraintLayout) rootView, guideActionTop,
          guideContentEnd, guideContentStart, guideTitleTop, ivItemBg, ivTaskIcon, ivTaskPoint,
          tvTaskAction, tvTaskDesc, tvTaskPoint, tvTaskTitle);
    }
    // Turns the failed integer ID back into its resource name so the exception text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
