/*
 * Binds the dialog layout for sending a CP gift together with a close-friend pick: a LinearLayout
 * root holding a KinTextListView, a send text, a close image and two avatar images. Both inflate
 * overloads end in bind, which looks up the five children in order. bind returns a holder only
 * when all five are present and otherwise throws with the first missing id's name.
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
import com.lannevel.porostwo.business.family.view.KinTextListView;

public final class CpSendGiftAddCloseFriendDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as KinTextListView, so the layout must declare that class under kin_list_view, or bind
   * throws ClassCastException.
   */
  @NonNull
  public final KinTextListView kinListView;

  /**
   * The send control is a TextView rather than a Button; tap handling goes through View click
   * listeners.
   */
  @NonNull
  public final TextView btnSend;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView avatarLeft;

  @NonNull
  public final ImageView avatarRight;

  private CpSendGiftAddCloseFriendDialogBinding(@NonNull LinearLayout rootView,
      @NonNull KinTextListView kinListView, @NonNull TextView btnSend, @NonNull ImageView ivClose,
      @NonNull ImageView avatarLeft, @NonNull ImageView avatarRight) {
    this.rootView = rootView;
    this.kinListView = kinListView;
    this.btnSend = btnSend;
    this.ivClose = ivClose;
    this.avatarLeft = avatarLeft;
    this.avatarRight = avatarRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CpSendGiftAddCloseFriendDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CpSendGiftAddCloseFriendDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; with attachToParent true the root is added below, so
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.cp_send_gift_add_close_friend_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CpSendGiftAddCloseFriendDialogBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup breaks out of this block, skipping the constructor, with id left
    // naming that view; for example, a missing iv_close is reported even if the avatars are also
    // absent.
    missingId: {
      id = R.id.kin_list_view;
      KinTextListView kinListView = ViewBindings.findChildViewById(rootView, id);
      if (kinListView == null) {
        break missingId;
      }

      id = R.id.btn_send;
      TextView btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.avatar_left;
      ImageView avatarLeft = ViewBindings.findChildViewById(rootView, id);
      if (avatarLeft == null) {
        break missingId;
      }

      id = R.id.avatar_right;
      ImageView avatarRight = ViewBindings.findChildViewById(rootView, id);
      if (avatarRight == null) {
        break missingId;
      }

      // All five children are non-null here; the root cast throws ClassCastException if the dialog
      // root is not a LinearLayout.
      return new CpSendGiftAddCloseFriendDialogBinding((LinearLayout) rootView, kinListView,
          btnSend, ivClose, avatarLeft, avatarRight);
    }
    // The failing id becomes its package:type/entry name so the thrown NullPointerException says
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
