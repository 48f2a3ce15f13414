/*
 * Binds the pager title layout, a FrameLayout that holds one TextView for a game name. inflate
 * creates the layout, optionally attaches it, and passes its root to bind. bind finds the TextView
 * by id and returns the binding, or throws a NullPointerException with the id's resource name when
 * the TextView is absent.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class ActivityCenterPagerTitleViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView gameNameTv;

  private ActivityCenterPagerTitleViewBinding(@NonNull FrameLayout rootView,
      @NonNull TextView gameNameTv) {
    this.rootView = rootView;
    this.gameNameTv = gameNameTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCenterPagerTitleViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCenterPagerTitleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the call returns the layout root, not the parent. parent still
    // supplies layout params, and attaching happens below.
    View root = inflater.inflate(R.layout.activity_center_pager_title_view, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCenterPagerTitleViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.game_name_tv;
      TextView gameNameTv = ViewBindings.findChildViewById(rootView, id);
      // A null result means no view under rootView has this id, so control jumps past the return
      // to the error path.
      if (gameNameTv == null) {
        break missingId;
      }

      return new ActivityCenterPagerTitleViewBinding((FrameLayout) rootView, gameNameTv);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, which makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
