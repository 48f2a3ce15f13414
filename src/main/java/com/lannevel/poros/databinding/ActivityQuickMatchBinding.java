/*
 * Binds the quick-match screen layout to typed references. inflate turns the layout resource into
 * a view tree and passes its root to bind. bind looks up six required child views by id and wraps
 * them, with the root, in one holder whose fields never change. Callers can either inflate through
 * this class or pass an already inflated root to bind; both paths end in bind, so a layout missing
 * any of the six ids fails the same way. The PAG and SVGA animation views are only held here, with
 * no setup.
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
import com.opensource.svgaplayer.SVGAImageView;

import org.libpag.PAGView;

public final class ActivityQuickMatchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivFinish;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivMatching;

  @NonNull
  public final PAGView pagHeart;

  @NonNull
  public final PAGView pagStar;

  @NonNull
  public final SVGAImageView svgaStar;

  private ActivityQuickMatchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivFinish, @NonNull ImageView ivLogo, @NonNull ImageView ivMatching,
      @NonNull PAGView pagHeart, @NonNull PAGView pagStar, @NonNull SVGAImageView svgaStar) {
    this.rootView = rootView;
    this.ivFinish = ivFinish;
    this.ivLogo = ivLogo;
    this.ivMatching = ivMatching;
    this.pagHeart = pagHeart;
    this.pagStar = pagStar;
    this.svgaStar = svgaStar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuickMatchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuickMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that inflate returns the layout's own root rather than
    // the parent. The parent, when given, only supplies the root's layout params, and attaching is
    // done by hand below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_quick_match, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuickMatchBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so a break out of this block leaves id
    // naming the first view not found. Lookups run in field order and stop at the first miss.
    missingId: {
      id = R.id.ivFinish;
      ImageView ivFinish = ViewBindings.findChildViewById(rootView, id);
      if (ivFinish == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ivMatching;
      ImageView ivMatching = ViewBindings.findChildViewById(rootView, id);
      if (ivMatching == null) {
        break missingId;
      }

      id = R.id.pagHeart;
      PAGView pagHeart = ViewBindings.findChildViewById(rootView, id);
      if (pagHeart == null) {
        break missingId;
      }

      id = R.id.pagStar;
      PAGView pagStar = ViewBindings.findChildViewById(rootView, id);
      if (pagStar == null) {
        break missingId;
      }

      id = R.id.svgaStar;
      SVGAImageView svgaStar = ViewBindings.findChildViewById(rootView, id);
      if (svgaStar == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other root type
      // throws ClassCastException here instead of the missing-view error.
      return new ActivityQuickMatchBinding((ConstraintLayout) rootView, ivFinish, ivLogo,
          ivMatching, pagHeart, pagStar, svgaStar);
    }
    // For example, if ivLogo is absent, id still holds R.id.ivLogo and the message ends with a
    // name of the form package:id/ivLogo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
