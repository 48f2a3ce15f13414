/*
 * Binds item_airdrop_detail, a ConstraintLayout row with two ImageViews and five TextViews whose
 * root is also exposed as airdropContainer. The inflate overloads build the tree and delegate to
 * bind. bind takes the container by casting the root and then resolves each of the seven children
 * by id. Construction succeeds only if all are present, so every field of an instance is non-null;
 * the first absent id becomes the exception message.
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

public final class ItemAirdropDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * References the same ConstraintLayout as rootView.
   */
  @NonNull
  public final ConstraintLayout airdropContainer;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvGiftName;

  @NonNull
  public final TextView tvLucky;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  private ItemAirdropDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout airdropContainer, @NonNull ImageView ivGift,
      @NonNull ImageView ivHead, @NonNull TextView tvCoin, @NonNull TextView tvGiftName,
      @NonNull TextView tvLucky, @NonNull TextView tvName, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.airdropContainer = airdropContainer;
    this.ivGift = ivGift;
    this.ivHead = ivHead;
    this.tvCoin = tvCoin;
    this.tvGiftName = tvGiftName;
    this.tvLucky = tvLucky;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAirdropDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no layout params, so the container it is later added to must
    // supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAirdropDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; a true attachToParent adds root below, which
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_airdrop_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAirdropDetailBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id and report it.
    int id;
    missingId: {
      // Cast rather than looked up, since findChildViewById checks only below the root; a root of
      // another class fails here with ClassCastException.
      ConstraintLayout airdropContainer = (ConstraintLayout) rootView;

      id = R.id.iv_gift;
      ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.tv_coin;
      TextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tv_gift_name;
      TextView tvGiftName = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftName == null) {
        break missingId;
      }

      id = R.id.tv_lucky;
      TextView tvLucky = ViewBindings.findChildViewById(rootView, id);
      if (tvLucky == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded. The root is cast again because the
      // constructor takes it as both rootView and airdropContainer.
      return new ItemAirdropDetailBinding((ConstraintLayout) rootView, airdropContainer, ivGift,
          ivHead, tvCoin, tvGiftName, tvLucky, tvName, tvTime);
    }
    // id holds the failed lookup, for example R.id.tv_lucky when the four earlier ids were found
    // and tv_lucky was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
