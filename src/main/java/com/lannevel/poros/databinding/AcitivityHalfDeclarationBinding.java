/*
 * Binds the 12 required child views of the acitivity_half_declaration layout to typed, non-null
 * fields. inflate builds the tree and passes its root to bind. bind resolves each id in a fixed
 * order and stops at the first absent one with a NullPointerException naming it. Otherwise it
 * casts the root to ConstraintLayout and calls the private constructor, so every field of a
 * returned binding is set. Several ids also appear in the keepsake binding, but each binding
 * searches only inside its own root.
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

public final class AcitivityHalfDeclarationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cpDeclarationConfirmTv;

  @NonNull
  public final ImageView giftInfoTitle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView levelDesc;

  @NonNull
  public final TextView targetDeclarationDesc;

  @NonNull
  public final ImageView targetDeclarationHead;

  @NonNull
  public final ImageView targetDeclarationIv;

  /**
   * Plain View type, so any class under target_user_content_bg is accepted and only View methods
   * are available without a cast.
   */
  @NonNull
  public final View targetUserContentBg;

  @NonNull
  public final ImageView targetUserGiftImg;

  @NonNull
  public final TextView targetUserName;

  @NonNull
  public final TextView titleDesc;

  @NonNull
  public final TextView titleTv;

  /**
   * Private; instances come only from bind, which has already checked each argument for null.
   */
  private AcitivityHalfDeclarationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cpDeclarationConfirmTv, @NonNull ImageView giftInfoTitle,
      @NonNull ImageView ivBack, @NonNull TextView levelDesc, @NonNull TextView targetDeclarationDesc,
      @NonNull ImageView targetDeclarationHead, @NonNull ImageView targetDeclarationIv,
      @NonNull View targetUserContentBg, @NonNull ImageView targetUserGiftImg,
      @NonNull TextView targetUserName, @NonNull TextView titleDesc, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.cpDeclarationConfirmTv = cpDeclarationConfirmTv;
    this.giftInfoTitle = giftInfoTitle;
    this.ivBack = ivBack;
    this.levelDesc = levelDesc;
    this.targetDeclarationDesc = targetDeclarationDesc;
    this.targetDeclarationHead = targetDeclarationHead;
    this.targetDeclarationIv = targetDeclarationIv;
    this.targetUserContentBg = targetUserContentBg;
    this.targetUserGiftImg = targetUserGiftImg;
    this.targetUserName = targetUserName;
    this.titleDesc = titleDesc;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcitivityHalfDeclarationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no LayoutParams from one and no attachment; the caller adds getRoot()
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcitivityHalfDeclarationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root, not parent; parent is
    // passed only so the root gets LayoutParams of its type.
    View root = inflater.inflate(R.layout.acitivity_half_declaration, parent, false);
    // A true flag with a null parent throws NullPointerException here, after inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcitivityHalfDeclarationBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id for the error message.
    int id;
    missingId: {
      // id is assigned before each lookup so that a break leaves the failing id in place; for
      // example, if level_desc is absent, the message names level_desc and the eight later ids go
      // unchecked.
      id = R.id.cp_declaration_confirm_tv;
      TextView cpDeclarationConfirmTv = ViewBindings.findChildViewById(rootView, id);
      if (cpDeclarationConfirmTv == null) {
        break missingId;
      }

      id = R.id.gift_info_title;
      ImageView giftInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (giftInfoTitle == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.level_desc;
      TextView levelDesc = ViewBindings.findChildViewById(rootView, id);
      if (levelDesc == null) {
        break missingId;
      }

      id = R.id.target_declaration_desc;
      TextView targetDeclarationDesc = ViewBindings.findChildViewById(rootView, id);
      if (targetDeclarationDesc == null) {
        break missingId;
      }

      id = R.id.target_declaration_head;
      ImageView targetDeclarationHead = ViewBindings.findChildViewById(rootView, id);
      if (targetDeclarationHead == null) {
        break missingId;
      }

      id = R.id.target_declaration_iv;
      ImageView targetDeclarationIv = ViewBindings.findChildViewById(rootView, id);
      if (targetDeclarationIv == null) {
        break missingId;
      }

      id = R.id.target_user_content_bg;
      View targetUserContentBg = ViewBindings.findChildViewById(rootView, id);
      if (targetUserContentBg == null) {
        break missingId;
      }

      id = R.id.target_user_gift_img;
      ImageView targetUserGiftImg = ViewBindings.findChildViewById(rootView, id);
      if (targetUserGiftImg == null) {
        break missingId;
      }

      id = R.id.target_user_name;
      TextView targetUserName = ViewBindings.findChildViewById(rootView, id);
      if (targetUserName == null) {
        break missingId;
      }

      id = R.id.title_desc;
      TextView titleDesc = ViewBindings.findChildViewById(rootView, id);
      if (titleDesc == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The root is cast only after all 12 lookups succeed, so a root of another class fails here
      // with ClassCastException.
      return new AcitivityHalfDeclarationBinding((ConstraintLayout) rootView,
          cpDeclarationConfirmTv, giftInfoTitle, ivBack, levelDesc, targetDeclarationDesc,
          targetDeclarationHead, targetDeclarationIv, targetUserContentBg, targetUserGiftImg,
          targetUserName, titleDesc, titleTv);
    }
    // Reached only by a break, because the block ends in a return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
