/*
 * Inflates or wraps the item_cp_success_hand_packet layout and keeps typed references to an
 * ImageView, ivGift, and two TextViews. inflate gives the new root to bind, which finds iv_gift,
 * tv_value and tv_use_time in that order. bind builds the binding only when all three exist; the
 * first missing one is reported through a NullPointerException naming its resource.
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

public final class ItemCpSuccessHandPacketBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final TextView tvValue;

  @NonNull
  public final TextView tvUseTime;

  private ItemCpSuccessHandPacketBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivGift,
      @NonNull TextView tvValue, @NonNull TextView tvUseTime) {
    this.rootView = rootView;
    this.ivGift = ivGift;
    this.tvValue = tvValue;
    this.tvUseTime = tvUseTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCpSuccessHandPacketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCpSuccessHandPacketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater apply layout params without attaching.
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_cp_success_hand_packet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCpSuccessHandPacketBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The same iv_gift ID is also used by the up-gift item binding, but the search is limited to
      // this root's descendants, so only a view in this tree is found.
      id = R.id.iv_gift;
      ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      id = R.id.tv_use_time;
      TextView tvUseTime = ViewBindings.findChildViewById(rootView, id);
      if (tvUseTime == null) {
        break missingId;
      }

      return new ItemCpSuccessHandPacketBinding((LinearLayout) rootView, ivGift, tvValue,
          tvUseTime);
    }
    // id holds the ID of the failed lookup here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
