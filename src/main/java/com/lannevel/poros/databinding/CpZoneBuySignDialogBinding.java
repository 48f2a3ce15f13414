/*
 * Binds the cp_zone_buy_sign_dialog layout, holding tvNum, ivDel, tvCost, ivAdd, ivClose and tvBuy
 * as final fields: three ImageViews and three TextViews. inflate creates the tree and delegates to
 * bind. bind checks the views one by one against the root's descendants and throws naming the
 * first ID it cannot find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class CpZoneBuySignDialogBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is narrowed to LinearLayout, the type the cast in bind requires of the
   * layout's top element.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final TextView tvCost;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvBuy;

  private CpZoneBuySignDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView tvNum,
      @NonNull ImageView ivDel, @NonNull TextView tvCost, @NonNull ImageView ivAdd,
      @NonNull ImageView ivClose, @NonNull TextView tvBuy) {
    this.rootView = rootView;
    this.tvNum = tvNum;
    this.ivDel = ivDel;
    this.tvCost = tvCost;
    this.ivAdd = ivAdd;
    this.ivClose = ivClose;
    this.tvBuy = tvBuy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CpZoneBuySignDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CpZoneBuySignDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent gives the root layout params suited to that container even when the root
    // is not attached. With a null parent, the root's own layout_ attributes are dropped.
    View root = inflater.inflate(R.layout.cp_zone_buy_sign_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CpZoneBuySignDialogBinding bind(@NonNull View rootView) {
    int id;
    // Example: if tv_num exists but iv_del does not, control breaks with id equal to R.id.iv_del,
    // and the remaining four lookups are skipped.
    missingId: {
      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.iv_del;
      ImageView ivDel = ViewBindings.findChildViewById(rootView, id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.tv_cost;
      TextView tvCost = ViewBindings.findChildViewById(rootView, id);
      if (tvCost == null) {
        break missingId;
      }

      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_buy;
      TextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null views.
      return new CpZoneBuySignDialogBinding((LinearLayout) rootView, tvNum, ivDel, tvCost, ivAdd,
          ivClose, tvBuy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
