/*
 * Holds typed references to a game card's icon, its three attribute rows, its content row and its
 * area, platform and rank text views, all found under one RelativeLayout root. Callers either
 * inflate the item_user_game_card_view layout through one of the two inflate methods, both of
 * which end in bind, or pass an already inflated view straight to bind. bind finds each child by
 * ID and builds the object only when every one is found, so a constructed instance never holds a
 * null view. All fields are final and are set once in the private constructor.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class ItemUserGameCardViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView gameIcon;

  @NonNull
  public final LinearLayout llGameAttr0;

  @NonNull
  public final LinearLayout llGameAttr1;

  @NonNull
  public final LinearLayout llGameAttr2;

  @NonNull
  public final LinearLayout llGameContent;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvPlatform;

  @NonNull
  public final TextView tvRank;

  private ItemUserGameCardViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView gameIcon,
      @NonNull LinearLayout llGameAttr0, @NonNull LinearLayout llGameAttr1,
      @NonNull LinearLayout llGameAttr2, @NonNull LinearLayout llGameContent,
      @NonNull TextView tvArea, @NonNull TextView tvPlatform, @NonNull TextView tvRank) {
    this.rootView = rootView;
    this.gameIcon = gameIcon;
    this.llGameAttr0 = llGameAttr0;
    this.llGameAttr1 = llGameAttr1;
    this.llGameAttr2 = llGameAttr2;
    this.llGameContent = llGameContent;
    this.tvArea = tvArea;
    this.tvPlatform = tvPlatform;
    this.tvRank = tvRank;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserGameCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserGameCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag passed to the inflater is always false, so parent only supplies layout
    // params; attaching happens separately below, which keeps the returned view as the layout's
    // own root for bind.
    View root = inflater.inflate(R.layout.item_user_game_card_view, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserGameCardViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends in the exception below.
    int id;
    missingId: {
      id = R.id.gameIcon;
      ImageView gameIcon = ViewBindings.findChildViewById(rootView, id);
      if (gameIcon == null) {
        break missingId;
      }

      id = R.id.ll_game_attr_0;
      LinearLayout llGameAttr0 = ViewBindings.findChildViewById(rootView, id);
      if (llGameAttr0 == null) {
        break missingId;
      }

      id = R.id.ll_game_attr_1;
      LinearLayout llGameAttr1 = ViewBindings.findChildViewById(rootView, id);
      if (llGameAttr1 == null) {
        break missingId;
      }

      id = R.id.ll_game_attr_2;
      LinearLayout llGameAttr2 = ViewBindings.findChildViewById(rootView, id);
      if (llGameAttr2 == null) {
        break missingId;
      }

      id = R.id.ll_game_content;
      LinearLayout llGameContent = ViewBindings.findChildViewById(rootView, id);
      if (llGameContent == null) {
        break missingId;
      }

      id = R.id.tv_area;
      TextView tvArea = ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tv_platform;
      TextView tvPlatform = ViewBindings.findChildViewById(rootView, id);
      if (tvPlatform == null) {
        break missingId;
      }

      id = R.id.tv_rank;
      TextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ItemUserGameCardViewBinding((RelativeLayout) rootView, gameIcon, llGameAttr0,
          llGameAttr1, llGameAttr2, llGameContent, tvArea, tvPlatform, tvRank);
    }
    // id still holds the last ID tried, which is the one whose lookup came back null, and
    // getResourceName turns it into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
