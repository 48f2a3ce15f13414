/*
 * Wraps the item_gift_rank_gift_icon layout, whose root is one ImageView. bind rejects a null root
 * and then stores that same view as both the root and giftIv, so no child lookup takes place.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lannevel.poros.R;

public final class ItemGiftRankGiftIconBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView giftIv;

  private ItemGiftRankGiftIconBinding(@NonNull ImageView rootView, @NonNull ImageView giftIv) {
    this.rootView = rootView;
    this.giftIv = giftIv;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGiftRankGiftIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGiftRankGiftIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is the ImageView root. Attaching follows
    // only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_gift_rank_gift_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGiftRankGiftIconBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // giftIv is the root itself; a root of another type throws ClassCastException here.
    ImageView giftIv = (ImageView) rootView;

    return new ItemGiftRankGiftIconBinding((ImageView) rootView, giftIv);
  }
}
