/*
 * Wraps the inflated tag-list dialog layout, giving typed access to its LinearLayout root and its
 * one tag-list child view. Both inflate methods build the layout, optionally add it to a parent,
 * and hand the root to bind. bind looks up the child by id and either builds the binding or throws
 * an exception that names the missing id.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;
import com.lannevel.porostwo.business.activitycenter.view.ActivityCenterOtherGameTagListView;

public final class ActivityCenterOtherGameTagListDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ActivityCenterOtherGameTagListView gameTagListView;

  private ActivityCenterOtherGameTagListDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ActivityCenterOtherGameTagListView gameTagListView) {
    this.rootView = rootView;
    this.gameTagListView = gameTagListView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCenterOtherGameTagListDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToParent false, so the returned view has no parent and the
    // caller must add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCenterOtherGameTagListDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false even when attaching, so inflate returns the layout root instead of
    // the parent. The parent still supplies layout params, and the view is added by hand below.
    View root = inflater.inflate(R.layout.activity_center_other_game_tag_list_dialog, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this line throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCenterOtherGameTagListDialogBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup break out to one shared error path. id is set before
    // the lookup, so after a break it names the view that was not found.
    missingId: {
      id = R.id.game_tag_list_view;
      ActivityCenterOtherGameTagListView gameTagListView = ViewBindings.findChildViewById(rootView, id);
      if (gameTagListView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws a
      // ClassCastException.
      return new ActivityCenterOtherGameTagListDialogBinding((LinearLayout) rootView,
          gameTagListView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
