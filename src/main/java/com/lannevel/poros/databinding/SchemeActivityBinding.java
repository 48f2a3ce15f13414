/*
 * Wraps the scheme_activity layout, exposing only its ConstraintLayout root because no child views
 * are bound. bind does no ID lookups and only checks the root for null and casts it.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lannevel.poros.R;

public final class SchemeActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private SchemeActivityBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SchemeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SchemeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.scheme_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SchemeActivityBinding bind(@NonNull View rootView) {
    // The @NonNull annotation does not stop a null at run time, so this check fails early with a
    // message naming the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
    return new SchemeActivityBinding((ConstraintLayout) rootView);
  }
}
