/*
 * Binds dialog_game_match_coin_cost to four fields: a cost text, a tip text, a cancel view of type
 * JQTextView and a confirm LinearLayout. bind resolves the four ids in order and throws an
 * exception naming the first absent one. The inflate overloads build the tree and route it through
 * bind.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.im.kit.R;
import com.lannevel.porostwo.widgets.JQTextView;

public final class DialogGameMatchCoinCostBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvBtnCost;

  /**
   * Declared as JQTextView from another package, so the view under tv_cancel in the layout must be
   * that class or a subclass, or the assignment in bind fails.
   */
  @NonNull
  public final JQTextView tvCancel;

  /**
   * Bound as a LinearLayout despite its tv prefix, so TextView methods are not available on it.
   */
  @NonNull
  public final LinearLayout tvConfirm;

  @NonNull
  public final TextView tvTip;

  private DialogGameMatchCoinCostBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvBtnCost, @NonNull JQTextView tvCancel, @NonNull LinearLayout tvConfirm,
      @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.tvBtnCost = tvBtnCost;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGameMatchCoinCostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGameMatchCoinCostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the layout root comes back for bind's cast; parent, if given,
    // only shapes the root's layout params.
    View root = inflater.inflate(R.layout.dialog_game_match_coin_cost, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookup order is tv_btn_cost, tv_cancel, tv_confirm, tv_tip; the first absent id is the one
   * named in the exception.
   */
  @NonNull
  public static DialogGameMatchCoinCostBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.tv_btn_cost;
      TextView tvBtnCost = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnCost == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      JQTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      LinearLayout tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      return new DialogGameMatchCoinCostBinding((ConstraintLayout) rootView, tvBtnCost, tvCancel,
          tvConfirm, tvTip);
    }
    // The failing id must exist in the view's resources for getResourceName to succeed; the name
    // it returns completes the message thrown below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
