/*
 * Holds typed references to the children of one inflated row: five ImageViews, a nested
 * ConstraintLayout, five LinearLayouts and six TextViews, all under a ConstraintLayout root.
 * Callers either call inflate, which inflates the row layout and passes the new root to bind, or
 * call bind directly on a root inflated elsewhere. bind looks up all seventeen children by id in a
 * fixed order, and builds an instance through the private constructor only when every lookup
 * succeeds. A missing child makes bind throw instead of returning a partial binding, so every
 * public field is non-null once an instance exists.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class ItemFamilyTreasureHuntQualifiedUserBinding implements ViewBinding {
  /**
   * The root is kept private and reached through getRoot, while the children below are public
   * final fields that callers use directly.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivItemBg;

  @NonNull
  public final ImageView ivRewardCoin;

  @NonNull
  public final ImageView ivRewardIcon1;

  @NonNull
  public final ImageView ivRewardIcon2;

  /**
   * A ConstraintLayout distinct from rootView. It is looked up among the root's descendants, so
   * the layout must keep it as a separate view inside the root.
   */
  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final LinearLayout layoutRewardCoin;

  @NonNull
  public final LinearLayout layoutRewardIcon1;

  @NonNull
  public final LinearLayout layoutRewardIcon2;

  @NonNull
  public final LinearLayout layoutRewards;

  @NonNull
  public final LinearLayout layoutUserInfo;

  @NonNull
  public final TextView tvCoinAmount;

  @NonNull
  public final TextView tvGenderAge;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvRewardLabel1;

  @NonNull
  public final TextView tvRewardLabel2;

  @NonNull
  public final TextView tvSelfTag;

  /**
   * Private, so instances come only from bind, which has already found every argument; each field
   * is assigned once here and never reassigned.
   */
  private ItemFamilyTreasureHuntQualifiedUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAvatar, @NonNull ImageView ivItemBg, @NonNull ImageView ivRewardCoin,
      @NonNull ImageView ivRewardIcon1, @NonNull ImageView ivRewardIcon2,
      @NonNull ConstraintLayout layoutContent, @NonNull LinearLayout layoutRewardCoin,
      @NonNull LinearLayout layoutRewardIcon1, @NonNull LinearLayout layoutRewardIcon2,
      @NonNull LinearLayout layoutRewards, @NonNull LinearLayout layoutUserInfo,
      @NonNull TextView tvCoinAmount, @NonNull TextView tvGenderAge, @NonNull TextView tvNickname,
      @NonNull TextView tvRewardLabel1, @NonNull TextView tvRewardLabel2,
      @NonNull TextView tvSelfTag) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivItemBg = ivItemBg;
    this.ivRewardCoin = ivRewardCoin;
    this.ivRewardIcon1 = ivRewardIcon1;
    this.ivRewardIcon2 = ivRewardIcon2;
    this.layoutContent = layoutContent;
    this.layoutRewardCoin = layoutRewardCoin;
    this.layoutRewardIcon1 = layoutRewardIcon1;
    this.layoutRewardIcon2 = layoutRewardIcon2;
    this.layoutRewards = layoutRewards;
    this.layoutUserInfo = layoutUserInfo;
    this.tvCoinAmount = tvCoinAmount;
    this.tvGenderAge = tvGenderAge;
    this.tvNickname = tvNickname;
    this.tvRewardLabel1 = tvRewardLabel1;
    this.tvRewardLabel2 = tvRewardLabel2;
    this.tvSelfTag = tvSelfTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root for the binding's whole life. Adding it to a parent is the caller's
    // job unless inflate was asked to attach it.
    return rootView;
  }

  @NonNull
  public static ItemFamilyTreasureHuntQualifiedUserBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and stays detached. Use the
    // three-argument form when the row's own layout attributes must be honoured.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFamilyTreasureHuntQualifiedUserBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching is requested. That way the parent only supplies
    // layout params, the row itself rather than the parent is what gets returned and bound, and
    // the addView below does any attaching.
    View root = inflater.inflate(R.layout.item_family_treasure_hunt_qualified_user, parent, false);
    if (attachToParent) {
      // Precondition: when attachToParent is true, parent must be non-null, since addView is
      // called on it directly.
      parent.addView(root);
    }
    // bind runs after attaching, so a row that fails a lookup has already been added to the
    // parent.
    return bind(root);
  }

  @NonNull
  public static ItemFamilyTreasureHuntQualifiedUserBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id so the error can name it.
    int id;
    // Each lookup sets id before searching, so when a break leaves this block, id holds the first
    // missing one. Lookups run in the listed order: if ivAvatar and tvSelfTag were both missing,
    // only ivAvatar would be reported.
    missingId: {
      id = R.id.ivAvatar;
      // findChildViewById searches the root's descendants, and its result is cast to the declared
      // type at this assignment. A view with this id but another class therefore throws
      // ClassCastException rather than reaching the null check.
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivItemBg;
      ImageView ivItemBg = ViewBindings.findChildViewById(rootView, id);
      if (ivItemBg == null) {
        break missingId;
      }

      id = R.id.ivRewardCoin;
      ImageView ivRewardCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivRewardCoin == null) {
        break missingId;
      }

      id = R.id.ivRewardIcon1;
      ImageView ivRewardIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (ivRewardIcon1 == null) {
        break missingId;
      }

      id = R.id.ivRewardIcon2;
      ImageView ivRewardIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (ivRewardIcon2 == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      ConstraintLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layoutRewardCoin;
      LinearLayout layoutRewardCoin = ViewBindings.findChildViewById(rootView, id);
      if (layoutRewardCoin == null) {
        break missingId;
      }

      id = R.id.layoutRewardIcon1;
      LinearLayout layoutRewardIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutRewardIcon1 == null) {
        break missingId;
      }

      id = R.id.layoutRewardIcon2;
      LinearLayout layoutRewardIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutRewardIcon2 == null) {
        break missingId;
      }

      id = R.id.layoutRewards;
      LinearLayout layoutRewards = ViewBindings.findChildViewById(rootView, id);
      if (layoutRewards == null) {
        break missingId;
      }

      id = R.id.layoutUserInfo;
      LinearLayout layoutUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutUserInfo == null) {
        break missingId;
      }

      id = R.id.tvCoinAmount;
      TextView tvCoinAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinAmount == null) {
        break missingId;
      }

      id = R.id.tvGenderAge;
      TextView tvGenderAge = ViewBindings.findChildViewById(rootView, id);
      if (tvGenderAge == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tvRewardLabel1;
      TextView tvRewardLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardLabel1 == null) {
        break missingId;
      }

      id = R.id.tvRewardLabel2;
      TextView tvRewardLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardLabel2 == null) {
        break missingId;
      }

      id = R.id.tvSelfTag;
      TextView tvSelfTag = ViewBindings.findChildViewById(rootView, id);
      if (tvSelfTag == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded. The root must be a ConstraintLayout,
      // otherwise this cast throws ClassCastException.
      return new ItemFamilyTreasureHuntQualifiedUserBinding((ConstraintLayout) rootView, ivAvatar,
          ivItemBg, ivRewardCoin, ivRewardIcon1, ivRewardIcon2, layoutContent, layoutRewardCoin,
          layoutRewardIcon1, layoutRewardIcon2, layoutRewards, layoutUserInfo, tvCoinAmount,
          tvGenderAge, tvNickname, tvRewardLabel1, tvRewardLabel2, tvSelfTag);
    }
    // Turns the failing id into its full resource name for the message. The error is a
    // NullPointerException, so a caller catching it sees a missing view as a null failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
