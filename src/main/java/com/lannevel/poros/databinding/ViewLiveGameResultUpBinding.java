/*
 * Holds the children of view_live_game_result_up: a ConstraintLayout root with a LinearLayout
 * avatar container and two TextViews. inflate builds the layout and calls bind. bind resolves
 * ll_avatar_container, tv_dec1 and tv_dec2 in that order and either constructs the binding or
 * throws.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class ViewLiveGameResultUpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * llAvatarContainer is exposed as a LinearLayout, so callers can add child views to it directly
   * through this field.
   */
  @NonNull
  public final LinearLayout llAvatarContainer;

  @NonNull
  public final TextView tvDec1;

  @NonNull
  public final TextView tvDec2;

  private ViewLiveGameResultUpBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llAvatarContainer, @NonNull TextView tvDec1, @NonNull TextView tvDec2) {
    this.rootView = rootView;
    this.llAvatarContainer = llAvatarContainer;
    this.tvDec1 = tvDec1;
    this.tvDec2 = tvDec2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLiveGameResultUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLiveGameResultUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams only; the root is attached by the explicit addView, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_live_game_result_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLiveGameResultUpBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so the first missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.ll_avatar_container;
      LinearLayout llAvatarContainer = ViewBindings.findChildViewById(rootView, id);
      if (llAvatarContainer == null) {
        break missingId;
      }

      id = R.id.tv_dec1;
      TextView tvDec1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDec1 == null) {
        break missingId;
      }

      id = R.id.tv_dec2;
      TextView tvDec2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDec2 == null) {
        break missingId;
      }

      // Reached only if none of the three lookups broke out; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new ViewLiveGameResultUpBinding((ConstraintLayout) rootView, llAvatarContainer, tvDec1,
          tvDec2);
    }
    // If only tv_dec2 is absent, the first two lookups pass, id ends as R.id.tv_dec2, and the
    // message ends with its package:id/tv_dec2 name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
