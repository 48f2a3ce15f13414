/*
 * Gives typed access to the item_exchange_gift_coin layout: a LinearLayout root with two text
 * views, one for a coin value and one for a money value. The inflate overloads build the views and
 * hand the root to bind. bind resolves both children by ID and returns a binding only if both
 * exist; otherwise it throws with the resource name of the missing one.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class ItemExchangeGiftCoinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCoinValue;

  @NonNull
  public final TextView tvMoneyValue;

  private ItemExchangeGiftCoinBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCoinValue,
      @NonNull TextView tvMoneyValue) {
    this.rootView = rootView;
    this.tvCoinValue = tvCoinValue;
    this.tvMoneyValue = tvMoneyValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExchangeGiftCoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExchangeGiftCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with false so that the returned view is this layout's root, not the parent; the
    // optional addView does the attaching, and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_exchange_gift_coin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExchangeGiftCoinBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so that, after a break, it still names the child that was
    // absent. tv_coin_value is checked first, then tv_money_value.
    missingId: {
      id = R.id.tv_coin_value;
      TextView tvCoinValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinValue == null) {
        break missingId;
      }

      id = R.id.tv_money_value;
      TextView tvMoneyValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneyValue == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the root must be a LinearLayout or the cast
      // fails.
      return new ItemExchangeGiftCoinBinding((LinearLayout) rootView, tvCoinValue, tvMoneyValue);
    }
    // Turns the numeric ID into its resource name so the error names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
