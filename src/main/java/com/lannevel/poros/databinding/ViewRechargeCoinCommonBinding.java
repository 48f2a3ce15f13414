/*
 * Binds the shared recharge-coin panel, a ConstraintLayout root with ten required children of
 * text, image, frame, plain view and custom text view types, to typed fields. inflate builds the
 * view tree and passes its root to bind. bind looks each child up by id in a fixed order and
 * constructs the binding only when every lookup succeeds. The first failed lookup stops the
 * search, and that id's resource name goes into the thrown exception.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;
import com.lannevel.poros.widgets.DrawableCenterTextView;
import com.lannevel.porostwo.widgets.JQTextView;

public final class ViewRechargeCoinCommonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DrawableCenterTextView aliPay;

  @NonNull
  public final View line;

  @NonNull
  public final JQTextView payQuickForCoin;

  @NonNull
  public final FrameLayout rechargeFl;

  @NonNull
  public final TextView rechargeTitleTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView tvRechargeTips;

  @NonNull
  public final TextView videoRoomCoinCount;

  @NonNull
  public final ImageView videoRoomRechargeClose;

  @NonNull
  public final DrawableCenterTextView weChatPay;

  /**
   * The constructor takes every view already resolved and does no checks itself. Its only caller
   * here is bind, which has null-checked each view first.
   */
  private ViewRechargeCoinCommonBinding(@NonNull ConstraintLayout rootView,
      @NonNull DrawableCenterTextView aliPay, @NonNull View line,
      @NonNull JQTextView payQuickForCoin, @NonNull FrameLayout rechargeFl,
      @NonNull TextView rechargeTitleTv, @NonNull TextView titleTv,
      @NonNull TextView tvRechargeTips, @NonNull TextView videoRoomCoinCount,
      @NonNull ImageView videoRoomRechargeClose, @NonNull DrawableCenterTextView weChatPay) {
    this.rootView = rootView;
    this.aliPay = aliPay;
    this.line = line;
    this.payQuickForCoin = payQuickForCoin;
    this.rechargeFl = rechargeFl;
    this.rechargeTitleTv = rechargeTitleTv;
    this.titleTv = titleTv;
    this.tvRechargeTips = tvRechargeTips;
    this.videoRoomCoinCount = videoRoomCoinCount;
    this.videoRoomRechargeClose = videoRoomRechargeClose;
    this.weChatPay = weChatPay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRechargeCoinCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRechargeCoinCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so the parent only provides layout params. Attaching happens
    // next and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_recharge_coin_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRechargeCoinCommonBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      id = R.id.aliPay;
      // The generic lookup casts to DrawableCenterTextView at this assignment. A view with this id
      // but of another class throws ClassCastException rather than breaking out to the
      // missing-view message.
      DrawableCenterTextView aliPay = ViewBindings.findChildViewById(rootView, id);
      if (aliPay == null) {
        break missingId;
      }

      // This id comes from another library package's R class, not com.lannevel.poros.R. The child
      // view in the layout must carry that exact id.
      id = com.sobot.chat.R.id.line;
      // The field is typed as a plain View, so a child of any view type with that id is accepted.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.pay_quick_for_coin;
      JQTextView payQuickForCoin = ViewBindings.findChildViewById(rootView, id);
      if (payQuickForCoin == null) {
        break missingId;
      }

      id = R.id.recharge_fl;
      FrameLayout rechargeFl = ViewBindings.findChildViewById(rootView, id);
      if (rechargeFl == null) {
        break missingId;
      }

      id = R.id.recharge_title_tv;
      TextView rechargeTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (rechargeTitleTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.tv_recharge_tips;
      TextView tvRechargeTips = ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeTips == null) {
        break missingId;
      }

      id = R.id.video_room_coin_count;
      TextView videoRoomCoinCount = ViewBindings.findChildViewById(rootView, id);
      if (videoRoomCoinCount == null) {
        break missingId;
      }

      id = R.id.video_room_recharge_close;
      ImageView videoRoomRechargeClose = ViewBindings.findChildViewById(rootView, id);
      if (videoRoomRechargeClose == null) {
        break missingId;
      }

      // weChatPay is checked last. If it and aliPay are both absent, the message names aliPay,
      // because the search stops at the first gap.
      id = R.id.weChatPay;
      DrawableCenterTextView weChatPay = ViewBindings.findChildViewById(rootView, id);
      if (weChatPay == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout. A layout whose root has another type throws
      // ClassCastException here, only after all ten lookups have passed.
      return new ViewRechargeCoinCommonBinding((ConstraintLayout) rootView, aliPay, line,
          payQuickForCoin, rechargeFl, rechargeTitleTv, titleTv, tvRechargeTips, videoRoomCoinCount,
          videoRoomRechargeClose, weChatPay);
    }
    // getResourceName turns the int id into its package:type/entry form, so the message shows a
    // readable name rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
