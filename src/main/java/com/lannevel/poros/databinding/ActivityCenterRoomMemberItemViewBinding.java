/*
 * Binds a room-member item layout that is a single ImageView root used as the avatar. bind does no
 * child lookup: it checks the root for null and casts it, so avatar and getRoot refer to the same
 * view.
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

public final class ActivityCenterRoomMemberItemViewBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView avatar;

  private ActivityCenterRoomMemberItemViewBinding(@NonNull ImageView rootView,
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
  public static ActivityCenterRoomMemberItemViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Returns a detached view with no parent layout params applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCenterRoomMemberItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that inflate returns the ImageView itself. With true it would return
    // parent, which bind could not cast to ImageView.
    View root = inflater.inflate(R.layout.activity_center_room_member_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCenterRoomMemberItemViewBinding bind(@NonNull View rootView) {
    // A cast of null succeeds silently, so this explicit check is the only guard against storing a
    // null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ImageView avatar = (ImageView) rootView;

    return new ActivityCenterRoomMemberItemViewBinding((ImageView) rootView, avatar);
  }
}
