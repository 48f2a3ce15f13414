/*
 * Binds one contribution item that holds an avatar, a TagFlowLayout for tags, and coin, nickname
 * and rank texts, under a ConstraintLayout root. inflate builds item_family_pk_contribu and passes
 * the root to bind, which resolves the five children in a fixed order. The private constructor
 * runs only after every lookup succeeds, so all public fields are non-null. The first missing
 * child aborts with an exception naming it.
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
import com.zhy.view.flowlayout.TagFlowLayout;

public final class ItemPelvoTroContribuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivContributeAvatar;

  /**
   * Uses the imported TagFlowLayout type, so the view with ID tag_layout must be of that type or
   * bind throws ClassCastException.
   */
  @NonNull
  public final TagFlowLayout tagLayout;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvRank;

  private ItemPelvoTroContribuBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivContributeAvatar, @NonNull TagFlowLayout tagLayout,
      @NonNull TextView tvCoin, @NonNull TextView tvNickName, @NonNull TextView tvRank) {
    this.rootView = rootView;
    this.ivContributeAvatar = ivContributeAvatar;
    this.tagLayout = tagLayout;
    this.tvCoin = tvCoin;
    this.tvNickName = tvNickName;
    this.tvRank = tvRank;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPelvoTroContribuBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPelvoTroContribuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return this item's root. The optional attach happens below.
    View root = inflater.inflate(R.layout.item_family_pk_contribu, parent, false);
    // A true flag with a null parent throws NullPointerException on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPelvoTroContribuBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // If tv_nick_name is missing, id equals R.id.tv_nick_name when the break happens, and tv_rank
    // is never searched.
    missingId: {
      id = R.id.iv_contribute_avatar;
      ImageView ivContributeAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivContributeAvatar == null) {
        break missingId;
      }

      id = R.id.tag_layout;
      TagFlowLayout tagLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagLayout == null) {
        break missingId;
      }

      id = R.id.tv_coin;
      TextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tv_rank;
      TextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a ConstraintLayout.
      return new ItemPelvoTroContribuBinding((ConstraintLayout) rootView, ivContributeAvatar,
          tagLayout, tvCoin, tvNickName, tvRank);
    }
    // The name from getResourceName makes the failure message point at the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
