/*
 * Binds the chat-channel member layout to typed fields. inflate builds the tree and hands it to
 * bind, which resolves fourteen required children in a fixed order. These children include a
 * constraint Barrier, a plain View, a gashapon widget, a Lottie voice animation and several status
 * icons and texts. A binding is returned only when every lookup succeeds; otherwise the first
 * missing ID is reported in an exception. getRoot returns the root that bind cast to
 * ConstraintLayout.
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

public final class FamilyChatChannelMemberViewBinding implements ViewBinding {
  /**
   * Taken from the argument to bind and cast to ConstraintLayout; a different root type fails with
   * ClassCastException before any field is assigned.
   */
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

  @NonNull
  public final View emptyView;

  @NonNull
  public final RelationshipGashaponView gashaponView;

  @NonNull
  public final ImageView ivOffMic;

  @NonNull
  public final LottieAnimationView laVoiceAnim;

  @NonNull
  public final TextView noStatusTv;

  @NonNull
  public final TextView stopTv;

  @NonNull
  public final ImageView tagIv;

  @NonNull
  public final ImageView userIconView;

  @NonNull
  public final TextView userNameView;

  private FamilyChatChannelMemberViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull ImageView boxTagIv, @NonNull ImageView completeIv,
      @NonNull ImageView compositingIv, @NonNull TextView countDownTv, @NonNull View emptyView,
      @NonNull RelationshipGashaponView gashaponView, @NonNull ImageView ivOffMic,
      @NonNull LottieAnimationView laVoiceAnim, @NonNull TextView noStatusTv,
      @NonNull TextView stopTv, @NonNull ImageView tagIv, @NonNull ImageView userIconView,
      @NonNull TextView userNameView) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.boxTagIv = boxTagIv;
    this.completeIv = completeIv;
    this.compositingIv = compositingIv;
    this.countDownTv = countDownTv;
    this.emptyView = emptyView;
    this.gashaponView = gashaponView;
    this.ivOffMic = ivOffMic;
    this.laVoiceAnim = laVoiceAnim;
    this.noStatusTv = noStatusTv;
    this.stopTv = stopTv;
    this.tagIv = tagIv;
    this.userIconView = userIconView;
    this.userNameView = userNameView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FamilyChatChannelMemberViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root is neither attached nor given layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FamilyChatChannelMemberViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params because attach is false; attaching is left
    // to addView below. That call throws NullPointerException if attachToParent is true and parent
    // is null.
    View root = inflater.inflate(R.layout.family_chat_channel_member_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FamilyChatChannelMemberViewBinding bind(@NonNull View rootView) {
    int id;
    // Every step assigns id before searching, and a null result breaks out with that ID intact.
    // For example, if barrier through count_down_tv resolve but empty_view is absent, the
    // exception names empty_view and the remaining eight lookups are skipped.
    missingId: {
      // The barrier ID is read from com.lannevel.im.kit.R rather than this package's R. The lookup
      // matches whichever child carries that numeric value.
      id = com.lannevel.im.kit.R.id.barrier;
      // Barrier is a ConstraintLayout helper, but it is still a child view, so the same descendant
      // search finds it.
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
      // Declared as a plain View, so any view class carrying empty_view satisfies the lookup.
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.gashapon_view;
      RelationshipGashaponView gashaponView = ViewBindings.findChildViewById(rootView, id);
      if (gashaponView == null) {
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

      id = R.id.userIconView;
      ImageView userIconView = ViewBindings.findChildViewById(rootView, id);
      if (userIconView == null) {
        break missingId;
      }

      id = R.id.userNameView;
      TextView userNameView = ViewBindings.findChildViewById(rootView, id);
      if (userNameView == null) {
        break missingId;
      }

      // Fourteen children follow the root in constructor order, and many share the type ImageView
      // or TextView. A reordered argument would still compile but would bind the wrong view.
      return new FamilyChatChannelMemberViewBinding((ConstraintLayout) rootView, barrier, boxTagIv,
          completeIv, compositingIv, countDownTv, emptyView, gashaponView, ivOffMic, laVoiceAnim,
          noStatusTv, stopTv, tagIv, userIconView, userNameView);
    }
    // Converts the failing numeric ID into its resource name so the exception states which
    // required view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
