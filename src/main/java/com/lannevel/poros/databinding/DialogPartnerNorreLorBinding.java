/*
 * Wraps the inflated dialog_partner_room_share layout in an object holding its ConstraintLayout
 * root and typed, non-null references to nine child views. Both inflate methods build the view
 * tree and pass it to bind, which can also be called on a tree inflated elsewhere. bind looks up
 * every child by id and either builds the binding or throws. The references are final, so a
 * binding stays tied to the tree it was made from.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class DialogPartnerNorreLorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnCopy;

  @NonNull
  public final TextView btnSend;

  @NonNull
  public final EditText etRoomId;

  @NonNull
  public final ImageView ivScreenshot;

  @NonNull
  public final LinearLayout llRoomIdDisplay;

  @NonNull
  public final View picBgView;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvRoomIdDisplay;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument.
   */
  private DialogPartnerNorreLorBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnCopy, @NonNull TextView btnSend, @NonNull EditText etRoomId,
      @NonNull ImageView ivScreenshot, @NonNull LinearLayout llRoomIdDisplay,
      @NonNull View picBgView, @NonNull TextView tvHint, @NonNull TextView tvRoomIdDisplay,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCopy = btnCopy;
    this.btnSend = btnSend;
    this.etRoomId = etRoomId;
    this.ivScreenshot = ivScreenshot;
    this.llRoomIdDisplay = llRoomIdDisplay;
    this.picBgView = picBgView;
    this.tvHint = tvHint;
    this.tvRoomIdDisplay = tvRoomIdDisplay;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPartnerNorreLorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPartnerNorreLorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with a false flag lets the inflater build layout params for the root without
    // adding it to the parent.
    View root = inflater.inflate(R.layout.dialog_partner_room_share, parent, false);
    // Attaching happens here instead, so a true flag needs a non-null parent for this addView
    // call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPartnerNorreLorBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A failed lookup breaks out of this block with id still holding that view's id. For example,
    // if btn_send is absent, id is R.id.btn_send and the seven lookups after it never run.
    missingId: {
      id = R.id.btn_copy;
      TextView btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.btn_send;
      TextView btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.et_room_id;
      EditText etRoomId = ViewBindings.findChildViewById(rootView, id);
      if (etRoomId == null) {
        break missingId;
      }

      id = R.id.iv_screenshot;
      ImageView ivScreenshot = ViewBindings.findChildViewById(rootView, id);
      if (ivScreenshot == null) {
        break missingId;
      }

      id = R.id.ll_room_id_display;
      LinearLayout llRoomIdDisplay = ViewBindings.findChildViewById(rootView, id);
      if (llRoomIdDisplay == null) {
        break missingId;
      }

      id = R.id.pic_bg_view;
      View picBgView = ViewBindings.findChildViewById(rootView, id);
      if (picBgView == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_room_id_display;
      TextView tvRoomIdDisplay = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomIdDisplay == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the root itself to be a ConstraintLayout, or a ClassCastException is
      // thrown even when every child was found.
      return new DialogPartnerNorreLorBinding((ConstraintLayout) rootView, btnCopy, btnSend,
          etRoomId, ivScreenshot, llRoomIdDisplay, picBgView, tvHint, tvRoomIdDisplay, tvTitle);
    }
    // getResourceName turns the numeric id into its resource name, so the message names the view
    // instead of giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
