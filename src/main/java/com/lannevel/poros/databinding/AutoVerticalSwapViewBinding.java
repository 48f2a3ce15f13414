/*
 * Binds the auto_vertical_swap_view layout, keeping its ConstraintLayout root plus a Banner and a
 * View found by the IDs banner and mask_view. Both inflate paths end in bind, which returns a
 * binding only after both lookups succeed. Otherwise it throws with the first missing ID's
 * resource name.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;
import com.youth.banner.Banner;

public final class AutoVerticalSwapViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner banner;

  /**
   * Declared as View, so the lookup accepts whatever view type carries the mask_view ID.
   */
  @NonNull
  public final View maskView;

  private AutoVerticalSwapViewBinding(@NonNull ConstraintLayout rootView, @NonNull Banner banner,
      @NonNull View maskView) {
    this.rootView = rootView;
    this.banner = banner;
    this.maskView = maskView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AutoVerticalSwapViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AutoVerticalSwapViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that bind gets the layout root. A non-null parent is used only for
    // the root's layout params until addView below.
    View root = inflater.inflate(R.layout.auto_vertical_swap_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AutoVerticalSwapViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is not found.
    int id;
    missingId: {
      id = R.id.banner;
      // The lookup's result type is generic, so it is assigned to Banner without a written cast. A
      // view of another type under this ID fails with ClassCastException at this assignment.
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.mask_view;
      View maskView = ViewBindings.findChildViewById(rootView, id);
      if (maskView == null) {
        break missingId;
      }

      return new AutoVerticalSwapViewBinding((ConstraintLayout) rootView, banner, maskView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
