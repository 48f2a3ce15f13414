/*
 * Builds a typed holder for a close friend item that carries a progress bar, inflated straight
 * into a caller's parent that then acts as the root view. inflate adds the layout's children to
 * the parent and then binds against the parent. bind looks up seven children in order: background,
 * progress bar, delete text, kept-days text, title, avatar and nickname. It stops at the first one
 * it cannot find and throws with that child's resource name.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class ItemCloseFriendOldBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView background;

  /**
   * A ProgressBar rather than an image; a view with this id of another type fails with
   * ClassCastException during bind.
   */
  @NonNull
  public final ProgressBar progressView;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvKeepDays;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView userAvatar;

  @NonNull
  public final TextView userNickName;

  private ItemCloseFriendOldBinding(@NonNull View rootView, @NonNull ImageView background,
      @NonNull ProgressBar progressView, @NonNull TextView tvDelete, @NonNull TextView tvKeepDays,
      @NonNull TextView tvTitle, @NonNull ImageView userAvatar, @NonNull TextView userNickName) {
    this.rootView = rootView;
    this.background = background;
    this.progressView = progressView;
    this.tvDelete = tvDelete;
    this.tvKeepDays = tvKeepDays;
    this.tvTitle = tvTitle;
    this.userAvatar = userAvatar;
    this.userNickName = userNickName;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the view given to bind, which after inflate is the caller's parent rather than a
    // layout-created root.
    return rootView;
  }

  @NonNull
  public static ItemCloseFriendOldBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation is not enforced, so a null parent is rejected here before the inflater runs.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout's children are added into parent because the root is non-null and no attach flag
    // is given, leaving the inflater's return value unused.
    inflater.inflate(R.layout.item_close_friend_old, parent);
    return bind(parent);
  }

  @NonNull
  public static ItemCloseFriendOldBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Lookups follow the order of the constructor arguments. If both progress_view and user_avatar
    // are missing, the error names progress_view.
    missingId: {
      id = R.id.background;
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.progress_view;
      // findChildViewById returns null when no view with the id is found, which routes to the
      // throw below with id set to progress_view.
      ProgressBar progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_keep_days;
      TextView tvKeepDays = ViewBindings.findChildViewById(rootView, id);
      if (tvKeepDays == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.user_avatar;
      ImageView userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.user_nick_name;
      TextView userNickName = ViewBindings.findChildViewById(rootView, id);
      if (userNickName == null) {
        break missingId;
      }

      return new ItemCloseFriendOldBinding(rootView, background, progressView, tvDelete, tvKeepDays,
          tvTitle, userAvatar, userNickName);
    }
    // id still holds the failed lookup. An id that the resources cannot name raises
    // Resources.NotFoundException here instead of the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
