/*
 * Wraps the view_partner_order layout in an object that holds typed references to its root
 * ConstraintLayout and fifteen child views, so callers reach them through fields instead of
 * repeated lookups. Both inflate overloads end in bind, which looks up every child by ID and
 * builds the instance only when all of them are found; otherwise it throws, naming the first
 * missing ID. All fields are final and set once in the private constructor, so a binding keeps
 * pointing at the view tree it was bound to.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class ViewPartnerOrderBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the view it is given to ConstraintLayout, so that view must be
   * one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgTaskImg;

  @NonNull
  public final TextView btnCountLeft;

  @NonNull
  public final TextView btnCountRight;

  @NonNull
  public final TextView btnGmConfirm;

  @NonNull
  public final TextView btnGmUpload;

  @NonNull
  public final TextView btnInviteOrder;

  @NonNull
  public final TextView btnPlaceOrder;

  @NonNull
  public final FrameLayout buttonGroup;

  @NonNull
  public final LinearLayout gameCountLayout;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final ImageView ivTaskIcon;

  @NonNull
  public final Space tagSpace;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvTaskDesc;

  @NonNull
  public final TextView tvTaskTitle;

  /**
   * Private, so instances come only from bind, which has already checked that none of these views
   * is null.
   */
  private ViewPartnerOrderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bgTaskImg,
      @NonNull TextView btnCountLeft, @NonNull TextView btnCountRight,
      @NonNull TextView btnGmConfirm, @NonNull TextView btnGmUpload,
      @NonNull TextView btnInviteOrder, @NonNull TextView btnPlaceOrder,
      @NonNull FrameLayout buttonGroup, @NonNull LinearLayout gameCountLayout,
      @NonNull ImageView ivTag, @NonNull ImageView ivTaskIcon, @NonNull Space tagSpace,
      @NonNull TextView tvCount, @NonNull TextView tvTaskDesc, @NonNull TextView tvTaskTitle) {
    this.rootView = rootView;
    this.bgTaskImg = bgTaskImg;
    this.btnCountLeft = btnCountLeft;
    this.btnCountRight = btnCountRight;
    this.btnGmConfirm = btnGmConfirm;
    this.btnGmUpload = btnGmUpload;
    this.btnInviteOrder = btnInviteOrder;
    this.btnPlaceOrder = btnPlaceOrder;
    this.buttonGroup = buttonGroup;
    this.gameCountLayout = gameCountLayout;
    this.ivTag = ivTag;
    this.ivTaskIcon = ivTaskIcon;
    this.tagSpace = tagSpace;
    this.tvCount = tvCount;
    this.tvTaskDesc = tvTaskDesc;
    this.tvTaskTitle = tvTaskTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build layout params for the root, and nothing
   * is attached; the caller adds getRoot() to a container itself.
   */
  @NonNull
  public static ViewPartnerOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPartnerOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params for the root. Attach is forced
    // to false so that the addView below is the single place the root gets attached. When
    // attachToParent is true, parent must be non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.view_partner_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects the inflated view_partner_order root. The lookups run in field order and every view
   * must be found, so a layout variant lacking any one of them throws instead of returning a
   * partial binding.
   */
  @NonNull
  public static ViewPartnerOrderBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its ID.
    int id;
    missingId: {
      id = R.id.bgTaskImg;
      ImageView bgTaskImg = ViewBindings.findChildViewById(rootView, id);
      if (bgTaskImg == null) {
        break missingId;
      }

      id = R.id.btnCountLeft;
      TextView btnCountLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnCountLeft == null) {
        break missingId;
      }

      id = R.id.btnCountRight;
      TextView btnCountRight = ViewBindings.findChildViewById(rootView, id);
      if (btnCountRight == null) {
        break missingId;
      }

      id = R.id.btnGmConfirm;
      TextView btnGmConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnGmConfirm == null) {
        break missingId;
      }

      id = R.id.btnGmUpload;
      TextView btnGmUpload = ViewBindings.findChildViewById(rootView, id);
      if (btnGmUpload == null) {
        break missingId;
      }

      id = R.id.btnInviteOrder;
      TextView btnInviteOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnInviteOrder == null) {
        break missingId;
      }

      id = R.id.btnPlaceOrder;
      TextView btnPlaceOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnPlaceOrder == null) {
        break missingId;
      }

      // The resource IDs here and for game_count_layout use underscores while the fields are camel
      // case. Renaming an ID in the layout means this lookup must change with it.
      id = R.id.button_group;
      FrameLayout buttonGroup = ViewBindings.findChildViewById(rootView, id);
      if (buttonGroup == null) {
        break missingId;
      }

      id = R.id.game_count_layout;
      LinearLayout gameCountLayout = ViewBindings.findChildViewById(rootView, id);
      if (gameCountLayout == null) {
        break missingId;
      }

      id = R.id.ivTag;
      ImageView ivTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTag == null) {
        break missingId;
      }

      id = R.id.ivTaskIcon;
      ImageView ivTaskIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTaskIcon == null) {
        break missingId;
      }

      id = R.id.tagSpace;
      Space tagSpace = ViewBindings.findChildViewById(rootView, id);
      if (tagSpace == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvTaskDesc;
      TextView tvTaskDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskDesc == null) {
        break missingId;
      }

      id = R.id.tvTaskTitle;
      TextView tvTaskTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskTitle == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeed. The cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new ViewPartnerOrderBinding((ConstraintLayout) rootView, bgTaskImg, btnCountLeft,
          btnCountRight, btnGmConfirm, btnGmUpload, btnInviteOrder, btnPlaceOrder, buttonGroup,
          gameCountLayout, ivTag, ivTaskIcon, tagSpace, tvCount, tvTaskDesc, tvTaskTitle);
    }
    // getResourceName turns the saved int ID into a readable package:type/name string. For
    // example, if btnCountRight is absent, the block exits with id set to R.id.btnCountRight, and
    // the message ends in id/btnCountRight.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
