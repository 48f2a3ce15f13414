/*
 * Holds typed references to the ten children of a row under a ConstraintLayout root, including a
 * FruitGuidAnimView from another package that the layout must declare at the ivActionGuide id.
 * inflate creates the row from its layout resource, optionally adds it to a parent, and passes the
 * root to bind. bind resolves each child by id in a fixed order and builds the binding only when
 * all are present. The first absent child is reported by resource name in a NullPointerException,
 * so every public field is non-null once an instance exists.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;
import com.lannevel.porostwo.business.live.game.partner.widget.FruitGuidAnimView;

public final class ItemFamilyTreasureHuntTaskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivActionBg;

  /**
   * Typed as the custom view class, so callers can use its own methods without a cast. The
   * layout's view at this id must be that class.
   */
  @NonNull
  public final FruitGuidAnimView ivActionGuide;

  @NonNull
  public final ImageView ivItemBg;

  @NonNull
  public final ImageView ivTicket;

  @NonNull
  public final FrameLayout layoutAction;

  @NonNull
  public final LinearLayout layoutInfo;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvRewardLabel;

  @NonNull
  public final TextView tvRewardValue;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so only bind can create an instance, and it does so after every lookup has succeeded.
   */
  private ItemFamilyTreasureHuntTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivActionBg, @NonNull FruitGuidAnimView ivActionGuide,
      @NonNull ImageView ivItemBg, @NonNull ImageView ivTicket,
      @NonNull FrameLayout layoutAction, @NonNull LinearLayout layoutInfo,
      @NonNull TextView tvAction, @NonNull TextView tvRewardLabel,
      @NonNull TextView tvRewardValue, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivActionBg = ivActionBg;
    this.ivActionGuide = ivActionGuide;
    this.ivItemBg = ivItemBg;
    this.ivTicket = ivTicket;
    this.layoutAction = layoutAction;
    this.layoutInfo = layoutInfo;
    this.tvAction = tvAction;
    this.tvRewardLabel = tvRewardLabel;
    this.tvRewardValue = tvRewardValue;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFamilyTreasureHuntTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout params from the XML are dropped; pass a parent to keep
    // them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFamilyTreasureHuntTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind gets the row's own root. Any attaching is done by the addView
    // below.
    View root = inflater.inflate(R.layout.item_family_treasure_hunt_task, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFamilyTreasureHuntTaskBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id so the error can name it.
    int id;
    // Lookups run in the listed order and stop at the first absence. For example, with ivTicket
    // and tvTitle both missing, id holds ivTicket's id when the block is left.
    missingId: {
      id = R.id.ivActionBg;
      ImageView ivActionBg = ViewBindings.findChildViewById(rootView, id);
      if (ivActionBg == null) {
        break missingId;
      }

      id = R.id.ivActionGuide;
      // The result is cast to FruitGuidAnimView at this assignment, so a plain view under this id
      // throws ClassCastException instead of breaking out.
      FruitGuidAnimView ivActionGuide = ViewBindings.findChildViewById(rootView, id);
      if (ivActionGuide == null) {
        break missingId;
      }

      id = R.id.ivItemBg;
      ImageView ivItemBg = ViewBindings.findChildViewById(rootView, id);
      if (ivItemBg == null) {
        break missingId;
      }

      id = R.id.ivTicket;
      ImageView ivTicket = ViewBindings.findChildViewById(rootView, id);
      if (ivTicket == null) {
        break missingId;
      }

      id = R.id.layoutAction;
      FrameLayout layoutAction = ViewBindings.findChildViewById(rootView, id);
      if (layoutAction == null) {
        break missingId;
      }

      id = R.id.layoutInfo;
      LinearLayout layoutInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfo == null) {
        break missingId;
      }

      id = R.id.tvAction;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tvRewardLabel;
      TextView tvRewardLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardLabel == null) {
        break missingId;
      }

      id = R.id.tvRewardValue;
      TextView tvRewardValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardValue == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ItemFamilyTreasureHuntTaskBinding((ConstraintLayout) rootView, ivActionBg,
          ivActionGuide, ivItemBg, ivTicket, layoutAction, layoutInfo, tvAction, tvRewardLabel,
          tvRewardValue, tvTitle);
    }
    // id still holds the failing lookup's id, because each step assigns it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
