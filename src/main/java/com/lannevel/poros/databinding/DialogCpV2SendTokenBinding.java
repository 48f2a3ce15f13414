/*
 * Inflates the dialog_cp_v2_send_token layout and binds its thirteen required children to public
 * final fields, among them two user avatars, coin and token images, and price and original-price
 * texts. The two inflate overloads both end in bind, which searches the root's children for each
 * id in the order written. When every view is found, bind builds the instance through the private
 * constructor; when one is missing, it throws and names that id. Every field is non-null for the
 * binding's whole life, since each is final and set once from a verified lookup.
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

public final class DialogCpV2SendTokenBinding implements ViewBinding {
  /**
   * Exposed through getRoot; it is the view passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgView;

  /**
   * Bound as a ConstraintLayout, so the btnGroupCp view in the layout must be one, or the lookup
   * in bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout btnGroupCp;

  @NonNull
  public final TextView btnInviteCp;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivCoin;

  @NonNull
  public final ImageView ivHeartRateLeft;

  @NonNull
  public final ImageView ivHeartRateRight;

  @NonNull
  public final ImageView ivToken;

  @NonNull
  public final ImageView ivUser1Avatar;

  @NonNull
  public final ImageView ivUser2Avatar;

  @NonNull
  public final TextView tvBtnTitle;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvPrice;

  /**
   * Stores the verified views; reachable only from bind, which rules out null arguments.
   */
  private DialogCpV2SendTokenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bgView, @NonNull ConstraintLayout btnGroupCp,
      @NonNull TextView btnInviteCp, @NonNull ImageView ivClose, @NonNull ImageView ivCoin,
      @NonNull ImageView ivHeartRateLeft, @NonNull ImageView ivHeartRateRight,
      @NonNull ImageView ivToken, @NonNull ImageView ivUser1Avatar,
      @NonNull ImageView ivUser2Avatar, @NonNull TextView tvBtnTitle,
      @NonNull TextView tvOriginalPrice, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.btnGroupCp = btnGroupCp;
    this.btnInviteCp = btnInviteCp;
    this.ivClose = ivClose;
    this.ivCoin = ivCoin;
    this.ivHeartRateLeft = ivHeartRateLeft;
    this.ivHeartRateRight = ivHeartRateRight;
    this.ivToken = ivToken;
    this.ivUser1Avatar = ivUser1Avatar;
    this.ivUser2Avatar = ivUser2Avatar;
    this.tvBtnTitle = tvBtnTitle;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCpV2SendTokenBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach; the root gets no layout params from a
    // container until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCpV2SendTokenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when a parent is given, so the parent only supplies layout
    // params; any attach is done explicitly below.
    View root = inflater.inflate(R.layout.dialog_cp_v2_send_token, parent, false);
    if (attachToParent) {
      // parent must be non-null here, since it is used directly when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCpV2SendTokenBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Order matters for the error: with bg_view and tvPrice both missing, the break happens at
    // bg_view, the first check, so that id is reported.
    missingId: {
      id = R.id.bg_view;
      ImageView bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.btnGroupCp;
      // The generic lookup casts at assignment, so a btnGroupCp view of another type throws
      // ClassCastException here rather than breaking out.
      ConstraintLayout btnGroupCp = ViewBindings.findChildViewById(rootView, id);
      if (btnGroupCp == null) {
        break missingId;
      }

      id = R.id.btnInviteCp;
      TextView btnInviteCp = ViewBindings.findChildViewById(rootView, id);
      if (btnInviteCp == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivCoin;
      ImageView ivCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivCoin == null) {
        break missingId;
      }

      id = R.id.ivHeartRateLeft;
      ImageView ivHeartRateLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivHeartRateLeft == null) {
        break missingId;
      }

      id = R.id.ivHeartRateRight;
      ImageView ivHeartRateRight = ViewBindings.findChildViewById(rootView, id);
      if (ivHeartRateRight == null) {
        break missingId;
      }

      id = R.id.ivToken;
      ImageView ivToken = ViewBindings.findChildViewById(rootView, id);
      if (ivToken == null) {
        break missingId;
      }

      id = R.id.ivUser1Avatar;
      ImageView ivUser1Avatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUser1Avatar == null) {
        break missingId;
      }

      id = R.id.ivUser2Avatar;
      ImageView ivUser2Avatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUser2Avatar == null) {
        break missingId;
      }

      id = R.id.tvBtnTitle;
      TextView tvBtnTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnTitle == null) {
        break missingId;
      }

      id = R.id.tvOriginalPrice;
      TextView tvOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // Runs only after all thirteen lookups found a view; the root must itself be a
      // ConstraintLayout for the first argument's cast to succeed.
      return new DialogCpV2SendTokenBinding((ConstraintLayout) rootView, bgView, btnGroupCp,
          btnInviteCp, ivClose, ivCoin, ivHeartRateLeft, ivHeartRateRight, ivToken, ivUser1Avatar,
          ivUser2Avatar, tvBtnTitle, tvOriginalPrice, tvPrice);
    }
    // Resolves the failing id to a package:type/entry name; getResourceName throws
    // Resources.NotFoundException if the id cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception replaces a null return, so callers of bind never have to check for null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
