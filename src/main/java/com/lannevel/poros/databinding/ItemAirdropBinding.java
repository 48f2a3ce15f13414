/*
 * Binds item_airdrop, whose ConstraintLayout root doubles as airdropContainer and holds a
 * RecyclerView, a plain View and two TextViews. inflate produces the tree, and bind checks the
 * four children by id in order. It builds the holder only when all are found; otherwise it reports
 * the first missing id.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class ItemAirdropBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView, because bind casts the root instead of searching for it.
   */
  @NonNull
  public final ConstraintLayout airdropContainer;

  @NonNull
  public final RecyclerView rvGifts;

  @NonNull
  public final View rvLine;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvName;

  private ItemAirdropBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout airdropContainer, @NonNull RecyclerView rvGifts,
      @NonNull View rvLine, @NonNull TextView tvCoin, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.airdropContainer = airdropContainer;
    this.rvGifts = rvGifts;
    this.rvLine = rvLine;
    this.tvCoin = tvCoin;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAirdropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAirdropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_airdrop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAirdropBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id and report it.
    int id;
    missingId: {
      // The container is the root itself, and findChildViewById only searches below the root, so
      // it is taken by cast. This also throws ClassCastException before any lookup if the root is
      // not a ConstraintLayout.
      ConstraintLayout airdropContainer = (ConstraintLayout) rootView;

      id = R.id.rv_gifts;
      RecyclerView rvGifts = ViewBindings.findChildViewById(rootView, id);
      if (rvGifts == null) {
        break missingId;
      }

      id = R.id.rv_line;
      // Typed as plain View, so any view class at rv_line satisfies the lookup.
      View rvLine = ViewBindings.findChildViewById(rootView, id);
      if (rvLine == null) {
        break missingId;
      }

      id = R.id.tv_coin;
      TextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemAirdropBinding((ConstraintLayout) rootView, airdropContainer, rvGifts, rvLine,
          tvCoin, tvName);
    }
    // Reached only through a break, with id left at the failed lookup, for example R.id.tv_coin
    // when rv_gifts and rv_line were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
