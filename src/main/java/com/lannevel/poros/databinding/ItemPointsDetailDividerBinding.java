/*
 * Wraps the item_points_detail_divider layout, which has no child views to bind. Only the root is
 * kept. inflate creates it and bind wraps whatever view it is given.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lannevel.poros.R;

public final class ItemPointsDetailDividerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * The root is stored as a plain View, so this binding works with any root type.
   */
  private ItemPointsDetailDividerBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPointsDetailDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPointsDetailDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_points_detail_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPointsDetailDividerBinding bind(@NonNull View rootView) {
    // The NonNull annotation is not enforced when the code runs. This explicit check makes a null
    // argument fail right away, with the parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There are no children to look up, so no ID checks are needed. Any non-null view is accepted
    // without a type check.
    return new ItemPointsDetailDividerBinding(rootView);
  }
}
