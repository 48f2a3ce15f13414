/*
 * Binds the item_normal_game_room_watcher layout to typed references for its LinearLayout root and
 * four children: ivAvatar, tvContribution, tvName and tvRank. Both inflate overloads feed the
 * inflated root into bind. bind looks each child up by ID and either constructs the binding or
 * throws, naming the first missing ID.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

/**
 * Its four children use the same R.id constants as four of ItemZalveNiaPelvoTroRewardBinding's,
 * but it inflates a different layout resource.
 */
public final class ItemZalveNiaWatcherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvContribution;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRank;

  private ItemZalveNiaWatcherBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAvatar, @NonNull TextView tvContribution, @NonNull TextView tvName,
      @NonNull TextView tvRank) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvContribution = tvContribution;
    this.tvName = tvName;
    this.tvRank = tvRank;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemZalveNiaWatcherBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is inflated without LayoutParams and its layout_*
    // attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemZalveNiaWatcherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the LinearLayout root itself is returned and can be handed to
    // bind.
    View root = inflater.inflate(R.layout.item_normal_game_room_watcher, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemZalveNiaWatcherBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to the failing ID.
    // Success returns from inside the block.
    missingId: {
      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tvContribution;
      TextView tvContribution = ViewBindings.findChildViewById(rootView, id);
      if (tvContribution == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvRank;
      TextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout and runs only after all four
      // children resolved.
      return new ItemZalveNiaWatcherBinding((LinearLayout) rootView, ivAvatar, tvContribution,
          tvName, tvRank);
    }
    // Only the first missing ID in lookup order is named. For example, with tvContribution and
    // tvRank both absent, the message ends in package:id/tvContribution.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
