/*
 * Binds one mic user item: a ConstraintLayout holding an avatar image, name and status texts, a
 * tag icon, an off-mic icon, a phone-mic icon with its tip text, a PAG head view, an SVGA voice
 * animation with a background view and a Group, and two spacing views. bind looks up all thirteen
 * children in field order and throws on the first one absent, so a returned binding has every view
 * non-null. The inflate overloads only build the tree and hand it to bind, and getRoot returns the
 * cast root.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;
import com.opensource.svgaplayer.SVGAImageView;

import org.libpag.PAGImageView;

public final class LantaRenSudGameMicUserItemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bindPhoneMic;

  @NonNull
  public final TextView bindPhoneMicTip;

  /**
   * Typed as android.widget.Space, while the space field below is held as a plain View.
   */
  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final ImageView ivOffMic;

  @NonNull
  public final PAGImageView pagHeadView;

  @NonNull
  public final View space;

  @NonNull
  public final TextView statusTv;

  @NonNull
  public final ImageView tagIv;

  @NonNull
  public final ImageView userIconView;

  @NonNull
  public final TextView userNameView;

  @NonNull
  public final SVGAImageView voiceAnim;

  @NonNull
  public final View voiceAnimBg;

  /**
   * A ConstraintLayout Group: it draws nothing itself, and its visibility is applied to the views
   * it references.
   */
  @NonNull
  public final Group voiceAnimGp;

  private LantaRenSudGameMicUserItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bindPhoneMic, @NonNull TextView bindPhoneMicTip,
      @NonNull Space bottomSpace, @NonNull ImageView ivOffMic, @NonNull PAGImageView pagHeadView,
      @NonNull View space, @NonNull TextView statusTv, @NonNull ImageView tagIv,
      @NonNull ImageView userIconView, @NonNull TextView userNameView,
      @NonNull SVGAImageView voiceAnim, @NonNull View voiceAnimBg, @NonNull Group voiceAnimGp) {
    this.rootView = rootView;
    this.bindPhoneMic = bindPhoneMic;
    this.bindPhoneMicTip = bindPhoneMicTip;
    this.bottomSpace = bottomSpace;
    this.ivOffMic = ivOffMic;
    this.pagHeadView = pagHeadView;
    this.space = space;
    this.statusTv = statusTv;
    this.tagIv = tagIv;
    this.userIconView = userIconView;
    this.userNameView = userNameView;
    this.voiceAnim = voiceAnim;
    this.voiceAnimBg = voiceAnimBg;
    this.voiceAnimGp = voiceAnimGp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LantaRenSudGameMicUserItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LantaRenSudGameMicUserItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params. Adding to it happens below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.lanta_ren_sud_game_mic_user_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LantaRenSudGameMicUserItemViewBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id currently being searched, so a miss reports that exact view. For
    // example, if voiceAnim is found but voiceAnimBg is not, id was last set to the voiceAnimBg
    // literal, and the exception names that resource.
    missingId: {
      id = 2131362125;
      ImageView bindPhoneMic = ViewBindings.findChildViewById(rootView, id);
      if (bindPhoneMic == null) {
        break missingId;
      }

      id = 2131362126;
      TextView bindPhoneMicTip = ViewBindings.findChildViewById(rootView, id);
      if (bindPhoneMicTip == null) {
        break missingId;
      }

      id = 2131362160;
      Space bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      // Some ids come from named R.id constants and others are written as int literals.
      // findChildViewById treats both the same way, as resource ids.
      id = R.id.iv_off_mic;
      ImageView ivOffMic = ViewBindings.findChildViewById(rootView, id);
      if (ivOffMic == null) {
        break missingId;
      }

      id = 2131365648;
      PAGImageView pagHeadView = ViewBindings.findChildViewById(rootView, id);
      if (pagHeadView == null) {
        break missingId;
      }

      id = R.id.space;
      View space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.statusTv;
      TextView statusTv = ViewBindings.findChildViewById(rootView, id);
      if (statusTv == null) {
        break missingId;
      }

      id = R.id.tagIv;
      ImageView tagIv = ViewBindings.findChildViewById(rootView, id);
      if (tagIv == null) {
        break missingId;
      }

      id = 2131369074;
      ImageView userIconView = ViewBindings.findChildViewById(rootView, id);
      if (userIconView == null) {
        break missingId;
      }

      id = 2131369080;
      TextView userNameView = ViewBindings.findChildViewById(rootView, id);
      if (userNameView == null) {
        break missingId;
      }

      id = 2131369259;
      SVGAImageView voiceAnim = ViewBindings.findChildViewById(rootView, id);
      if (voiceAnim == null) {
        break missingId;
      }

      id = 2131369260;
      View voiceAnimBg = ViewBindings.findChildViewById(rootView, id);
      if (voiceAnimBg == null) {
        break missingId;
      }

      id = 2131369261;
      Group voiceAnimGp = ViewBindings.findChildViewById(rootView, id);
      if (voiceAnimGp == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all thirteen lookups succeed. A root
      // of another type throws ClassCastException at this point.
      return new LantaRenSudGameMicUserItemViewBinding((ConstraintLayout) rootView, bindPhoneMic,
          bindPhoneMicTip, bottomSpace, ivOffMic, pagHeadView, space, statusTv, tagIv, userIconView,
          userNameView, voiceAnim, voiceAnimBg, voiceAnimGp);
    }
    // Reached only through a break. The exception message carries the resource name of the first
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
