/*
 * Holds the icon and label of a small entrance layout, found under a given root. inflate adds the
 * layout's views straight into the parent and binds against that parent, so getRoot returns the
 * parent. bind requires both ids and throws a NullPointerException naming whichever is found
 * missing first.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class ViewAnnounceTaskEntranceBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivAnnounceTaskIcon;

  @NonNull
  public final TextView tvAnnounceTaskLabel;

  private ViewAnnounceTaskEntranceBinding(@NonNull View rootView,
      @NonNull ImageView ivAnnounceTaskIcon, @NonNull TextView tvAnnounceTaskLabel) {
    this.rootView = rootView;
    this.ivAnnounceTaskIcon = ivAnnounceTaskIcon;
    this.tvAnnounceTaskLabel = tvAnnounceTaskLabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAnnounceTaskEntranceBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, keeping its id for the error message.
    int id;
    missingId: {
      id = R.id.iv_announce_task_icon;
      ImageView ivAnnounceTaskIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAnnounceTaskIcon == null) {
        break missingId;
      }

      id = R.id.tv_announce_task_label;
      TextView tvAnnounceTaskLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAnnounceTaskLabel == null) {
        break missingId;
      }

      return new ViewAnnounceTaskEntranceBinding(rootView, ivAnnounceTaskIcon,
          tvAnnounceTaskLabel);
    }
    // Reached only when a lookup returned null. With the icon absent, the message names
    // iv_announce_task_icon and the label is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewAnnounceTaskEntranceBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument call attaches to parent because parent is non-null. Its return value is
    // ignored, since the lookups run under parent.
    inflater.inflate(R.layout.view_announce_task_entrance, parent);
    return bind(parent);
  }
}
