/*
 * Binds the tiger gift exchange dialog. Its ConstraintLayout root holds a cost row LinearLayout,
 * add and minus images, a quantity text, and title, cost, cancel and confirm texts. inflate
 * produces the view tree and bind resolves all eight children by id. The binding is built only
 * when each child is found; otherwise a NullPointerException names the first missing id.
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

public final class DialogExchangeTigerGiftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llCost;

  @NonNull
  public final ImageView tvAdd;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvCost;

  @NonNull
  public final ImageView tvMinus;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; bind is the only caller and passes views it has already checked for null.
   */
  private DialogExchangeTigerGiftBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llCost, @NonNull ImageView tvAdd, @NonNull TextView tvCancel,
      @NonNull TextView tvConfirm, @NonNull TextView tvCost, @NonNull ImageView tvMinus,
      @NonNull TextView tvNum, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llCost = llCost;
    this.tvAdd = tvAdd;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvCost = tvCost;
    this.tvMinus = tvMinus;
    this.tvNum = tvNum;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExchangeTigerGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root gets no parent-generated layout params and its layout_
    // attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExchangeTigerGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, the inflater returns the new root itself rather than the
    // parent, which is what bind needs. Attachment, if requested, happens through addView.
    View root = inflater.inflate(R.layout.dialog_exchange_tiger_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExchangeTigerGiftBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before searching so that a break carries it to the error path. With
    // ll_cost, tv_add and tv_cancel found but tv_confirm missing, the message names tv_confirm and
    // later children are never searched.
    missingId: {
      id = R.id.ll_cost;
      LinearLayout llCost = ViewBindings.findChildViewById(rootView, id);
      if (llCost == null) {
        break missingId;
      }

      id = R.id.tv_add;
      ImageView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_cost;
      TextView tvCost = ViewBindings.findChildViewById(rootView, id);
      if (tvCost == null) {
        break missingId;
      }

      id = R.id.tv_minus;
      ImageView tvMinus = ViewBindings.findChildViewById(rootView, id);
      if (tvMinus == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root view is not a ConstraintLayout.
      return new DialogExchangeTigerGiftBinding((ConstraintLayout) rootView, llCost, tvAdd,
          tvCancel, tvConfirm, tvCost, tvMinus, tvNum, tvTitle);
    }
    // Resolves the id to a name like com.lannevel.poros:id/tv_confirm.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
