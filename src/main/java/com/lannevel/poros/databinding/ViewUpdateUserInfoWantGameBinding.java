/*
 * Gives typed access to four child views of the view_update_user_info_want_game layout, which is
 * inflated straight into a parent the caller supplies instead of into a root of its own. inflate
 * attaches the layout's views to parent and then binds against parent, so getRoot returns that
 * container. bind finds ivBack, rvGame, tvSave and tvTitle in that order and throws a
 * NullPointerException naming the first missing ID.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sobot.chat.R;

public final class ViewUpdateUserInfoWantGameBinding implements ViewBinding {
  /**
   * Is the container passed to inflate or bind, not a view created from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvGame;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTitle;

  private ViewUpdateUserInfoWantGameBinding(@NonNull View rootView, @NonNull ImageView ivBack,
      @NonNull RecyclerView rvGame, @NonNull TextView tvSave, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rvGame = rvGame;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUpdateUserInfoWantGameBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected at once with a NullPointerException whose message is "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent and no attach flag, the inflater attaches the layout's views to
    // parent.
    inflater.inflate(R.layout.view_update_user_info_want_game, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewUpdateUserInfoWantGameBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends in the exception below.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rv_game;
      RecyclerView rvGame = ViewBindings.findChildViewById(rootView, id);
      if (rvGame == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // No cast is needed because the root is kept as a plain View.
      return new ViewUpdateUserInfoWantGameBinding(rootView, ivBack, rvGame, tvSave, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
