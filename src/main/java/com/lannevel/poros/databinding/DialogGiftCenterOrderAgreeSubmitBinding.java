/*
 * Inflates or wraps the dialog_gift_center_order_agree_submit layout and exposes nine required
 * children as final fields beside the root: a nested ConstraintLayout and eight TextViews. Both
 * inflate overloads end in bind, the only caller of the private constructor, so every field is
 * non-null in any instance. bind looks the ids up in field order and exits at the first one not
 * found. It then throws a NullPointerException carrying that id's resource name.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class DialogGiftCenterOrderAgreeSubmitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout nested in the root. getRoot returns rootView, not this child.
   */
  @NonNull
  public final ConstraintLayout clCoin;

  @NonNull
  public final TextView tvCancel;

  /**
   * tvCoin1 and tvCoin1Name are separate views, bound from tv_coin1 and tv_coin1_name. tvPoint and
   * tvPointName are paired the same way.
   */
  @NonNull
  public final TextView tvCoin1;

  @NonNull
  public final TextView tvCoin1Name;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvPoint;

  @NonNull
  public final TextView tvPointName;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTitle;

  private DialogGiftCenterOrderAgreeSubmitBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCoin, @NonNull TextView tvCancel, @NonNull TextView tvCoin1,
      @NonNull TextView tvCoin1Name, @NonNull TextView tvContent, @NonNull TextView tvPoint,
      @NonNull TextView tvPointName, @NonNull TextView tvSubmit, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clCoin = clCoin;
    this.tvCancel = tvCancel;
    this.tvCoin1 = tvCoin1;
    this.tvCoin1Name = tvCoin1Name;
    this.tvContent = tvContent;
    this.tvPoint = tvPoint;
    this.tvPointName = tvPointName;
    this.tvSubmit = tvSubmit;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGiftCenterOrderAgreeSubmitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGiftCenterOrderAgreeSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout and all nine ids resolve through the imported com.lannevel.poros.R.
    View root = inflater.inflate(R.layout.dialog_gift_center_order_agree_submit, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws a NullPointerException here, because the
      // inflater itself was told not to attach.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGiftCenterOrderAgreeSubmitBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Example: cl_coin is present but tv_coin1 is missing. The checks for cl_coin and tv_cancel
      // pass, the block exits at tv_coin1, and the message names tv_coin1.
      id = R.id.cl_coin;
      ConstraintLayout clCoin = ViewBindings.findChildViewById(rootView, id);
      if (clCoin == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_coin1;
      TextView tvCoin1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin1 == null) {
        break missingId;
      }

      id = R.id.tv_coin1_name;
      TextView tvCoin1Name = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin1Name == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_point;
      TextView tvPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint == null) {
        break missingId;
      }

      id = R.id.tv_point_name;
      TextView tvPointName = ViewBindings.findChildViewById(rootView, id);
      if (tvPointName == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Eight of the nine child arguments are TextViews, so their order must follow the
      // constructor's parameters by hand. Swapping two of them compiles and binds the wrong text.
      return new DialogGiftCenterOrderAgreeSubmitBinding((ConstraintLayout) rootView, clCoin,
          tvCancel, tvCoin1, tvCoin1Name, tvContent, tvPoint, tvPointName, tvSubmit, tvTitle);
    }
    // Runs only after a break, when id still holds the unmatched id. getResourceName gives its
    // full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
