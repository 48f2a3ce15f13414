/*
 * Binds a reward-pool item layout: a ConstraintLayout root holding ImageViews, LinearLayouts and
 * TextViews exposed as eleven public fields. inflate creates the view from the layout and passes
 * it to bind. bind looks up every child in field order and builds the binding only if all are
 * present. Otherwise it throws a NullPointerException naming the first id it could not find.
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

public final class ItemFamilyStorePoolBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPoolIcon;

  /**
   * ivRewardIcon1 and ivRewardIcon2 are separate fields from separate lookups. Code that fills
   * rewards by position has to choose between the numbered fields itself.
   */
  @NonNull
  public final ImageView ivRewardIcon1;

  @NonNull
  public final ImageView ivRewardIcon2;

  @NonNull
  public final LinearLayout layoutCoin;

  @NonNull
  public final LinearLayout layoutRewardIcon1;

  @NonNull
  public final LinearLayout layoutRewardIcon2;

  @NonNull
  public final LinearLayout layoutRewards;

  @NonNull
  public final TextView tvCoinAmount;

  @NonNull
  public final TextView tvPoolName;

  /**
   * tvRewardLabel1 and tvRewardLabel2 follow the same numbered pattern as the reward icons and
   * layouts, each bound to its own id.
   */
  @NonNull
  public final TextView tvRewardLabel1;

  @NonNull
  public final TextView tvRewardLabel2;

  private ItemFamilyStorePoolBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPoolIcon, @NonNull ImageView ivRewardIcon1,
      @NonNull ImageView ivRewardIcon2, @NonNull LinearLayout layoutCoin,
      @NonNull LinearLayout layoutRewardIcon1, @NonNull LinearLayout layoutRewardIcon2,
      @NonNull LinearLayout layoutRewards, @NonNull TextView tvCoinAmount,
      @NonNull TextView tvPoolName, @NonNull TextView tvRewardLabel1,
      @NonNull TextView tvRewardLabel2) {
    this.rootView = rootView;
    this.ivPoolIcon = ivPoolIcon;
    this.ivRewardIcon1 = ivRewardIcon1;
    this.ivRewardIcon2 = ivRewardIcon2;
    this.layoutCoin = layoutCoin;
    this.layoutRewardIcon1 = layoutRewardIcon1;
    this.layoutRewardIcon2 = layoutRewardIcon2;
    this.layoutRewards = layoutRewards;
    this.tvCoinAmount = tvCoinAmount;
    this.tvPoolName = tvPoolName;
    this.tvRewardLabel1 = tvRewardLabel1;
    this.tvRewardLabel2 = tvRewardLabel2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFamilyStorePoolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFamilyStorePoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; addView below does it, so a null parent with
    // attachToParent true fails there.
    View root = inflater.inflate(R.layout.item_family_store_pool, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFamilyStorePoolBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // ImageViews are looked up first, then LinearLayouts, then TextViews, matching the
      // constructor's parameter order. The first absent view ends the block.
      id = 2131364157;
      ImageView ivPoolIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPoolIcon == null) {
        break missingId;
      }

      id = 2131364193;
      ImageView ivRewardIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (ivRewardIcon1 == null) {
        break missingId;
      }

      id = 2131364194;
      ImageView ivRewardIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (ivRewardIcon2 == null) {
        break missingId;
      }

      // These four layout ids come from the imported R class, while the icon and text ids around
      // them are literals. Both kinds are resolved against the same inflated tree.
      id = R.id.layoutCoin;
      LinearLayout layoutCoin = ViewBindings.findChildViewById(rootView, id);
      if (layoutCoin == null) {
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

      // The TextView ids are found through the same findChildViewById search as the rest, so a
      // view with the right id but a different class would fail on assignment, not be skipped.
      id = 2131367492;
      TextView tvCoinAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinAmount == null) {
        break missingId;
      }

      id = 2131367856;
      TextView tvPoolName = ViewBindings.findChildViewById(rootView, id);
      if (tvPoolName == null) {
        break missingId;
      }

      id = 2131367921;
      TextView tvRewardLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardLabel1 == null) {
        break missingId;
      }

      id = 2131367922;
      TextView tvRewardLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardLabel2 == null) {
        break missingId;
      }

      // All eleven children are found before this cast runs. A non-ConstraintLayout root therefore
      // fails only after every lookup has succeeded.
      return new ItemFamilyStorePoolBinding((ConstraintLayout) rootView, ivPoolIcon, ivRewardIcon1,
          ivRewardIcon2, layoutCoin, layoutRewardIcon1, layoutRewardIcon2, layoutRewards,
          tvCoinAmount, tvPoolName, tvRewardLabel1, tvRewardLabel2);
    }
    // For example, if the tvPoolName lookup fails, id still holds that id. The message names
    // tvPoolName, not the earlier views that were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
