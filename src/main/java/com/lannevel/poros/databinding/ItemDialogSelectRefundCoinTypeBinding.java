/*
 * Binds the item_dialog_select_refund_coin_type layout, whose root is a single TextView, so
 * callers reach it through typed fields instead of view lookups. Both inflate overloads end in
 * bind, which wraps the given view, and tvType and the root are the same TextView object.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lannevel.poros.R;

public final class ItemDialogSelectRefundCoinTypeBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvType;

  private ItemDialogSelectRefundCoinTypeBinding(@NonNull TextView rootView,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogSelectRefundCoinTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogSelectRefundCoinTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but attaching happens separately below, so the caller
    // decides whether to attach. Passing attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_dialog_select_refund_coin_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogSelectRefundCoinTypeBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView tvType = (TextView) rootView;

    return new ItemDialogSelectRefundCoinTypeBinding((TextView) rootView, tvType);
  }
}
