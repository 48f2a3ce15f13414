/*
 * Exposes the views of the cp_invite_dialog layout as final fields. inflate builds that layout and
 * passes its root to bind. bind takes the root itself as the bg field, looks up the other
 * seventeen children by id in a fixed order, and passes them all to the private constructor.
 * getRoot and bg return the same ConstraintLayout object. If any lookup returns null, bind throws
 * a NullPointerException carrying that id's resource name, so a half-filled binding never leaves
 * bind.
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

public final class LanvaNoDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout avatarLayout;

  /**
   * Not looked up by id; it is the root itself, so it refers to the same object as rootView.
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

  /**
   * A ConstraintLayout Group: it refers to other views by id to change their visibility together
   * rather than containing them.
   */
  @NonNull
  public final Group receiveGroup;

  /**
   * The only LinearLayout field here; the layout must declare that class under send_layout or bind
   * fails with a ClassCastException.
   */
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
   * bind passes the same instance for rootView and bg.
   */
  private LanvaNoDialogBinding(@NonNull ConstraintLayout rootView,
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
  public static LanvaNoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LanvaNoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout inflated here is cp_invite_dialog, so the ids bind searches for must exist in
    // that file; attachToRoot stays false and attaching is done below.
    View root = inflater.inflate(R.layout.cp_invite_dialog, parent, false);
    // A true attachToParent requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LanvaNoDialogBinding bind(@NonNull View rootView) {
    // Look up each required child; break out with the id of the first one missing.
    int id;
    // If btn_reject is missing, the lookups of avatar_layout, bg_view and btn_confirm succeed, id
    // is then set to R.id.btn_reject, the search returns null, and the break carries that id to
    // the throw.
    missingId: {
      id = R.id.avatar_layout;
      ConstraintLayout avatarLayout = ViewBindings.findChildViewById(rootView, id);
      if (avatarLayout == null) {
        break missingId;
      }

      // This cast runs right after the first lookup, before the rest, so a root of another type
      // throws ClassCastException even when later views are also missing; it needs no null check
      // since it is the argument itself.
      ConstraintLayout bg = (ConstraintLayout) rootView;

      id = R.id.bg_view;
      ImageView bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_reject;
      TextView btnReject = ViewBindings.findChildViewById(rootView, id);
      if (btnReject == null) {
        break missingId;
      }

      id = R.id.card;
      ConstraintLayout card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.close_view;
      ImageView closeView = ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.invite_hint_title;
      TextView inviteHintTitle = ViewBindings.findChildViewById(rootView, id);
      if (inviteHintTitle == null) {
        break missingId;
      }

      id = R.id.iv_avatar_left;
      ImageView ivAvatarLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarLeft == null) {
        break missingId;
      }

      id = R.id.iv_avatar_right;
      ImageView ivAvatarRight = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarRight == null) {
        break missingId;
      }

      id = R.id.receive_group;
      // The Group is found like any other child, so its id must be present as a view in the tree.
      Group receiveGroup = ViewBindings.findChildViewById(rootView, id);
      if (receiveGroup == null) {
        break missingId;
      }

      id = R.id.send_layout;
      LinearLayout sendLayout = ViewBindings.findChildViewById(rootView, id);
      if (sendLayout == null) {
        break missingId;
      }

      id = R.id.title_view;
      ImageView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_desc_1;
      TextView tvDesc1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc1 == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_tip;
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

      // The root is cast again here; it is the same object already held in bg.
      return new LanvaNoDialogBinding((ConstraintLayout) rootView, avatarLayout, bg, bgView,
          btnConfirm, btnReject, card, closeView, inviteHintTitle, ivAvatarLeft, ivAvatarRight,
          receiveGroup, sendLayout, titleView, tvDesc1, tvSubtitle, tvTip, waitTip, waitTitle);
    }
    // Reached only through a break; getResourceName gives the readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
