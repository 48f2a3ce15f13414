/*
 * Ties the gift_wall_gift_fragment layout to a RecyclerView and a TextView below its LinearLayout
 * root. inflate builds the tree, and bind looks up gift_rv then empty_tv, returning a holder only
 * when both are found.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class GiftWallGiftFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView giftRv;

  @NonNull
  public final TextView emptyTv;

  private GiftWallGiftFragmentBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView giftRv,
      @NonNull TextView emptyTv) {
    this.rootView = rootView;
    this.giftRv = giftRv;
    this.emptyTv = emptyTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftWallGiftFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftWallGiftFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater, so the returned view is the root, as bind requires; addView
    // below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.gift_wall_gift_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftWallGiftFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.gift_rv;
      RecyclerView giftRv = ViewBindings.findChildViewById(rootView, id);
      if (giftRv == null) {
        break missingId;
      }

      id = R.id.empty_tv;
      TextView emptyTv = ViewBindings.findChildViewById(rootView, id);
      if (emptyTv == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException for a root of another class,
      // even with both children present.
      return new GiftWallGiftFragmentBinding((LinearLayout) rootView, giftRv, emptyTv);
    }
    // id names whichever lookup failed; a missing gift_rv is reported without empty_tv being
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
