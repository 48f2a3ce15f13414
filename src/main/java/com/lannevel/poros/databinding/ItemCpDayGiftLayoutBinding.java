/*
 * Inflates a LinearLayout-rooted layout and resolves an icon image and an amount text as public
 * final fields. inflate creates the view tree and bind checks for both children before building
 * the binding.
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

public final class ItemCpDayGiftLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconIv;

  @NonNull
  public final TextView amountTv;

  private ItemCpDayGiftLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconIv,
      @NonNull TextView amountTv) {
    this.rootView = rootView;
    this.iconIv = iconIv;
    this.amountTv = amountTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCpDayGiftLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCpDayGiftLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returning the inflated root, not the parent, is why attachToRoot is false; with
    // attachToParent true the root is added to the parent just after, and a null parent then
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_cp_day_gift_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCpDayGiftLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If icon_iv is missing, the block exits here and amount_tv is never looked up; the error
      // reports icon_iv.
      id = R.id.icon_iv;
      ImageView iconIv = ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.amount_tv;
      TextView amountTv = ViewBindings.findChildViewById(rootView, id);
      if (amountTv == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException for a root view that is not a LinearLayout.
      return new ItemCpDayGiftLayoutBinding((LinearLayout) rootView, iconIv, amountTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
