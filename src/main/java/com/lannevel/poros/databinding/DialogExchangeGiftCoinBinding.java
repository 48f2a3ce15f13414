/*
 * Binds the gift-coin exchange dialog. Its ConstraintLayout root holds a title image, cancel and
 * confirm texts, coin count, cost and original cost texts, and a plain View line. inflate creates
 * the tree and bind resolves all seven children by id. A binding is returned only when none is
 * missing; otherwise bind throws a NullPointerException naming the first absent id.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class DialogExchangeGiftCoinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCoinNum;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvCost;

  @NonNull
  public final TextView tvOriginCost;

  /**
   * Typed as View, so a widget of any class with id vv_line satisfies the lookup.
   */
  @NonNull
  public final View vvLine;

  /**
   * Only bind calls this, after every argument has been checked for null.
   */
  private DialogExchangeGiftCoinBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivTitle, @NonNull TextView tvCancel, @NonNull TextView tvCoinNum,
      @NonNull TextView tvConfirm, @NonNull TextView tvCost, @NonNull TextView tvOriginCost,
      @NonNull View vvLine) {
    this.rootView = rootView;
    this.ivTitle = ivTitle;
    this.tvCancel = tvCancel;
    this.tvCoinNum = tvCoinNum;
    this.tvConfirm = tvConfirm;
    this.tvCost = tvCost;
    this.tvOriginCost = tvOriginCost;
    this.vvLine = vvLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExchangeGiftCoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExchangeGiftCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so a non-null parent only supplies layout params, and the
    // addView below attaches when asked. Requesting attachment with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.dialog_exchange_gift_coin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExchangeGiftCoinBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go from iv_title to vv_line, and each one overwrites id first, so the error names
    // the earliest missing child. If tv_cost and vv_line are both gone, tv_cost is reported
    // because the search stops there.
    missingId: {
      id = R.id.iv_title;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_coin_num;
      TextView tvCoinNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinNum == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      // The lookup returns the view typed as TextView, so a view of another class under this id
      // would throw ClassCastException on assignment.
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_cost;
      TextView tvCost = ViewBindings.findChildViewById(rootView, id);
      if (tvCost == null) {
        break missingId;
      }

      id = R.id.tv_origin_cost;
      TextView tvOriginCost = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginCost == null) {
        break missingId;
      }

      id = R.id.vv_line;
      View vvLine = ViewBindings.findChildViewById(rootView, id);
      if (vvLine == null) {
        break missingId;
      }

      return new DialogExchangeGiftCoinBinding((ConstraintLayout) rootView, ivTitle, tvCancel,
          tvCoinNum, tvConfirm, tvCost, tvOriginCost, vvLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
