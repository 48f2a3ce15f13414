/*
 * Binds the tiger-enter dialog layout, a ConstraintLayout holding a PAG animation view and an SVGA
 * animation view. inflate builds the tree and passes it to bind. bind finds both views by id,
 * pag_anim first, and builds the binding only when both exist.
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

public final class DialogTigerEnterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Both fields hold third-party view types, so the layout elements with these ids must be those
   * classes, or the generic lookup throws ClassCastException on assignment.
   */
  @NonNull
  public final PAGView pagAnim;

  @NonNull
  public final SVGAImageView svgaAnim;

  private DialogTigerEnterBinding(@NonNull ConstraintLayout rootView, @NonNull PAGView pagAnim,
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
  public static DialogTigerEnterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTigerEnterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent supplies layout params and also receives addView, so it
    // must be non-null.
    View root = inflater.inflate(R.layout.dialog_tiger_enter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTigerEnterBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is then reported.
    int id;
    // If both animation views are missing, id still holds pag_anim when the block exits, so that
    // id is reported.
    missingId: {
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

      return new DialogTigerEnterBinding((ConstraintLayout) rootView, pagAnim, svgaAnim);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
