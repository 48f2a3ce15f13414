/*
 * Binds the create_live_room_type_item_view layout, a ConstraintLayout with a type-name label and
 * a tip label. inflate produces the view tree and bind resolves the two labels by id. It returns a
 * binding only when both are present; otherwise it throws a NullPointerException carrying the
 * resource name of the missing one.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class CreateLiveRoomTypeItemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTypeName;

  @NonNull
  public final TextView tvTypeTip;

  private CreateLiveRoomTypeItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvTypeName, @NonNull TextView tvTypeTip) {
    this.rootView = rootView;
    this.tvTypeName = tvTypeName;
    this.tvTypeTip = tvTypeTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateLiveRoomTypeItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateLiveRoomTypeItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view afterwards means the same bind path
    // runs on the layout's own root, whether or not a parent is supplied.
    View root = inflater.inflate(R.layout.create_live_room_type_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateLiveRoomTypeItemViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The name label is checked first, so when both labels are missing the message names
    // tv_type_name.
    missingId: {
      id = R.id.tv_type_name;
      TextView tvTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeName == null) {
        break missingId;
      }

      id = R.id.tv_type_tip;
      TextView tvTypeTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeTip == null) {
        break missingId;
      }

      // Both lookups have succeeded at this point. The only remaining failure is a
      // ClassCastException if the inflated root is not a ConstraintLayout.
      return new CreateLiveRoomTypeItemViewBinding((ConstraintLayout) rootView, tvTypeName,
          tvTypeTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
