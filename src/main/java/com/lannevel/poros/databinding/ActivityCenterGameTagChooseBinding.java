/*
 * Binds a layout whose LinearLayout root holds an ActivityCenterGameTagListView and a TextView.
 * inflate creates the tree and passes its root to bind. bind looks up the list view and then the
 * text view, returning a binding only when both exist and otherwise throwing with the first
 * missing id's resource name.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;
import com.lannevel.porostwo.business.activitycenter.view.ActivityCenterGameTagListView;

public final class ActivityCenterGameTagChooseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ActivityCenterGameTagListView gameTagListView;

  @NonNull
  public final TextView moreBt;

  private ActivityCenterGameTagChooseBinding(@NonNull LinearLayout rootView,
      @NonNull ActivityCenterGameTagListView gameTagListView, @NonNull TextView moreBt) {
    this.rootView = rootView;
    this.gameTagListView = gameTagListView;
    this.moreBt = moreBt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCenterGameTagChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCenterGameTagChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so bind receives the layout root, not the parent; attaching afterwards
    // uses parent directly, so it must be non-null then.
    View root = inflater.inflate(R.layout.activity_center_game_tag_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCenterGameTagChooseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // If the list view is missing, the text view is not searched and the message names the list
    // view's id.
    missingId: {
      id = 2131363361;
      // The found view must be an ActivityCenterGameTagListView or a subclass, or the assignment
      // fails with a ClassCastException.
      ActivityCenterGameTagListView gameTagListView = ViewBindings.findChildViewById(rootView, id);
      if (gameTagListView == null) {
        break missingId;
      }

      id = 2131365405;
      TextView moreBt = ViewBindings.findChildViewById(rootView, id);
      if (moreBt == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ActivityCenterGameTagChooseBinding((LinearLayout) rootView, gameTagListView,
          moreBt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
