/*
 * Wraps a marriage card item whose FrameLayout root also serves as the card container, alongside
 * an icon, name and price. The inflate overloads create the layout unattached, optionally add it
 * to a parent, and pass the root to bind. bind casts the root first, then looks up the three
 * children in order before it builds the holder.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class ItemChurchMarriageCardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Refers to the same FrameLayout as rootView, since bind takes it from the root instead of
   * searching for it.
   */
  @NonNull
  public final FrameLayout flCardRoot;

  @NonNull
  public final ImageView ivCardIcon;

  @NonNull
  public final TextView tvCardName;

  @NonNull
  public final TextView tvCardPrice;

  private ItemChurchMarriageCardBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flCardRoot, @NonNull ImageView ivCardIcon, @NonNull TextView tvCardName,
      @NonNull TextView tvCardPrice) {
    this.rootView = rootView;
    this.flCardRoot = flCardRoot;
    this.ivCardIcon = ivCardIcon;
    this.tvCardName = tvCardName;
    this.tvCardPrice = tvCardPrice;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChurchMarriageCardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChurchMarriageCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that attaching is decided only by the flag. When the flag is
    // true, parent must not be null.
    View root = inflater.inflate(R.layout.item_church_marriage_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChurchMarriageCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a FrameLayout throws
      // ClassCastException even if every child is missing.
      FrameLayout flCardRoot = (FrameLayout) rootView;

      id = R.id.iv_card_icon;
      ImageView ivCardIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCardIcon == null) {
        break missingId;
      }

      id = R.id.tv_card_name;
      TextView tvCardName = ViewBindings.findChildViewById(rootView, id);
      if (tvCardName == null) {
        break missingId;
      }

      // tv_card_price is checked last, so it is reported only when the icon and name were both
      // found.
      id = R.id.tv_card_price;
      TextView tvCardPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCardPrice == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as flCardRoot, giving two fields that hold one
      // object.
      return new ItemChurchMarriageCardBinding((FrameLayout) rootView, flCardRoot, ivCardIcon,
          tvCardName, tvCardPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
