/*
 * Binds the dialog_refund_order_loading layout. inflate builds the tree, then bind finds the
 * SVGAImageView svga_anim and the TextView tv_hint and stores them with the root in final fields.
 * If either child is missing, bind throws rather than returning an object.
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

import com.lannevel.poros.R;
import com.opensource.svgaplayer.SVGAImageView;

public final class DialogRefundOrderLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SVGAImageView svgaAnim;

  @NonNull
  public final TextView tvHint;

  private DialogRefundOrderLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull SVGAImageView svgaAnim, @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.svgaAnim = svgaAnim;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRefundOrderLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRefundOrderLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here. Attaching happens below, so the value passed to
    // bind is the inflated root, not the parent.
    View root = inflater.inflate(R.layout.dialog_refund_order_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRefundOrderLoadingBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.svga_anim;
      // The generic lookup takes its type from the assignment, so a view with this id that is not
      // an SVGAImageView fails with ClassCastException rather than taking the missing-view path.
      SVGAImageView svgaAnim = ViewBindings.findChildViewById(rootView, id);
      if (svgaAnim == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      // Both lookups succeeded; the cast requires the layout root to be a ConstraintLayout.
      return new DialogRefundOrderLoadingBinding((ConstraintLayout) rootView, svgaAnim, tvHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
