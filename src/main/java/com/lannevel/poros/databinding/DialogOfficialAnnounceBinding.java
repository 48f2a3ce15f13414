/*
 * Resolves the views of a dialog with a title area and hands them to callers as typed fields. The
 * title area is made of a ConstraintLayout container, a background image and a title text, plus an
 * SVGA animation view. Callers go through inflate, or call bind on an existing root. bind checks
 * the four children in a fixed order and builds the binding only when every one of them is found.
 * The root view is kept privately and exposed through getRoot.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;
import com.opensource.svgaplayer.SVGAImageView;

public final class DialogOfficialAnnounceBinding implements ViewBinding {
  /**
   * Holds the same view object that was passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout flTitleContainer;

  @NonNull
  public final ImageView ivTitleBg;

  @NonNull
  public final SVGAImageView svgaAnim;

  @NonNull
  public final TextView tvTitle;

  private DialogOfficialAnnounceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout flTitleContainer, @NonNull ImageView ivTitleBg,
      @NonNull SVGAImageView svgaAnim, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flTitleContainer = flTitleContainer;
    this.ivTitleBg = ivTitleBg;
    this.svgaAnim = svgaAnim;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOfficialAnnounceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOfficialAnnounceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_official_announce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOfficialAnnounceBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // fl_title_container is found like any other child, so it must sit below the root.
      // findChildViewById searches only the subtrees of the root's children and never matches the
      // root's own id.
      id = R.id.fl_title_container;
      ConstraintLayout flTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (flTitleContainer == null) {
        break missingId;
      }

      id = R.id.iv_title_bg;
      ImageView ivTitleBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleBg == null) {
        break missingId;
      }

      // The same id name is used in DialogNoticeBinding. Lookups are limited to this root, so the
      // two layouts do not interfere.
      id = R.id.svga_anim;
      SVGAImageView svgaAnim = ViewBindings.findChildViewById(rootView, id);
      if (svgaAnim == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Four checked children plus the cast root go to the private constructor. A root that is not
      // a ConstraintLayout throws ClassCastException here.
      return new DialogOfficialAnnounceBinding((ConstraintLayout) rootView, flTitleContainer,
          ivTitleBg, svgaAnim, tvTitle);
    }
    // If the title background is missing, id is R.id.iv_title_bg at this point, so the message
    // names iv_title_bg even when later children are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
