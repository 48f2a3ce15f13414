/*
 * Binds dialog_banquet_red_packet_rain, whose views are a FallingSurfaceView, a RedPacketsLayout,
 * a ProgressBar and two text views, all under a ConstraintLayout root. The two custom view classes
 * come from the porostwo family package. The inflater creates their instances from the layout, so
 * bind only finds and casts them. Construction goes inflate, then bind, then the private
 * constructor, and fails with a NullPointerException naming the first id that has no view.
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

public final class DialogBanquetRedPacketRainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by id and returned as the declared type. If the view under fs_rain is of another class,
   * the assignment from the generic findChildViewById throws ClassCastException.
   */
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

  private DialogBanquetRedPacketRainBinding(@NonNull ConstraintLayout rootView,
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
  public static DialogBanquetRedPacketRainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBanquetRedPacketRainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout root. Attaching to
    // parent is a separate, optional step that requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_banquet_red_packet_rain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBanquetRedPacketRainBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.fs_rain;
      FallingSurfaceView fsRain = ViewBindings.findChildViewById(rootView, id);
      if (fsRain == null) {
        break missingId;
      }

      id = R.id.rpl_rain;
      RedPacketsLayout rplRain = ViewBindings.findChildViewById(rootView, id);
      if (rplRain == null) {
        break missingId;
      }

      id = R.id.time_progress;
      ProgressBar timeProgress = ViewBindings.findChildViewById(rootView, id);
      if (timeProgress == null) {
        break missingId;
      }

      // These two ids are camelCase in the resources, unlike the snake_case ids above, so the R
      // constants must be spelled exactly this way.
      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // All five views were found. The cast requires the root to be a ConstraintLayout.
      return new DialogBanquetRedPacketRainBinding((ConstraintLayout) rootView, fsRain, rplRain,
          timeProgress, tvName, tvTime);
    }
    // tvTime is checked last, so a layout that lacks only that view still runs all five lookups
    // before failing with its name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
