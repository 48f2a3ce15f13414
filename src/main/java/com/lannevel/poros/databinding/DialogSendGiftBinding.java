/*
 * Inflates or wraps the dialog_send_gift layout and exposes eleven of its views as final fields
 * next to the root. They are three text views, an image, two nested ConstraintLayouts, a plain
 * View, and one view each from the Lottie, ExoPlayer, libpag and SVGA player libraries. Both
 * inflate overloads end in bind, which resolves each ID in a fixed order and throws on the first
 * one missing. Every one of these views is required, so the layout must declare all eleven for
 * bind to succeed.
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
import com.google.android.exoplayer2.ui.PlayerView;
import com.lannevel.poros.R;
import com.opensource.svgaplayer.SVGAImageView;

import org.libpag.PAGView;

public final class DialogSendGiftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView giftName;

  /**
   * giftNumAnimWithName and nickLayout are nested ConstraintLayouts found by ID, and they are
   * distinct from the root returned by getRoot.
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
  public final PlayerView mp4PlayerView;

  @NonNull
  public final ConstraintLayout nickLayout;

  @NonNull
  public final PAGView pagAnim;

  @NonNull
  public final TextView sendUser;

  @NonNull
  public final SVGAImageView svgaAnim;

  /**
   * vMp4Scrim is typed as a plain View, so callers can only use View methods on it unless they
   * cast it.
   */
  @NonNull
  public final View vMp4Scrim;

  /**
   * The constructor only stores references. It is private, so every instance comes from bind,
   * which has already checked that each argument was found.
   */
  private DialogSendGiftBinding(@NonNull ConstraintLayout rootView, @NonNull TextView giftName,
      @NonNull ConstraintLayout giftNumAnimWithName, @NonNull TextView giftNumLarge,
      @NonNull ImageView giftPic, @NonNull LottieAnimationView lottieLikeanim,
      @NonNull PlayerView mp4PlayerView, @NonNull ConstraintLayout nickLayout,
      @NonNull PAGView pagAnim, @NonNull TextView sendUser, @NonNull SVGAImageView svgaAnim,
      @NonNull View vMp4Scrim) {
    this.rootView = rootView;
    this.giftName = giftName;
    this.giftNumAnimWithName = giftNumAnimWithName;
    this.giftNumLarge = giftNumLarge;
    this.giftPic = giftPic;
    this.lottieLikeanim = lottieLikeanim;
    this.mp4PlayerView = mp4PlayerView;
    this.nickLayout = nickLayout;
    this.pagAnim = pagAnim;
    this.sendUser = sendUser;
    this.svgaAnim = svgaAnim;
    this.vMp4Scrim = vMp4Scrim;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSendGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSendGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching is done by addView, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_send_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSendGiftBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id holding the
    // ID just tried, so all eleven lookups share one throw site.
    missingId: {
      id = R.id.gift_name;
      TextView giftName = ViewBindings.findChildViewById(rootView, id);
      if (giftName == null) {
        break missingId;
      }

      id = R.id.gift_num_anim_with_name;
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
      LottieAnimationView lottieLikeanim = ViewBindings.findChildViewById(rootView, id);
      if (lottieLikeanim == null) {
        break missingId;
      }

      id = R.id.mp4_player_view;
      PlayerView mp4PlayerView = ViewBindings.findChildViewById(rootView, id);
      if (mp4PlayerView == null) {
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

      // Unlike the other IDs, this one is written in camel case as R.id.sendUser, and it keeps
      // that exact spelling in any error message.
      id = R.id.sendUser;
      TextView sendUser = ViewBindings.findChildViewById(rootView, id);
      if (sendUser == null) {
        break missingId;
      }

      id = R.id.svga_anim;
      SVGAImageView svgaAnim = ViewBindings.findChildViewById(rootView, id);
      if (svgaAnim == null) {
        break missingId;
      }

      id = R.id.v_mp4_scrim;
      View vMp4Scrim = ViewBindings.findChildViewById(rootView, id);
      if (vMp4Scrim == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this unchecked cast with ClassCastException,
      // and only after all eleven lookups have succeeded.
      return new DialogSendGiftBinding((ConstraintLayout) rootView, giftName, giftNumAnimWithName,
          giftNumLarge, giftPic, lottieLikeanim, mp4PlayerView, nickLayout, pagAnim, sendUser,
          svgaAnim, vMp4Scrim);
    }
    // For example, if every view up to pag_anim is found but sendUser is absent, id still equals
    // R.id.sendUser, and the message ends with that entry's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
