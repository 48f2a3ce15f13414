/*
 * Binds a layout whose ConstraintLayout root holds three image views, two text views and a
 * RecyclerView, giving typed, non-null access to each. The inflate overloads create the tree
 * without attaching it and hand its root to bind. bind looks the six children up in a fixed order
 * and returns a binding when all are present. If any is absent, it throws with the resource name
 * of the first missing one.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lannevel.poros.R;

public final class ActivityCenterEnterViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView actionBtnView;

  @NonNull
  public final ImageView closeImageView;

  @NonNull
  public final ImageView showImageView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView userDescView;

  @NonNull
  public final RecyclerView userListView;

  private ActivityCenterEnterViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView actionBtnView, @NonNull ImageView closeImageView,
      @NonNull ImageView showImageView, @NonNull TextView titleView,
      @NonNull TextView userDescView, @NonNull RecyclerView userListView) {
    this.rootView = rootView;
    this.actionBtnView = actionBtnView;
    this.closeImageView = closeImageView;
    this.showImageView = showImageView;
    this.titleView = titleView;
    this.userDescView = userDescView;
    this.userListView = userListView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCenterEnterViewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no LayoutParams from a container until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCenterEnterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to true would return the parent rather than the layout root, so
    // attaching is done by hand afterwards, and that step requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_center_enter_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCenterEnterViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in field order; if closeImageView is missing, id keeps its id at the break and
    // the remaining four views are never searched.
    missingId: {
      id = 2131361859;
      ImageView actionBtnView = ViewBindings.findChildViewById(rootView, id);
      if (actionBtnView == null) {
        break missingId;
      }

      id = 2131362584;
      ImageView closeImageView = ViewBindings.findChildViewById(rootView, id);
      if (closeImageView == null) {
        break missingId;
      }

      id = R.id.showImageView;
      ImageView showImageView = ViewBindings.findChildViewById(rootView, id);
      if (showImageView == null) {
        break missingId;
      }

      id = 2131367286;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = 2131369046;
      TextView userDescView = ViewBindings.findChildViewById(rootView, id);
      if (userDescView == null) {
        break missingId;
      }

      id = 2131369056;
      // bind only finds the RecyclerView; nothing in this class gives it an adapter or layout
      // manager.
      RecyclerView userListView = ViewBindings.findChildViewById(rootView, id);
      if (userListView == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast requires the layout root to be a
      // ConstraintLayout.
      return new ActivityCenterEnterViewBinding((ConstraintLayout) rootView, actionBtnView,
          closeImageView, showImageView, titleView, userDescView, userListView);
    }
    // The resource name of the id left by the break goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
