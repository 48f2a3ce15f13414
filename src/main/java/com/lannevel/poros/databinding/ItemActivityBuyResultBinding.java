/*
 * Binds the item_activity_buy_result layout, holding a FrameLayout root and one
 * NewPersonGiftItemView; inflate inflates and delegates to bind, which throws naming reward_view
 * if it cannot be found.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;
import com.lannevel.porostwo.business.dress.newperson.NewPersonGiftItemView;

public final class ItemActivityBuyResultBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as NewPersonGiftItemView, so the layout's reward_view must be that class or a subclass;
   * a view of another class fails with ClassCastException in bind.
   */
  @NonNull
  public final NewPersonGiftItemView rewardView;

  private ItemActivityBuyResultBinding(@NonNull FrameLayout rootView,
      @NonNull NewPersonGiftItemView rewardView) {
    this.rootView = rootView;
    this.rewardView = rewardView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActivityBuyResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActivityBuyResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_activity_buy_result, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActivityBuyResultBinding bind(@NonNull View rootView) {
    int id = R.id.reward_view;
    NewPersonGiftItemView rewardView = ViewBindings.findChildViewById(rootView, id);
    if (rewardView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast requires the layout's root to be a FrameLayout.
    return new ItemActivityBuyResultBinding((FrameLayout) rootView, rewardView);
  }
}
