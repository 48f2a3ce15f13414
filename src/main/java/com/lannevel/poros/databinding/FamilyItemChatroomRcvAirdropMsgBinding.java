/*
 * Wraps the family_item_chatroom_rcv_airdrop_msg layout and exposes its ivAirdrop image and
 * tvTitle text as typed fields. inflate builds the layout and hands the root to bind, which finds
 * both children by id and either constructs the holder or throws a NullPointerException naming the
 * missing id. Nothing is cached between calls; each bind call makes a new holder.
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

public final class FamilyItemChatroomRcvAirdropMsgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAirdrop;

  @NonNull
  public final TextView tvTitle;

  private FamilyItemChatroomRcvAirdropMsgBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAirdrop, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivAirdrop = ivAirdrop;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FamilyItemChatroomRcvAirdropMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FamilyItemChatroomRcvAirdropMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only provides layout params because attachToRoot is false; attaching
    // is done separately below so it happens once.
    View root = inflater.inflate(R.layout.family_item_chatroom_rcv_airdrop_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FamilyItemChatroomRcvAirdropMsgBinding bind(@NonNull View rootView) {
    // id is overwritten before each lookup, so once the block is left early it still holds the id
    // that failed.
    int id;
    missingId: {
      // iv_airdrop is checked before tv_title; if both are absent, only iv_airdrop appears in the
      // error.
      id = R.id.iv_airdrop;
      ImageView ivAirdrop = ViewBindings.findChildViewById(rootView, id);
      if (ivAirdrop == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting requires the layout's root to be a LinearLayout, otherwise ClassCastException is
      // thrown here.
      return new FamilyItemChatroomRcvAirdropMsgBinding((LinearLayout) rootView, ivAirdrop,
          tvTitle);
    }
    // getResourceName converts the int id into a readable package:id/name string for the message,
    // e.g. a missing tv_title gives a message ending in ":id/tv_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
