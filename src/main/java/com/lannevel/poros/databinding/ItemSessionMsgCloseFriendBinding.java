/*
 * Binds the item_session_msg_close_friend layout to seven children, five TextViews and two
 * ImageViews, under a ConstraintLayout root. inflate produces the tree and may attach it to a
 * parent. bind then looks up the ids in the fields' order and constructs the binding once all
 * succeed. The binding only exposes the found views; it holds no listeners or data of its own.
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

public final class ItemSessionMsgCloseFriendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView agreeTv;

  @NonNull
  public final ImageView giftIv;

  @NonNull
  public final TextView rejectTv;

  @NonNull
  public final TextView sendSubTv;

  @NonNull
  public final TextView sendTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final ImageView vBg;

  /**
   * Private constructor: instances come only from bind, after all seven lookups returned non-null
   * views.
   */
  private ItemSessionMsgCloseFriendBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView agreeTv, @NonNull ImageView giftIv, @NonNull TextView rejectTv,
      @NonNull TextView sendSubTv, @NonNull TextView sendTv, @NonNull TextView titleTv,
      @NonNull ImageView vBg) {
    this.rootView = rootView;
    this.agreeTv = agreeTv;
    this.giftIv = giftIv;
    this.rejectTv = rejectTv;
    this.sendSubTv = sendSubTv;
    this.sendTv = sendTv;
    this.titleTv = titleTv;
    this.vBg = vBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSessionMsgCloseFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSessionMsgCloseFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes the root's LayoutParams here. inflate is told not to
    // attach, so root is always the item view and the optional addView below does the attaching.
    View root = inflater.inflate(R.layout.item_session_msg_close_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSessionMsgCloseFriendBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block at the first null skips the remaining lookups. For example, if
    // rejectTv is missing, sendSubTv, sendTv, titleTv and vBg are never searched and id is left at
    // R.id.rejectTv.
    missingId: {
      id = R.id.agreeTv;
      TextView agreeTv = ViewBindings.findChildViewById(rootView, id);
      if (agreeTv == null) {
        break missingId;
      }

      id = R.id.giftIv;
      ImageView giftIv = ViewBindings.findChildViewById(rootView, id);
      if (giftIv == null) {
        break missingId;
      }

      id = R.id.rejectTv;
      TextView rejectTv = ViewBindings.findChildViewById(rootView, id);
      if (rejectTv == null) {
        break missingId;
      }

      id = R.id.sendSubTv;
      TextView sendSubTv = ViewBindings.findChildViewById(rootView, id);
      if (sendSubTv == null) {
        break missingId;
      }

      id = R.id.sendTv;
      TextView sendTv = ViewBindings.findChildViewById(rootView, id);
      if (sendTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.vBg;
      ImageView vBg = ViewBindings.findChildViewById(rootView, id);
      if (vBg == null) {
        break missingId;
      }

      // The ConstraintLayout cast throws ClassCastException if the layout's root is another type,
      // even when every child was found.
      return new ItemSessionMsgCloseFriendBinding((ConstraintLayout) rootView, agreeTv, giftIv,
          rejectTv, sendSubTv, sendTv, titleTv, vBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
