/*
 * Binds the anchor_desktop_widget layout, a RelativeLayout holding two images and a ripple view,
 * to typed fields. inflate builds the tree and always ends in bind, which looks up each child by
 * id and throws naming the first one missing.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.im.kit.R;
import com.lannevel.poros.widgets.RippleView;

public final class AnchorDesktopWidgetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivMicTips;

  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final RippleView viewRipple;

  private AnchorDesktopWidgetBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivHead,
      @NonNull ImageView ivMicTips, @NonNull RelativeLayout layout,
      @NonNull RippleView viewRipple) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.ivMicTips = ivMicTips;
    this.layout = layout;
    this.viewRipple = viewRipple;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnchorDesktopWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnchorDesktopWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given only for layout params; attaching is done by hand below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.anchor_desktop_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnchorDesktopWidgetBinding bind(@NonNull View rootView) {
    // The first missing child view jumps to the error below with its id.
    int id;
    missingId: {
      id = R.id.ivHead;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ivMicTips;
      ImageView ivMicTips = ViewBindings.findChildViewById(rootView, id);
      if (ivMicTips == null) {
        break missingId;
      }

      // layout is the root itself rather than a looked-up child, so it needs no missing check, and
      // the binding holds the same RelativeLayout in both rootView and layout.
      RelativeLayout layout = (RelativeLayout) rootView;

      id = R.id.viewRipple;
      RippleView viewRipple = ViewBindings.findChildViewById(rootView, id);
      if (viewRipple == null) {
        break missingId;
      }

      return new AnchorDesktopWidgetBinding((RelativeLayout) rootView, ivHead, ivMicTips, layout,
          viewRipple);
    }
    // Lookups run in order and stop at the first failure, so if both ivHead and viewRipple were
    // absent only ivHead would be named here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
