/*
 * Binds the received_cf_blind_gift_style_1 layout: a ConstraintLayout root with thirteen required
 * children. Most of their fields come in plain and High-prefixed pairs. The inflate overloads
 * create the tree and hand it to bind. bind resolves each id in a fixed order and builds the
 * binding through the private constructor. If any id is absent, it throws with that id's resource
 * name.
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

public final class ReceivedCfBlindGiftStyle1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDiamond;

  @NonNull
  public final ImageView ivFree;

  @NonNull
  public final ImageView ivHighFree;

  @NonNull
  public final ImageView ivHighGiftTitle;

  @NonNull
  public final LinearLayout llHighOpen;

  @NonNull
  public final LinearLayout llOpen;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvHighOpen;

  @NonNull
  public final TextView tvHighPrice;

  @NonNull
  public final TextView tvOpen;

  @NonNull
  public final TextView tvPrice;

  /**
   * Typed as plain View, so a view of any class under vv_high_line is accepted, and only View
   * methods are available without a cast; the same holds for vvLine.
   */
  @NonNull
  public final View vvHighLine;

  @NonNull
  public final View vvLine;

  private ReceivedCfBlindGiftStyle1Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDiamond, @NonNull ImageView ivFree, @NonNull ImageView ivHighFree,
      @NonNull ImageView ivHighGiftTitle, @NonNull LinearLayout llHighOpen,
      @NonNull LinearLayout llOpen, @NonNull TextView tvClose, @NonNull TextView tvHighOpen,
      @NonNull TextView tvHighPrice, @NonNull TextView tvOpen, @NonNull TextView tvPrice,
      @NonNull View vvHighLine, @NonNull View vvLine) {
    // Private constructor, reached only from bind after every view has passed its null check.
    this.rootView = rootView;
    this.ivDiamond = ivDiamond;
    this.ivFree = ivFree;
    this.ivHighFree = ivHighFree;
    this.ivHighGiftTitle = ivHighGiftTitle;
    this.llHighOpen = llHighOpen;
    this.llOpen = llOpen;
    this.tvClose = tvClose;
    this.tvHighOpen = tvHighOpen;
    this.tvHighPrice = tvHighPrice;
    this.tvOpen = tvOpen;
    this.tvPrice = tvPrice;
    this.vvHighLine = vvHighLine;
    this.vvLine = vvLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReceivedCfBlindGiftStyle1Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given parent LayoutParams; the
    // caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReceivedCfBlindGiftStyle1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the parent contributes only LayoutParams, and the addView below
    // does the attaching; attachToParent true with a null parent throws NullPointerException
    // there.
    View root = inflater.inflate(R.layout.received_cf_blind_gift_style_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReceivedCfBlindGiftStyle1Binding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // The block ends either in the return below, when all views are found, or in a break that
    // falls through to the throw, with id naming the failed lookup.
    missingId: {
      // Order follows the fields, and the first null ends the scan; if iv_diamond and vv_line were
      // both missing, only iv_diamond would be reported.
      id = R.id.iv_diamond;
      ImageView ivDiamond = ViewBindings.findChildViewById(rootView, id);
      if (ivDiamond == null) {
        break missingId;
      }

      id = R.id.iv_free;
      ImageView ivFree = ViewBindings.findChildViewById(rootView, id);
      if (ivFree == null) {
        break missingId;
      }

      id = R.id.iv_high_free;
      ImageView ivHighFree = ViewBindings.findChildViewById(rootView, id);
      if (ivHighFree == null) {
        break missingId;
      }

      id = R.id.iv_high_gift_title;
      ImageView ivHighGiftTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivHighGiftTitle == null) {
        break missingId;
      }

      id = R.id.ll_high_open;
      LinearLayout llHighOpen = ViewBindings.findChildViewById(rootView, id);
      if (llHighOpen == null) {
        break missingId;
      }

      id = R.id.ll_open;
      LinearLayout llOpen = ViewBindings.findChildViewById(rootView, id);
      if (llOpen == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_high_open;
      TextView tvHighOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvHighOpen == null) {
        break missingId;
      }

      id = R.id.tv_high_price;
      TextView tvHighPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvHighPrice == null) {
        break missingId;
      }

      id = R.id.tv_open;
      TextView tvOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvOpen == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.vv_high_line;
      View vvHighLine = ViewBindings.findChildViewById(rootView, id);
      if (vvHighLine == null) {
        break missingId;
      }

      id = R.id.vv_line;
      View vvLine = ViewBindings.findChildViewById(rootView, id);
      if (vvLine == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all thirteen lookups succeed; a differently
      // typed root throws ClassCastException here.
      return new ReceivedCfBlindGiftStyle1Binding((ConstraintLayout) rootView, ivDiamond, ivFree,
          ivHighFree, ivHighGiftTitle, llHighOpen, llOpen, tvClose, tvHighOpen, tvHighPrice, tvOpen,
          tvPrice, vvHighLine, vvLine);
    }
    // getResourceName expands the int id into its package:type/entry form, so a missing tv_close
    // gives a message ending in id/tv_close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
