/*
 * Binds item_withdrawal, a layout whose root is itself a TextView, so the binding holds that one
 * view twice: as the private root and as the public itemWithdrawal field.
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

public final class ItemWithdrawalBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView itemWithdrawal;

  private ItemWithdrawalBinding(@NonNull TextView rootView, @NonNull TextView itemWithdrawal) {
    this.rootView = rootView;
    this.itemWithdrawal = itemWithdrawal;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWithdrawalBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWithdrawalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_withdrawal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWithdrawalBinding bind(@NonNull View rootView) {
    // With no children to look up there is no missing-id path; the only checks are this null test
    // and the casts below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type throws ClassCastException here.
    TextView itemWithdrawal = (TextView) rootView;

    return new ItemWithdrawalBinding((TextView) rootView, itemWithdrawal);
  }
}
