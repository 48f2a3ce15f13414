/*
 * Binds the dialog_live_invite_mic layout, a ConstraintLayout root with a head image, a confirm
 * LinearLayout and five text views. inflate produces a detached tree, adds it to the parent only
 * on request, and passes it to bind. bind looks up the seven children in a fixed order and throws
 * on the first one absent, so every public field is set whenever a binding exists.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lannevel.poros.R;

public final class DialogLiveInviteMicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivInviteMicHead;

  /**
   * Separate from tvConfirm; both lookups must succeed, so a layout lacking either one fails in
   * bind.
   */
  @NonNull
  public final LinearLayout llConfirm;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvInviteMicTitle;

  @NonNull
  public final TextView tvMicTips;

  /**
   * Private, so instances come only from bind after all seven children are found.
   */
  private DialogLiveInviteMicBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivInviteMicHead, @NonNull LinearLayout llConfirm,
      @NonNull TextView tvCancel, @NonNull TextView tvCoin, @NonNull TextView tvConfirm,
      @NonNull TextView tvInviteMicTitle, @NonNull TextView tvMicTips) {
    this.rootView = rootView;
    this.ivInviteMicHead = ivInviteMicHead;
    this.llConfirm = llConfirm;
    this.tvCancel = tvCancel;
    this.tvCoin = tvCoin;
    this.tvConfirm = tvConfirm;
    this.tvInviteMicTitle = tvInviteMicTitle;
    this.tvMicTips = tvMicTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveInviteMicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveInviteMicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so root stays the layout's root. The addView below requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_live_invite_mic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveInviteMicBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup and the block breaks on the first null. For example, with
    // tvCoin missing, ivInviteMicHead, llConfirm and tvCancel resolve, and id still holds tvCoin's
    // id at the error path.
    missingId: {
      id = R.id.iv_invite_mic_head;
      ImageView ivInviteMicHead = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivInviteMicHead == null) {
        break missingId;
      }

      id = R.id.ll_confirm;
      LinearLayout llConfirm = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llConfirm == null) {
        break missingId;
      }

      id = 2131368216;
      TextView tvCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = 2131368251;
      TextView tvCoin = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = 2131368269;
      TextView tvConfirm = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = 2131368502;
      TextView tvInviteMicTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInviteMicTitle == null) {
        break missingId;
      }

      id = R.id.tv_mic_tips;
      TextView tvMicTips = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMicTips == null) {
        break missingId;
      }

      // Every lookup has succeeded here; the root must be a ConstraintLayout or this cast throws
      // ClassCastException.
      return new DialogLiveInviteMicBinding((ConstraintLayout) rootView, ivInviteMicHead,
          llConfirm, tvCancel, tvCoin, tvConfirm, tvInviteMicTitle, tvMicTips);
    }
    // getResourceName gives a package:type/entry string, which concat appends to the fixed message
    // prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
