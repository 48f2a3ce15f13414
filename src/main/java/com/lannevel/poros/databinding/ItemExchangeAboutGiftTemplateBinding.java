/*
 * Inflates or wraps the item_exchange_about_gift_template layout and keeps typed references to
 * eight children: six TextViews, an ImageView and an ExchangeAboutRewardListView. Control runs
 * from either inflate overload into bind, which looks up the eight IDs under the root in field
 * order. bind constructs the binding only when all are present. The first ID not found ends the
 * search, and a NullPointerException names its resource. Fields are final and set only in the
 * private constructor.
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
import com.lannevel.porostwo.business.family.dialog.tiger.template.view.ExchangeAboutRewardListView;

public final class ItemExchangeAboutGiftTemplateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvMaxCoins;

  @NonNull
  public final TextView tvTitleRank;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleValidDay;

  @NonNull
  public final TextView tvTitleProp;

  @NonNull
  public final ExchangeAboutRewardListView rvRanks;

  @NonNull
  public final ImageView ivTitle;

  private ItemExchangeAboutGiftTemplateBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvDesc, @NonNull TextView tvMaxCoins, @NonNull TextView tvTitleRank,
      @NonNull TextView tvTitle, @NonNull TextView tvTitleValidDay, @NonNull TextView tvTitleProp,
      @NonNull ExchangeAboutRewardListView rvRanks, @NonNull ImageView ivTitle) {
    this.rootView = rootView;
    this.tvDesc = tvDesc;
    this.tvMaxCoins = tvMaxCoins;
    this.tvTitleRank = tvTitleRank;
    this.tvTitle = tvTitle;
    this.tvTitleValidDay = tvTitleValidDay;
    this.tvTitleProp = tvTitleProp;
    this.rvRanks = rvRanks;
    this.ivTitle = ivTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExchangeAboutGiftTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot turn the root's XML layout attributes into params, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExchangeAboutGiftTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false, so parent is used only for layout params. Attaching happens only
    // through the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_exchange_about_gift_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExchangeAboutGiftTemplateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_max_coins;
      TextView tvMaxCoins = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxCoins == null) {
        break missingId;
      }

      id = R.id.tv_title_rank;
      TextView tvTitleRank = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleRank == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_valid_day;
      TextView tvTitleValidDay = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleValidDay == null) {
        break missingId;
      }

      id = R.id.tv_title_prop;
      TextView tvTitleProp = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleProp == null) {
        break missingId;
      }

      // rv_ranks must resolve to an ExchangeAboutRewardListView or subclass; another type fails
      // the cast at this assignment with ClassCastException.
      id = R.id.rv_ranks;
      ExchangeAboutRewardListView rvRanks = ViewBindings.findChildViewById(rootView, id);
      if (rvRanks == null) {
        break missingId;
      }

      id = R.id.iv_title;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      // Six of the arguments are TextViews, so positions are not type-checked against each other.
      // The order here must match the constructor parameters.
      return new ItemExchangeAboutGiftTemplateBinding((LinearLayout) rootView, tvDesc, tvMaxCoins,
          tvTitleRank, tvTitle, tvTitleValidDay, tvTitleProp, rvRanks, ivTitle);
    }
    // Reached only through a break, when id holds the first ID not found. For example, it is
    // R.id.tv_title when tv_desc, tv_max_coins and tv_title_rank were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
