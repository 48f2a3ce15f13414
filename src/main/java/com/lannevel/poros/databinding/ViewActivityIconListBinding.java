/*
 * Binds the banner, close icon and spacer of a ConstraintLayout-rooted layout into final fields.
 * inflate creates the layout, optionally adds it to a parent, and passes the new root to bind,
 * which looks up the three ids and throws a NullPointerException naming the first one that is
 * absent.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;
import com.youth.banner.Banner;

public final class ViewActivityIconListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner iconBanner;

  @NonNull
  public final ImageView iconClose;

  @NonNull
  public final Space spacePoint;

  private ViewActivityIconListBinding(@NonNull ConstraintLayout rootView,
      @NonNull Banner iconBanner, @NonNull ImageView iconClose, @NonNull Space spacePoint) {
    this.rootView = rootView;
    this.iconBanner = iconBanner;
    this.iconClose = iconClose;
    this.spacePoint = spacePoint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewActivityIconListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is given to the inflater only so the root gets layout params from it; attaching is done
   * below with addView when attachToParent is true, which requires a non-null parent. The
   * one-argument overload passes null and false, giving a detached root.
   */
  @NonNull
  public static ViewActivityIconListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_activity_icon_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewActivityIconListBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, keeping its id for the error message.
    int id;
    missingId: {
      id = R.id.icon_banner;
      Banner iconBanner = ViewBindings.findChildViewById(rootView, id);
      if (iconBanner == null) {
        break missingId;
      }

      id = R.id.icon_close;
      ImageView iconClose = ViewBindings.findChildViewById(rootView, id);
      if (iconClose == null) {
        break missingId;
      }

      id = R.id.space_point;
      Space spacePoint = ViewBindings.findChildViewById(rootView, id);
      if (spacePoint == null) {
        break missingId;
      }

      // The cast happens only after all three ids are found, so a root that is not a
      // ConstraintLayout fails with ClassCastException rather than with the missing-view error.
      return new ViewActivityIconListBinding((ConstraintLayout) rootView, iconBanner, iconClose,
          spacePoint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
