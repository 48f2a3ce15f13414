/*
 * Binds the dialog_text_channel_guide layout, a ConstraintLayout root with a single SVGAImageView
 * descendant, so callers get that view without a lookup of their own.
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

public final class DialogTextChannelGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SVGAImageView guideView;

  private DialogTextChannelGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull SVGAImageView guideView) {
    this.rootView = rootView;
    this.guideView = guideView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTextChannelGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTextChannelGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_text_channel_guide, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTextChannelGuideBinding bind(@NonNull View rootView) {
    // With only one view there is no labeled block. A null lookup throws at once, naming
    // guide_view through its resource name.
    int id = R.id.guide_view;
    SVGAImageView guideView = ViewBindings.findChildViewById(rootView, id);
    if (guideView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the layout's outermost view to be a ConstraintLayout, and getRoot returns
    // this same instance.
    return new DialogTextChannelGuideBinding((ConstraintLayout) rootView, guideView);
  }
}
