/*
 * Binds the dialog_leader_filter_cp_data layout, a RelativeLayout root with four TextViews and one
 * ImageView held in public final fields. inflate produces the tree and passes it to bind. bind
 * finds the five children by id in field order and constructs the binding, or stops at the first
 * missing id and throws a NullPointerException naming it.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class DialogLeaderFilterCpDataBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cpLevel;

  @NonNull
  public final ImageView ivAnchor;

  @NonNull
  public final TextView tv7dayCpScore;

  @NonNull
  public final TextView tvCPDays;

  @NonNull
  public final TextView tvTotalDayCpScore;

  /**
   * Private and called only from bind after all five lookups succeed, so none of the fields can be
   * null on a returned binding.
   */
  private DialogLeaderFilterCpDataBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView cpLevel, @NonNull ImageView ivAnchor, @NonNull TextView tv7dayCpScore,
      @NonNull TextView tvCPDays, @NonNull TextView tvTotalDayCpScore) {
    this.rootView = rootView;
    this.cpLevel = cpLevel;
    this.ivAnchor = ivAnchor;
    this.tv7dayCpScore = tv7dayCpScore;
    this.tvCPDays = tvCPDays;
    this.tvTotalDayCpScore = tvTotalDayCpScore;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLeaderFilterCpDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: the root is neither attached nor given layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLeaderFilterCpDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_leader_filter_cp_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLeaderFilterCpDataBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.cp_level;
      TextView cpLevel = ViewBindings.findChildViewById(rootView, id);
      if (cpLevel == null) {
        break missingId;
      }

      id = R.id.iv_anchor;
      ImageView ivAnchor = ViewBindings.findChildViewById(rootView, id);
      if (ivAnchor == null) {
        break missingId;
      }

      id = R.id.tv7dayCpScore;
      TextView tv7dayCpScore = ViewBindings.findChildViewById(rootView, id);
      if (tv7dayCpScore == null) {
        break missingId;
      }

      id = R.id.tvCPDays;
      TextView tvCPDays = ViewBindings.findChildViewById(rootView, id);
      if (tvCPDays == null) {
        break missingId;
      }

      id = R.id.tv_total_day_cp_score;
      TextView tvTotalDayCpScore = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDayCpScore == null) {
        break missingId;
      }

      // Only here is rootView cast; if every lookup passes but the root is not a RelativeLayout,
      // this throws ClassCastException rather than the missing-view exception.
      return new DialogLeaderFilterCpDataBinding((RelativeLayout) rootView, cpLevel, ivAnchor,
          tv7dayCpScore, tvCPDays, tvTotalDayCpScore);
    }
    // With tv7dayCpScore missing, cp_level and iv_anchor pass and the third lookup breaks out
    // holding its id, so the message names tv7dayCpScore; the last two views are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
