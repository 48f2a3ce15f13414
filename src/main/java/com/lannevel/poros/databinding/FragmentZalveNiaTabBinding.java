/*
 * Binds a room list tab layout: an empty-state text, a banner image, a progress bar, a refresh
 * container and the room list. inflate loads the fragment_normal_game_room_tab layout, not one
 * named after this class, and passes the tree to bind. bind finds the five children by id in a
 * fixed order and builds the holder through the private constructor. A missing child stops binding
 * with an exception naming that id.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentZalveNiaTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Here empty_view resolves to a plain TextView, while the group leader task binding treats the
   * same id as an included layout; each type is checked only by the cast in its own bind.
   */
  @NonNull
  public final TextView emptyView;

  @NonNull
  public final ImageView ivMatchBanner;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Found as a descendant of the root, not the root itself, so the refresh container sits inside
   * the ConstraintLayout.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvRoomList;

  private FragmentZalveNiaTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView emptyView, @NonNull ImageView ivMatchBanner,
      @NonNull ProgressBar progressBar, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvRoomList) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.ivMatchBanner = ivMatchBanner;
    this.progressBar = progressBar;
    this.refreshLayout = refreshLayout;
    this.rvRoomList = rvRoomList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentZalveNiaTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentZalveNiaTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource name differs from the class name, so renaming either one must keep this
    // reference and the ids looked up in bind in step.
    View root = inflater.inflate(R.layout.fragment_normal_game_room_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentZalveNiaTabBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Example: if empty_view and iv_match_banner are found but progress_bar is not, the break
    // leaves id at R.id.progress_bar and the exception reports progress_bar.
    missingId: {
      id = R.id.empty_view;
      TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.iv_match_banner;
      ImageView ivMatchBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivMatchBanner == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_room_list;
      RecyclerView rvRoomList = ViewBindings.findChildViewById(rootView, id);
      if (rvRoomList == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout.
      return new FragmentZalveNiaTabBinding((ConstraintLayout) rootView, emptyView,
          ivMatchBanner, progressBar, refreshLayout, rvRoomList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
