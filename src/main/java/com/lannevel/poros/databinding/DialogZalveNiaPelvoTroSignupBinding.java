/*
 * Inflates or binds the dialog_normal_game_room_family_pk_signup layout and holds typed references
 * to eighteen required children under a FrameLayout root. The children are grouped as a blue side
 * and a red side, each with a container, icon, plus image, name and status text, plus shared
 * start, close, title and tip views. Both inflate overloads run through bind, so an instance
 * exists only when every child was found. Here content is a child ConstraintLayout looked up by
 * id, not the root itself.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class DialogZalveNiaPelvoTroSignupBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout blueTeamContainer;

  @NonNull
  public final FrameLayout btnStart;

  /**
   * A descendant of the root found by the content id and distinct from rootView; getRoot() returns
   * the outer FrameLayout, not this ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ImageView ivBlueFamilyIcon;

  @NonNull
  public final ImageView ivBluePlus;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivPk;

  @NonNull
  public final ImageView ivRedFamilyIcon;

  @NonNull
  public final ImageView ivRedPlus;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final FrameLayout redTeamContainer;

  @NonNull
  public final TextView tvBlueFamilyName;

  @NonNull
  public final TextView tvBlueStatus;

  @NonNull
  public final TextView tvRedFamilyName;

  @NonNull
  public final TextView tvRedStatus;

  @NonNull
  public final TextView tvStartText;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTip;

  private DialogZalveNiaPelvoTroSignupBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout blueTeamContainer, @NonNull FrameLayout btnStart,
      @NonNull ConstraintLayout content, @NonNull ImageView ivBlueFamilyIcon,
      @NonNull ImageView ivBluePlus, @NonNull ImageView ivClose, @NonNull ImageView ivPk,
      @NonNull ImageView ivRedFamilyIcon, @NonNull ImageView ivRedPlus, @NonNull ImageView ivTitle,
      @NonNull FrameLayout redTeamContainer, @NonNull TextView tvBlueFamilyName,
      @NonNull TextView tvBlueStatus, @NonNull TextView tvRedFamilyName,
      @NonNull TextView tvRedStatus, @NonNull TextView tvStartText, @NonNull TextView tvSubtitle,
      @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.blueTeamContainer = blueTeamContainer;
    this.btnStart = btnStart;
    this.content = content;
    this.ivBlueFamilyIcon = ivBlueFamilyIcon;
    this.ivBluePlus = ivBluePlus;
    this.ivClose = ivClose;
    this.ivPk = ivPk;
    this.ivRedFamilyIcon = ivRedFamilyIcon;
    this.ivRedPlus = ivRedPlus;
    this.ivTitle = ivTitle;
    this.redTeamContainer = redTeamContainer;
    this.tvBlueFamilyName = tvBlueFamilyName;
    this.tvBlueStatus = tvBlueStatus;
    this.tvRedFamilyName = tvRedFamilyName;
    this.tvRedStatus = tvRedStatus;
    this.tvStartText = tvStartText;
    this.tvSubtitle = tvSubtitle;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogZalveNiaPelvoTroSignupBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogZalveNiaPelvoTroSignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout root, not the parent,
    // for bind to search. A true attachToParent with a null parent throws NullPointerException on
    // addView.
    View root = inflater.inflate(R.layout.dialog_normal_game_room_family_pk_signup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogZalveNiaPelvoTroSignupBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so on a break it identifies the child that failed. For
    // a layout lacking only tv_red_status, fourteen lookups succeed and the message names
    // tv_red_status.
    missingId: {
      id = R.id.blue_team_container;
      FrameLayout blueTeamContainer = ViewBindings.findChildViewById(rootView, id);
      if (blueTeamContainer == null) {
        break missingId;
      }

      id = R.id.btn_start;
      FrameLayout btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.content;
      // Typed as ConstraintLayout, so a view with this id but of another class throws
      // ClassCastException here instead of the missing-view error.
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.iv_blue_family_icon;
      ImageView ivBlueFamilyIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivBlueFamilyIcon == null) {
        break missingId;
      }

      id = R.id.iv_blue_plus;
      ImageView ivBluePlus = ViewBindings.findChildViewById(rootView, id);
      if (ivBluePlus == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_pk;
      ImageView ivPk = ViewBindings.findChildViewById(rootView, id);
      if (ivPk == null) {
        break missingId;
      }

      id = R.id.iv_red_family_icon;
      ImageView ivRedFamilyIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRedFamilyIcon == null) {
        break missingId;
      }

      id = R.id.iv_red_plus;
      ImageView ivRedPlus = ViewBindings.findChildViewById(rootView, id);
      if (ivRedPlus == null) {
        break missingId;
      }

      id = R.id.iv_title;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.red_team_container;
      FrameLayout redTeamContainer = ViewBindings.findChildViewById(rootView, id);
      if (redTeamContainer == null) {
        break missingId;
      }

      id = R.id.tv_blue_family_name;
      TextView tvBlueFamilyName = ViewBindings.findChildViewById(rootView, id);
      if (tvBlueFamilyName == null) {
        break missingId;
      }

      id = R.id.tv_blue_status;
      TextView tvBlueStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvBlueStatus == null) {
        break missingId;
      }

      id = R.id.tv_red_family_name;
      TextView tvRedFamilyName = ViewBindings.findChildViewById(rootView, id);
      if (tvRedFamilyName == null) {
        break missingId;
      }

      id = R.id.tv_red_status;
      TextView tvRedStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvRedStatus == null) {
        break missingId;
      }

      id = R.id.tv_start_text;
      TextView tvStartText = ViewBindings.findChildViewById(rootView, id);
      if (tvStartText == null) {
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

      // The root cast comes after all eighteen lookups, so missing children are reported before a
      // wrong root type would be.
      return new DialogZalveNiaPelvoTroSignupBinding((FrameLayout) rootView, blueTeamContainer,
          btnStart, content, ivBlueFamilyIcon, ivBluePlus, ivClose, ivPk, ivRedFamilyIcon, ivRedPlus,
          ivTitle, redTeamContainer, tvBlueFamilyName, tvBlueStatus, tvRedFamilyName, tvRedStatus,
          tvStartText, tvSubtitle, tvTip);
    }
    // Runs only after a break; the NullPointerException carries the resource name of the id that
    // failed, not a field name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
