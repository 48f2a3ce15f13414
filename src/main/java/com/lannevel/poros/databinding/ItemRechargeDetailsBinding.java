/*
 * Binds the item_recharge_details layout: a ConstraintLayout root and three TextViews. Unlike the
 * receipts binding, it has no container field. inflate builds the view tree and hands the root to
 * bind. bind resolves tvCoinCount, tvName and tvTime in order and throws a NullPointerException
 * naming the first one missing. The resulting object only holds references to these views.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class ItemRechargeDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCoinCount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  private ItemRechargeDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvCoinCount, @NonNull TextView tvName, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.tvCoinCount = tvCoinCount;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRechargeDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRechargeDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only. Optional attachment by addView follows, so bind
    // always receives the inflated ConstraintLayout.
    View root = inflater.inflate(R.layout.item_recharge_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRechargeDetailsBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below.
    int id;
    // The order of lookups is tvCoinCount, tvName, tvTime. id keeps the ID being searched, so a
    // break carries the missing one out of the block.
    missingId: {
      id = R.id.tvCoinCount;
      // The lookup's generic result is cast to TextView. A child with this ID but a different view
      // class throws ClassCastException instead of being reported as missing.
      TextView tvCoinCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinCount == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // All three children were found. Casting the root to ConstraintLayout fails if the layout
      // uses another root type.
      return new ItemRechargeDetailsBinding((ConstraintLayout) rootView, tvCoinCount, tvName,
          tvTime);
    }
    // This is reached only via a break, so id is the resource whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
