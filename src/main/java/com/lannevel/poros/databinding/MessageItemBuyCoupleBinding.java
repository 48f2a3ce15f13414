/*
 * Binds the message_item_buy_couple layout, whose LinearLayout root holds eleven required child
 * views found by ID: eight text views, one image view and two linear layouts. The root itself is
 * also exposed as nimMessageItemGameContainer. Both inflate overloads create the tree and pass its
 * root to bind. bind checks each child in declaration order and calls the private constructor only
 * when all are present, so callers never receive a binding with null fields.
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

public final class MessageItemBuyCoupleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView boxKeyOne;

  @NonNull
  public final TextView boxKeyTwo;

  @NonNull
  public final TextView btnBeCp;

  @NonNull
  public final TextView btnReject;

  @NonNull
  public final TextView cpCardTitle;

  @NonNull
  public final ImageView imgStatus;

  @NonNull
  public final TextView loginBonus;

  /**
   * Same object as rootView, taken by cast in bind rather than looked up by ID.
   */
  @NonNull
  public final LinearLayout nimMessageItemGameContainer;

  @NonNull
  public final LinearLayout otherStatus;

  @NonNull
  public final LinearLayout receiveStatus;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvSubTitle;

  private MessageItemBuyCoupleBinding(@NonNull LinearLayout rootView, @NonNull TextView boxKeyOne,
      @NonNull TextView boxKeyTwo, @NonNull TextView btnBeCp, @NonNull TextView btnReject,
      @NonNull TextView cpCardTitle, @NonNull ImageView imgStatus, @NonNull TextView loginBonus,
      @NonNull LinearLayout nimMessageItemGameContainer, @NonNull LinearLayout otherStatus,
      @NonNull LinearLayout receiveStatus, @NonNull TextView tvStatus,
      @NonNull TextView tvSubTitle) {
    this.rootView = rootView;
    this.boxKeyOne = boxKeyOne;
    this.boxKeyTwo = boxKeyTwo;
    this.btnBeCp = btnBeCp;
    this.btnReject = btnReject;
    this.cpCardTitle = cpCardTitle;
    this.imgStatus = imgStatus;
    this.loginBonus = loginBonus;
    this.nimMessageItemGameContainer = nimMessageItemGameContainer;
    this.otherStatus = otherStatus;
    this.receiveStatus = receiveStatus;
    this.tvStatus = tvStatus;
    this.tvSubTitle = tvSubTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageItemBuyCoupleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageItemBuyCoupleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false. The parent only supplies layout params, and attaching happens in
    // the next step when requested.
    View root = inflater.inflate(R.layout.message_item_buy_couple, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageItemBuyCoupleBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // Each lookup first stores its ID in id, so a break reports the first missing view and skips
    // the rest. Example: if the seven views up to loginBonus resolve but other_status does not,
    // the exception names other_status, and receive_status, tv_status and tv_sub_title are never
    // searched.
    missingId: {
      id = R.id.box_key_one;
      TextView boxKeyOne = ViewBindings.findChildViewById(rootView, id);
      if (boxKeyOne == null) {
        break missingId;
      }

      id = R.id.box_key_two;
      TextView boxKeyTwo = ViewBindings.findChildViewById(rootView, id);
      if (boxKeyTwo == null) {
        break missingId;
      }

      id = R.id.btn_be_cp;
      TextView btnBeCp = ViewBindings.findChildViewById(rootView, id);
      if (btnBeCp == null) {
        break missingId;
      }

      id = R.id.btn_reject;
      TextView btnReject = ViewBindings.findChildViewById(rootView, id);
      if (btnReject == null) {
        break missingId;
      }

      id = R.id.cp_card_title;
      TextView cpCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (cpCardTitle == null) {
        break missingId;
      }

      id = R.id.img_status;
      ImageView imgStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgStatus == null) {
        break missingId;
      }

      id = R.id.loginBonus;
      TextView loginBonus = ViewBindings.findChildViewById(rootView, id);
      if (loginBonus == null) {
        break missingId;
      }

      // No lookup here: findChildViewById does not match the root itself, so the container is the
      // root by cast. id still holds R.id.loginBonus, but no break follows this step, so that
      // value is never reported for it.
      LinearLayout nimMessageItemGameContainer = (LinearLayout) rootView;

      id = R.id.other_status;
      LinearLayout otherStatus = ViewBindings.findChildViewById(rootView, id);
      if (otherStatus == null) {
        break missingId;
      }

      id = R.id.receive_status;
      LinearLayout receiveStatus = ViewBindings.findChildViewById(rootView, id);
      if (receiveStatus == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      // Takes thirteen arguments in constructor order. Swapping two of the same type, such as two
      // TextViews, would still compile but would fill the wrong fields.
      return new MessageItemBuyCoupleBinding((LinearLayout) rootView, boxKeyOne, boxKeyTwo,
          btnBeCp, btnReject, cpCardTitle, imgStatus, loginBonus, nimMessageItemGameContainer,
          otherStatus, receiveStatus, tvStatus, tvSubTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed prefix with the resource name found on the line above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
