/*
 * Binds the item_supply_sign_in layout: a ConstraintLayout root with a point image, a nested
 * ConstraintLayout, a Space, top and bottom texts and left and right line Views. The inflate
 * overloads create the root without attaching, add it to a parent when asked, and pass it to bind.
 * bind checks seven children in field order and returns a fully populated binding. If any is
 * missing, it throws with the first missing id.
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
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class ItemSupplySignInBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPoint;

  /**
   * This nested ConstraintLayout is a child found by id, not the root; rootView is a separate
   * field.
   */
  @NonNull
  public final ConstraintLayout layoutTop;

  @NonNull
  public final Space spaceCenter;

  @NonNull
  public final TextView tvBottom;

  @NonNull
  public final TextView tvTop;

  @NonNull
  public final View viewLineLeft;

  @NonNull
  public final View viewLineRight;

  private ItemSupplySignInBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivPoint,
      @NonNull ConstraintLayout layoutTop, @NonNull Space spaceCenter, @NonNull TextView tvBottom,
      @NonNull TextView tvTop, @NonNull View viewLineLeft, @NonNull View viewLineRight) {
    this.rootView = rootView;
    this.ivPoint = ivPoint;
    this.layoutTop = layoutTop;
    this.spaceCenter = spaceCenter;
    this.tvBottom = tvBottom;
    this.tvTop = tvTop;
    this.viewLineLeft = viewLineLeft;
    this.viewLineRight = viewLineRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSupplySignInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSupplySignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params from parent without
    // adding it, so the caller's flag alone decides attachment.
    View root = inflater.inflate(R.layout.item_supply_sign_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind is handed the inflated root, so its cast to ConstraintLayout matches what this layout
    // inflates to.
    return bind(root);
  }

  @NonNull
  public static ItemSupplySignInBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id for the error message.
    int id;
    // Lookups stop at the first null. If iv_point and view_line_right are both missing, only
    // iv_point appears in the message because later lookups never run.
    missingId: {
      id = R.id.iv_point;
      ImageView ivPoint = ViewBindings.findChildViewById(rootView, id);
      if (ivPoint == null) {
        break missingId;
      }

      // The typed lookup returns the child as a ConstraintLayout, so the layout_top element must
      // be of that class.
      id = R.id.layout_top;
      ConstraintLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.space_center;
      Space spaceCenter = ViewBindings.findChildViewById(rootView, id);
      if (spaceCenter == null) {
        break missingId;
      }

      id = R.id.tv_bottom;
      TextView tvBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvBottom == null) {
        break missingId;
      }

      id = R.id.tv_top;
      TextView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      id = R.id.view_line_left;
      View viewLineLeft = ViewBindings.findChildViewById(rootView, id);
      if (viewLineLeft == null) {
        break missingId;
      }

      id = R.id.view_line_right;
      View viewLineRight = ViewBindings.findChildViewById(rootView, id);
      if (viewLineRight == null) {
        break missingId;
      }

      // Every child is non-null by this point; only the root cast can still fail, with
      // ClassCastException.
      return new ItemSupplySignInBinding((ConstraintLayout) rootView, ivPoint, layoutTop,
          spaceCenter, tvBottom, tvTop, viewLineLeft, viewLineRight);
    }
    // getResourceName turns the numeric id at the break point into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
