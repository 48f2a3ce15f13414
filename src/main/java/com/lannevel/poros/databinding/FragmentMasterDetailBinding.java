/*
 * Binds a layout holding four TextViews, one ImageView and two RecyclerViews, kept as final
 * fields. inflate builds the layout without attaching and hands the root to bind. bind resolves
 * the seven IDs in order and throws on the first one that is absent, so callers never receive a
 * binding with an unset field.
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

public final class FragmentMasterDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as a TextView, so the view with this ID must be a TextView or a subclass of it for
   * bind to succeed.
   */
  @NonNull
  public final TextView btnSession;

  @NonNull
  public final ImageView ivAvatar;

  /**
   * micListView and taskListView are two separate RecyclerViews found by distinct IDs, so each one
   * is configured independently.
   */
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

  private FragmentMasterDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnSession, @NonNull ImageView ivAvatar,
      @NonNull RecyclerView micListView, @NonNull RecyclerView taskListView,
      @NonNull TextView tvMicTitle, @NonNull TextView tvName, @NonNull TextView tvTimeInfo) {
    this.rootView = rootView;
    this.btnSession = btnSession;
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
  public static FragmentMasterDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMasterDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind receives the layout root. A true attachToParent then
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_master_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMasterDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its ID before searching, so after a break id identifies exactly which
    // view was missing.
    missingId: {
      id = R.id.btn_session;
      // findChildViewById casts the found view to the local's type, so a view with this ID that is
      // not a TextView throws ClassCastException here instead of breaking out.
      TextView btnSession = ViewBindings.findChildViewById(rootView, id);
      if (btnSession == null) {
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

      id = R.id.tv_mic_title;
      TextView tvMicTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMicTitle == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time_info;
      TextView tvTimeInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeInfo == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. The root must be a ConstraintLayout for this
      // cast to pass.
      return new FragmentMasterDetailBinding((ConstraintLayout) rootView, btnSession, ivAvatar,
          micListView, taskListView, tvMicTitle, tvName, tvTimeInfo);
    }
    // Turns the missing ID into its resource name for the exception message. No partial binding is
    // ever returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
