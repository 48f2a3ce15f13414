/*
 * Binds item_personal_info_row, a LinearLayout row that holds a name text and an arrow image.
 * inflate builds the row and hands its root to bind. bind requires both children and casts the
 * root to LinearLayout. The resulting holder exposes the two children plus the root through
 * getRoot.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class ItemPersonalInfoRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivRowArrow;

  @NonNull
  public final TextView tvRowName;

  /**
   * Private so the only path is through bind, which guarantees that both children were found.
   */
  private ItemPersonalInfoRowBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivRowArrow, @NonNull TextView tvRowName) {
    this.rootView = rootView;
    this.ivRowArrow = ivRowArrow;
    this.tvRowName = tvRowName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPersonalInfoRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPersonalInfoRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params here. When attachToParent is true, the row is added
    // afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_personal_info_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPersonalInfoRowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    missingId: {
      id = R.id.iv_row_arrow;
      ImageView ivRowArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivRowArrow == null) {
        break missingId;
      }

      // Reached only if iv_row_arrow was found, so a missing arrow is reported before a missing
      // name.
      id = R.id.tv_row_name;
      TextView tvRowName = ViewBindings.findChildViewById(rootView, id);
      if (tvRowName == null) {
        break missingId;
      }

      // The layout's top element must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemPersonalInfoRowBinding((LinearLayout) rootView, ivRowArrow, tvRowName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
