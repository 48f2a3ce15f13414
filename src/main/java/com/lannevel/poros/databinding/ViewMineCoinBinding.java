/*
 * Provides direct fields for two text views and two plain Views under a LinearLayout root. Both
 * inflate overloads end in bind, which resolves coin_count, gift_coin_count, coin_recharge and
 * gift_coin_recharge in that order and throws on the first one that cannot be found.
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

public final class ViewMineCoinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView coinCount;

  @NonNull
  public final TextView giftCoinCount;

  /**
   * This field and giftCoinRecharge are plain Views, so bind accepts a widget of any type that
   * carries these ids, and callers get only View methods unless they cast.
   */
  @NonNull
  public final View coinRecharge;

  @NonNull
  public final View giftCoinRecharge;

  private ViewMineCoinBinding(@NonNull LinearLayout rootView, @NonNull TextView coinCount,
      @NonNull TextView giftCoinCount, @NonNull View coinRecharge, @NonNull View giftCoinRecharge) {
    this.rootView = rootView;
    this.coinCount = coinCount;
    this.giftCoinCount = giftCoinCount;
    this.coinRecharge = coinRecharge;
    this.giftCoinRecharge = giftCoinRecharge;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMineCoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMineCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching gives layout params that suit parent and leaves
    // attachment to the optional addView; attachToParent true with a null parent throws at that
    // call.
    View root = inflater.inflate(R.layout.view_mine_coin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMineCoinBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so that, on a break, it identifies the failed view; for
    // example, if gift_coin_count is missing, coin_recharge and gift_coin_recharge are never
    // looked up.
    missingId: {
      id = R.id.coin_count;
      TextView coinCount = ViewBindings.findChildViewById(rootView, id);
      if (coinCount == null) {
        break missingId;
      }

      id = R.id.gift_coin_count;
      TextView giftCoinCount = ViewBindings.findChildViewById(rootView, id);
      if (giftCoinCount == null) {
        break missingId;
      }

      id = R.id.coin_recharge;
      View coinRecharge = ViewBindings.findChildViewById(rootView, id);
      if (coinRecharge == null) {
        break missingId;
      }

      id = R.id.gift_coin_recharge;
      View giftCoinRecharge = ViewBindings.findChildViewById(rootView, id);
      if (giftCoinRecharge == null) {
        break missingId;
      }

      return new ViewMineCoinBinding((LinearLayout) rootView, coinCount, giftCoinCount,
          coinRecharge, giftCoinRecharge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
