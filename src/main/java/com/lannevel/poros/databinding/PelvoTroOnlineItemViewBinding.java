/*
 * Wraps a layout whose root is a single ImageView, and binds that same view both as root and as
 * pkIconView. bind makes no child lookups: it checks for null and casts, so the missing-id path of
 * the other bindings does not occur here.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lannevel.poros.R;

/**
 * View Binding for R.layout.family_pk_online_item_view
 */
public final class PelvoTroOnlineItemViewBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  /**
   * The same object as rootView, so changes made through either reference affect one view.
   */
  @NonNull
  public final ImageView pkIconView;

  private PelvoTroOnlineItemViewBinding(@NonNull ImageView rootView,
      @NonNull ImageView pkIconView) {
    this.rootView = rootView;
    this.pkIconView = pkIconView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static PelvoTroOnlineItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PelvoTroOnlineItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the ImageView root; a true attachToParent needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.family_pk_online_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PelvoTroOnlineItemViewBinding bind(@NonNull View rootView) {
    // The explicit check rejects null before the cast, which would otherwise pass null through
    // silently.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is cast directly; a view that is not an ImageView throws ClassCastException here.
    ImageView pkIconView = (ImageView) rootView;

    return new PelvoTroOnlineItemViewBinding((ImageView) rootView, pkIconView);
  }
}
