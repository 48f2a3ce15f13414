/*
 * Wraps the item_recharge_way layout: inflate builds the view tree and hands its root to bind,
 * which finds the two images and the title by id and stores them with the root in one immutable
 * holder. Callers read these fields instead of repeating lookups. The root ConstraintLayout is
 * also exposed as rlRechargeWay, so getRoot and that field return the same object.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class ItemRechargeWayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivRechargeWay;

  @NonNull
  public final AppCompatImageView ivRechargeWayCheck;

  /**
   * Same object as rootView, because bind casts the root itself rather than searching for a child
   * with this id.
   */
  @NonNull
  public final ConstraintLayout rlRechargeWay;

  @NonNull
  public final AppCompatTextView tvRechargeWayTitle;

  private ItemRechargeWayBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivRechargeWay, @NonNull AppCompatImageView ivRechargeWayCheck,
      @NonNull ConstraintLayout rlRechargeWay, @NonNull AppCompatTextView tvRechargeWayTitle) {
    this.rootView = rootView;
    this.ivRechargeWay = ivRechargeWay;
    this.ivRechargeWayCheck = ivRechargeWayCheck;
    this.rlRechargeWay = rlRechargeWay;
    this.tvRechargeWayTitle = tvRechargeWayTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRechargeWayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRechargeWayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root the parent's layout params, but false keeps inflate from
    // attaching it. The attaching happens only below and only on request, so parent must be
    // non-null whenever attachToParent is true, since addView is then called on it.
    View root = inflater.inflate(R.layout.item_recharge_way, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRechargeWayBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each failed lookup breaks out of this block with id still holding that view's id. The order
    // of the lookups therefore decides which name is reported when several views are absent.
    missingId: {
      id = R.id.iv_recharge_way;
      AppCompatImageView ivRechargeWay = ViewBindings.findChildViewById(rootView, id);
      if (ivRechargeWay == null) {
        break missingId;
      }

      id = R.id.iv_recharge_way_check;
      AppCompatImageView ivRechargeWayCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivRechargeWayCheck == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout; the same cast is
      // repeated on rootView for the constructor.
      ConstraintLayout rlRechargeWay = (ConstraintLayout) rootView;

      id = R.id.tv_recharge_way_title;
      AppCompatTextView tvRechargeWayTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeWayTitle == null) {
        break missingId;
      }

      return new ItemRechargeWayBinding((ConstraintLayout) rootView, ivRechargeWay,
          ivRechargeWayCheck, rlRechargeWay, tvRechargeWayTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
