/*
 * Binds the views of the dialog_gift_coin_not_enough layout to typed fields, so callers reach them
 * without doing their own lookups. Both inflate overloads build the view tree and pass its root to
 * bind. bind resolves the eight required children by id and only then runs the private
 * constructor. A caller that already has an inflated view can call bind directly. The instance
 * keeps its views in final fields and has no behaviour of its own, so text and click handling stay
 * with whoever holds the binding.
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

public final class DialogGiftCoinNotEnoughBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCoinNum;

  @NonNull
  public final TextView tvCoinTitle;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvCost;

  @NonNull
  public final TextView tvOriginCost;

  /**
   * Typed as ImageView, so callers must use image calls on it. If the layout puts another view
   * class under this id, the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ImageView tvTitle;

  @NonNull
  public final View vvLine;

  private DialogGiftCoinNotEnoughBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvCancel, @NonNull TextView tvCoinNum, @NonNull TextView tvCoinTitle,
      @NonNull TextView tvConfirm, @NonNull TextView tvCost, @NonNull TextView tvOriginCost,
      @NonNull ImageView tvTitle, @NonNull View vvLine) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvCoinNum = tvCoinNum;
    this.tvCoinTitle = tvCoinTitle;
    this.tvConfirm = tvConfirm;
    this.tvCost = tvCost;
    this.tvOriginCost = tvOriginCost;
    this.tvTitle = tvTitle;
    this.vvLine = vvLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGiftCoinNotEnoughBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGiftCoinNotEnoughBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false even when attaching, so the root takes layout params from parent but
    // is added by the explicit addView below. parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.dialog_gift_coin_not_enough, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGiftCoinNotEnoughBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvCoinNum;
      TextView tvCoinNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinNum == null) {
        break missingId;
      }

      id = R.id.tvCoinTitle;
      TextView tvCoinTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinTitle == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvCost;
      TextView tvCost = ViewBindings.findChildViewById(rootView, id);
      if (tvCost == null) {
        break missingId;
      }

      id = R.id.tvOriginCost;
      TextView tvOriginCost = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginCost == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      ImageView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vvLine;
      View vvLine = ViewBindings.findChildViewById(rootView, id);
      if (vvLine == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so bind only accepts a root of that type. Any other
      // type throws ClassCastException.
      return new DialogGiftCoinNotEnoughBinding((ConstraintLayout) rootView, tvCancel, tvCoinNum,
          tvCoinTitle, tvConfirm, tvCost, tvOriginCost, tvTitle, vvLine);
    }
    // id still holds the first lookup that returned null. For example, if tvCancel was found but
    // tvCoinNum was not, the message ends in id/tvCoinNum, in the package:type/entry form that
    // getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
