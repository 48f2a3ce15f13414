/*
 * Wraps the view_session_card_mini layout, whose LinearLayout root is the only view bound; no
 * children are looked up, so bind cannot fail on a missing id.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lannevel.poros.R;

public final class ViewSessionCardMiniBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ViewSessionCardMiniBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSessionCardMiniBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSessionCardMiniBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same flow as the other bindings: parent only supplies LayoutParams, and addView attaches the
    // root when asked.
    View root = inflater.inflate(R.layout.view_session_card_mini, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSessionCardMiniBinding bind(@NonNull View rootView) {
    // A null root is rejected by name; otherwise the cast below throws ClassCastException if the
    // root is not a LinearLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewSessionCardMiniBinding((LinearLayout) rootView);
  }
}
