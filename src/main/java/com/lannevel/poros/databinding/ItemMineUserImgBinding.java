/*
 * Binds the item_mine_user_img layout, exposing its two image views under the ConstraintLayout
 * root. inflate creates the layout and calls bind. bind finds iv_select and then iv_videoCover,
 * and throws with the resource name of whichever is missing first.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class ItemMineUserImgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final ImageView ivVideoCover;

  private ItemMineUserImgBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivSelect,
      @NonNull ImageView ivVideoCover) {
    this.rootView = rootView;
    this.ivSelect = ivSelect;
    this.ivVideoCover = ivVideoCover;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMineUserImgBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container layout params until the caller adds
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMineUserImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False makes inflate return the layout root itself. Attaching afterwards needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_mine_user_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMineUserImgBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it names the view that was not found.
    int id;
    missingId: {
      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      // The id keeps the mixed-case iv_videoCover name from the layout, while the field is
      // ivVideoCover.
      id = R.id.iv_videoCover;
      ImageView ivVideoCover = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoCover == null) {
        break missingId;
      }

      // Cast to ConstraintLayout only after both images are found; another root type throws
      // ClassCastException.
      return new ItemMineUserImgBinding((ConstraintLayout) rootView, ivSelect, ivVideoCover);
    }
    // Reports the package:type/entry name instead of the bare int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
