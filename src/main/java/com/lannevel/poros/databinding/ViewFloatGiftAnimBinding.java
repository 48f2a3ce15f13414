/*
 * Binds the view_float_gift_anim layout, which combines plain views (gift name, large count text,
 * gift picture, sender text), two nested ConstraintLayouts and three animation views from the
 * Lottie, libpag and SVGAPlayer libraries. inflate builds the tree and calls bind. bind resolves
 * the nine children in declaration order; a missing one ends the lookup and throws
 * NullPointerException with its resource name. Holders of a binding can therefore use any field
 * without null checks.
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

import com.airbnb.lottie.LottieAnimationView;
import com.lannevel.poros.R;
import com.opensource.svgaplayer.SVGAImageView;

import org.libpag.PAGView;

public final class ViewFloatGiftAnimBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView giftName;

  /**
   * This is a nested group found by id, separate from rootView, which is reached only through
   * getRoot.
   */
  @NonNull
  public final ConstraintLayout giftNumAnimWithName;

  @NonNull
  public final TextView giftNumLarge;

  @NonNull
  public final ImageView giftPic;

  @NonNull
  public final LottieAnimationView lottieLikeanim;

  @NonNull
  public final ConstraintLayout nickLayout;

  @NonNull
  public final PAGView pagAnim;

  @NonNull
  public final TextView sendUser;

  @NonNull
  public final SVGAImageView svgaAnim;

  private ViewFloatGiftAnimBinding(@NonNull ConstraintLayout rootView, @NonNull TextView giftName,
      @NonNull ConstraintLayout giftNumAnimWithName, @NonNull TextView giftNumLarge,
      @NonNull ImageView giftPic, @NonNull LottieAnimationView lottieLikeanim,
      @NonNull ConstraintLayout nickLayout, @NonNull PAGView pagAnim, @NonNull TextView sendUser,
      @NonNull SVGAImageView svgaAnim) {
    this.rootView = rootView;
    this.giftName = giftName;
    this.giftNumAnimWithName = giftNumAnimWithName;
    this.giftNumLarge = giftNumLarge;
    this.giftPic = giftPic;
    this.lottieLikeanim = lottieLikeanim;
    this.nickLayout = nickLayout;
    this.pagAnim = pagAnim;
    this.sendUser = sendUser;
    this.svgaAnim = svgaAnim;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFloatGiftAnimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFloatGiftAnimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so parent only supplies layout params; adding to parent happens in
    // the next step when attachToParent is true, and throws NullPointerException if parent is
    // null.
    View root = inflater.inflate(R.layout.view_float_gift_anim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFloatGiftAnimBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.gift_name;
      TextView giftName = ViewBindings.findChildViewById(rootView, id);
      if (giftName == null) {
        break missingId;
      }

      id = R.id.gift_num_anim_with_name;
      // The generic lookup result is cast to the declared type on assignment, so a view of another
      // class under this id throws ClassCastException, not the missing-view error.
      ConstraintLayout giftNumAnimWithName = ViewBindings.findChildViewById(rootView, id);
      if (giftNumAnimWithName == null) {
        break missingId;
      }

      id = R.id.gift_num_large;
      TextView giftNumLarge = ViewBindings.findChildViewById(rootView, id);
      if (giftNumLarge == null) {
        break missingId;
      }

      id = R.id.gift_pic;
      ImageView giftPic = ViewBindings.findChildViewById(rootView, id);
      if (giftPic == null) {
        break missingId;
      }

      id = R.id.lottie_likeanim;
      // The three animation views (Lottie here, PAG and SVGA below) must be declared in the layout
      // with these exact classes for the casts to succeed.
      LottieAnimationView lottieLikeanim = ViewBindings.findChildViewById(rootView, id);
      if (lottieLikeanim == null) {
        break missingId;
      }

      id = R.id.nick_layout;
      ConstraintLayout nickLayout = ViewBindings.findChildViewById(rootView, id);
      if (nickLayout == null) {
        break missingId;
      }

      id = R.id.pag_anim;
      PAGView pagAnim = ViewBindings.findChildViewById(rootView, id);
      if (pagAnim == null) {
        break missingId;
      }

      id = R.id.send_user;
      TextView sendUser = ViewBindings.findChildViewById(rootView, id);
      if (sendUser == null) {
        break missingId;
      }

      id = R.id.svga_anim;
      SVGAImageView svgaAnim = ViewBindings.findChildViewById(rootView, id);
      if (svgaAnim == null) {
        break missingId;
      }

      return new ViewFloatGiftAnimBinding((ConstraintLayout) rootView, giftName,
          giftNumAnimWithName, giftNumLarge, giftPic, lottieLikeanim, nickLayout, pagAnim, sendUser,
          svgaAnim);
    }
    // id still holds the last id tried, for example R.id.pag_anim if the first six children were
    // found but the PAG view was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
