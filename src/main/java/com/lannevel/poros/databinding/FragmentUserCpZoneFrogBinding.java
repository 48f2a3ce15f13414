/*
 * Ties the fragment_user_cp_zone_frog layout to a loading overlay view and a FrameLayout
 * container. bind finds both below a LinearLayout root after inflate creates the tree. It checks
 * loading_overlay before frog_container, and any holder it returns has both set.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class FragmentUserCpZoneFrogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so only View methods apply without a cast.
   */
  @NonNull
  public final View loadingOverlay;

  @NonNull
  public final FrameLayout frogContainer;

  private FragmentUserCpZoneFrogBinding(@NonNull LinearLayout rootView,
      @NonNull View loadingOverlay, @NonNull FrameLayout frogContainer) {
    this.rootView = rootView;
    this.loadingOverlay = loadingOverlay;
    this.frogContainer = frogContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserCpZoneFrogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserCpZoneFrogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater, so the returned view is the root bind expects; a true
    // attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_user_cp_zone_frog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserCpZoneFrogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.loading_overlay;
      View loadingOverlay = ViewBindings.findChildViewById(rootView, id);
      if (loadingOverlay == null) {
        break missingId;
      }

      id = R.id.frog_container;
      FrameLayout frogContainer = ViewBindings.findChildViewById(rootView, id);
      if (frogContainer == null) {
        break missingId;
      }

      return new FragmentUserCpZoneFrogBinding((LinearLayout) rootView, loadingOverlay,
          frogContainer);
    }
    // If loading_overlay is absent, frog_container is never searched and the message names
    // loading_overlay.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
