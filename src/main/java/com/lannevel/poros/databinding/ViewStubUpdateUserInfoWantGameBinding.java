/*
 * Wraps a layout whose root is a WantGameView and exposes it as both the binding root and
 * wantGameView. Each inflate path calls bind. bind checks for null and casts with no child
 * lookups, so it fails only when the view is null or is not a WantGameView.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lannevel.poros.R;
import com.lannevel.porostwo.business.user.view.WantGameView;

public final class ViewStubUpdateUserInfoWantGameBinding implements ViewBinding {
  @NonNull
  private final WantGameView rootView;

  /**
   * Same instance as rootView under a second name.
   */
  @NonNull
  public final WantGameView wantGameView;

  private ViewStubUpdateUserInfoWantGameBinding(@NonNull WantGameView rootView,
      @NonNull WantGameView wantGameView) {
    this.rootView = rootView;
    this.wantGameView = wantGameView;
  }

  @Override
  @NonNull
  public WantGameView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStubUpdateUserInfoWantGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStubUpdateUserInfoWantGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the parent supplies only layout params. addView below needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_stub_update_user_info_want_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStubUpdateUserInfoWantGameBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // ClassCastException is thrown here if the inflated root is another view type.
    WantGameView wantGameView = (WantGameView) rootView;

    return new ViewStubUpdateUserInfoWantGameBinding((WantGameView) rootView, wantGameView);
  }
}
