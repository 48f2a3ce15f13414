/*
 * Binds the three child views of layout_cp_romance_list_float_view, an ImageView and two TextViews
 * under a ConstraintLayout root, to public final fields. The inflate overloads build the view tree
 * and both funnel into bind. bind resolves each id in declaration order and either constructs the
 * binding or throws for the first id it cannot find. getRoot returns the same ConstraintLayout
 * that was passed to bind, typed narrower than the View the ViewBinding interface declares.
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

public final class LayoutCpRomanceListFloatViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivRomanceTips;

  @NonNull
  public final TextView tvRewardsTips;

  @NonNull
  public final TextView tvTips;

  private LayoutCpRomanceListFloatViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivRomanceTips, @NonNull TextView tvRewardsTips,
      @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.ivRomanceTips = ivRomanceTips;
    this.tvRewardsTips = tvRewardsTips;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCpRomanceListFloatViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCpRomanceListFloatViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_cp_romance_list_float_view, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent. The one-argument overload never takes this
      // path, but a direct call with a null parent and true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCpRomanceListFloatViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_romance_tips;
      ImageView ivRomanceTips = ViewBindings.findChildViewById(rootView, id);
      if (ivRomanceTips == null) {
        break missingId;
      }

      id = R.id.tv_rewards_tips;
      TextView tvRewardsTips = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardsTips == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // Reached only when all three lookups returned views. The cast throws ClassCastException if
      // the root is some other view type.
      return new LayoutCpRomanceListFloatViewBinding((ConstraintLayout) rootView, ivRomanceTips,
          tvRewardsTips, tvTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
