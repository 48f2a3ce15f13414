/*
 * Holds direct references to the thirteen child views of the cp_group_view_v2 layout, plus its
 * root, so callers use fields instead of repeated lookups. The two inflate overloads build the
 * view tree from that layout and pass its root to bind. bind finds each required child by id,
 * casts the root to ConstraintLayout and hands everything to the private constructor. Once built,
 * every field is final and set once. bind stops with a NullPointerException naming the first
 * absent id, so a layout edit that drops or renames one of these views shows up at the first bind.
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
import com.lannevel.porostwo.business.live.view.CpBlindGiftProgressViewV2;

import org.libpag.PAGImageView;

public final class CpGroupViewV2Binding implements ViewBinding {
  /**
   * The root given to bind, kept private and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout cpBlindGiftMsg;

  /**
   * The lookup result is assigned to this custom progress view type, so if the layout declares
   * another class under cp_blind_gift_view, bind fails with a ClassCastException.
   */
  @NonNull
  public final CpBlindGiftProgressViewV2 cpBlindGiftView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivCpLevelLabel;

  @NonNull
  public final ImageView ivHeart;

  @NonNull
  public final ImageView oneUserView;

  /**
   * Both PAG fields use the libpag PAGImageView type, so the layout must declare that class under
   * pag_bg and pag_heart.
   */
  @NonNull
  public final PAGImageView pagBg;

  @NonNull
  public final PAGImageView pagHeart;

  @NonNull
  public final TextView tvBuildCpBtn;

  @NonNull
  public final TextView tvCpBlindGiftMsg;

  @NonNull
  public final TextView tvCpZone;

  @NonNull
  public final TextView tvNextCP;

  @NonNull
  public final ImageView twoUserView;

  private CpGroupViewV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout cpBlindGiftMsg, @NonNull CpBlindGiftProgressViewV2 cpBlindGiftView,
      @NonNull ImageView ivBg, @NonNull ImageView ivCpLevelLabel, @NonNull ImageView ivHeart,
      @NonNull ImageView oneUserView, @NonNull PAGImageView pagBg, @NonNull PAGImageView pagHeart,
      @NonNull TextView tvBuildCpBtn, @NonNull TextView tvCpBlindGiftMsg,
      @NonNull TextView tvCpZone, @NonNull TextView tvNextCP, @NonNull ImageView twoUserView) {
    this.rootView = rootView;
    this.cpBlindGiftMsg = cpBlindGiftMsg;
    this.cpBlindGiftView = cpBlindGiftView;
    this.ivBg = ivBg;
    this.ivCpLevelLabel = ivCpLevelLabel;
    this.ivHeart = ivHeart;
    this.oneUserView = oneUserView;
    this.pagBg = pagBg;
    this.pagHeart = pagHeart;
    this.tvBuildCpBtn = tvBuildCpBtn;
    this.tvCpBlindGiftMsg = tvCpBlindGiftMsg;
    this.tvCpZone = tvCpZone;
    this.tvNextCP = tvNextCP;
    this.twoUserView = twoUserView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CpGroupViewV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached view: with no parent the inflater builds no layout params from a
    // container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CpGroupViewV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attachToRoot
    // is always false here, so the call returns the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.cp_group_view_v2, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws a NullPointerException;
    // with false, adding the view is left to the caller.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CpGroupViewV2Binding bind(@NonNull View rootView) {
    // Look up each required child; break out with the id of the first one missing.
    int id;
    // Each step stores its id before searching, so on any break id still names the view that was
    // not found; if iv_heart is absent, the first four lookups succeed and the message reports
    // iv_heart. Lookups run in this fixed order, so with several views missing only the first is
    // reported.
    missingId: {
      id = R.id.cp_blind_gift_msg;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself; a root that is not a ViewGroup yields null here, and cp_blind_gift_msg is reported
      // as missing.
      LinearLayout cpBlindGiftMsg = ViewBindings.findChildViewById(rootView, id);
      if (cpBlindGiftMsg == null) {
        break missingId;
      }

      id = R.id.cp_blind_gift_view;
      CpBlindGiftProgressViewV2 cpBlindGiftView = ViewBindings.findChildViewById(rootView, id);
      if (cpBlindGiftView == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_cp_level_label;
      ImageView ivCpLevelLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivCpLevelLabel == null) {
        break missingId;
      }

      id = R.id.iv_heart;
      ImageView ivHeart = ViewBindings.findChildViewById(rootView, id);
      if (ivHeart == null) {
        break missingId;
      }

      id = R.id.one_user_view;
      ImageView oneUserView = ViewBindings.findChildViewById(rootView, id);
      if (oneUserView == null) {
        break missingId;
      }

      id = R.id.pag_bg;
      PAGImageView pagBg = ViewBindings.findChildViewById(rootView, id);
      if (pagBg == null) {
        break missingId;
      }

      id = R.id.pag_heart;
      PAGImageView pagHeart = ViewBindings.findChildViewById(rootView, id);
      if (pagHeart == null) {
        break missingId;
      }

      id = R.id.tv_build_cp_btn;
      TextView tvBuildCpBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvBuildCpBtn == null) {
        break missingId;
      }

      id = R.id.tv_cp_blind_gift_msg;
      TextView tvCpBlindGiftMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvCpBlindGiftMsg == null) {
        break missingId;
      }

      id = R.id.tv_cp_zone;
      TextView tvCpZone = ViewBindings.findChildViewById(rootView, id);
      if (tvCpZone == null) {
        break missingId;
      }

      id = R.id.tv_next_CP;
      TextView tvNextCP = ViewBindings.findChildViewById(rootView, id);
      if (tvNextCP == null) {
        break missingId;
      }

      id = R.id.two_user_view;
      ImageView twoUserView = ViewBindings.findChildViewById(rootView, id);
      if (twoUserView == null) {
        break missingId;
      }

      // The root cast runs only after all thirteen lookups succeed; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new CpGroupViewV2Binding((ConstraintLayout) rootView, cpBlindGiftMsg,
          cpBlindGiftView, ivBg, ivCpLevelLabel, ivHeart, oneUserView, pagBg, pagHeart,
          tvBuildCpBtn, tvCpBlindGiftMsg, tvCpZone, tvNextCP, twoUserView);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
