/*
 * Binds the dialog_loading_view layout, whose ConstraintLayout root holds one SVGA animation view,
 * to typed fields. inflate inflates unattached, adds the view to the parent only on request, and
 * passes the root to bind.
 */
package com.lannevel.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.base.R;
import com.opensource.svgaplayer.SVGAImageView;

public final class DialogLoadingViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SVGAImageView svgaAnim;

  private DialogLoadingViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull SVGAImageView svgaAnim) {
    this.rootView = rootView;
    this.svgaAnim = svgaAnim;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoadingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoadingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from attaching. Passing attachToParent true with a
    // null parent fails in addView below.
    View root = inflater.inflate(R.layout.dialog_loading_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoadingViewBinding bind(@NonNull View rootView) {
    // With only one required child there is no labeled block. A missing svga_anim throws at once,
    // naming its resource.
    int id = R.id.svga_anim;
    SVGAImageView svgaAnim = ViewBindings.findChildViewById(rootView, id);
    if (svgaAnim == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return new DialogLoadingViewBinding((ConstraintLayout) rootView, svgaAnim);
  }
}
