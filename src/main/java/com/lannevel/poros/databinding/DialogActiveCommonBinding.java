/*
 * Wraps the inflated dialog_active_common layout and holds typed references to nine child views,
 * one of them the app's own ActiveCommonListView. Inflate builds the tree and passes it to bind.
 * Bind looks up each child by ID and hands them to the private constructor, which stores them in
 * final fields. A missing child makes bind throw a NullPointerException that names the missing ID.
 * The binding never has unset fields.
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
import com.lannevel.porostwo.business.main.view.ActiveCommonListView;

public final class DialogActiveCommonBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a ConstraintLayout. Bind casts the root to that type, so a layout
   * with a different root class fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A custom view type. If the view with this ID is of another class, the typed assignment in bind
   * throws a ClassCastException instead of a null result.
   */
  @NonNull
  public final ActiveCommonListView activeCommonListView;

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
  public final ImageView ivCoinIcon;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final TextView tvCoinNum;

  private DialogActiveCommonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActiveCommonListView activeCommonListView, @NonNull ImageView bgBottom,
      @NonNull ConstraintLayout bgMiddle, @NonNull ImageView bgTop, @NonNull ConstraintLayout btBuy,
      @NonNull ImageView ivClose, @NonNull ImageView ivCoinIcon, @NonNull ImageView ivTitle,
      @NonNull TextView tvCoinNum) {
    this.rootView = rootView;
    this.activeCommonListView = activeCommonListView;
    this.bgBottom = bgBottom;
    this.bgMiddle = bgMiddle;
    this.bgTop = bgTop;
    this.btBuy = btBuy;
    this.ivClose = ivClose;
    this.ivCoinIcon = ivCoinIcon;
    this.ivTitle = ivTitle;
    this.tvCoinNum = tvCoinNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogActiveCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogActiveCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters during inflation. Attaching happens afterwards by
    // hand, and only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_active_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogActiveCommonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first miss. If several views are absent,
      // only the first one in this order is reported.
      id = R.id.activeCommonListView;
      ActiveCommonListView activeCommonListView = ViewBindings.findChildViewById(rootView, id);
      if (activeCommonListView == null) {
        break missingId;
      }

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

      id = R.id.iv_coin_icon;
      ImageView ivCoinIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCoinIcon == null) {
        break missingId;
      }

      id = R.id.iv_title;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.tv_coin_num;
      TextView tvCoinNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinNum == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned views, so every constructor argument is
      // non-null.
      return new DialogActiveCommonBinding((ConstraintLayout) rootView, activeCommonListView,
          bgBottom, bgMiddle, bgTop, btBuy, ivClose, ivCoinIcon, ivTitle, tvCoinNum);
    }
    // The id variable still holds the failed lookup's ID here, and this converts it into a
    // readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
