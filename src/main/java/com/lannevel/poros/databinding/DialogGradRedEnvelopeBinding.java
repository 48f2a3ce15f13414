/*
 * Gives typed access to eleven required views of the dialog_grad_red_envelope layout, including a
 * nested ConstraintLayout and a ConstraintLayout Group. Both inflate overloads end in bind, which
 * checks every id in field order before building the object. A failed lookup aborts with the name
 * of the first missing id, so a layout that only partly matches never yields a binding. The
 * instance holds references only and changes no visibility or text itself.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class DialogGradRedEnvelopeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout below the root, separate from the root view that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout clReGrab;

  /**
   * A ConstraintLayout Group applies its own visibility to every view it references. This
   * overrides visibility set on those views one at a time.
   */
  @NonNull
  public final Group groupCoin;

  @NonNull
  public final ImageView ivReAvatar;

  @NonNull
  public final ImageView ivReClose;

  @NonNull
  public final ImageView ivReGrab;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvReCoin;

  @NonNull
  public final TextView tvReMessage;

  @NonNull
  public final TextView tvReNickname;

  @NonNull
  public final TextView tvReadDetail;

  private DialogGradRedEnvelopeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clReGrab, @NonNull Group groupCoin, @NonNull ImageView ivReAvatar,
      @NonNull ImageView ivReClose, @NonNull ImageView ivReGrab, @NonNull TextView tvCoin,
      @NonNull TextView tvEmpty, @NonNull TextView tvReCoin, @NonNull TextView tvReMessage,
      @NonNull TextView tvReNickname, @NonNull TextView tvReadDetail) {
    this.rootView = rootView;
    this.clReGrab = clReGrab;
    this.groupCoin = groupCoin;
    this.ivReAvatar = ivReAvatar;
    this.ivReClose = ivReClose;
    this.ivReGrab = ivReGrab;
    this.tvCoin = tvCoin;
    this.tvEmpty = tvEmpty;
    this.tvReCoin = tvReCoin;
    this.tvReMessage = tvReMessage;
    this.tvReNickname = tvReNickname;
    this.tvReadDetail = tvReadDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGradRedEnvelopeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGradRedEnvelopeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView separately lets the parent supply layout params
    // without the inflater attaching the view. Attaching with a null parent reaches addView on
    // null.
    View root = inflater.inflate(R.layout.dialog_grad_red_envelope, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGradRedEnvelopeBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.clReGrab;
      // findChildViewById searches each child of the root and that child's descendants, but not
      // the root itself. So each id here must belong to a view below the root.
      ConstraintLayout clReGrab = ViewBindings.findChildViewById(rootView, id);
      if (clReGrab == null) {
        break missingId;
      }

      id = R.id.groupCoin;
      Group groupCoin = ViewBindings.findChildViewById(rootView, id);
      if (groupCoin == null) {
        break missingId;
      }

      id = R.id.ivReAvatar;
      ImageView ivReAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivReAvatar == null) {
        break missingId;
      }

      id = R.id.ivReClose;
      ImageView ivReClose = ViewBindings.findChildViewById(rootView, id);
      if (ivReClose == null) {
        break missingId;
      }

      id = R.id.ivReGrab;
      ImageView ivReGrab = ViewBindings.findChildViewById(rootView, id);
      if (ivReGrab == null) {
        break missingId;
      }

      id = R.id.tvCoin;
      TextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tvReCoin;
      TextView tvReCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvReCoin == null) {
        break missingId;
      }

      id = R.id.tvReMessage;
      TextView tvReMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvReMessage == null) {
        break missingId;
      }

      id = R.id.tvReNickname;
      TextView tvReNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvReNickname == null) {
        break missingId;
      }

      id = R.id.tvReadDetail;
      TextView tvReadDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvReadDetail == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a ConstraintLayout. Any other root type
      // throws ClassCastException.
      return new DialogGradRedEnvelopeBinding((ConstraintLayout) rootView, clReGrab, groupCoin,
          ivReAvatar, ivReClose, ivReGrab, tvCoin, tvEmpty, tvReCoin, tvReMessage, tvReNickname,
          tvReadDetail);
    }
    // If the first ten lookups succeed and tvReadDetail is absent, id holds R.id.tvReadDetail
    // here, and the thrown message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
