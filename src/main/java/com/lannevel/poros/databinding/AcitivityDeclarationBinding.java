/*
 * Binds the fourteen required children of the acitivity_declaration layout to typed public fields,
 * among them an EditText, several TextViews and plain Views. Either inflate overload feeds the new
 * root into bind, which is also the entry point for a tree that is already inflated. bind looks
 * the children up in a fixed order. It either returns a holder with every field set or throws,
 * naming the first absent id.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;
import com.lannevel.poros.widgets.DrawableCenterTextView;

/**
 * Only bind creates instances, through the private constructor, and all fields are final, so the
 * bound views never change after binding.
 */
public final class AcitivityDeclarationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DrawableCenterTextView changeDeclarationTv;

  /**
   * Declared as a plain View, so any view class at containerBg satisfies this field, but callers
   * get only View methods without a cast.
   */
  @NonNull
  public final View containerBg;

  @NonNull
  public final TextView cpDeclarationConfirmTv;

  @NonNull
  public final EditText cpDeclarationEt;

  @NonNull
  public final View etContainer;

  @NonNull
  public final TextView etCountTv;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout noticeLayout;

  @NonNull
  public final TextView noticeTv;

  @NonNull
  public final TextView tipTv;

  @NonNull
  public final TextView titleDescTv;

  @NonNull
  public final TextView titleIv;

  @NonNull
  public final View topBg;

  @NonNull
  public final ImageView yinhaoIv;

  private AcitivityDeclarationBinding(@NonNull ConstraintLayout rootView,
      @NonNull DrawableCenterTextView changeDeclarationTv, @NonNull View containerBg,
      @NonNull TextView cpDeclarationConfirmTv, @NonNull EditText cpDeclarationEt,
      @NonNull View etContainer, @NonNull TextView etCountTv, @NonNull ImageView ivBack,
      @NonNull LinearLayout noticeLayout, @NonNull TextView noticeTv, @NonNull TextView tipTv,
      @NonNull TextView titleDescTv, @NonNull TextView titleIv, @NonNull View topBg,
      @NonNull ImageView yinhaoIv) {
    this.rootView = rootView;
    this.changeDeclarationTv = changeDeclarationTv;
    this.containerBg = containerBg;
    this.cpDeclarationConfirmTv = cpDeclarationConfirmTv;
    this.cpDeclarationEt = cpDeclarationEt;
    this.etContainer = etContainer;
    this.etCountTv = etCountTv;
    this.ivBack = ivBack;
    this.noticeLayout = noticeLayout;
    this.noticeTv = noticeTv;
    this.tipTv = tipTv;
    this.titleDescTv = titleDescTv;
    this.titleIv = titleIv;
    this.topBg = topBg;
    this.yinhaoIv = yinhaoIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcitivityDeclarationBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout attributes produce no layout params until it is added
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcitivityDeclarationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; attaching is left to addView, so this
    // method always works with the inflated root itself.
    View root = inflater.inflate(R.layout.acitivity_declaration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcitivityDeclarationBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.change_declaration_tv;
      // findChildViewById returns whatever type the variable asks for, so a view of another class
      // at this id throws ClassCastException here instead of producing the missing-ID message.
      DrawableCenterTextView changeDeclarationTv = ViewBindings.findChildViewById(rootView, id);
      if (changeDeclarationTv == null) {
        break missingId;
      }

      id = R.id.containerBg;
      View containerBg = ViewBindings.findChildViewById(rootView, id);
      if (containerBg == null) {
        break missingId;
      }

      id = R.id.cp_declaration_confirm_tv;
      TextView cpDeclarationConfirmTv = ViewBindings.findChildViewById(rootView, id);
      if (cpDeclarationConfirmTv == null) {
        break missingId;
      }

      id = R.id.cp_declaration_et;
      EditText cpDeclarationEt = ViewBindings.findChildViewById(rootView, id);
      if (cpDeclarationEt == null) {
        break missingId;
      }

      id = R.id.et_container;
      View etContainer = ViewBindings.findChildViewById(rootView, id);
      if (etContainer == null) {
        break missingId;
      }

      id = R.id.et_count_tv;
      TextView etCountTv = ViewBindings.findChildViewById(rootView, id);
      if (etCountTv == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.notice_layout;
      LinearLayout noticeLayout = ViewBindings.findChildViewById(rootView, id);
      if (noticeLayout == null) {
        break missingId;
      }

      id = R.id.notice_tv;
      TextView noticeTv = ViewBindings.findChildViewById(rootView, id);
      if (noticeTv == null) {
        break missingId;
      }

      id = R.id.tip_tv;
      TextView tipTv = ViewBindings.findChildViewById(rootView, id);
      if (tipTv == null) {
        break missingId;
      }

      id = R.id.title_desc_tv;
      TextView titleDescTv = ViewBindings.findChildViewById(rootView, id);
      if (titleDescTv == null) {
        break missingId;
      }

      id = R.id.title_iv;
      TextView titleIv = ViewBindings.findChildViewById(rootView, id);
      if (titleIv == null) {
        break missingId;
      }

      id = R.id.topBg;
      View topBg = ViewBindings.findChildViewById(rootView, id);
      if (topBg == null) {
        break missingId;
      }

      id = R.id.yinhao_iv;
      ImageView yinhaoIv = ViewBindings.findChildViewById(rootView, id);
      if (yinhaoIv == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a ConstraintLayout.
      return new AcitivityDeclarationBinding((ConstraintLayout) rootView, changeDeclarationTv,
          containerBg, cpDeclarationConfirmTv, cpDeclarationEt, etContainer, etCountTv, ivBack,
          noticeLayout, noticeTv, tipTv, titleDescTv, titleIv, topBg, yinhaoIv);
    }
    // Example: with the first thirteen views present and yinhao_iv absent, id still equals
    // R.id.yinhao_iv when the block breaks, so the exception names it. If change_declaration_tv
    // and tip_tv were both absent, only change_declaration_tv would be named, because lookup stops
    // at the first gap.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
