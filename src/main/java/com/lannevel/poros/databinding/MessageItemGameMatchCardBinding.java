/*
 * Binds three child views of the message_item_game_match_card layout, two TextViews and an
 * ImageView, to final fields under a ConstraintLayout root. inflate builds the tree and defers to
 * bind, which looks the views up in the order btn_join, iv_game_banner, tv_title and throws on the
 * first that is absent.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class MessageItemGameMatchCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as TextView, so only TextView members are available without a cast.
   */
  @NonNull
  public final TextView btnJoin;

  @NonNull
  public final ImageView ivGameBanner;

  @NonNull
  public final TextView tvTitle;

  private MessageItemGameMatchCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnJoin, @NonNull ImageView ivGameBanner, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnJoin = btnJoin;
    this.ivGameBanner = ivGameBanner;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageItemGameMatchCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageItemGameMatchCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the root itself when asked, which requires parent to be
    // non-null in that case.
    View root = inflater.inflate(R.layout.message_item_game_match_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageItemGameMatchCardBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order decides which id is reported: if both iv_game_banner and tv_title are missing,
    // the error names iv_game_banner because the block exits at the first null.
    missingId: {
      id = R.id.btn_join;
      TextView btnJoin = ViewBindings.findChildViewById(rootView, id);
      if (btnJoin == null) {
        break missingId;
      }

      id = R.id.iv_game_banner;
      ImageView ivGameBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivGameBanner == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only reached after all three lookups succeed; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new MessageItemGameMatchCardBinding((ConstraintLayout) rootView, btnJoin, ivGameBanner,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
