/*
 * Wraps a layout whose only bound view is its FrameLayout root. `inflate` builds it and optionally
 * attaches it to a parent. `bind` then checks the root for null and casts it, with no child
 * lookups.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.lannevel.poros.R;

public final class ActivitySchemeFilterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ActivitySchemeFilterBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySchemeFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySchemeFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_scheme_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySchemeFilterBinding bind(@NonNull View rootView) {
    // A cast of null succeeds in Java, so without this check a null root would be stored and
    // `getRoot` would return null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivitySchemeFilterBinding((FrameLayout) rootView);
  }
}
