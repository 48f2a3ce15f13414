/*
 * Wraps the popu_room_live_user_action_new layout: a LinearLayout root with two TextViews,
 * tvLeftMic and tvSetMakeup. Inflating through either overload ends in bind, which looks up both
 * children by id and builds the binding. If a child is absent, bind throws a NullPointerException
 * naming the first one; it also accepts a root inflated elsewhere.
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

public final class PopuRoomLiveUserActionNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvLeftMic;

  @NonNull
  public final TextView tvSetMakeup;

  private PopuRoomLiveUserActionNewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvLeftMic, @NonNull TextView tvSetMakeup) {
    this.rootView = rootView;
    this.tvLeftMic = tvLeftMic;
    this.tvSetMakeup = tvSetMakeup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopuRoomLiveUserActionNewBinding bind(@NonNull View rootView) {
    // id keeps the view being looked up, so the error can name the missing one.
    int id;
    // tv_left_mic is resolved before tv_set_makeup; whichever lookup fails first decides the error
    // text.
    missingId: {
      id = R.id.tv_left_mic;
      TextView tvLeftMic = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftMic == null) {
        break missingId;
      }

      id = R.id.tv_set_makeup;
      TextView tvSetMakeup = ViewBindings.findChildViewById(rootView, id);
      if (tvSetMakeup == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both children are found, so a wrong root type
      // surfaces as ClassCastException, not as a missing-view error.
      return new PopuRoomLiveUserActionNewBinding((LinearLayout) rootView, tvLeftMic, tvSetMakeup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PopuRoomLiveUserActionNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopuRoomLiveUserActionNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that parent only lends layout params; attaching happens below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.popu_room_live_user_action_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
