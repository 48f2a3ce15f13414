/*
 * Wraps the treasure-hunt pool layout so callers read its views from fields instead of calling
 * findViewById. An inflate overload reads the layout resource and passes its root to bind. bind
 * finds ten child views by ID and hands them to the private constructor, which stores them in
 * public final fields next to the private root. The constructor is called only after every lookup
 * has succeeded, so no field of a built binding is null. A layout that lacks any of the IDs fails
 * inside bind, not later when a field is used.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class LayoutFamilyTreasureHuntPoolBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is typed as ConstraintLayout because bind casts
   * the root view to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPoolBg;

  @NonNull
  public final ImageView ivReward1;

  @NonNull
  public final ImageView ivReward2;

  @NonNull
  public final LinearLayout layoutCoin;

  @NonNull
  public final LinearLayout layoutPoolRewards;

  @NonNull
  public final LinearLayout layoutQualified;

  @NonNull
  public final Space spaceCoinTop;

  @NonNull
  public final TextView tvCoinAmount;

  @NonNull
  public final TextView tvQualifiedCount;

  @NonNull
  public final TextView tvQualifiedTag;

  private LayoutFamilyTreasureHuntPoolBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPoolBg, @NonNull ImageView ivReward1, @NonNull ImageView ivReward2,
      @NonNull LinearLayout layoutCoin, @NonNull LinearLayout layoutPoolRewards,
      @NonNull LinearLayout layoutQualified, @NonNull Space spaceCoinTop,
      @NonNull TextView tvCoinAmount, @NonNull TextView tvQualifiedCount,
      @NonNull TextView tvQualifiedTag) {
    this.rootView = rootView;
    this.ivPoolBg = ivPoolBg;
    this.ivReward1 = ivReward1;
    this.ivReward2 = ivReward2;
    this.layoutCoin = layoutCoin;
    this.layoutPoolRewards = layoutPoolRewards;
    this.layoutQualified = layoutQualified;
    this.spaceCoinTop = spaceCoinTop;
    this.tvCoinAmount = tvCoinAmount;
    this.tvQualifiedCount = tvQualifiedCount;
    this.tvQualifiedTag = tvQualifiedTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFamilyTreasureHuntPoolBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build layout params from, so the root's
    // layout_* attributes have no effect until it is added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFamilyTreasureHuntPoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to resolve layout params, and attach is always false here. inflate
    // itself would return the parent if it attached, so attaching is done by hand below to make
    // sure bind gets the inflated root.
    View root = inflater.inflate(R.layout.layout_family_treasure_hunt_pool, parent, false);
    // If attachToParent is true, addView is called on parent, so a caller asking for attachment
    // must pass a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFamilyTreasureHuntPoolBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets each failed lookup jump to the error path with id still holding the
    // ID it tried. For example, if iv_reward2 is absent, the first two lookups succeed, id becomes
    // R.id.iv_reward2, and the break skips the constructor call.
    missingId:
    {
      id = R.id.iv_pool_bg;
      // Lookups run in a fixed order and stop at the first missing view, so only one missing ID is
      // reported even when several are absent.
      ImageView ivPoolBg = ViewBindings.findChildViewById(rootView, id);
      if (ivPoolBg == null) {
        break missingId;
      }

      id = R.id.iv_reward1;
      ImageView ivReward1 = ViewBindings.findChildViewById(rootView, id);
      if (ivReward1 == null) {
        break missingId;
      }

      id = R.id.iv_reward2;
      ImageView ivReward2 = ViewBindings.findChildViewById(rootView, id);
      if (ivReward2 == null) {
        break missingId;
      }

      id = R.id.layout_coin;
      LinearLayout layoutCoin = ViewBindings.findChildViewById(rootView, id);
      if (layoutCoin == null) {
        break missingId;
      }

      id = R.id.layout_pool_rewards;
      LinearLayout layoutPoolRewards = ViewBindings.findChildViewById(rootView, id);
      if (layoutPoolRewards == null) {
        break missingId;
      }

      id = R.id.layout_qualified;
      LinearLayout layoutQualified = ViewBindings.findChildViewById(rootView, id);
      if (layoutQualified == null) {
        break missingId;
      }

      id = R.id.space_coin_top;
      Space spaceCoinTop = ViewBindings.findChildViewById(rootView, id);
      if (spaceCoinTop == null) {
        break missingId;
      }

      id = R.id.tv_coin_amount;
      TextView tvCoinAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinAmount == null) {
        break missingId;
      }

      id = R.id.tv_qualified_count;
      TextView tvQualifiedCount = ViewBindings.findChildViewById(rootView, id);
      if (tvQualifiedCount == null) {
        break missingId;
      }

      id = R.id.tv_qualified_tag;
      TextView tvQualifiedTag = ViewBindings.findChildViewById(rootView, id);
      if (tvQualifiedTag == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null; the cast throws ClassCastException if
      // the layout's top element is not a ConstraintLayout.
      return new LayoutFamilyTreasureHuntPoolBinding((ConstraintLayout) rootView, ivPoolBg,
          ivReward1, ivReward2, layoutCoin, layoutPoolRewards, layoutQualified, spaceCoinTop,
          tvCoinAmount, tvQualifiedCount, tvQualifiedTag);
    }
    // Turns the numeric ID into its resource name so the exception message says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
