/*
 * Wraps an inflated layout whose root is a ConstraintLayout and keeps typed references to three of
 * its child views: one ImageView and two TextViews. Both inflate overloads hand the new view to
 * bind. bind looks up the children by id in a fixed order and builds the binding only when all
 * three are found. If any is absent, it throws and names the first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class ViewStubLantaRenCpHomeTitleViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like the other public fields, this is found once in bind and then stays fixed for the life of
   * the binding, so callers read it directly rather than searching the view tree again.
   */
  @NonNull
  public final ImageView ivCHomeBack;

  @NonNull
  public final TextView roomStatusTv;

  @NonNull
  public final TextView titleTv;

  private ViewStubLantaRenCpHomeTitleViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCHomeBack, @NonNull TextView roomStatusTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.ivCHomeBack = ivCHomeBack;
    this.roomStatusTv = roomStatusTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStubLantaRenCpHomeTitleViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout params written on the XML root are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStubLantaRenCpHomeTitleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the parent only supplies layout params and the view is added
    // by hand below. Passing attachToParent as true with a null parent throws NullPointerException
    // from addView.
    View root = inflater.inflate(R.layout.view_stub_voice_room_cp_home_title_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStubLantaRenCpHomeTitleViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.ivCHomeBack;
      // findChildViewById searches beneath rootView, not rootView itself, so the root can never
      // satisfy this lookup.
      ImageView ivCHomeBack = ViewBindings.findChildViewById(rootView, id);
      if (ivCHomeBack == null) {
        break missingId;
      }

      id = R.id.roomStatusTv;
      TextView roomStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (roomStatusTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new ViewStubLantaRenCpHomeTitleViewBinding((ConstraintLayout) rootView, ivCHomeBack,
          roomStatusTv, titleTv);
    }
    // Example: if the layout has ivCHomeBack but no roomStatusTv, id still holds R.id.roomStatusTv
    // at the break. The exception message then ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
