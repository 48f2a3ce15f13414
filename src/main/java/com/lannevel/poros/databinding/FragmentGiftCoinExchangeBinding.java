/*
 * Binds the fragment_gift_coin_exchange layout to typed view references. inflate builds the view
 * tree from the layout resource and hands its top view to bind. bind looks up nine child views by
 * id and passes them, with the root, to the private constructor. Every field is final and set
 * once, so a binding stays tied to the tree it was built from. If any of the nine views is not
 * found, bind throws rather than returning a partial binding.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;
import com.lannevel.porostwo.widgets.JQButton;

public final class FragmentGiftCoinExchangeBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind casts the view it is given to
   * ConstraintLayout, so the layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView autoCheckIv;

  @NonNull
  public final LinearLayout autoCheckLayout;

  @NonNull
  public final TextView exchangeTitle;

  @NonNull
  public final RecyclerView rvCoin;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final JQButton tvExchangeNow;

  @NonNull
  public final TextView tvExchangeRule;

  @NonNull
  public final TextView tvPrecautionsDesc;

  @NonNull
  public final TextView tvPrecautionsTitle;

  private FragmentGiftCoinExchangeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView autoCheckIv, @NonNull LinearLayout autoCheckLayout,
      @NonNull TextView exchangeTitle, @NonNull RecyclerView rvCoin, @NonNull TextView tvDesc,
      @NonNull JQButton tvExchangeNow, @NonNull TextView tvExchangeRule,
      @NonNull TextView tvPrecautionsDesc, @NonNull TextView tvPrecautionsTitle) {
    this.rootView = rootView;
    this.autoCheckIv = autoCheckIv;
    this.autoCheckLayout = autoCheckLayout;
    this.exchangeTitle = exchangeTitle;
    this.rvCoin = rvCoin;
    this.tvDesc = tvDesc;
    this.tvExchangeNow = tvExchangeNow;
    this.tvExchangeRule = tvExchangeRule;
    this.tvPrecautionsDesc = tvPrecautionsDesc;
    this.tvPrecautionsTitle = tvPrecautionsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGiftCoinExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params for the root, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGiftCoinExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given so the inflater can create fitting layout params for the root, but attaching
    // is done separately below; when attachToParent is true, parent must be non-null because
    // addView is called on it.
    View root = inflater.inflate(R.layout.fragment_gift_coin_exchange, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGiftCoinExchangeBinding bind(@NonNull View rootView) {
    // id holds the view last looked up, so a missing one can be named in the error.
    int id;
    // Each step sets id before its lookup, and a null result breaks out of this labelled block,
    // skipping every later lookup; only a run where all nine are found reaches the return.
    missingId: {
      id = R.id.auto_check_iv;
      ImageView autoCheckIv = ViewBindings.findChildViewById(rootView, id);
      if (autoCheckIv == null) {
        break missingId;
      }

      id = R.id.auto_check_layout;
      LinearLayout autoCheckLayout = ViewBindings.findChildViewById(rootView, id);
      if (autoCheckLayout == null) {
        break missingId;
      }

      id = R.id.exchange_title;
      TextView exchangeTitle = ViewBindings.findChildViewById(rootView, id);
      if (exchangeTitle == null) {
        break missingId;
      }

      id = R.id.rv_coin;
      RecyclerView rvCoin = ViewBindings.findChildViewById(rootView, id);
      if (rvCoin == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_exchange_now;
      JQButton tvExchangeNow = ViewBindings.findChildViewById(rootView, id);
      if (tvExchangeNow == null) {
        break missingId;
      }

      id = R.id.tv_exchange_rule;
      TextView tvExchangeRule = ViewBindings.findChildViewById(rootView, id);
      if (tvExchangeRule == null) {
        break missingId;
      }

      id = R.id.tv_precautions_desc;
      TextView tvPrecautionsDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPrecautionsDesc == null) {
        break missingId;
      }

      id = R.id.tv_precautions_title;
      TextView tvPrecautionsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPrecautionsTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, even when every
      // child was found.
      return new FragmentGiftCoinExchangeBinding((ConstraintLayout) rootView, autoCheckIv,
          autoCheckLayout, exchangeTitle, rvCoin, tvDesc, tvExchangeNow, tvExchangeRule,
          tvPrecautionsDesc, tvPrecautionsTitle);
    }
    // Example: if auto_check_iv is found but auto_check_layout is not, id still holds
    // R.id.auto_check_layout, so the message ends with that id's resource name in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
