/*
 * Holds the thirteen views of R.layout.received_blind_gift_style_1 under a ConstraintLayout root:
 * four ImageViews, two LinearLayouts, five TextViews and two plain Views. bind finds each one
 * below the root in the order of the constructor's parameters, from ivDiamond to vvLine, and
 * returns a binding only when all thirteen are present; the first one missing ends the search and
 * is named in the exception. The inflate methods create the tree, optionally add it to a parent
 * and delegate to bind. Several fields come in plain and high pairs, such as ivFree and ivHighFree
 * or tvPrice and tvHighPrice, each bound from its own id.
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

public final class ReceivedBlindGiftStyle1Binding implements ViewBinding {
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
   * vvHighLine and vvLine are typed only as View, so the lookup accepts any view class under their
   * ids.
   */
  @NonNull
  public final View vvHighLine;

  @NonNull
  public final View vvLine;

  /**
   * Takes the views in the same order bind looks them up, so this long parameter list must stay
   * aligned with the call at the end of bind; swapping two arguments of the same type would still
   * compile and bind the wrong views.
   */
  private ReceivedBlindGiftStyle1Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDiamond, @NonNull ImageView ivFree, @NonNull ImageView ivHighFree,
      @NonNull ImageView ivHighGiftTitle, @NonNull LinearLayout llHighOpen,
      @NonNull LinearLayout llOpen, @NonNull TextView tvClose, @NonNull TextView tvHighOpen,
      @NonNull TextView tvHighPrice, @NonNull TextView tvOpen, @NonNull TextView tvPrice,
      @NonNull View vvHighLine, @NonNull View vvLine) {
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
  public static ReceivedBlindGiftStyle1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReceivedBlindGiftStyle1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added by hand only when attachToParent is true, which
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.received_blind_gift_style_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReceivedBlindGiftStyle1Binding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error names the first missing one.
    int id;
    missingId: {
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

      // Reached only after all thirteen lookups succeed; the cast then requires the root to be a
      // ConstraintLayout, else ClassCastException.
      return new ReceivedBlindGiftStyle1Binding((ConstraintLayout) rootView, ivDiamond, ivFree,
          ivHighFree, ivHighGiftTitle, llHighOpen, llOpen, tvClose, tvHighOpen, tvHighPrice, tvOpen,
          tvPrice, vvHighLine, vvLine);
    }
    // For example, if the eleven views up to tv_price are found but vv_high_line is missing, id is
    // R.id.vv_high_line and vv_line is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
