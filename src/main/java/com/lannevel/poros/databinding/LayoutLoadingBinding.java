/*
 * Binds the loading layout, a LinearLayout root that contains an SVGAImageView, so callers reach
 * the animation view and the root through fields. inflate loads the layout unattached, optionally
 * adds it to a parent, and calls bind. bind fails with a NullPointerException naming svga_anim if
 * that view is missing.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;
import com.opensource.svgaplayer.SVGAImageView;

public final class LayoutLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView; bind takes it from the root and never looks it up by id.
   */
  @NonNull
  public final LinearLayout pageViewLoading;

  @NonNull
  public final SVGAImageView svgaAnim;

  private LayoutLoadingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout pageViewLoading, @NonNull SVGAImageView svgaAnim) {
    this.rootView = rootView;
    this.pageViewLoading = pageViewLoading;
    this.svgaAnim = svgaAnim;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the layout's own root, not the parent, reaches bind; a true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoadingBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      // The root is taken directly because findChildViewById searches only below the root and
      // could not match the root's own id. A root that is not a LinearLayout throws
      // ClassCastException here, before the svga_anim lookup runs.
      LinearLayout pageViewLoading = (LinearLayout) rootView;

      id = R.id.svga_anim;
      SVGAImageView svgaAnim = ViewBindings.findChildViewById(rootView, id);
      if (svgaAnim == null) {
        break missingId;
      }

      return new LayoutLoadingBinding((LinearLayout) rootView, pageViewLoading, svgaAnim);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
