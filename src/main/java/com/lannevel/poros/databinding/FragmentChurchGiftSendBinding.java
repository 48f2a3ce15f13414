/*
 * Inflates the fragment_church_gift_send layout and holds typed, final references to a
 * LinearLayout, a RecyclerView, a JQTextView and two text views, with the ConstraintLayout root
 * returned by getRoot. Both inflate overloads end in bind. bind fetches the five children by id in
 * a fixed order and stops at the first one that is absent. Only when all are found does it build
 * the holder; otherwise it throws a NullPointerException holding that id's resource name.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;
import com.lannevel.porostwo.widgets.JQTextView;

public final class FragmentChurchGiftSendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout purchaseAction;

  @NonNull
  public final RecyclerView rvCardTiers;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final JQTextView tvPurchase;

  @NonNull
  public final TextView tvPurchaseCount;

  private FragmentChurchGiftSendBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout purchaseAction, @NonNull RecyclerView rvCardTiers,
      @NonNull TextView tvEmpty, @NonNull JQTextView tvPurchase,
      @NonNull TextView tvPurchaseCount) {
    this.rootView = rootView;
    this.purchaseAction = purchaseAction;
    this.rvCardTiers = rvCardTiers;
    this.tvEmpty = tvEmpty;
    this.tvPurchase = tvPurchase;
    this.tvPurchaseCount = tvPurchaseCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChurchGiftSendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated with parent for its layout params but is not attached there. It is added
   * below only when attachToParent is true, which requires parent to be non-null.
   */
  @NonNull
  public static FragmentChurchGiftSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_church_gift_send, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChurchGiftSendBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.purchase_action;
      LinearLayout purchaseAction = ViewBindings.findChildViewById(rootView, id);
      if (purchaseAction == null) {
        break missingId;
      }

      id = R.id.rv_card_tiers;
      // The lookup result is only cast to RecyclerView, so any RecyclerView subtype carrying this
      // id also satisfies this step.
      RecyclerView rvCardTiers = ViewBindings.findChildViewById(rootView, id);
      if (rvCardTiers == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_purchase;
      JQTextView tvPurchase = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchase == null) {
        break missingId;
      }

      id = R.id.tv_purchase_count;
      TextView tvPurchaseCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchaseCount == null) {
        break missingId;
      }

      // This root cast runs only after all five children are found, and it throws
      // ClassCastException if the layout's top view is not a ConstraintLayout.
      return new FragmentChurchGiftSendBinding((ConstraintLayout) rootView, purchaseAction,
          rvCardTiers, tvEmpty, tvPurchase, tvPurchaseCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
