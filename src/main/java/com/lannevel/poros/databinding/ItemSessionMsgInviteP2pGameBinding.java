/*
 * Gives typed access to the views of the item_session_msg_invite_p2p_game layout: a
 * ConstraintLayout root, a background view, an image and three text views. Both inflate overloads
 * build the view tree and pass it to bind, and bind can also be called on a view that already
 * exists. bind looks up each child once and stops at the first one it cannot find, so any instance
 * it returns holds a non-null reference for all five.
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

public final class ItemSessionMsgInviteP2pGameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bgInviteText;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final TextView tvGameName;

  @NonNull
  public final TextView tvInviteText;

  @NonNull
  public final TextView tvTime;

  private ItemSessionMsgInviteP2pGameBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bgInviteText, @NonNull ImageView imgBg, @NonNull TextView tvGameName,
      @NonNull TextView tvInviteText, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.bgInviteText = bgInviteText;
    this.imgBg = imgBg;
    this.tvGameName = tvGameName;
    this.tvInviteText = tvInviteText;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSessionMsgInviteP2pGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to the inflater even when attaching, so the parent only supplies layout params
   * for the root, and the view is then added to it by hand. A true attachToParent needs a non-null
   * parent, because addView is called on it directly.
   */
  @NonNull
  public static ItemSessionMsgInviteP2pGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_session_msg_invite_p2p_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSessionMsgInviteP2pGameBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching. When a break leaves this labeled block, id still
    // holds the first child that was not found, and the code after the block reports that one.
    missingId: {
      id = 2131362113;
      View bgInviteText = ViewBindings.findChildViewById(rootView, id);
      if (bgInviteText == null) {
        break missingId;
      }

      id = 2131363741;
      ImageView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = 2131368426;
      TextView tvGameName = ViewBindings.findChildViewById(rootView, id);
      if (tvGameName == null) {
        break missingId;
      }

      id = 2131368503;
      TextView tvInviteText = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteText == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root is cast without a check. A layout whose root is not a ConstraintLayout makes this
      // throw ClassCastException instead of the missing-view error.
      return new ItemSessionMsgInviteP2pGameBinding((ConstraintLayout) rootView, bgInviteText,
          imgBg, tvGameName, tvInviteText, tvTime);
    }
    // Reached only through a break. The failing id is turned into its resource name so that the
    // message names the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
