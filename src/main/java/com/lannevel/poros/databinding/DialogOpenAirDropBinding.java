/*
 * Gives typed access to the eleven child views of the air-drop dialog layout, from the container
 * and close button to the gift, status, tips and title texts. Both inflate overloads funnel into
 * bind, which resolves each child beneath the root, and the private constructor only stores what
 * bind found. The fields are final, so an instance keeps the references from bind time and never
 * looks views up again.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.im.kit.R;

public final class DialogOpenAirDropBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivTitle;

  /**
   * A ConstraintLayout Group draws nothing itself; changing its visibility changes the visibility
   * of the views it references in the layout.
   */
  @NonNull
  public final Group rcvGift;

  @NonNull
  public final TextView tvAirdrop;

  @NonNull
  public final TextView tvGiftName;

  @NonNull
  public final TextView tvRcvStatus;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only path to an instance, and every field is non-null once one exists.
   */
  private DialogOpenAirDropBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView ivClose, @NonNull ImageView ivGift,
      @NonNull ImageView ivHead, @NonNull ImageView ivTitle, @NonNull Group rcvGift,
      @NonNull TextView tvAirdrop, @NonNull TextView tvGiftName, @NonNull TextView tvRcvStatus,
      @NonNull TextView tvTips, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.container = container;
    this.ivClose = ivClose;
    this.ivGift = ivGift;
    this.ivHead = ivHead;
    this.ivTitle = ivTitle;
    this.rcvGift = rcvGift;
    this.tvAirdrop = tvAirdrop;
    this.tvGiftName = tvGiftName;
    this.tvRcvStatus = tvRcvStatus;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOpenAirDropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOpenAirDropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here because inflating with it true would return the parent instead
    // of the layout root; a non-null parent still lends its layout params to the root.
    View root = inflater.inflate(R.layout.dialog_open_air_drop, parent, false);
    if (attachToParent) {
      // This dereferences parent, so attachToParent true needs a non-null parent despite the
      // @Nullable annotation.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOpenAirDropBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its ID for the error message.
    int id;
    missingId: {
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_gift;
      ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_title;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = 2131365874;
      Group rcvGift = ViewBindings.findChildViewById(rootView, id);
      if (rcvGift == null) {
        break missingId;
      }

      id = 2131368170;
      TextView tvAirdrop = ViewBindings.findChildViewById(rootView, id);
      if (tvAirdrop == null) {
        break missingId;
      }

      id = 2131368456;
      TextView tvGiftName = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftName == null) {
        break missingId;
      }

      id = R.id.tv_rcv_status;
      TextView tvRcvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvRcvStatus == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; otherwise a
      // ClassCastException is thrown after all eleven children were found.
      return new DialogOpenAirDropBinding((ConstraintLayout) rootView, container, ivClose, ivGift,
          ivHead, ivTitle, rcvGift, tvAirdrop, tvGiftName, tvRcvStatus, tvTips, tvTitle);
    }
    // id still holds the last ID assigned before the break; for example, if iv_close and tv_tips
    // are both absent, the search stops at iv_close and the message names that resource.
    // getResourceName throws Resources.NotFoundException when the ID has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
