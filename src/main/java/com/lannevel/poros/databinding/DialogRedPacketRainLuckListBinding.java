/*
 * Binds the dialog_red_packet_rain_luck_list layout, a LinearLayout root holding a close ImageView
 * and a RecyclerView. inflate always inflates detached, optionally adds the root to the parent,
 * then hands it to bind, which looks up both children by id and throws on the first one missing.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class DialogRedPacketRainLuckListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rcvLuckList;

  private DialogRedPacketRainLuckListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivClose, @NonNull RecyclerView rcvLuckList) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rcvLuckList = rcvLuckList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRedPacketRainLuckListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRedPacketRainLuckListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root's layout params come from the
    // parent; a true attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.dialog_red_packet_rain_luck_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRedPacketRainLuckListBinding bind(@NonNull View rootView) {
    int id;
    // ViewBindings.findChildViewById searches only the root's descendants, not the root itself;
    // iv_close is checked before rcv_luck_list, so if both are absent the message names iv_close.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rcv_luck_list;
      RecyclerView rcvLuckList = ViewBindings.findChildViewById(rootView, id);
      if (rcvLuckList == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new DialogRedPacketRainLuckListBinding((LinearLayout) rootView, ivClose, rcvLuckList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
