/*
 * Gives typed access to the icon image and value text of the
 * voice_new_task_progress_node_item_view layout, whose root is a LinearLayout. inflate creates it
 * unattached, optionally adds it to a parent and calls bind. bind either builds the holder from
 * both children or throws a NullPointerException naming the first absent id.
 * VoiceNewTaskIntegralItemViewBinding also calls bind on a view nested in its own layout.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VoiceNewTaskProgressNodeItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView value;

  private VoiceNewTaskProgressNodeItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView icon, @NonNull TextView value) {
    this.rootView = rootView;
    this.icon = icon;
    this.value = value;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoiceNewTaskProgressNodeItemViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // icon resolves through the androidx.media R class imported above, while value and the
      // layout resolve through com.lannevel.poros.R; both ids must match the ones the layout
      // assigns.
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, R.id.icon);
      if (icon == null) {
        break missingId;
      }

      id = com.lannevel.poros.R.id.value;
      TextView value = ViewBindings.findChildViewById(rootView, com.lannevel.poros.R.id.value);
      if (value == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout, so a nested view passed in from another layout must
      // have that type too.
      return new VoiceNewTaskProgressNodeItemViewBinding((LinearLayout) rootView, icon, value);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static VoiceNewTaskProgressNodeItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so no container layout params are applied and the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoiceNewTaskProgressNodeItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The plain R in this file names the androidx.media class, so the app layout is reached
    // through its full name.
    View root = inflater.inflate(com.lannevel.poros.R.layout.voice_new_task_progress_node_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
