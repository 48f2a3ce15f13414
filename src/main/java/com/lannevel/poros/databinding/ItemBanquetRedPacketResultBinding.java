/*
 * Holds the LinearLayout root of item_banquet_red_packet_result and its two TextViews, detailBt
 * and msgTv. Callers get one either from an inflate overload or by passing an already inflated
 * view to bind. Every path ends in bind, which resolves both children and alone calls the private
 * constructor.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class ItemBanquetRedPacketResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView detailBt;

  @NonNull
  public final TextView msgTv;

  /**
   * Private, so instances come only from bind, after both children have been found non-null.
   */
  private ItemBanquetRedPacketResultBinding(@NonNull LinearLayout rootView,
      @NonNull TextView detailBt, @NonNull TextView msgTv) {
    this.rootView = rootView;
    this.detailBt = detailBt;
    this.msgTv = msgTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBanquetRedPacketResultBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater does not turn the root's XML layout attributes into layout
    // params. Use the three-argument overload when the parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBanquetRedPacketResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root, not the parent. Attaching,
    // when requested, is a separate addView call and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_banquet_red_packet_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBanquetRedPacketResultBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      TextView detailBt = ViewBindings.findChildViewById(rootView, R.id.detailBt);
      if (detailBt == null) {
        id = R.id.detailBt;
        break missingId;
      }

      // Lookup order matters only for the error message: if both children are absent, detailBt is
      // the one named in the exception.
      TextView msgTv = ViewBindings.findChildViewById(rootView, R.id.msgTv);
      if (msgTv == null) {
        id = R.id.msgTv;
        break missingId;
      }

      // The view passed to bind must be a LinearLayout; any other type fails here with
      // ClassCastException.
      return new ItemBanquetRedPacketResultBinding((LinearLayout) rootView, detailBt, msgTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
