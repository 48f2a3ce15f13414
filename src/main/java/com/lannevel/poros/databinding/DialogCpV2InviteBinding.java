/*
 * Inflates the dialog_cp_v2_invite layout and exposes its required views as typed final fields, so
 * callers skip repeated findViewById calls and casts. Both inflate overloads end in bind, which
 * looks up each required child by id and stops at the first one that is absent; if all are found,
 * it hands them to the private constructor. Since the constructor is private, bind is the only way
 * to get an instance, and every instance holds a non-null reference in each field. A missing child
 * makes bind throw rather than return a partly filled binding.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class DialogCpV2InviteBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; it is the view given to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout avatarLayout;

  /**
   * Refers to the same object as rootView, not to a separate child; see bind.
   */
  @NonNull
  public final ConstraintLayout bg;

  @NonNull
  public final ImageView bgView;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final TextView btnReject;

  @NonNull
  public final ConstraintLayout card;

  @NonNull
  public final ImageView closeView;

  @NonNull
  public final TextView inviteHintTitle;

  @NonNull
  public final ImageView ivAvatarLeft;

  @NonNull
  public final ImageView ivAvatarRight;

  @NonNull
  public final Group receiveGroup;

  @NonNull
  public final LinearLayout sendLayout;

  @NonNull
  public final ImageView titleView;

  @NonNull
  public final TextView tvDesc1;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView waitTip;

  @NonNull
  public final TextView waitTitle;

  /**
   * Only stores references and checks nothing, so bind must have verified every argument before
   * calling it.
   */
  private DialogCpV2InviteBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout avatarLayout, @NonNull ConstraintLayout bg,
      @NonNull ImageView bgView, @NonNull TextView btnConfirm, @NonNull TextView btnReject,
      @NonNull ConstraintLayout card, @NonNull ImageView closeView,
      @NonNull TextView inviteHintTitle, @NonNull ImageView ivAvatarLeft,
      @NonNull ImageView ivAvatarRight, @NonNull Group receiveGroup,
      @NonNull LinearLayout sendLayout, @NonNull ImageView titleView, @NonNull TextView tvDesc1,
      @NonNull TextView tvSubtitle, @NonNull TextView tvTip, @NonNull TextView waitTip,
      @NonNull TextView waitTitle) {
    this.rootView = rootView;
    this.avatarLayout = avatarLayout;
    this.bg = bg;
    this.bgView = bgView;
    this.btnConfirm = btnConfirm;
    this.btnReject = btnReject;
    this.card = card;
    this.closeView = closeView;
    this.inviteHintTitle = inviteHintTitle;
    this.ivAvatarLeft = ivAvatarLeft;
    this.ivAvatarRight = ivAvatarRight;
    this.receiveGroup = receiveGroup;
    this.sendLayout = sendLayout;
    this.titleView = titleView;
    this.tvDesc1 = tvDesc1;
    this.tvSubtitle = tvSubtitle;
    this.tvTip = tvTip;
    this.waitTip = waitTip;
    this.waitTitle = waitTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCpV2InviteBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so the root's
    // layout_* attributes are not applied until it is added somewhere with its own params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCpV2InviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater create layout params suited to
    // the parent's type without adding the view yet; attaching is done separately below.
    View root = inflater.inflate(R.layout.dialog_cp_v2_invite, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCpV2InviteBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The checks run in a fixed order, so if both btnConfirm and tvTip are absent the error names
    // btnConfirm, the earlier one; reordering the lookups changes which id gets reported.
    missingId: {
      id = R.id.avatarLayout;
      ConstraintLayout avatarLayout = ViewBindings.findChildViewById(rootView, id);
      if (avatarLayout == null) {
        break missingId;
      }

      // Not looked up: bg is the root itself, so binding.bg == binding.getRoot(), and a
      // ClassCastException is thrown here if the root is not a ConstraintLayout.
      ConstraintLayout bg = (ConstraintLayout) rootView;

      id = R.id.bg_view;
      // findChildViewById is generic, so the cast to ImageView happens at this assignment; a view
      // with this id of another type throws ClassCastException instead of yielding null.
      ImageView bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btnReject;
      TextView btnReject = ViewBindings.findChildViewById(rootView, id);
      if (btnReject == null) {
        break missingId;
      }

      id = R.id.card;
      ConstraintLayout card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.closeView;
      ImageView closeView = ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.inviteHintTitle;
      TextView inviteHintTitle = ViewBindings.findChildViewById(rootView, id);
      if (inviteHintTitle == null) {
        break missingId;
      }

      id = R.id.ivAvatarLeft;
      ImageView ivAvatarLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarLeft == null) {
        break missingId;
      }

      id = R.id.ivAvatarRight;
      ImageView ivAvatarRight = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarRight == null) {
        break missingId;
      }

      id = R.id.receiveGroup;
      Group receiveGroup = ViewBindings.findChildViewById(rootView, id);
      if (receiveGroup == null) {
        break missingId;
      }

      id = R.id.sendLayout;
      LinearLayout sendLayout = ViewBindings.findChildViewById(rootView, id);
      if (sendLayout == null) {
        break missingId;
      }

      id = R.id.titleView;
      ImageView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tvDesc1;
      TextView tvDesc1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc1 == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.wait_tip;
      TextView waitTip = ViewBindings.findChildViewById(rootView, id);
      if (waitTip == null) {
        break missingId;
      }

      id = R.id.wait_title;
      TextView waitTitle = ViewBindings.findChildViewById(rootView, id);
      if (waitTitle == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded; together with bg they fill the eighteen
      // public fields.
      return new DialogCpV2InviteBinding((ConstraintLayout) rootView, avatarLayout, bg, bgView,
          btnConfirm, btnReject, card, closeView, inviteHintTitle, ivAvatarLeft, ivAvatarRight,
          receiveGroup, sendLayout, titleView, tvDesc1, tvSubtitle, tvTip, waitTip, waitTitle);
    }
    // Turns the numeric id into a resource name of the form package:type/entry for a readable
    // message; getResourceName throws Resources.NotFoundException if the id is unknown to these
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps bind from ever returning null; the message is "Missing required view with ID:
    // " followed by the name above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
