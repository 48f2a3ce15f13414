/*
 * Binds the revenue management screen layout and exposes its views as typed final fields: a
 * CustomHeader, a balance ConstraintLayout, a MagicIndicator tab strip, a ViewPager2, and a set of
 * text and image views. Either inflate overload builds the tree and hands it to bind, which
 * resolves the thirteen ids in a fixed order and constructs the binding only when all of them are
 * present. The first missing id ends the search and is reported by resource name in a
 * NullPointerException, so any binding returned has every field set.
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
import androidx.viewpager2.widget.ViewPager2;

import com.lannevel.poros.R;
import com.lannevel.poros.widgets.CustomHeader;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityRevenueManagementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomHeader chHeader;

  @NonNull
  public final ConstraintLayout clBalance;

  /**
   * Only a reference is held; nothing in this class connects the indicator to vpContainer.
   */
  @NonNull
  public final MagicIndicator magicIndicatorTab;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvBalanceMine;

  @NonNull
  public final TextView tvBill;

  /**
   * Typed ImageView despite its prefix, matching the type that bind assigns to the view under
   * tv_help.
   */
  @NonNull
  public final ImageView tvHelp;

  @NonNull
  public final TextView tvPoint;

  @NonNull
  public final TextView tvPointMine;

  @NonNull
  public final TextView tvPointUnit;

  @NonNull
  public final TextView tvSettlement;

  @NonNull
  public final View vDividingLine;

  @NonNull
  public final ViewPager2 vpContainer;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private ActivityRevenueManagementBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomHeader chHeader, @NonNull ConstraintLayout clBalance,
      @NonNull MagicIndicator magicIndicatorTab, @NonNull TextView tvBalance,
      @NonNull TextView tvBalanceMine, @NonNull TextView tvBill, @NonNull ImageView tvHelp,
      @NonNull TextView tvPoint, @NonNull TextView tvPointMine, @NonNull TextView tvPointUnit,
      @NonNull TextView tvSettlement, @NonNull View vDividingLine,
      @NonNull ViewPager2 vpContainer) {
    this.rootView = rootView;
    this.chHeader = chHeader;
    this.clBalance = clBalance;
    this.magicIndicatorTab = magicIndicatorTab;
    this.tvBalance = tvBalance;
    this.tvBalanceMine = tvBalanceMine;
    this.tvBill = tvBill;
    this.tvHelp = tvHelp;
    this.tvPoint = tvPoint;
    this.tvPointMine = tvPointMine;
    this.tvPointUnit = tvPointUnit;
    this.tvSettlement = tvSettlement;
    this.vDividingLine = vDividingLine;
    this.vpContainer = vpContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout attributes have no container to resolve
   * against until the caller attaches getRoot.
   */
  @NonNull
  public static ActivityRevenueManagementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRevenueManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params. Attaching manually below keeps the returned view as
    // the layout root that bind expects.
    View root = inflater.inflate(R.layout.activity_revenue_management, parent, false);
    // Passing true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRevenueManagementBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before searching, so the break leaves id on the missing view. If ch_header
    // through tv_bill are found but tv_help is not, id stays R.id.tv_help and the message names
    // that resource. When several are missing, the earliest in this order wins.
    missingId: {
      id = R.id.ch_header;
      CustomHeader chHeader = ViewBindings.findChildViewById(rootView, id);
      if (chHeader == null) {
        break missingId;
      }

      id = R.id.cl_balance;
      ConstraintLayout clBalance = ViewBindings.findChildViewById(rootView, id);
      if (clBalance == null) {
        break missingId;
      }

      id = R.id.magic_indicator_tab;
      MagicIndicator magicIndicatorTab = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicatorTab == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_balance_mine;
      TextView tvBalanceMine = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceMine == null) {
        break missingId;
      }

      id = R.id.tv_bill;
      TextView tvBill = ViewBindings.findChildViewById(rootView, id);
      if (tvBill == null) {
        break missingId;
      }

      id = R.id.tv_help;
      ImageView tvHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvHelp == null) {
        break missingId;
      }

      id = R.id.tv_point;
      TextView tvPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint == null) {
        break missingId;
      }

      id = R.id.tv_point_mine;
      TextView tvPointMine = ViewBindings.findChildViewById(rootView, id);
      if (tvPointMine == null) {
        break missingId;
      }

      id = R.id.tv_point_unit;
      TextView tvPointUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvPointUnit == null) {
        break missingId;
      }

      id = R.id.tv_settlement;
      TextView tvSettlement = ViewBindings.findChildViewById(rootView, id);
      if (tvSettlement == null) {
        break missingId;
      }

      id = R.id.v_dividing_line;
      View vDividingLine = ViewBindings.findChildViewById(rootView, id);
      if (vDividingLine == null) {
        break missingId;
      }

      id = R.id.vp_container;
      ViewPager2 vpContainer = ViewBindings.findChildViewById(rootView, id);
      if (vpContainer == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout, even after all
      // thirteen lookups succeed.
      return new ActivityRevenueManagementBinding((ConstraintLayout) rootView, chHeader, clBalance,
          magicIndicatorTab, tvBalance, tvBalanceMine, tvBill, tvHelp, tvPoint, tvPointMine,
          tvPointUnit, tvSettlement, vDividingLine, vpContainer);
    }
    // Converts the id to its resource name only on this failure path, so the message shows a
    // readable name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
