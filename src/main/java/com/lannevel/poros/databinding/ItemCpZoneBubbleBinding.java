/*
 * Gives typed access to the six child views of the item_cp_zone_bubble layout (four images and two
 * texts) under a ConstraintLayout root. Inflating goes through bind, which checks the children in
 * the order iv_active_vip, iv_bg, iv_bubble, iv_love_value, tv_love_value, tv_status and stops at
 * the first absent one with a NullPointerException. Only a fully resolved set of views reaches the
 * private constructor, so no field of a built binding is null.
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

public final class ItemCpZoneBubbleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivActiveVip;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivBubble;

  @NonNull
  public final ImageView ivLoveValue;

  @NonNull
  public final TextView tvLoveValue;

  @NonNull
  public final TextView tvStatus;

  /**
   * Private, so instances come only from bind after all six lookups have succeeded.
   */
  private ItemCpZoneBubbleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivActiveVip, @NonNull ImageView ivBg, @NonNull ImageView ivBubble,
      @NonNull ImageView ivLoveValue, @NonNull TextView tvLoveValue, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.ivActiveVip = ivActiveVip;
    this.ivBg = ivBg;
    this.ivBubble = ivBubble;
    this.ivLoveValue = ivLoveValue;
    this.tvLoveValue = tvLoveValue;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCpZoneBubbleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCpZoneBubbleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater give the root the parent's layout params while leaving it
    // detached. When attachToParent is true the root is added afterwards, so parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.item_cp_zone_bubble, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCpZoneBubbleBinding bind(@NonNull View rootView) {
    // Looks up each child in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      View ivActiveVip = ViewBindings.findChildViewById(rootView, R.id.iv_active_vip);
      if (ivActiveVip == null) {
        id = R.id.iv_active_vip;
        break missingId;
      }
      // A view found under this ID that is not an ImageView fails here with ClassCastException
      // rather than with the missing-view error.
      ImageView ivActiveVip_ = (ImageView) ivActiveVip;

      View ivBg = ViewBindings.findChildViewById(rootView, R.id.iv_bg);
      if (ivBg == null) {
        id = R.id.iv_bg;
        break missingId;
      }
      ImageView ivBg_ = (ImageView) ivBg;

      View ivBubble = ViewBindings.findChildViewById(rootView, R.id.iv_bubble);
      if (ivBubble == null) {
        id = R.id.iv_bubble;
        break missingId;
      }
      ImageView ivBubble_ = (ImageView) ivBubble;

      View ivLoveValue = ViewBindings.findChildViewById(rootView, R.id.iv_love_value);
      if (ivLoveValue == null) {
        id = R.id.iv_love_value;
        break missingId;
      }
      ImageView ivLoveValue_ = (ImageView) ivLoveValue;

      View tvLoveValue = ViewBindings.findChildViewById(rootView, R.id.tv_love_value);
      if (tvLoveValue == null) {
        id = R.id.tv_love_value;
        break missingId;
      }
      TextView tvLoveValue_ = (TextView) tvLoveValue;

      View tvStatus = ViewBindings.findChildViewById(rootView, R.id.tv_status);
      if (tvStatus == null) {
        id = R.id.tv_status;
        break missingId;
      }
      TextView tvStatus_ = (TextView) tvStatus;

      // Casting rootView requires the layout's root element to be a ConstraintLayout.
      return new ItemCpZoneBubbleBinding((ConstraintLayout) rootView, ivActiveVip_, ivBg_,
          ivBubble_, ivLoveValue_, tvLoveValue_, tvStatus_);
    }
    // If, say, iv_bg were absent, iv_active_vip would pass and the second check would set id to
    // iv_bg and break. The message would then name that ID, and the later views would never be
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
