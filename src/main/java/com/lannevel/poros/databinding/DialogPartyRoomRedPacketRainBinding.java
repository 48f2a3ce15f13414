/*
 * Binds the views of the dialog_party_room_red_packet_rain layout to typed final fields, so
 * callers reach them without their own lookups. Both inflate overloads build the layout and pass
 * its root to bind. bind finds five child views by ID and stores them with the root in a new
 * instance. A caller that already holds an inflated root can call bind directly, and the result
 * then refers to that existing hierarchy.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;
import com.lannevel.porostwo.business.family.view.FallingSurfaceView;
import com.lannevel.porostwo.business.family.view.RedPacketsLayout;

public final class DialogPartyRoomRedPacketRainBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind casts the given view to ConstraintLayout, so a
   * root of any other type fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FallingSurfaceView fsRain;

  @NonNull
  public final RedPacketsLayout rplRain;

  @NonNull
  public final ProgressBar timeProgress;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  private DialogPartyRoomRedPacketRainBinding(@NonNull ConstraintLayout rootView,
      @NonNull FallingSurfaceView fsRain, @NonNull RedPacketsLayout rplRain,
      @NonNull ProgressBar timeProgress, @NonNull TextView tvName, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.fsRain = fsRain;
    this.rplRain = rplRain;
    this.timeProgress = timeProgress;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPartyRoomRedPacketRainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is built without layout params derived from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPartyRoomRedPacketRainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params. Attaching is
    // done by the explicit addView below. If attachToParent is true the parent must be non-null,
    // or that call throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_party_room_red_packet_rain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPartyRoomRedPacketRainBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block while id still holds the ID that was not
    // found, so the code after the block can name that view. Lookups run in field order, so only
    // the first missing view is reported.
    missingId: {
      id = 2131363298;
      FallingSurfaceView fsRain = ViewBindings.findChildViewById(rootView, id);
      if (fsRain == null) {
        break missingId;
      }

      id = 2131366135;
      RedPacketsLayout rplRain = ViewBindings.findChildViewById(rootView, id);
      if (rplRain == null) {
        break missingId;
      }

      id = 2131367231;
      ProgressBar timeProgress = ViewBindings.findChildViewById(rootView, id);
      if (timeProgress == null) {
        break missingId;
      }

      id = 2131367789;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = 2131368028;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new DialogPartyRoomRedPacketRainBinding((ConstraintLayout) rootView, fsRain, rplRain,
          timeProgress, tvName, tvTime);
    }
    // Reached only through a break. The resource name turns the numeric ID into a readable name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
