/*
 * Binds a layout whose root is itself the avatar ImageView, so there are no child lookups; avatar
 * and getRoot return the same object.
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

public final class ActivityCenterRecommendMemberItemViewBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView avatar;

  private ActivityCenterRecommendMemberItemViewBinding(@NonNull ImageView rootView,
      @NonNull ImageView avatar) {
    this.rootView = rootView;
    this.avatar = avatar;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCenterRecommendMemberItemViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Creates a detached view with no parent layout params applied; the caller must add it to a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCenterRecommendMemberItemViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_center_recommend_member_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCenterRecommendMemberItemViewBinding bind(@NonNull View rootView) {
    // Casting null does not throw, so without this check a null root would pass both casts and be
    // stored. The exception message is the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The avatar field and the root field both point to this one view. A root that is not an
    // ImageView throws a ClassCastException here.
    ImageView avatar = (ImageView) rootView;

    return new ActivityCenterRecommendMemberItemViewBinding((ImageView) rootView, avatar);
  }
}
