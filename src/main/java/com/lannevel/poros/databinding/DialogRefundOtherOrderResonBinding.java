/*
 * Binds the dialog_refund_other_order_reson layout, exposing its EditText et_reason, a close
 * ImageView and the two TextViews tv_etCount and tv_submit. inflate creates the tree and passes
 * its root to bind. bind either finds all four children and calls the private constructor, or
 * throws naming the first one not found.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

/**
 * Holds references only and reads or writes no view content itself.
 */
public final class DialogRefundOtherOrderResonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etReason;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvEtCount;

  @NonNull
  public final TextView tvSubmit;

  private DialogRefundOtherOrderResonBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etReason, @NonNull ImageView ivClose, @NonNull TextView tvEtCount,
      @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.etReason = etReason;
    this.ivClose = ivClose;
    this.tvEtCount = tvEtCount;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRefundOtherOrderResonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRefundOtherOrderResonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the parent provide layout params, while
    // bind still receives the inflated view itself.
    View root = inflater.inflate(R.layout.dialog_refund_other_order_reson, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRefundOtherOrderResonBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Each lookup stores its id first. If et_reason is found and iv_close is not, id still
      // equals R.id.iv_close when the block is left, and that is the name reported.
      id = R.id.et_reason;
      EditText etReason = ViewBindings.findChildViewById(rootView, id);
      if (etReason == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_etCount;
      TextView tvEtCount = ViewBindings.findChildViewById(rootView, id);
      if (tvEtCount == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      return new DialogRefundOtherOrderResonBinding((ConstraintLayout) rootView, etReason, ivClose,
          tvEtCount, tvSubmit);
    }
    // Reached only by a break out of the labeled block, never after the return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
