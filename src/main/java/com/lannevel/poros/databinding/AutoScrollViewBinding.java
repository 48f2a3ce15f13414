/*
 * Binds the auto_scroll_view layout: a ConstraintLayout root holding a Banner and a plain View,
 * both found by ID. Both inflate overloads defer to bind, which checks banner first and then
 * mask_view, and builds the binding only if both are present.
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

public final class AutoScrollViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner banner;

  /**
   * Typed as a plain View, so any view type under the mask_view ID satisfies the lookup.
   */
  @NonNull
  public final View maskView;

  private AutoScrollViewBinding(@NonNull ConstraintLayout rootView, @NonNull Banner banner,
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
  public static AutoScrollViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AutoScrollViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params. Attaching is a separate addView call, which requires
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.auto_scroll_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AutoScrollViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is not found.
    int id;
    missingId: {
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      // Reached only once banner was found. If both views are absent the error names banner, since
      // id then still holds R.id.banner.
      id = R.id.mask_view;
      View maskView = ViewBindings.findChildViewById(rootView, id);
      if (maskView == null) {
        break missingId;
      }

      return new AutoScrollViewBinding((ConstraintLayout) rootView, banner, maskView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
