/*
 * Binds the dialog_leader_waiting_confirm layout, a ConstraintLayout root with eleven required
 * children: two LinearLayouts, six TextViews, two AppCompatImageViews and one plain View. Callers
 * inflate or bind, then read the public final fields. bind checks the ids one by one in
 * alphabetical order of field name, and either passes all eleven to the private constructor or
 * throws naming the first missing one.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class DialogLeaderWaitingConfirmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout acceptedAvatarLineLayout;

  @NonNull
  public final TextView dialogAcceptedTitle;

  /**
   * Declared as plain View, so a view of any class with dialog_bg_view satisfies bind; only the id
   * is checked for this field.
   */
  @NonNull
  public final View dialogBgView;

  @NonNull
  public final TextView dialogSwitchHint1Text;

  @NonNull
  public final TextView dialogSwitchHint2Text;

  @NonNull
  public final TextView dialogSwitchTitleText;

  @NonNull
  public final TextView dialogUnacceptedTitle;

  @NonNull
  public final AppCompatImageView switchGameOriginImage;

  @NonNull
  public final AppCompatImageView switchGameTargetImage;

  @NonNull
  public final TextView switchImmediatelyBtn;

  @NonNull
  public final LinearLayout unacceptedAvatarLineLayout;

  /**
   * Argument order matches the field and lookup order. The constructor stores each reference
   * unchanged, and only bind calls it, after all eleven lookups pass.
   */
  private DialogLeaderWaitingConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout acceptedAvatarLineLayout, @NonNull TextView dialogAcceptedTitle,
      @NonNull View dialogBgView, @NonNull TextView dialogSwitchHint1Text,
      @NonNull TextView dialogSwitchHint2Text, @NonNull TextView dialogSwitchTitleText,
      @NonNull TextView dialogUnacceptedTitle, @NonNull AppCompatImageView switchGameOriginImage,
      @NonNull AppCompatImageView switchGameTargetImage, @NonNull TextView switchImmediatelyBtn,
      @NonNull LinearLayout unacceptedAvatarLineLayout) {
    this.rootView = rootView;
    this.acceptedAvatarLineLayout = acceptedAvatarLineLayout;
    this.dialogAcceptedTitle = dialogAcceptedTitle;
    this.dialogBgView = dialogBgView;
    this.dialogSwitchHint1Text = dialogSwitchHint1Text;
    this.dialogSwitchHint2Text = dialogSwitchHint2Text;
    this.dialogSwitchTitleText = dialogSwitchTitleText;
    this.dialogUnacceptedTitle = dialogUnacceptedTitle;
    this.switchGameOriginImage = switchGameOriginImage;
    this.switchGameTargetImage = switchGameTargetImage;
    this.switchImmediatelyBtn = switchImmediatelyBtn;
    this.unacceptedAvatarLineLayout = unacceptedAvatarLineLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLeaderWaitingConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no layout params from a container and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLeaderWaitingConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root because attachToRoot is false; with true, the inflater would return
    // parent, and bind would then search and cast the parent instead.
    View root = inflater.inflate(R.layout.dialog_leader_waiting_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLeaderWaitingConfirmBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // The first of eleven checks. Each failure leaves id at the failed lookup: if dialog_bg_view
      // is absent, the two before it pass, that id reaches the throw, and later views are never
      // looked up.
      id = R.id.acceptedAvatarLineLayout;
      LinearLayout acceptedAvatarLineLayout = ViewBindings.findChildViewById(rootView, id);
      if (acceptedAvatarLineLayout == null) {
        break missingId;
      }

      id = R.id.dialog_accepted_title;
      TextView dialogAcceptedTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogAcceptedTitle == null) {
        break missingId;
      }

      id = R.id.dialog_bg_view;
      View dialogBgView = ViewBindings.findChildViewById(rootView, id);
      if (dialogBgView == null) {
        break missingId;
      }

      id = R.id.dialog_switch_hint1_text;
      TextView dialogSwitchHint1Text = ViewBindings.findChildViewById(rootView, id);
      if (dialogSwitchHint1Text == null) {
        break missingId;
      }

      id = R.id.dialog_switch_hint2_text;
      TextView dialogSwitchHint2Text = ViewBindings.findChildViewById(rootView, id);
      if (dialogSwitchHint2Text == null) {
        break missingId;
      }

      id = R.id.dialog_switch_title_text;
      TextView dialogSwitchTitleText = ViewBindings.findChildViewById(rootView, id);
      if (dialogSwitchTitleText == null) {
        break missingId;
      }

      id = R.id.dialog_unaccepted_title;
      TextView dialogUnacceptedTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogUnacceptedTitle == null) {
        break missingId;
      }

      id = R.id.switch_game_origin_image;
      // Both game images are typed AppCompatImageView, so a view of another class under either id
      // fails the inferred cast with ClassCastException.
      AppCompatImageView switchGameOriginImage = ViewBindings.findChildViewById(rootView, id);
      if (switchGameOriginImage == null) {
        break missingId;
      }

      id = R.id.switch_game_target_image;
      AppCompatImageView switchGameTargetImage = ViewBindings.findChildViewById(rootView, id);
      if (switchGameTargetImage == null) {
        break missingId;
      }

      id = R.id.switch_immediately_btn;
      TextView switchImmediatelyBtn = ViewBindings.findChildViewById(rootView, id);
      if (switchImmediatelyBtn == null) {
        break missingId;
      }

      id = R.id.unacceptedAvatarLineLayout;
      LinearLayout unacceptedAvatarLineLayout = ViewBindings.findChildViewById(rootView, id);
      if (unacceptedAvatarLineLayout == null) {
        break missingId;
      }

      // The root cast runs last, after every child is found, so a wrong root type shows up as
      // ClassCastException only when all eleven ids exist.
      return new DialogLeaderWaitingConfirmBinding((ConstraintLayout) rootView,
          acceptedAvatarLineLayout, dialogAcceptedTitle, dialogBgView, dialogSwitchHint1Text,
          dialogSwitchHint2Text, dialogSwitchTitleText, dialogUnacceptedTitle, switchGameOriginImage,
          switchGameTargetImage, switchImmediatelyBtn, unacceptedAvatarLineLayout);
    }
    // getResourceName gives the full package:type/entry name of the failed id, so the message can
    // be matched to the entry in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
