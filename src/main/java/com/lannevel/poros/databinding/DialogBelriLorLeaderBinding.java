/*
 * Wraps the view tree of the dialog_lucky_gift_leader layout so callers reach its eight
 * guidelines, five image views and five text views through typed fields instead of repeated id
 * lookups. Both inflate overloads end in bind. bind resolves every child id in a fixed order and
 * calls the private constructor only after all eighteen views are found, so an existing instance
 * never holds a null field. getRoot returns the ConstraintLayout root that bind received, and the
 * caller must place it in a window or parent.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

/**
 * Holds direct references into one inflated tree, so it is valid only as long as that tree is the
 * one on screen; binding a second tree yields a separate instance.
 */
public final class DialogBelriLorLeaderBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which fulfils the ViewBinding contract; it is the
   * same object bind was given, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The eight Guideline fields are bound like any other child, so a layout edit that drops one
   * makes bind fail even if no code reads that field.
   */
  @NonNull
  public final Guideline guideAvatarTop;

  @NonNull
  public final Guideline guideButtonTop;

  @NonNull
  public final Guideline guideCloseStart;

  @NonNull
  public final Guideline guideCloseTop;

  @NonNull
  public final Guideline guideFemaleStart;

  @NonNull
  public final Guideline guideMaleStart;

  @NonNull
  public final Guideline guidePointTop;

  @NonNull
  public final Guideline guideTitleTop;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivFemaleAvatar;

  @NonNull
  public final ImageView ivMaleAvatar;

  @NonNull
  public final ImageView ivPoint;

  @NonNull
  public final TextView tvChat;

  @NonNull
  public final TextView tvPointDesc;

  @NonNull
  public final TextView tvPointPrefix;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only way to build an instance, and every argument has already passed
   * its null check there.
   */
  private DialogBelriLorLeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideAvatarTop, @NonNull Guideline guideButtonTop,
      @NonNull Guideline guideCloseStart, @NonNull Guideline guideCloseTop,
      @NonNull Guideline guideFemaleStart, @NonNull Guideline guideMaleStart,
      @NonNull Guideline guidePointTop, @NonNull Guideline guideTitleTop, @NonNull ImageView ivBg,
      @NonNull ImageView ivClose, @NonNull ImageView ivFemaleAvatar,
      @NonNull ImageView ivMaleAvatar, @NonNull ImageView ivPoint, @NonNull TextView tvChat,
      @NonNull TextView tvPointDesc, @NonNull TextView tvPointPrefix, @NonNull TextView tvSubTitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.guideAvatarTop = guideAvatarTop;
    this.guideButtonTop = guideButtonTop;
    this.guideCloseStart = guideCloseStart;
    this.guideCloseTop = guideCloseTop;
    this.guideFemaleStart = guideFemaleStart;
    this.guideMaleStart = guideMaleStart;
    this.guidePointTop = guidePointTop;
    this.guideTitleTop = guideTitleTop;
    this.ivBg = ivBg;
    this.ivClose = ivClose;
    this.ivFemaleAvatar = ivFemaleAvatar;
    this.ivMaleAvatar = ivMaleAvatar;
    this.ivPoint = ivPoint;
    this.tvChat = tvChat;
    this.tvPointDesc = tvPointDesc;
    this.tvPointPrefix = tvPointPrefix;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a container
   * and the caller has to add it somewhere itself.
   */
  @NonNull
  public static DialogBelriLorLeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBelriLorLeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. Passing parent still lets it derive layout params
    // suited to that parent, and attachment, when requested, happens in the next step.
    View root = inflater.inflate(R.layout.dialog_lucky_gift_leader, parent, false);
    // Precondition: attachToParent true needs a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the optional attach, so the returned object points into the same tree
    // that now hangs from parent.
    return bind(root);
  }

  @NonNull
  public static DialogBelriLorLeaderBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block and reassigned before each lookup, so after a break it
    // still holds the id whose lookup failed.
    int id;
    // Each failed lookup breaks out of this block to the error path below, and the return at its
    // end is reached only when all eighteen lookups succeed. Because the lookups run in this
    // order, if several views are missing only the first one checked is reported, starting with
    // guide_avatar_top.
    missingId: {
      id = R.id.guide_avatar_top;
      Guideline guideAvatarTop = ViewBindings.findChildViewById(rootView, id);
      if (guideAvatarTop == null) {
        break missingId;
      }

      id = R.id.guide_button_top;
      Guideline guideButtonTop = ViewBindings.findChildViewById(rootView, id);
      if (guideButtonTop == null) {
        break missingId;
      }

      id = R.id.guide_close_start;
      Guideline guideCloseStart = ViewBindings.findChildViewById(rootView, id);
      if (guideCloseStart == null) {
        break missingId;
      }

      id = R.id.guide_close_top;
      Guideline guideCloseTop = ViewBindings.findChildViewById(rootView, id);
      if (guideCloseTop == null) {
        break missingId;
      }

      id = R.id.guide_female_start;
      Guideline guideFemaleStart = ViewBindings.findChildViewById(rootView, id);
      if (guideFemaleStart == null) {
        break missingId;
      }

      id = R.id.guide_male_start;
      Guideline guideMaleStart = ViewBindings.findChildViewById(rootView, id);
      if (guideMaleStart == null) {
        break missingId;
      }

      id = R.id.guide_point_top;
      Guideline guidePointTop = ViewBindings.findChildViewById(rootView, id);
      if (guidePointTop == null) {
        break missingId;
      }

      id = R.id.guide_title_top;
      Guideline guideTitleTop = ViewBindings.findChildViewById(rootView, id);
      if (guideTitleTop == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_female_avatar;
      ImageView ivFemaleAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivFemaleAvatar == null) {
        break missingId;
      }

      id = R.id.iv_male_avatar;
      ImageView ivMaleAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivMaleAvatar == null) {
        break missingId;
      }

      id = R.id.iv_point;
      ImageView ivPoint = ViewBindings.findChildViewById(rootView, id);
      if (ivPoint == null) {
        break missingId;
      }

      id = R.id.tv_chat;
      TextView tvChat = ViewBindings.findChildViewById(rootView, id);
      if (tvChat == null) {
        break missingId;
      }

      id = R.id.tv_point_desc;
      TextView tvPointDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPointDesc == null) {
        break missingId;
      }

      id = R.id.tv_point_prefix;
      TextView tvPointPrefix = ViewBindings.findChildViewById(rootView, id);
      if (tvPointPrefix == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout. Any other root type
      // would throw ClassCastException here instead of the missing-view error.
      return new DialogBelriLorLeaderBinding((ConstraintLayout) rootView, guideAvatarTop,
          guideButtonTop, guideCloseStart, guideCloseTop, guideFemaleStart, guideMaleStart,
          guidePointTop, guideTitleTop, ivBg, ivClose, ivFemaleAvatar, ivMaleAvatar, ivPoint, tvChat,
          tvPointDesc, tvPointPrefix, tvSubTitle, tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry form so the message names
    // the view. For example, a layout without tv_title gives a name ending in id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a bound view fails here at bind time as a NullPointerException carrying
    // that name, rather than later when the field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
