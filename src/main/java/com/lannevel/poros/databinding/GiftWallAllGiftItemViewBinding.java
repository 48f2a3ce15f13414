/*
 * Ties the gift_wall_all_gift_item_view layout to a count TextView, a name TextView and an
 * ImageView below its LinearLayout root. inflate creates the tree, and bind resolves
 * gift_count_tv, gift_name_tv and gift_iv in that order, building the holder only when all three
 * exist.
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
 * Its fields and ids match GiftWallGiftSetSubItemViewBinding, but the two types are unrelated, so
 * one cannot stand in for the other.
 */
public final class GiftWallAllGiftItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView giftCountTv;

  @NonNull
  public final TextView giftNameTv;

  @NonNull
  public final ImageView giftIv;

  private GiftWallAllGiftItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView giftCountTv, @NonNull TextView giftNameTv, @NonNull ImageView giftIv) {
    this.rootView = rootView;
    this.giftCountTv = giftCountTv;
    this.giftNameTv = giftNameTv;
    this.giftIv = giftIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftWallAllGiftItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftWallAllGiftItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the root itself because it is not asked to attach; parent, when given,
    // supplies layout params and must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.gift_wall_all_gift_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftWallAllGiftItemViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.gift_count_tv;
      TextView giftCountTv = ViewBindings.findChildViewById(rootView, id);
      if (giftCountTv == null) {
        break missingId;
      }

      id = R.id.gift_name_tv;
      TextView giftNameTv = ViewBindings.findChildViewById(rootView, id);
      if (giftNameTv == null) {
        break missingId;
      }

      id = R.id.gift_iv;
      ImageView giftIv = ViewBindings.findChildViewById(rootView, id);
      if (giftIv == null) {
        break missingId;
      }

      return new GiftWallAllGiftItemViewBinding((LinearLayout) rootView, giftCountTv, giftNameTv,
          giftIv);
    }
    // Example: a root with gift_count_tv and gift_name_tv but no gift_iv yields a message naming
    // gift_iv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
