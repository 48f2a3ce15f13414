/*
 * Binds the dialog_refund_order_review layout, which holds two OrderFiveScoreEvaluateView widgets,
 * a close image and three text views. Inflation feeds bind, which resolves the six children in a
 * fixed order and builds the object only when all are present. The first absent id ends the search
 * and is thrown as a NullPointerException carrying its resource name.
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
import com.lannevel.porostwo.business.account.view.OrderFiveScoreEvaluateView;

/**
 * Every field is final and set once by the private constructor, which bind calls only after all
 * lookups succeed.
 */
public final class DialogRefundOrderReviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * fseAttitude and fseSpeed share a type and are told apart only by their ids.
   */
  @NonNull
  public final OrderFiveScoreEvaluateView fseAttitude;

  @NonNull
  public final OrderFiveScoreEvaluateView fseSpeed;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvAttitude;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvSubmit;

  private DialogRefundOrderReviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull OrderFiveScoreEvaluateView fseAttitude,
      @NonNull OrderFiveScoreEvaluateView fseSpeed, @NonNull ImageView ivClose,
      @NonNull TextView tvAttitude, @NonNull TextView tvSpeed, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.fseAttitude = fseAttitude;
    this.fseSpeed = fseSpeed;
    this.ivClose = ivClose;
    this.tvAttitude = tvAttitude;
    this.tvSpeed = tvSpeed;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRefundOrderReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRefundOrderReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_refund_order_review, parent, false);
    // attachToParent with a null parent fails at addView, so a parent is required in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRefundOrderReviewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Lookup order matters only for reporting. If both fseAttitude and tv_submit are missing,
      // the message names fseAttitude because it is checked first.
      id = R.id.fseAttitude;
      OrderFiveScoreEvaluateView fseAttitude = ViewBindings.findChildViewById(rootView, id);
      if (fseAttitude == null) {
        break missingId;
      }

      id = R.id.fseSpeed;
      OrderFiveScoreEvaluateView fseSpeed = ViewBindings.findChildViewById(rootView, id);
      if (fseSpeed == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_attitude;
      TextView tvAttitude = ViewBindings.findChildViewById(rootView, id);
      if (tvAttitude == null) {
        break missingId;
      }

      id = R.id.tv_speed;
      TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // The unchecked cast needs a ConstraintLayout at the layout root.
      return new DialogRefundOrderReviewBinding((ConstraintLayout) rootView, fseAttitude, fseSpeed,
          ivClose, tvAttitude, tvSpeed, tvSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
