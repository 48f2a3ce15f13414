/*
 * Gives typed access to a dialog layout that holds an SVGA animation view and a WebView from the
 * com.tencent.smtt.sdk package. inflate builds the view tree and hands its root to bind. bind
 * checks that both children exist before any caller can use them. A returned binding therefore
 * always has non-null fields, and a missing child makes bind throw with that child's resource
 * name.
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
import com.tencent.smtt.sdk.WebView;

public final class DialogNoticeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SVGAImageView svgaAnim;

  @NonNull
  public final WebView wbNotice;

  private DialogNoticeBinding(@NonNull ConstraintLayout rootView, @NonNull SVGAImageView svgaAnim,
      @NonNull WebView wbNotice) {
    this.rootView = rootView;
    this.svgaAnim = svgaAnim;
    this.wbNotice = wbNotice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a non-null parent the inflater builds layout params for that parent type without
    // attaching the view; attaching happens only through addView below.
    View root = inflater.inflate(R.layout.dialog_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNoticeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // svga_anim is checked first, so when both children are absent the error names svga_anim and
      // never wb_notice.
      id = R.id.svga_anim;
      SVGAImageView svgaAnim = ViewBindings.findChildViewById(rootView, id);
      if (svgaAnim == null) {
        break missingId;
      }

      id = R.id.wb_notice;
      WebView wbNotice = ViewBindings.findChildViewById(rootView, id);
      if (wbNotice == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException instead
      // of the missing-view error.
      return new DialogNoticeBinding((ConstraintLayout) rootView, svgaAnim, wbNotice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
