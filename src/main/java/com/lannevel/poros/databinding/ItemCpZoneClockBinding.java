/*
 * Gives typed access to the item_cp_zone_clock layout: an icon, a reward LinearLayout and four
 * text views under a ConstraintLayout root. Both inflate overloads funnel into bind, which
 * resolves the children in declaration order and builds the holder only when every one is present.
 * Otherwise it throws a NullPointerException carrying the resource name of the first ID it could
 * not find.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class ItemCpZoneClockBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llReward;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvDays;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRemainDays;

  /**
   * Only bind calls this, so every argument has already been found and cast.
   */
  private ItemCpZoneClockBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivIcon,
      @NonNull LinearLayout llReward, @NonNull TextView tvAction, @NonNull TextView tvDays,
      @NonNull TextView tvName, @NonNull TextView tvRemainDays) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.llReward = llReward;
    this.tvAction = tvAction;
    this.tvDays = tvDays;
    this.tvName = tvName;
    this.tvRemainDays = tvRemainDays;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCpZoneClockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCpZoneClockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout's own root. With
    // attachToParent true it is then added to parent, which must not be null in that case.
    View root = inflater.inflate(R.layout.item_cp_zone_clock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCpZoneClockBinding bind(@NonNull View rootView) {
    // Looks up each child in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      View ivIcon = ViewBindings.findChildViewById(rootView, R.id.iv_icon);
      if (ivIcon == null) {
        id = R.id.iv_icon;
        break missingId;
      }
      ImageView ivIcon_ = (ImageView) ivIcon;

      View llReward = ViewBindings.findChildViewById(rootView, R.id.ll_reward);
      if (llReward == null) {
        id = R.id.ll_reward;
        break missingId;
      }
      // llReward must be a LinearLayout in the layout, or this cast throws ClassCastException.
      LinearLayout llReward_ = (LinearLayout) llReward;

      View tvAction = ViewBindings.findChildViewById(rootView, R.id.tv_action);
      if (tvAction == null) {
        id = R.id.tv_action;
        break missingId;
      }
      TextView tvAction_ = (TextView) tvAction;

      View tvDays = ViewBindings.findChildViewById(rootView, R.id.tv_days);
      if (tvDays == null) {
        id = R.id.tv_days;
        break missingId;
      }
      TextView tvDays_ = (TextView) tvDays;

      View tvName = ViewBindings.findChildViewById(rootView, R.id.tv_name);
      if (tvName == null) {
        id = R.id.tv_name;
        break missingId;
      }
      TextView tvName_ = (TextView) tvName;

      // This is the last lookup: reaching the return below means all six IDs resolved.
      View tvRemainDays = ViewBindings.findChildViewById(rootView, R.id.tv_remain_days);
      if (tvRemainDays == null) {
        id = R.id.tv_remain_days;
        break missingId;
      }
      TextView tvRemainDays_ = (TextView) tvRemainDays;

      return new ItemCpZoneClockBinding((ConstraintLayout) rootView, ivIcon_, llReward_, tvAction_,
          tvDays_, tvName_, tvRemainDays_);
    }
    // id was set right before the break that led here, for example to tv_days when that view is
    // absent. The exception therefore names exactly the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
