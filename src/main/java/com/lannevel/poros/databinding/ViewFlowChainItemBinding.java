/*
 * Holds typed references to the views of view_flow_chain_item: a ConstraintLayout root containing
 * two line Views, a LottieAnimationView, an SVGAImageView and a TextView. Both inflate overloads
 * end in bind. bind looks up the five children in a fixed order and either returns a binding
 * holding all of them or throws, naming the first one it could not find. The fields are final and
 * set once in the private constructor, so a binding always refers to the views of the one root it
 * was built from.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.lannevel.poros.R;
import com.opensource.svgaplayer.SVGAImageView;

public final class ViewFlowChainItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View leftLineView;

  @NonNull
  public final LottieAnimationView progressView;

  @NonNull
  public final View rightLineView;

  @NonNull
  public final SVGAImageView svgaAnim;

  @NonNull
  public final TextView textView;

  private ViewFlowChainItemBinding(@NonNull ConstraintLayout rootView, @NonNull View leftLineView,
      @NonNull LottieAnimationView progressView, @NonNull View rightLineView,
      @NonNull SVGAImageView svgaAnim, @NonNull TextView textView) {
    this.rootView = rootView;
    this.leftLineView = leftLineView;
    this.progressView = progressView;
    this.rightLineView = rightLineView;
    this.svgaAnim = svgaAnim;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFlowChainItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent gives the root no LayoutParams from a container, and the root is
    // returned unattached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFlowChainItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater, so the parent only supplies LayoutParams and
    // the root is added afterwards; when attachToParent is true the parent must be non-null.
    View root = inflater.inflate(R.layout.view_flow_chain_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFlowChainItemBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so the first missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.left_line_view;
      View leftLineView = ViewBindings.findChildViewById(rootView, id);
      if (leftLineView == null) {
        break missingId;
      }

      id = R.id.progressView;
      LottieAnimationView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.right_line_view;
      View rightLineView = ViewBindings.findChildViewById(rootView, id);
      if (rightLineView == null) {
        break missingId;
      }

      id = R.id.svgaAnim;
      SVGAImageView svgaAnim = ViewBindings.findChildViewById(rootView, id);
      if (svgaAnim == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here after all five lookups have succeeded.
      return new ViewFlowChainItemBinding((ConstraintLayout) rootView, leftLineView, progressView,
          rightLineView, svgaAnim, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
