/*
 * Holds typed references to the views of the message_item_cp_pk_share layout, whose root is a
 * ConstraintLayout. Both inflate overloads build the view tree and pass it to bind, which finds
 * six child views by id and hands them to the private constructor. If any child is absent, bind
 * throws instead of returning, so every field of a returned instance is non-null.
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

public final class MessageItemCpPkShareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivPk;

  @NonNull
  public final TextView tvAccept;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvRoomName;

  @NonNull
  public final View vBg;

  private MessageItemCpPkShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCover, @NonNull ImageView ivPk, @NonNull TextView tvAccept,
      @NonNull TextView tvDesc, @NonNull TextView tvRoomName, @NonNull View vBg) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.ivPk = ivPk;
    this.tvAccept = tvAccept;
    this.tvDesc = tvDesc;
    this.tvRoomName = tvRoomName;
    this.vBg = vBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageItemCpPkShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageItemCpPkShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the layout's own root is returned and parent
    // only lends layout parameters. The view is then added by hand, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.message_item_cp_pk_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageItemCpPkShareBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so breaking out leaves id on the missing view:
    // with iv_cover found and iv_pk absent, id is R.id.iv_pk.
    missingId: {
      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_pk;
      ImageView ivPk = ViewBindings.findChildViewById(rootView, id);
      if (ivPk == null) {
        break missingId;
      }

      id = R.id.tv_accept;
      TextView tvAccept = ViewBindings.findChildViewById(rootView, id);
      if (tvAccept == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_room_name;
      TextView tvRoomName = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomName == null) {
        break missingId;
      }

      id = R.id.v_bg;
      View vBg = ViewBindings.findChildViewById(rootView, id);
      if (vBg == null) {
        break missingId;
      }

      // The cast requires the bound view to be a ConstraintLayout; any other root fails here with
      // a ClassCastException.
      return new MessageItemCpPkShareBinding((ConstraintLayout) rootView, ivCover, ivPk, tvAccept,
          tvDesc, tvRoomName, vBg);
    }
    // Converts the id of the first missing child into its full resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
