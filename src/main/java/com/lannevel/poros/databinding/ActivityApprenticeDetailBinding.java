/*
 * Holds typed references to the views of the activity_apprentice_detail layout, so callers can
 * reach them without repeated findViewById calls. Each inflate overload builds the view tree and
 * passes it to bind. bind can also be called directly on a tree that is already inflated. bind
 * looks up eight required children by id and returns an immutable holder, or throws with the name
 * of the first id it cannot find, so no partly filled object is ever returned.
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
import com.lannevel.poros.widgets.CustomHeader;

public final class ActivityApprenticeDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnBottom;

  @NonNull
  public final CustomHeader customHeader;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final RecyclerView micListView;

  @NonNull
  public final RecyclerView taskListView;

  @NonNull
  public final TextView tvMicTitle;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTimeInfo;

  private ActivityApprenticeDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnBottom, @NonNull CustomHeader customHeader, @NonNull ImageView ivAvatar,
      @NonNull RecyclerView micListView, @NonNull RecyclerView taskListView,
      @NonNull TextView tvMicTitle, @NonNull TextView tvName, @NonNull TextView tvTimeInfo) {
    this.rootView = rootView;
    this.btnBottom = btnBottom;
    this.customHeader = customHeader;
    this.ivAvatar = ivAvatar;
    this.micListView = micListView;
    this.taskListView = taskListView;
    this.tvMicTitle = tvMicTitle;
    this.tvName = tvName;
    this.tvTimeInfo = tvTimeInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityApprenticeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no parent to build layout params from, and the tree is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApprenticeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout root rather than the
    // parent, while still using the parent's layout params; the addView below does the attaching,
    // so passing true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_apprentice_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityApprenticeDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup jumps to the same error path. id is set before every lookup, so after a
    // break it still holds the id that failed. Lookups run in field order, so if both btnBottom
    // and tvName are missing, only btnBottom is reported.
    missingId: {
      id = R.id.btnBottom;
      TextView btnBottom = ViewBindings.findChildViewById(rootView, id);
      if (btnBottom == null) {
        break missingId;
      }

      id = R.id.custom_header;
      CustomHeader customHeader = ViewBindings.findChildViewById(rootView, id);
      if (customHeader == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.micListView;
      RecyclerView micListView = ViewBindings.findChildViewById(rootView, id);
      if (micListView == null) {
        break missingId;
      }

      id = R.id.taskListView;
      RecyclerView taskListView = ViewBindings.findChildViewById(rootView, id);
      if (taskListView == null) {
        break missingId;
      }

      id = R.id.tvMicTitle;
      TextView tvMicTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMicTitle == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTimeInfo;
      TextView tvTimeInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeInfo == null) {
        break missingId;
      }

      return new ActivityApprenticeDetailBinding((ConstraintLayout) rootView, btnBottom,
          customHeader, ivAvatar, micListView, taskListView, tvMicTitle, tvName, tvTimeInfo);
    }
    // getResourceName turns the integer id into a readable package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
