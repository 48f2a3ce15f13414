/*
 * Binds the item_relation_wall_cell layout: a LinearLayout root holding two frame containers, two
 * images, two text views and a plain mask view. inflate produces the tree, and bind resolves all
 * seven children in a fixed order, failing on the first one it cannot find. Because the
 * constructor is private and called only after every check passes, each returned instance has all
 * fields set.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class ItemRelationWallCellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flClaim;

  @NonNull
  public final FrameLayout flRewardTag;

  @NonNull
  public final ImageView ivCellImage;

  @NonNull
  public final ImageView ivCellLock;

  @NonNull
  public final TextView tvCellLevel;

  @NonNull
  public final TextView tvClaimed;

  /**
   * Typed as a plain View, so a view of any class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View vCellMask;

  /**
   * Private, so bind is the only way to get an instance, and bind reaches this call only once no
   * argument is null.
   */
  private ItemRelationWallCellBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flClaim, @NonNull FrameLayout flRewardTag,
      @NonNull ImageView ivCellImage, @NonNull ImageView ivCellLock,
      @NonNull TextView tvCellLevel, @NonNull TextView tvClaimed, @NonNull View vCellMask) {
    this.rootView = rootView;
    this.flClaim = flClaim;
    this.flRewardTag = flRewardTag;
    this.ivCellImage = ivCellImage;
    this.ivCellLock = ivCellLock;
    this.tvCellLevel = tvCellLevel;
    this.tvClaimed = tvClaimed;
    this.vCellMask = vCellMask;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRelationWallCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRelationWallCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent supplies layout params while false defers attaching. The addView below then
    // attaches the root only on request, and it requires parent to be non-null in that case.
    View root = inflater.inflate(R.layout.item_relation_wall_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRelationWallCellBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Seven lookups run in order, from fl_claim through v_cell_mask. If iv_cell_lock and
    // tv_claimed are both missing, the break happens at iv_cell_lock and only that id is reported.
    missingId: {
      id = R.id.fl_claim;
      FrameLayout flClaim = ViewBindings.findChildViewById(rootView, id);
      if (flClaim == null) {
        break missingId;
      }

      id = R.id.fl_reward_tag;
      FrameLayout flRewardTag = ViewBindings.findChildViewById(rootView, id);
      if (flRewardTag == null) {
        break missingId;
      }

      id = R.id.iv_cell_image;
      ImageView ivCellImage = ViewBindings.findChildViewById(rootView, id);
      if (ivCellImage == null) {
        break missingId;
      }

      id = R.id.iv_cell_lock;
      ImageView ivCellLock = ViewBindings.findChildViewById(rootView, id);
      if (ivCellLock == null) {
        break missingId;
      }

      id = R.id.tv_cell_level;
      TextView tvCellLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvCellLevel == null) {
        break missingId;
      }

      id = R.id.tv_claimed;
      TextView tvClaimed = ViewBindings.findChildViewById(rootView, id);
      if (tvClaimed == null) {
        break missingId;
      }

      id = R.id.v_cell_mask;
      View vCellMask = ViewBindings.findChildViewById(rootView, id);
      if (vCellMask == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after every child
      // was found.
      return new ItemRelationWallCellBinding((LinearLayout) rootView, flClaim, flRewardTag,
          ivCellImage, ivCellLock, tvCellLevel, tvClaimed, vCellMask);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
