/*
 * Inflates the gift dialog layout, or wraps an existing view, and resolves thirteen children into
 * final public fields. The children include a ViewPager2, several images and a set of text views.
 * Both inflate overloads go through bind. bind checks twelve ids in order and throws on the first
 * one that is absent. The thirteenth, point, is looked up without a check and stored even when
 * null. The root must be a ConstraintLayout, because bind casts it.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.sobot.chat.R;

public final class SudGameGiftDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View imgBg;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgGift;

  @NonNull
  public final ImageView imgLight;

  @NonNull
  public final ImageView line;

  /**
   * The only field that can be null. bind never checks it, so callers must test it before use.
   */
  @Nullable
  public final View point;

  @NonNull
  public final RelativeLayout ryContainer;

  @NonNull
  public final TextView tvConditionTip;

  @NonNull
  public final TextView tvGiftName;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvOriginPrice;

  @NonNull
  public final TextView tvSendGift;

  /**
   * A ViewPager2 shows no pages until the caller gives it an adapter. The binding only resolves
   * the widget.
   */
  @NonNull
  public final ViewPager2 vp;

  private SudGameGiftDialogBinding(@NonNull ConstraintLayout rootView, @NonNull View imgBg,
      @NonNull ImageView imgClose, @NonNull ImageView imgGift, @NonNull ImageView imgLight,
      @NonNull ImageView line, @Nullable View point, @NonNull RelativeLayout ryContainer,
      @NonNull TextView tvConditionTip, @NonNull TextView tvGiftName, @NonNull TextView tvNickName,
      @NonNull TextView tvOriginPrice, @NonNull TextView tvSendGift, @NonNull ViewPager2 vp) {
    this.rootView = rootView;
    this.imgBg = imgBg;
    this.imgClose = imgClose;
    this.imgGift = imgGift;
    this.imgLight = imgLight;
    this.line = line;
    this.point = point;
    this.ryContainer = ryContainer;
    this.tvConditionTip = tvConditionTip;
    this.tvGiftName = tvGiftName;
    this.tvNickName = tvNickName;
    this.tvOriginPrice = tvOriginPrice;
    this.tvSendGift = tvSendGift;
    this.vp = vp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SudGameGiftDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, or addView throws NullPointerException.
   */
  @NonNull
  public static SudGameGiftDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The root is attached separately so that bind
    // gets the layout root itself.
    View root = inflater.inflate(R.layout.sud_game_gift_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SudGameGiftDialogBinding bind(@NonNull View rootView) {
    // The first missing required view breaks out with its id for the error message;
    // optional views may be null.
    int id;
    missingId: {
      id = 2131363741;
      View imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = 2131363744;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = 2131363755;
      ImageView imgGift = ViewBindings.findChildViewById(rootView, id);
      if (imgGift == null) {
        break missingId;
      }

      id = 2131363762;
      ImageView imgLight = ViewBindings.findChildViewById(rootView, id);
      if (imgLight == null) {
        break missingId;
      }

      id = R.id.line;
      ImageView line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // No null check follows, so a missing point never breaks out. The next assignment overwrites
      // id, so point can never be the id named in the error.
      id = 2131365748;
      View point = ViewBindings.findChildViewById(rootView, id);

      // Checking resumes here, so a missing ryContainer is reported even though the lookup before
      // it was unchecked.
      id = R.id.ry_container;
      RelativeLayout ryContainer = ViewBindings.findChildViewById(rootView, id);
      if (ryContainer == null) {
        break missingId;
      }

      id = 2131368268;
      TextView tvConditionTip = ViewBindings.findChildViewById(rootView, id);
      if (tvConditionTip == null) {
        break missingId;
      }

      id = 2131368456;
      TextView tvGiftName = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftName == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tv_origin_price;
      TextView tvOriginPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginPrice == null) {
        break missingId;
      }

      id = R.id.tv_send_gift;
      TextView tvSendGift = ViewBindings.findChildViewById(rootView, id);
      if (tvSendGift == null) {
        break missingId;
      }

      id = 2131369298;
      ViewPager2 vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // Reached once the twelve checked views are found. point may still be null, and the root
      // cast throws ClassCastException if the root is not a ConstraintLayout.
      return new SudGameGiftDialogBinding((ConstraintLayout) rootView, imgBg, imgClose, imgGift,
          imgLight, line, point, ryContainer, tvConditionTip, tvGiftName, tvNickName, tvOriginPrice,
          tvSendGift, vp);
    }
    // Turns the id left by the failing lookup into its resource name. An id unknown to these
    // resources makes getResourceName throw Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
