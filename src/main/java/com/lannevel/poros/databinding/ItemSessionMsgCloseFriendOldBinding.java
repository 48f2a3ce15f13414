/*
 * Binds the item_session_msg_close_friend_old layout using the same seven id names, view types and
 * lookup order as ItemSessionMsgCloseFriendBinding, so code can read agreeTv, rejectTv and the
 * rest the same way from either binding. inflate builds the tree and can attach it. bind resolves
 * each id and fails with a NullPointerException at the first one missing. The private constructor
 * stores the results in final fields.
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

public final class ItemSessionMsgCloseFriendOldBinding implements ViewBinding {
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

  private ItemSessionMsgCloseFriendOldBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemSessionMsgCloseFriendOldBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root's layout_ attributes produce no LayoutParams and the caller
    // gets a detached view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSessionMsgCloseFriendOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to inflate, which would return the parent, so root stays the item
    // view. addView below needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_session_msg_close_friend_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSessionMsgCloseFriendOldBinding bind(@NonNull View rootView) {
    int id;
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

      // Last lookup: reaching the return below means all seven were found. If only this one is
      // absent, id is R.id.vBg when the block is left.
      id = R.id.vBg;
      ImageView vBg = ViewBindings.findChildViewById(rootView, id);
      if (vBg == null) {
        break missingId;
      }

      return new ItemSessionMsgCloseFriendOldBinding((ConstraintLayout) rootView, agreeTv, giftIv,
          rejectTv, sendSubTv, sendTv, titleTv, vBg);
    }
    // Here id names the failed lookup. getResourceName expands it to package:type/entry text for
    // the exception message, e.g. "<package>:id/vBg".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
