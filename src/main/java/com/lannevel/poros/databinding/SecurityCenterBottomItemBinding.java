/*
 * Binds the security_center_bottom_item layout, whose whole content is one DrawableCenterTextView.
 * There are no child lookups. bind checks the root for null and then uses that same view both as
 * the root and as tvItem1, so the two fields always refer to one object.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lannevel.poros.R;
import com.lannevel.porostwo.widgets.DrawableCenterTextView;

public final class SecurityCenterBottomItemBinding implements ViewBinding {
  @NonNull
  private final DrawableCenterTextView rootView;

  /**
   * The same object as rootView, offered under a view-specific name.
   */
  @NonNull
  public final DrawableCenterTextView tvItem1;

  private SecurityCenterBottomItemBinding(@NonNull DrawableCenterTextView rootView,
      @NonNull DrawableCenterTextView tvItem1) {
    this.rootView = rootView;
    this.tvItem1 = tvItem1;
  }

  @Override
  @NonNull
  public DrawableCenterTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SecurityCenterBottomItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SecurityCenterBottomItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the text view itself rather than the parent; attaching is
    // done below and needs a non-null parent.
    View root = inflater.inflate(R.layout.security_center_bottom_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SecurityCenterBottomItemBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at run time, so a null root is reported here by
    // name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout's only view is the root, so it is cast rather than looked up; a lookup by ID
    // would search only descendants and never return it.
    DrawableCenterTextView tvItem1 = (DrawableCenterTextView) rootView;

    return new SecurityCenterBottomItemBinding((DrawableCenterTextView) rootView, tvItem1);
  }
}
