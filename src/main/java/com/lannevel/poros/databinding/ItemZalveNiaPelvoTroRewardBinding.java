/*
 * Binds the item_normal_game_room_family_pk_reward layout to typed references for its LinearLayout
 * root and seven children: three ImageViews and four TextViews. inflate creates the view tree from
 * that resource and, if asked, adds it to a parent before delegating to bind. bind resolves each
 * child by ID in field order and either returns a fully populated binding or throws for the first
 * ID it cannot find.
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
 * It uses the same R.id constants for ivAvatar, tvContribution, tvName and tvRank as
 * ItemZalveNiaWatcherBinding. Each binding searches only below its own root, so the shared IDs do
 * not collide.
 */
public final class ItemZalveNiaPelvoTroRewardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  /**
   * ivRank and tvRank are distinct views under distinct IDs. Both are required, so removing either
   * from the layout makes bind throw.
   */
  @NonNull
  public final ImageView ivRank;

  @NonNull
  public final ImageView ivReward;

  @NonNull
  public final TextView tvContribution;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvReward;

  private ItemZalveNiaPelvoTroRewardBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAvatar, @NonNull ImageView ivRank, @NonNull ImageView ivReward,
      @NonNull TextView tvContribution, @NonNull TextView tvName, @NonNull TextView tvRank,
      @NonNull TextView tvReward) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivRank = ivRank;
    this.ivReward = ivReward;
    this.tvContribution = tvContribution;
    this.tvName = tvName;
    this.tvRank = tvRank;
    this.tvReward = tvReward;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemZalveNiaPelvoTroRewardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes are dropped until it is added to a container
    // with new LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemZalveNiaPelvoTroRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the LinearLayout root is returned and attached manually
    // only when attachToParent is set.
    View root = inflater.inflate(R.layout.item_normal_game_room_family_pk_reward, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemZalveNiaPelvoTroRewardBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // A failed lookup breaks out of this labeled block with id left on the failing ID. A
    // successful run returns inside it.
    missingId: {
      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivRank;
      ImageView ivRank = ViewBindings.findChildViewById(rootView, id);
      if (ivRank == null) {
        break missingId;
      }

      id = R.id.ivReward;
      ImageView ivReward = ViewBindings.findChildViewById(rootView, id);
      if (ivReward == null) {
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

      id = R.id.tvReward;
      TextView tvReward = ViewBindings.findChildViewById(rootView, id);
      if (tvReward == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type throws ClassCastException here, after
      // all seven children were found.
      return new ItemZalveNiaPelvoTroRewardBinding((LinearLayout) rootView, ivAvatar, ivRank,
          ivReward, tvContribution, tvName, tvRank, tvReward);
    }
    // The message names the first missing view in lookup order. For example, if both tvName and
    // tvReward are absent, only tvName appears, as package:id/tvName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
