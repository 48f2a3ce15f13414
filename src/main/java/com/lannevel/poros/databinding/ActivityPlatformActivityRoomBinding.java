/*
 * Binds the activity_platform_activity_room layout, a ConstraintLayout root holding one
 * FrameLayout named container. The inflate overloads create the layout and bind locates the
 * FrameLayout by id. The result exposes the root and that container, and a missing container ends
 * bind with a NullPointerException that names the id.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.im.kit.R;

public final class ActivityPlatformActivityRoomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout container;

  private ActivityPlatformActivityRoomBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlatformActivityRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlatformActivityRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is named through com.lannevel.poros.R, while view ids in bind come from the
    // imported com.lannevel.im.kit.R.
    View root = inflater.inflate(com.lannevel.poros.R.layout.activity_platform_activity_room, parent,
        false);
    // A true attachToParent with a null parent fails here with a NullPointerException from
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlatformActivityRoomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the container id from com.lannevel.im.kit.R, so the view in the inflated layout must
      // carry that same id value to be found.
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      return new ActivityPlatformActivityRoomBinding((ConstraintLayout) rootView, container);
    }
    // The name is resolved through the root view's resources, so the message shows whatever entry
    // that numeric id maps to there.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
