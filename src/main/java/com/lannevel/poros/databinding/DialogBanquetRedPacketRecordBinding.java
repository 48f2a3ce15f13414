/*
 * Binds dialog_banquet_red_packet_record, rooted in a FrameLayout, with a close image, two text
 * views, a RedPacketListView and a Space. Callers get a binding either through inflate, which
 * reads the layout from this package's R and passes the tree to bind, or by calling bind directly.
 * bind checks five ids in order and returns a binding only when all are present.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;
import com.lannevel.porostwo.business.family.view.RedPacketListView;

public final class DialogBanquetRedPacketRecordBinding implements ViewBinding {
  /**
   * The root here is a FrameLayout, so getRoot and the cast in bind use that type rather than
   * ConstraintLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView closeBt;

  @NonNull
  public final TextView giftCoinTv;

  @NonNull
  public final RedPacketListView listView;

  @NonNull
  public final TextView pointsTv;

  /**
   * A Space only takes up room in layout and draws nothing. It is still a required view, so
   * removing it from the layout makes bind fail.
   */
  @NonNull
  public final Space spaceView;

  private DialogBanquetRedPacketRecordBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView closeBt, @NonNull TextView giftCoinTv, @NonNull RedPacketListView listView,
      @NonNull TextView pointsTv, @NonNull Space spaceView) {
    this.rootView = rootView;
    this.closeBt = closeBt;
    this.giftCoinTv = giftCoinTv;
    this.listView = listView;
    this.pointsTv = pointsTv;
    this.spaceView = spaceView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBanquetRedPacketRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBanquetRedPacketRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes the root's layout params here. Adding to it happens below
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_banquet_red_packet_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBanquetRedPacketRecordBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.close_bt;
      ImageView closeBt = ViewBindings.findChildViewById(rootView, id);
      if (closeBt == null) {
        break missingId;
      }

      id = R.id.gift_coin_tv;
      TextView giftCoinTv = ViewBindings.findChildViewById(rootView, id);
      if (giftCoinTv == null) {
        break missingId;
      }

      // The camelCase id name listView is also used by the rule dialog binding. The lookup is
      // limited to this rootView, so the shared name does not mix the two layouts.
      id = R.id.listView;
      RedPacketListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.points_tv;
      TextView pointsTv = ViewBindings.findChildViewById(rootView, id);
      if (pointsTv == null) {
        break missingId;
      }

      id = R.id.space_view;
      Space spaceView = ViewBindings.findChildViewById(rootView, id);
      if (spaceView == null) {
        break missingId;
      }

      // All five lookups succeeded. A root that is not a FrameLayout throws ClassCastException at
      // this cast.
      return new DialogBanquetRedPacketRecordBinding((FrameLayout) rootView, closeBt, giftCoinTv,
          listView, pointsTv, spaceView);
    }
    // Example: if points_tv is missing, close_bt, gift_coin_tv and listView were found, and the
    // error names points_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
