/*
 * Binds a ConstraintLayout-rooted item layout with eight children: two images, a RelativeLayout,
 * two TextViews and three plain Views. Inflation ends in bind, which checks the children one by
 * one and either builds an instance with every field set or throws, naming the first ID it failed
 * to find. The three plain View fields carry no widget-specific API, so callers can only use
 * general View calls such as visibility or background on them.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class ItemCpZoneStepBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final ImageView ivStepType;

  @NonNull
  public final RelativeLayout rlTimeline;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTime;

  /**
   * Typed as plain View, so any view class with this ID satisfies the lookup.
   */
  @NonNull
  public final View viewBottomLine;

  @NonNull
  public final View viewNormal;

  @NonNull
  public final View viewTopLine;

  private ItemCpZoneStepBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivRight,
      @NonNull ImageView ivStepType, @NonNull RelativeLayout rlTimeline,
      @NonNull TextView tvContent, @NonNull TextView tvTime, @NonNull View viewBottomLine,
      @NonNull View viewNormal, @NonNull View viewTopLine) {
    this.rootView = rootView;
    this.ivRight = ivRight;
    this.ivStepType = ivStepType;
    this.rlTimeline = rlTimeline;
    this.tvContent = tvContent;
    this.tvTime = tvTime;
    this.viewBottomLine = viewBottomLine;
    this.viewNormal = viewNormal;
    this.viewTopLine = viewTopLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCpZoneStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCpZoneStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and adding the root afterwards keeps the returned view the item root
    // rather than the parent.
    View root = inflater.inflate(R.layout.item_cp_zone_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCpZoneStepBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Eight lookups run in the order below; with view_normal and view_top_line both missing, id is
    // left at view_normal when the break happens, so only that one is reported.
    missingId: {
      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.iv_step_type;
      ImageView ivStepType = ViewBindings.findChildViewById(rootView, id);
      if (ivStepType == null) {
        break missingId;
      }

      id = R.id.rl_timeline;
      RelativeLayout rlTimeline = ViewBindings.findChildViewById(rootView, id);
      if (rlTimeline == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.view_bottom_line;
      View viewBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomLine == null) {
        break missingId;
      }

      id = R.id.view_normal;
      View viewNormal = ViewBindings.findChildViewById(rootView, id);
      if (viewNormal == null) {
        break missingId;
      }

      id = R.id.view_top_line;
      View viewTopLine = ViewBindings.findChildViewById(rootView, id);
      if (viewTopLine == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only once all eight children exist; a different root
      // type fails here with ClassCastException.
      return new ItemCpZoneStepBinding((ConstraintLayout) rootView, ivRight, ivStepType, rlTimeline,
          tvContent, tvTime, viewBottomLine, viewNormal, viewTopLine);
    }
    // The resource name includes package, type and entry, so the message identifies the missing
    // view exactly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
