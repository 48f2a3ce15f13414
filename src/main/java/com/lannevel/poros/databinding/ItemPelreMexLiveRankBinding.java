/*
 * Holds typed references to one rank item's avatar, gender icon, coin and name texts, and a
 * horizontally scrolling gift row with its inner LinearLayout. The root is a ConstraintLayout
 * inflated from item_family_party_live_rank. inflate delegates to bind, and bind checks each child
 * in turn before constructing, throwing on the first one that is absent. The constructor is
 * private and reached only from bind, so every field of a returned binding refers to a found view.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class ItemPelreMexLiveRankBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgAvatar;

  @NonNull
  public final ImageView imgGender;

  /**
   * Looked up by its own ID like the other children, independently of layoutGiftScroll.
   */
  @NonNull
  public final LinearLayout layoutGift;

  @NonNull
  public final HorizontalScrollView layoutGiftScroll;

  @NonNull
  public final TextView textCoin;

  @NonNull
  public final TextView textName;

  private ItemPelreMexLiveRankBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgAvatar, @NonNull ImageView imgGender, @NonNull LinearLayout layoutGift,
      @NonNull HorizontalScrollView layoutGiftScroll, @NonNull TextView textCoin,
      @NonNull TextView textName) {
    this.rootView = rootView;
    this.imgAvatar = imgAvatar;
    this.imgGender = imgGender;
    this.layoutGift = layoutGift;
    this.layoutGiftScroll = layoutGiftScroll;
    this.textCoin = textCoin;
    this.textName = textName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPelreMexLiveRankBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPelreMexLiveRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the returned view is this item's root, not the parent, before
    // bind searches it.
    View root = inflater.inflate(R.layout.item_family_party_live_rank, parent, false);
    // Because attaching is done manually, a null parent with a true attachToParent throws
    // NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPelreMexLiveRankBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each step assigns id before its lookup, so a break leaves id on the failing view. If
    // layout_gift_scroll is absent, the avatar, gender and layout_gift views were found, and
    // text_coin and text_name are skipped.
    missingId: {
      id = R.id.img_avatar;
      ImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.img_gender;
      ImageView imgGender = ViewBindings.findChildViewById(rootView, id);
      if (imgGender == null) {
        break missingId;
      }

      id = R.id.layout_gift;
      LinearLayout layoutGift = ViewBindings.findChildViewById(rootView, id);
      if (layoutGift == null) {
        break missingId;
      }

      id = R.id.layout_gift_scroll;
      HorizontalScrollView layoutGiftScroll = ViewBindings.findChildViewById(rootView, id);
      if (layoutGiftScroll == null) {
        break missingId;
      }

      id = R.id.text_coin;
      TextView textCoin = ViewBindings.findChildViewById(rootView, id);
      if (textCoin == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemPelreMexLiveRankBinding((ConstraintLayout) rootView, imgAvatar, imgGender,
          layoutGift, layoutGiftScroll, textCoin, textName);
    }
    // Converts the failing ID into a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
