/*
 * Binds the return_user_cp_reward_progress_viewstub layout, whose root is itself a
 * ReturnUserCPRewardView. There are no child lookups: bind casts the root and stores it both as
 * the root and as floatUploadView. inflate builds the tree and passes it to bind.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lannevel.poros.R;
import com.lannevel.porostwo.business.live.view.ReturnUserCPRewardView;

public final class ReturnUserCpRewardProgressViewstubBinding implements ViewBinding {
  @NonNull
  private final ReturnUserCPRewardView rootView;

  /**
   * Holds the same object as rootView, giving callers a typed field without going through getRoot.
   */
  @NonNull
  public final ReturnUserCPRewardView floatUploadView;

  private ReturnUserCpRewardProgressViewstubBinding(@NonNull ReturnUserCPRewardView rootView,
      @NonNull ReturnUserCPRewardView floatUploadView) {
    this.rootView = rootView;
    this.floatUploadView = floatUploadView;
  }

  @Override
  @NonNull
  public ReturnUserCPRewardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ReturnUserCpRewardProgressViewstubBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReturnUserCpRewardProgressViewstubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent supplies layout params; it is added below only when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.return_user_cp_reward_progress_viewstub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReturnUserCpRewardProgressViewstubBinding bind(@NonNull View rootView) {
    // No id lookup runs that could fail first, and casting null succeeds, so without this check a
    // null root would produce a binding that holds nulls.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is any other view type.
    ReturnUserCPRewardView floatUploadView = (ReturnUserCPRewardView) rootView;

    return new ReturnUserCpRewardProgressViewstubBinding((ReturnUserCPRewardView) rootView, floatUploadView);
  }
}
