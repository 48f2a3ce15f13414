/*
 * Inflates or wraps item_gift_rank and exposes its required children, among them a RecyclerView,
 * plus the root itself twice: as rootView and as ll. bind checks eight child ids in field order
 * and leaves the labelled block at the first null, so the thrown message names that id. ll needs
 * no lookup because it is the root cast to ConstraintLayout. Every id resolves through
 * com.lannevel.poros.R except line, which uses the imported R.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sobot.chat.R;

/**
 * ll and rootView hold the same ConstraintLayout, so changes through either affect one view.
 */
public final class ItemGiftRankBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView award;

  @NonNull
  public final ImageView genderTagIv;

  @NonNull
  public final RecyclerView giftRv;

  @NonNull
  public final ImageView headIv;

  @NonNull
  public final View line;

  /**
   * Points at the root layout, not at a child found by id.
   */
  @NonNull
  public final ConstraintLayout ll;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView rankIv;

  @NonNull
  public final TextView rankTv;

  private ItemGiftRankBinding(@NonNull ConstraintLayout rootView, @NonNull TextView award,
      @NonNull ImageView genderTagIv, @NonNull RecyclerView giftRv, @NonNull ImageView headIv,
      @NonNull View line, @NonNull ConstraintLayout ll, @NonNull TextView name,
      @NonNull ImageView rankIv, @NonNull TextView rankTv) {
    this.rootView = rootView;
    this.award = award;
    this.genderTagIv = genderTagIv;
    this.giftRv = giftRv;
    this.headIv = headIv;
    this.line = line;
    this.ll = ll;
    this.name = name;
    this.rankIv = rankIv;
    this.rankTv = rankTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGiftRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGiftRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the inflater returns this layout's root, which bind needs; the
    // parent only shapes its layout params.
    View root = inflater.inflate(com.lannevel.poros.R.layout.item_gift_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Children are looked up in field order, and the first one missing ends the block. Most ids come
   * from com.lannevel.poros.R. The imported R here is com.sobot.chat.R.
   */
  @NonNull
  public static ItemGiftRankBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = com.lannevel.poros.R.id.award;
      TextView award = ViewBindings.findChildViewById(rootView, id);
      if (award == null) {
        break missingId;
      }

      id = com.lannevel.poros.R.id.genderTagIv;
      ImageView genderTagIv = ViewBindings.findChildViewById(rootView, id);
      if (genderTagIv == null) {
        break missingId;
      }

      id = com.lannevel.poros.R.id.giftRv;
      RecyclerView giftRv = ViewBindings.findChildViewById(rootView, id);
      if (giftRv == null) {
        break missingId;
      }

      id = com.lannevel.poros.R.id.headIv;
      ImageView headIv = ViewBindings.findChildViewById(rootView, id);
      if (headIv == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // No lookup or null check is needed because the cast reuses the root. The root must be a
      // ConstraintLayout, or this throws ClassCastException before name is checked.
      ConstraintLayout ll = (ConstraintLayout) rootView;

      id = com.lannevel.poros.R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = com.lannevel.poros.R.id.rankIv;
      ImageView rankIv = ViewBindings.findChildViewById(rootView, id);
      if (rankIv == null) {
        break missingId;
      }

      id = com.lannevel.poros.R.id.rankTv;
      TextView rankTv = ViewBindings.findChildViewById(rootView, id);
      if (rankTv == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; rootView and ll are the same object here.
      return new ItemGiftRankBinding((ConstraintLayout) rootView, award, genderTagIv, giftRv,
          headIv, line, ll, name, rankIv, rankTv);
    }
    // id holds the last id assigned. For example, it is rankIv when award through name were found
    // but rankIv was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
