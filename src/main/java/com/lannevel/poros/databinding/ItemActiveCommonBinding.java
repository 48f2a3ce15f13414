/*
 * Binds the item_active_common layout, which holds four ImageViews and four TextViews under a
 * ConstraintLayout root. inflate inflates the layout, adds the root to a parent only when asked,
 * and passes it to bind; bind may also be called on a root inflated elsewhere. bind looks up the
 * eight views in a fixed order. It either returns a binding whose fields are all non-null or
 * throws naming the first id it could not find.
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

public final class ItemActiveCommonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivCoinIcon;

  @NonNull
  public final ImageView ivDayNum;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvCoinNum;

  @NonNull
  public final TextView tvDayNum;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTypeName;

  private ItemActiveCommonBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBg,
      @NonNull ImageView ivCoinIcon, @NonNull ImageView ivDayNum, @NonNull ImageView ivIcon,
      @NonNull TextView tvCoinNum, @NonNull TextView tvDayNum, @NonNull TextView tvName,
      @NonNull TextView tvTypeName) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivCoinIcon = ivCoinIcon;
    this.ivDayNum = ivDayNum;
    this.ivIcon = ivIcon;
    this.tvCoinNum = tvCoinNum;
    this.tvDayNum = tvDayNum;
    this.tvName = tvName;
    this.tvTypeName = tvTypeName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActiveCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActiveCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout's own root, not parent.
    // Attaching happens next, and only when attachToParent is true, which then requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_active_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActiveCommonBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run iv_bg, iv_coin_icon, iv_day_num and iv_icon, then the four TextViews, and a
    // break leaves id at the failing view. For example, if iv_bg is found but iv_coin_icon is not,
    // the message names iv_coin_icon and the remaining six ids are never checked.
    missingId: {
      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_coin_icon;
      ImageView ivCoinIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCoinIcon == null) {
        break missingId;
      }

      id = R.id.iv_day_num;
      ImageView ivDayNum = ViewBindings.findChildViewById(rootView, id);
      if (ivDayNum == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_coin_num;
      TextView tvCoinNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinNum == null) {
        break missingId;
      }

      id = R.id.tv_day_num;
      TextView tvDayNum = ViewBindings.findChildViewById(rootView, id);
      if (tvDayNum == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_type_name;
      TextView tvTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeName == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the cast fails with ClassCastException if
      // the layout's root is not a ConstraintLayout.
      return new ItemActiveCommonBinding((ConstraintLayout) rootView, ivBg, ivCoinIcon, ivDayNum,
          ivIcon, tvCoinNum, tvDayNum, tvName, tvTypeName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
