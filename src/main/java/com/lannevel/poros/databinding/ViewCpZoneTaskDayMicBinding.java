/*
 * Binds two text views and a CPTaskProgressView that are inflated directly into a caller's parent,
 * and that parent becomes the root this binding returns. inflate rejects a null parent, inflates
 * into it and hands the parent to bind. bind requires all three ids to be present or it throws.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;
import com.lannevel.porostwo.business.mine.view.CPTaskProgressView;

public final class ViewCpZoneTaskDayMicBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvMicTips;

  @NonNull
  public final TextView tvMicValue;

  @NonNull
  public final CPTaskProgressView pbTaskMic;

  private ViewCpZoneTaskDayMicBinding(@NonNull View rootView, @NonNull TextView tvMicTips,
      @NonNull TextView tvMicValue, @NonNull CPTaskProgressView pbTaskMic) {
    this.rootView = rootView;
    this.tvMicTips = tvMicTips;
    this.tvMicValue = tvMicValue;
    this.pbTaskMic = pbTaskMic;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCpZoneTaskDayMicBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Because inflation attaches here, calling inflate twice on the same parent adds the content
    // twice, and bind then resolves each id to the first match it finds among the parent's
    // children.
    inflater.inflate(R.layout.view_cp_zone_task_day_mic, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewCpZoneTaskDayMicBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_mic_tips;
      TextView tvMicTips = ViewBindings.findChildViewById(rootView, id);
      if (tvMicTips == null) {
        break missingId;
      }

      id = R.id.tv_mic_value;
      TextView tvMicValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMicValue == null) {
        break missingId;
      }

      id = R.id.pb_task_mic;
      CPTaskProgressView pbTaskMic = ViewBindings.findChildViewById(rootView, id);
      if (pbTaskMic == null) {
        break missingId;
      }

      return new ViewCpZoneTaskDayMicBinding(rootView, tvMicTips, tvMicValue, pbTaskMic);
    }
    // Reached only after a break, when id names the view that was not found; for example, it is
    // pb_task_mic when both text views exist but the progress view does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
