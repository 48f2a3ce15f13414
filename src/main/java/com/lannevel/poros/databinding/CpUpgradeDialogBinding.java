/*
 * Binds the cp_upgrade_dialog layout and holds its seven named child views as final fields, so
 * callers can reach them without their own lookups. The inflate overloads build the view tree and
 * hand its root to bind. bind looks up each view by ID and constructs the binding only when every
 * one is present; otherwise it throws. The binding keeps no state beyond these view references and
 * the root.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class CpUpgradeDialogBinding implements ViewBinding {
  /**
   * This is the same object bind received, so the layout's top element must be a LinearLayout or
   * the cast in bind throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a plain View, so any widget-specific call on it needs the caller's own cast.
   */
  @NonNull
  public final View upgradeBtnView;

  @NonNull
  public final TextView refuseBtnView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView cpNameView;

  @NonNull
  public final TextView descView;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final ImageView topBg;

  private CpUpgradeDialogBinding(@NonNull LinearLayout rootView, @NonNull View upgradeBtnView,
      @NonNull TextView refuseBtnView, @NonNull ImageView iconView, @NonNull TextView cpNameView,
      @NonNull TextView descView, @NonNull TextView tvTips, @NonNull ImageView topBg) {
    this.rootView = rootView;
    this.upgradeBtnView = upgradeBtnView;
    this.refuseBtnView = refuseBtnView;
    this.iconView = iconView;
    this.cpNameView = cpNameView;
    this.descView = descView;
    this.tvTips = tvTips;
    this.topBg = topBg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CpUpgradeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CpUpgradeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false. The inflater can then derive layout params
    // from the parent but still returns the layout's own root, which bind needs; attach true would
    // make it return the parent instead.
    View root = inflater.inflate(R.layout.cp_upgrade_dialog, parent, false);
    // A true flag with a null parent throws NullPointerException here, so callers that attach must
    // pass a container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CpUpgradeDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declared order, and the first null breaks out with id still set to that view.
    // If icon_view and top_bg were both absent, the message would name icon_view, because it is
    // checked earlier.
    missingId: {
      id = R.id.upgrade_btn_view;
      View upgradeBtnView = ViewBindings.findChildViewById(rootView, id);
      if (upgradeBtnView == null) {
        break missingId;
      }

      id = R.id.refuse_btn_view;
      TextView refuseBtnView = ViewBindings.findChildViewById(rootView, id);
      if (refuseBtnView == null) {
        break missingId;
      }

      id = R.id.icon_view;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.cp_name_view;
      TextView cpNameView = ViewBindings.findChildViewById(rootView, id);
      if (cpNameView == null) {
        break missingId;
      }

      id = R.id.desc_view;
      TextView descView = ViewBindings.findChildViewById(rootView, id);
      if (descView == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.top_bg;
      ImageView topBg = ViewBindings.findChildViewById(rootView, id);
      if (topBg == null) {
        break missingId;
      }

      return new CpUpgradeDialogBinding((LinearLayout) rootView, upgradeBtnView, refuseBtnView,
          iconView, cpNameView, descView, tvTips, topBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
