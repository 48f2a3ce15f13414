/*
 * Binds the member layout to public typed fields: a ConstraintLayout root with sixteen required
 * children, including text, image, animation and barrier views. Both inflate overloads inflate the
 * layout and pass its root to bind, and bind also accepts a root inflated elsewhere. bind fetches
 * each child in field order, stops at the first one that is absent and reports it. Only after all
 * sixteen lookups succeed does it call the private constructor, so every field of a returned
 * binding is non-null.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.lannevel.poros.R;
import com.lannevel.porostwo.widgets.RelationshipGashaponView;

import org.libpag.PAGImageView;

public final class FamilyPubMemberViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ImageView boxTagIv;

  @NonNull
  public final ImageView completeIv;

  @NonNull
  public final ImageView compositingIv;

  @NonNull
  public final TextView countDownTv;

  /**
   * Declared as a plain View, so any view class carrying empty_view passes the lookup.
   */
  @NonNull
  public final View emptyView;

  @NonNull
  public final RelationshipGashaponView gashaponView;

  @NonNull
  public final ImageView giftIconView;

  @NonNull
  public final ImageView ivOffMic;

  @NonNull
  public final LottieAnimationView laVoiceAnim;

  @NonNull
  public final TextView noStatusTv;

  @NonNull
  public final PAGImageView pagUserHead;

  @NonNull
  public final TextView stopTv;

  @NonNull
  public final ImageView tagIv;

  @NonNull
  public final ImageView userIconView;

  @NonNull
  public final TextView userNameView;

  /**
   * Private, so bind is the only way to build an instance, and the non-null fields rest on bind's
   * checks.
   */
  private FamilyPubMemberViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull ImageView boxTagIv, @NonNull ImageView completeIv,
      @NonNull ImageView compositingIv, @NonNull TextView countDownTv, @NonNull View emptyView,
      @NonNull RelationshipGashaponView gashaponView, @NonNull ImageView giftIconView,
      @NonNull ImageView ivOffMic, @NonNull LottieAnimationView laVoiceAnim,
      @NonNull TextView noStatusTv, @NonNull PAGImageView pagUserHead, @NonNull TextView stopTv,
      @NonNull ImageView tagIv, @NonNull ImageView userIconView,
      @NonNull TextView userNameView) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.boxTagIv = boxTagIv;
    this.completeIv = completeIv;
    this.compositingIv = compositingIv;
    this.countDownTv = countDownTv;
    this.emptyView = emptyView;
    this.gashaponView = gashaponView;
    this.giftIconView = giftIconView;
    this.ivOffMic = ivOffMic;
    this.laVoiceAnim = laVoiceAnim;
    this.noStatusTv = noStatusTv;
    this.pagUserHead = pagUserHead;
    this.stopTv = stopTv;
    this.tagIv = tagIv;
    this.userIconView = userIconView;
    this.userNameView = userNameView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root object that was passed to bind or produced by inflate, already cast to
    // ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static FamilyPubMemberViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FamilyPubMemberViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root layout params suited to that
    // parent without attaching it. The addView below does the attaching, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.family_pub_member_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FamilyPubMemberViewBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so after a break it holds the id of the first missing
    // child. If box_tag_iv exists but complete_iv does not, the message names complete_iv and the
    // later children are never looked up.
    missingId: {
      // This id comes from com.lannevel.im.kit.R, not this module's R. Removing or renaming barrier
      // in that class breaks compilation here.
      id = com.lannevel.im.kit.R.id.barrier;
      // findChildViewById returns whatever type the result is assigned to. A child of the wrong
      // class under this id therefore fails here with ClassCastException, not with the
      // NullPointerException below.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.box_tag_iv;
      ImageView boxTagIv = ViewBindings.findChildViewById(rootView, id);
      if (boxTagIv == null) {
        break missingId;
      }

      id = R.id.complete_iv;
      ImageView completeIv = ViewBindings.findChildViewById(rootView, id);
      if (completeIv == null) {
        break missingId;
      }

      id = R.id.compositing_iv;
      ImageView compositingIv = ViewBindings.findChildViewById(rootView, id);
      if (compositingIv == null) {
        break missingId;
      }

      id = R.id.count_down_tv;
      TextView countDownTv = ViewBindings.findChildViewById(rootView, id);
      if (countDownTv == null) {
        break missingId;
      }

      id = R.id.empty_view;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.gashapon_view;
      RelationshipGashaponView gashaponView = ViewBindings.findChildViewById(rootView, id);
      if (gashaponView == null) {
        break missingId;
      }

      id = R.id.gift_icon_view;
      ImageView giftIconView = ViewBindings.findChildViewById(rootView, id);
      if (giftIconView == null) {
        break missingId;
      }

      id = R.id.iv_off_mic;
      ImageView ivOffMic = ViewBindings.findChildViewById(rootView, id);
      if (ivOffMic == null) {
        break missingId;
      }

      id = R.id.la_voice_anim;
      LottieAnimationView laVoiceAnim = ViewBindings.findChildViewById(rootView, id);
      if (laVoiceAnim == null) {
        break missingId;
      }

      id = R.id.no_status_tv;
      TextView noStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (noStatusTv == null) {
        break missingId;
      }

      id = R.id.pag_user_head;
      PAGImageView pagUserHead = ViewBindings.findChildViewById(rootView, id);
      if (pagUserHead == null) {
        break missingId;
      }

      id = R.id.stop_tv;
      TextView stopTv = ViewBindings.findChildViewById(rootView, id);
      if (stopTv == null) {
        break missingId;
      }

      id = R.id.tag_iv;
      ImageView tagIv = ViewBindings.findChildViewById(rootView, id);
      if (tagIv == null) {
        break missingId;
      }

      id = R.id.user_icon_view;
      ImageView userIconView = ViewBindings.findChildViewById(rootView, id);
      if (userIconView == null) {
        break missingId;
      }

      id = R.id.user_name_view;
      TextView userNameView = ViewBindings.findChildViewById(rootView, id);
      if (userNameView == null) {
        break missingId;
      }

      // The cast means a root of any class other than ConstraintLayout fails with
      // ClassCastException, even when all sixteen children were found.
      return new FamilyPubMemberViewBinding((ConstraintLayout) rootView, barrier, boxTagIv,
          completeIv, compositingIv, countDownTv, emptyView, gashaponView, giftIconView, ivOffMic,
          laVoiceAnim, noStatusTv, pagUserHead, stopTv, tagIv, userIconView, userNameView);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
