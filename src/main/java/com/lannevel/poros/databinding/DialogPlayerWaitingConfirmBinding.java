/*
 * Binds the views of the dialog_player_waiting_confirm layout to typed fields. Either inflate
 * overload inflates that layout and passes the root to bind. bind resolves nine required children
 * by ID in a fixed order and throws at the first one absent. Otherwise it wraps the root and the
 * nine views in one holder whose final fields callers use directly.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

/**
 * Each instance fixes its ten references at construction and nothing reassigns them, so views
 * swapped into the tree after binding are not picked up.
 */
public final class DialogPlayerWaitingConfirmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dialogAcceptBtn;

  /**
   * Plain View, so only base View methods are exposed through this field.
   */
  @NonNull
  public final View dialogBgView;

  @NonNull
  public final TextView dialogGoAccompanyBtn;

  @NonNull
  public final TextView dialogSwitchHint1Text;

  @NonNull
  public final TextView dialogSwitchHint2Text;

  @NonNull
  public final TextView dialogSwitchHint3Text;

  @NonNull
  public final TextView dialogSwitchTitleText;

  @NonNull
  public final AppCompatImageView switchGameOriginImage;

  @NonNull
  public final AppCompatImageView switchGameTargetImage;

  /**
   * Private, so instances come only from bind, whose checks ensure every argument is non-null.
   */
  private DialogPlayerWaitingConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dialogAcceptBtn, @NonNull View dialogBgView,
      @NonNull TextView dialogGoAccompanyBtn, @NonNull TextView dialogSwitchHint1Text,
      @NonNull TextView dialogSwitchHint2Text, @NonNull TextView dialogSwitchHint3Text,
      @NonNull TextView dialogSwitchTitleText,
      @NonNull AppCompatImageView switchGameOriginImage,
      @NonNull AppCompatImageView switchGameTargetImage) {
    this.rootView = rootView;
    this.dialogAcceptBtn = dialogAcceptBtn;
    this.dialogBgView = dialogBgView;
    this.dialogGoAccompanyBtn = dialogGoAccompanyBtn;
    this.dialogSwitchHint1Text = dialogSwitchHint1Text;
    this.dialogSwitchHint2Text = dialogSwitchHint2Text;
    this.dialogSwitchHint3Text = dialogSwitchHint3Text;
    this.dialogSwitchTitleText = dialogSwitchTitleText;
    this.switchGameOriginImage = switchGameOriginImage;
    this.switchGameTargetImage = switchGameTargetImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPlayerWaitingConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching: the result is detached, and its root layout_* attributes are
    // not applied against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPlayerWaitingConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach; the addView below does that, and it needs parent to be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_player_waiting_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPlayerWaitingConfirmBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out and is reported.
    int id;
    // The labeled block gives every failed lookup one exit point, and id keeps the value last
    // assigned, which is what the message below names.
    missingId: {
      id = R.id.dialog_accept_btn;
      TextView dialogAcceptBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogAcceptBtn == null) {
        break missingId;
      }

      id = R.id.dialog_bg_view;
      View dialogBgView = ViewBindings.findChildViewById(rootView, id);
      if (dialogBgView == null) {
        break missingId;
      }

      id = R.id.dialog_go_accompany_btn;
      TextView dialogGoAccompanyBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogGoAccompanyBtn == null) {
        break missingId;
      }

      id = R.id.dialog_switch_hint_1_text;
      TextView dialogSwitchHint1Text = ViewBindings.findChildViewById(rootView, id);
      if (dialogSwitchHint1Text == null) {
        break missingId;
      }

      id = R.id.dialog_switch_hint_2_text;
      TextView dialogSwitchHint2Text = ViewBindings.findChildViewById(rootView, id);
      if (dialogSwitchHint2Text == null) {
        break missingId;
      }

      id = R.id.dialog_switch_hint_3_text;
      TextView dialogSwitchHint3Text = ViewBindings.findChildViewById(rootView, id);
      if (dialogSwitchHint3Text == null) {
        break missingId;
      }

      id = R.id.dialog_switch_title_text;
      TextView dialogSwitchTitleText = ViewBindings.findChildViewById(rootView, id);
      if (dialogSwitchTitleText == null) {
        break missingId;
      }

      id = R.id.switch_game_origin_image;
      // The lookup's generic result is cast on assignment, so the element under this ID must be an
      // AppCompatImageView or a subclass, or ClassCastException is thrown instead of a break.
      AppCompatImageView switchGameOriginImage = ViewBindings.findChildViewById(rootView, id);
      if (switchGameOriginImage == null) {
        break missingId;
      }

      id = R.id.switch_game_target_image;
      AppCompatImageView switchGameTargetImage = ViewBindings.findChildViewById(rootView, id);
      if (switchGameTargetImage == null) {
        break missingId;
      }

      // Only reached when all nine lookups returned views; the root cast fails with
      // ClassCastException for any root that is not a ConstraintLayout.
      return new DialogPlayerWaitingConfirmBinding((ConstraintLayout) rootView, dialogAcceptBtn,
          dialogBgView, dialogGoAccompanyBtn, dialogSwitchHint1Text, dialogSwitchHint2Text,
          dialogSwitchHint3Text, dialogSwitchTitleText, switchGameOriginImage,
          switchGameTargetImage);
    }
    // Turns the numeric ID into its package:type/entry name, e.g. ending in id/dialog_accept_btn
    // when the first lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
