/*
 * Holds the PAGView and SVGAImageView of the dialog_bs_svag_anim layout, under a ConstraintLayout
 * root. Both inflate overloads hand the inflated root to bind. bind requires both animation views
 * and throws, naming the first one that is absent, so no instance exists with only one of them.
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
import com.opensource.svgaplayer.SVGAImageView;

import org.libpag.PAGView;

public final class DialogBsSvagAnimBinding implements ViewBinding {
  /**
   * Only reachable through getRoot; it is the view passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PAGView pagAnim;

  @NonNull
  public final SVGAImageView svgaAnim;

  private DialogBsSvagAnimBinding(@NonNull ConstraintLayout rootView, @NonNull PAGView pagAnim,
      @NonNull SVGAImageView svgaAnim) {
    this.rootView = rootView;
    this.pagAnim = pagAnim;
    this.svgaAnim = svgaAnim;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBsSvagAnimBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned detached and without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBsSvagAnimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attaching is done by addView and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_bs_svag_anim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBsSvagAnimBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // pag_anim is checked before svga_anim, so if both are missing the error names pag_anim.
      id = R.id.pag_anim;
      PAGView pagAnim = ViewBindings.findChildViewById(rootView, id);
      if (pagAnim == null) {
        break missingId;
      }

      id = R.id.svga_anim;
      SVGAImageView svgaAnim = ViewBindings.findChildViewById(rootView, id);
      if (svgaAnim == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new DialogBsSvagAnimBinding((ConstraintLayout) rootView, pagAnim, svgaAnim);
    }
    // The missing id is rendered as its resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
