/*
 * Binds the item_hall_xxl_game layout: a LinearLayout root with a ConstraintLayout container and
 * six player positions. The positions are left, right, top-left, top-right, bottom-left and
 * bottom-right, and each has status, head and gender image views, 18 ImageViews in all. The
 * inflate overloads create the tree and pass its root to bind. bind resolves the container and
 * then each position's three views by ID, and returns the binding only when all 19 children are
 * present. A failed lookup stops the search and throws with the resource name of the missing view.
 * The binding holds the references only.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class ItemHallXxlGameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Resolved by ID among the root's descendants; it is separate from the LinearLayout that getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * Fields come in threes per position, always ordered status, head, gender: left and right first,
   * then top-left, top-right, bottom-left and bottom-right.
   */
  @NonNull
  public final ImageView ivLeftStatus;

  @NonNull
  public final ImageView ivLeftHead;

  @NonNull
  public final ImageView ivLeftGender;

  @NonNull
  public final ImageView ivRightStatus;

  @NonNull
  public final ImageView ivRightHead;

  @NonNull
  public final ImageView ivRightGender;

  /**
   * Start of the four corner positions, which follow the same three-field pattern as left and
   * right.
   */
  @NonNull
  public final ImageView ivTopLeftStatus;

  @NonNull
  public final ImageView ivTopLeftHead;

  @NonNull
  public final ImageView ivTopLeftGender;

  @NonNull
  public final ImageView ivTopRightStatus;

  @NonNull
  public final ImageView ivTopRightHead;

  @NonNull
  public final ImageView ivTopRightGender;

  @NonNull
  public final ImageView ivBottomLeftStatus;

  @NonNull
  public final ImageView ivBottomLeftHead;

  @NonNull
  public final ImageView ivBottomLeftGender;

  @NonNull
  public final ImageView ivBottomRightStatus;

  @NonNull
  public final ImageView ivBottomRightHead;

  @NonNull
  public final ImageView ivBottomRightGender;

  /**
   * Private; bind is its only caller. The parameters are the root followed by the container and
   * the 18 image views in field order. A reordered argument would put a view in the wrong field
   * without any compile error, because all 18 share the ImageView type.
   */
  private ItemHallXxlGameBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView ivLeftStatus,
      @NonNull ImageView ivLeftHead, @NonNull ImageView ivLeftGender,
      @NonNull ImageView ivRightStatus, @NonNull ImageView ivRightHead,
      @NonNull ImageView ivRightGender, @NonNull ImageView ivTopLeftStatus,
      @NonNull ImageView ivTopLeftHead, @NonNull ImageView ivTopLeftGender,
      @NonNull ImageView ivTopRightStatus, @NonNull ImageView ivTopRightHead,
      @NonNull ImageView ivTopRightGender, @NonNull ImageView ivBottomLeftStatus,
      @NonNull ImageView ivBottomLeftHead, @NonNull ImageView ivBottomLeftGender,
      @NonNull ImageView ivBottomRightStatus, @NonNull ImageView ivBottomRightHead,
      @NonNull ImageView ivBottomRightGender) {
    this.rootView = rootView;
    this.container = container;
    this.ivLeftStatus = ivLeftStatus;
    this.ivLeftHead = ivLeftHead;
    this.ivLeftGender = ivLeftGender;
    this.ivRightStatus = ivRightStatus;
    this.ivRightHead = ivRightHead;
    this.ivRightGender = ivRightGender;
    this.ivTopLeftStatus = ivTopLeftStatus;
    this.ivTopLeftHead = ivTopLeftHead;
    this.ivTopLeftGender = ivTopLeftGender;
    this.ivTopRightStatus = ivTopRightStatus;
    this.ivTopRightHead = ivTopRightHead;
    this.ivTopRightGender = ivTopRightGender;
    this.ivBottomLeftStatus = ivBottomLeftStatus;
    this.ivBottomLeftHead = ivBottomLeftHead;
    this.ivBottomLeftGender = ivBottomLeftGender;
    this.ivBottomRightStatus = ivBottomRightStatus;
    this.ivBottomRightHead = ivBottomRightHead;
    this.ivBottomRightGender = ivBottomRightGender;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHallXxlGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHallXxlGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false makes the returned view the layout root, not the parent, with the
    // parent's layout params still applied. When attachToParent is true, addView attaches it and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_hall_xxl_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHallXxlGameBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID before searching, so a break exits with id naming the view that was
    // absent. With 19 steps in field order, only the first missing one is reported. For example, a
    // layout lacking both iv_left_gender and iv_top_left_head names iv_left_gender.
    missingId: {
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.iv_left_status;
      ImageView ivLeftStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftStatus == null) {
        break missingId;
      }

      id = R.id.iv_left_head;
      ImageView ivLeftHead = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftHead == null) {
        break missingId;
      }

      id = R.id.iv_left_gender;
      ImageView ivLeftGender = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftGender == null) {
        break missingId;
      }

      id = R.id.iv_right_status;
      ImageView ivRightStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivRightStatus == null) {
        break missingId;
      }

      id = R.id.iv_right_head;
      ImageView ivRightHead = ViewBindings.findChildViewById(rootView, id);
      if (ivRightHead == null) {
        break missingId;
      }

      id = R.id.iv_right_gender;
      ImageView ivRightGender = ViewBindings.findChildViewById(rootView, id);
      if (ivRightGender == null) {
        break missingId;
      }

      // The corner positions are checked after the left and right ones, each still in status,
      // head, gender order.
      id = R.id.iv_top_left_status;
      ImageView ivTopLeftStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivTopLeftStatus == null) {
        break missingId;
      }

      id = R.id.iv_top_left_head;
      ImageView ivTopLeftHead = ViewBindings.findChildViewById(rootView, id);
      if (ivTopLeftHead == null) {
        break missingId;
      }

      id = R.id.iv_top_left_gender;
      ImageView ivTopLeftGender = ViewBindings.findChildViewById(rootView, id);
      if (ivTopLeftGender == null) {
        break missingId;
      }

      id = R.id.iv_top_right_status;
      ImageView ivTopRightStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivTopRightStatus == null) {
        break missingId;
      }

      id = R.id.iv_top_right_head;
      ImageView ivTopRightHead = ViewBindings.findChildViewById(rootView, id);
      if (ivTopRightHead == null) {
        break missingId;
      }

      id = R.id.iv_top_right_gender;
      ImageView ivTopRightGender = ViewBindings.findChildViewById(rootView, id);
      if (ivTopRightGender == null) {
        break missingId;
      }

      id = R.id.iv_bottom_left_status;
      ImageView ivBottomLeftStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomLeftStatus == null) {
        break missingId;
      }

      id = R.id.iv_bottom_left_head;
      ImageView ivBottomLeftHead = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomLeftHead == null) {
        break missingId;
      }

      id = R.id.iv_bottom_left_gender;
      ImageView ivBottomLeftGender = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomLeftGender == null) {
        break missingId;
      }

      id = R.id.iv_bottom_right_status;
      ImageView ivBottomRightStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomRightStatus == null) {
        break missingId;
      }

      id = R.id.iv_bottom_right_head;
      ImageView ivBottomRightHead = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomRightHead == null) {
        break missingId;
      }

      id = R.id.iv_bottom_right_gender;
      ImageView ivBottomRightGender = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomRightGender == null) {
        break missingId;
      }

      // Reached only after all 19 lookups return views; the root must also be a LinearLayout or
      // the cast throws.
      return new ItemHallXxlGameBinding((LinearLayout) rootView, container, ivLeftStatus,
          ivLeftHead, ivLeftGender, ivRightStatus, ivRightHead, ivRightGender, ivTopLeftStatus,
          ivTopLeftHead, ivTopLeftGender, ivTopRightStatus, ivTopRightHead, ivTopRightGender,
          ivBottomLeftStatus, ivBottomLeftHead, ivBottomLeftGender, ivBottomRightStatus,
          ivBottomRightHead, ivBottomRightGender);
    }
    // The failing ID is turned into its resource name so the error names one specific view among
    // the 19.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
