/*
 * Binds the view_cp_zone_task_day_blind_box layout into a caller's container and exposes its
 * CPTaskProgressView and two AppCompatTextViews under PelnoVel field names. The layout is attached
 * to parent and parent itself becomes the root, so getRoot returns that container. bind checks the
 * three ids in order and reports the first missing one.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;
import com.lannevel.porostwo.business.mine.view.CPTaskProgressView;

public final class ViewCpZoneTaskDayPelnoVelBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CPTaskProgressView pbPelnoVel;

  @NonNull
  public final AppCompatTextView tvPelnoVelDesc;

  @NonNull
  public final AppCompatTextView tvTaskPelnoVelTitle;

  private ViewCpZoneTaskDayPelnoVelBinding(@NonNull View rootView,
      @NonNull CPTaskProgressView pbPelnoVel, @NonNull AppCompatTextView tvPelnoVelDesc,
      @NonNull AppCompatTextView tvTaskPelnoVelTitle) {
    this.rootView = rootView;
    this.pbPelnoVel = pbPelnoVel;
    this.tvPelnoVelDesc = tvPelnoVelDesc;
    this.tvTaskPelnoVelTitle = tvTaskPelnoVelTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCpZoneTaskDayPelnoVelBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The guard is kept even with @NonNull, because both the attach step and bind need a real
    // parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The views are attached immediately, because the two-argument inflate attaches whenever a
    // root is passed.
    inflater.inflate(R.layout.view_cp_zone_task_day_blind_box, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewCpZoneTaskDayPelnoVelBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    // The ids use blind_box names while the fields use PelnoVel names: pb_blind_box fills
    // pbPelnoVel, tv_blind_box_desc fills tvPelnoVelDesc, and tv_task_blind_box_title fills
    // tvTaskPelnoVelTitle. Any error message shows the blind_box name.
    missingId: {
      id = R.id.pb_blind_box;
      CPTaskProgressView pbPelnoVel = ViewBindings.findChildViewById(rootView, id);
      if (pbPelnoVel == null) {
        break missingId;
      }

      id = R.id.tv_blind_box_desc;
      AppCompatTextView tvPelnoVelDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPelnoVelDesc == null) {
        break missingId;
      }

      id = R.id.tv_task_blind_box_title;
      AppCompatTextView tvTaskPelnoVelTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskPelnoVelTitle == null) {
        break missingId;
      }

      return new ViewCpZoneTaskDayPelnoVelBinding(rootView, pbPelnoVel, tvPelnoVelDesc,
          tvTaskPelnoVelTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
