/*
 * Gives typed access to a gift tile, R.layout.item_kin_gift, rooted in a FrameLayout: an icon, an
 * inner LinearLayout, name and price texts, and a tag text. The inflate overloads create the tree
 * and rely on bind, which confirms each of the five children by id. bind returns a binding with
 * every field set, or throws naming the first id it failed to find.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class ItemKinGiftBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView giftIcon;

  @NonNull
  public final LinearLayout giftLayout;

  @NonNull
  public final TextView giftName;

  @NonNull
  public final TextView giftPrice;

  @NonNull
  public final TextView tvTag;

  private ItemKinGiftBinding(@NonNull FrameLayout rootView, @NonNull ImageView giftIcon,
      @NonNull LinearLayout giftLayout, @NonNull TextView giftName, @NonNull TextView giftPrice,
      @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.giftIcon = giftIcon;
    this.giftLayout = giftLayout;
    this.giftName = giftName;
    this.giftPrice = giftPrice;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKinGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the FrameLayout root's layout attributes from the XML are not
    // turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKinGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView gives the same result as attaching during
    // inflation. It needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_kin_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKinGiftBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    // The order is gift_icon, gift_layout, gift_name, gift_price, tv_tag. If gift_name is missing,
    // the icon and layout found earlier are discarded, and the exception reports gift_name.
    missingId: {
      id = R.id.gift_icon;
      ImageView giftIcon = ViewBindings.findChildViewById(rootView, id);
      if (giftIcon == null) {
        break missingId;
      }

      id = R.id.gift_layout;
      LinearLayout giftLayout = ViewBindings.findChildViewById(rootView, id);
      if (giftLayout == null) {
        break missingId;
      }

      id = R.id.gift_name;
      TextView giftName = ViewBindings.findChildViewById(rootView, id);
      if (giftName == null) {
        break missingId;
      }

      id = R.id.gift_price;
      TextView giftPrice = ViewBindings.findChildViewById(rootView, id);
      if (giftPrice == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root. A view of another type with the same child ids still
      // throws ClassCastException here.
      return new ItemKinGiftBinding((FrameLayout) rootView, giftIcon, giftLayout, giftName,
          giftPrice, tvTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
