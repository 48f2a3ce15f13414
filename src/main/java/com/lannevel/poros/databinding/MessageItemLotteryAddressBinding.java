/*
 * Gives typed access to the two text views of an inflated lottery address item. Either inflate
 * overload loads the layout and hands the root to bind, which requires both children and throws,
 * naming the first missing one, if either is absent. A built binding holds only views found under
 * the same root.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class MessageItemLotteryAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lotteryEditButton;

  @NonNull
  public final TextView lotteryInfoText;

  private MessageItemLotteryAddressBinding(@NonNull LinearLayout rootView,
      @NonNull TextView lotteryEditButton, @NonNull TextView lotteryInfoText) {
    this.rootView = rootView;
    this.lotteryEditButton = lotteryEditButton;
    this.lotteryInfoText = lotteryInfoText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageItemLotteryAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageItemLotteryAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while refusing attachment lets the inflater fit the root's layout params
    // to that container; the addView below attaches it only on request, and needs a non-null
    // parent then.
    View root = inflater.inflate(R.layout.message_item_lottery_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageItemLotteryAddressBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.lotteryEditButton;
      TextView lotteryEditButton = ViewBindings.findChildViewById(rootView, id);
      if (lotteryEditButton == null) {
        break missingId;
      }

      // Reached only when lotteryEditButton was found, so a missing lotteryInfoText leaves id at
      // R.id.lotteryInfoText for the error message.
      id = R.id.lotteryInfoText;
      TextView lotteryInfoText = ViewBindings.findChildViewById(rootView, id);
      if (lotteryInfoText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new MessageItemLotteryAddressBinding((LinearLayout) rootView, lotteryEditButton,
          lotteryInfoText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
