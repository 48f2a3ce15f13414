/*
 * Wraps the inflated dialog_active_buy_confirm layout and holds typed references to nine of its
 * child views, so callers can use them without their own ID lookups. An instance is obtained only
 * through inflate or bind. Inflate builds the view tree and passes it to bind, which finds each
 * child by ID and gives them all to the private constructor. The references never change once set.
 * If any required child is missing, bind throws instead of returning a partial binding.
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

public final class DialogActiveBuyConfirmBinding implements ViewBinding {
  /**
   * Root of the layout, kept private and exposed through getRoot. Bind casts the given view to
   * ConstraintLayout, so a root of another type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgBottom;

  @NonNull
  public final ConstraintLayout bgMiddle;

  @NonNull
  public final ImageView bgTop;

  @NonNull
  public final ConstraintLayout btBuy;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final TextView tvCoinInfo;

  @NonNull
  public final TextView tvCoinNum;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no field here is null.
   */
  private DialogActiveBuyConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bgBottom, @NonNull ConstraintLayout bgMiddle, @NonNull ImageView bgTop,
      @NonNull ConstraintLayout btBuy, @NonNull ImageView ivClose, @NonNull ImageView ivTitle,
      @NonNull LinearLayout llInfo, @NonNull TextView tvCoinInfo, @NonNull TextView tvCoinNum) {
    this.rootView = rootView;
    this.bgBottom = bgBottom;
    this.bgMiddle = bgMiddle;
    this.bgTop = bgTop;
    this.btBuy = btBuy;
    this.ivClose = ivClose;
    this.ivTitle = ivTitle;
    this.llInfo = llInfo;
    this.tvCoinInfo = tvCoinInfo;
    this.tvCoinNum = tvCoinNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogActiveBuyConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogActiveBuyConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching and attaches by hand below. A given parent still lets the
    // inflater build layout parameters for the root. Passing true for attachToParent requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_active_buy_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogActiveBuyConfirmBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up. When a lookup fails, the block is left with this
    // still set, so the exception names the first missing view.
    int id;
    missingId: {
      id = R.id.bg_bottom;
      ImageView bgBottom = ViewBindings.findChildViewById(rootView, id);
      if (bgBottom == null) {
        break missingId;
      }

      id = R.id.bg_middle;
      ConstraintLayout bgMiddle = ViewBindings.findChildViewById(rootView, id);
      if (bgMiddle == null) {
        break missingId;
      }

      id = R.id.bg_top;
      ImageView bgTop = ViewBindings.findChildViewById(rootView, id);
      if (bgTop == null) {
        break missingId;
      }

      id = R.id.bt_buy;
      ConstraintLayout btBuy = ViewBindings.findChildViewById(rootView, id);
      if (btBuy == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_title;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.ll_info;
      LinearLayout llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.tv_coin_info;
      TextView tvCoinInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinInfo == null) {
        break missingId;
      }

      id = R.id.tv_coin_num;
      TextView tvCoinNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinNum == null) {
        break missingId;
      }

      return new DialogActiveBuyConfirmBinding((ConstraintLayout) rootView, bgBottom, bgMiddle,
          bgTop, btBuy, ivClose, ivTitle, llInfo, tvCoinInfo, tvCoinNum);
    }
    // Turns the numeric ID into a name such as package:id/bg_middle, which is what you get when
    // bg_bottom was found but bg_middle was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
