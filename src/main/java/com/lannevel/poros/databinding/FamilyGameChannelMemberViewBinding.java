/*
 * Holds typed references to the nine child views of the family_game_channel_member_view layout,
 * among them a RelationshipGashaponView, a LottieAnimationView, a PAGImageView, image views and
 * text views. The one-argument inflate delegates to the three-argument one, which inflates
 * detached, optionally adds the root to parent and passes it to bind. bind checks ids in field
 * order and either returns a binding holding all nine views or throws, naming the first missing
 * id.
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
import com.lannevel.porostwo.widgets.RelationshipGashaponView;

import org.libpag.PAGImageView;

public final class FamilyGameChannelMemberViewBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is typed ConstraintLayout because bind casts the root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView freeIv;

  @NonNull
  public final RelationshipGashaponView gashaponView;

  @NonNull
  public final TextView h5Tag;

  @NonNull
  public final ImageView ivOffMic;

  @NonNull
  public final LottieAnimationView laVoiceAnim;

  @NonNull
  public final PAGImageView pagUserHead;

  @NonNull
  public final ImageView tagIv;

  @NonNull
  public final ImageView userIconView;

  @NonNull
  public final TextView userNameView;

  /**
   * Private: instances come only from bind, which has already null-checked every argument.
   */
  private FamilyGameChannelMemberViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView freeIv, @NonNull RelationshipGashaponView gashaponView,
      @NonNull TextView h5Tag, @NonNull ImageView ivOffMic,
      @NonNull LottieAnimationView laVoiceAnim, @NonNull PAGImageView pagUserHead,
      @NonNull ImageView tagIv, @NonNull ImageView userIconView, @NonNull TextView userNameView) {
    this.rootView = rootView;
    this.freeIv = freeIv;
    this.gashaponView = gashaponView;
    this.h5Tag = h5Tag;
    this.ivOffMic = ivOffMic;
    this.laVoiceAnim = laVoiceAnim;
    this.pagUserHead = pagUserHead;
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
  public static FamilyGameChannelMemberViewBinding inflate(@NonNull LayoutInflater inflater) {
    // null with false gives an unattached root whose layout_ attributes are not applied until the
    // caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FamilyGameChannelMemberViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach so that it returns the layout's root instead of parent;
    // attaching happens just below.
    View root = inflater.inflate(R.layout.family_game_channel_member_view, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FamilyGameChannelMemberViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // break skips the return, leaving id at the lookup that failed.
    missingId: {
      id = R.id.free_iv;
      ImageView freeIv = ViewBindings.findChildViewById(rootView, id);
      if (freeIv == null) {
        break missingId;
      }

      id = R.id.gashapon_view;
      RelationshipGashaponView gashaponView = ViewBindings.findChildViewById(rootView, id);
      if (gashaponView == null) {
        break missingId;
      }

      id = R.id.h5_tag;
      TextView h5Tag = ViewBindings.findChildViewById(rootView, id);
      if (h5Tag == null) {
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

      id = R.id.pag_user_head;
      PAGImageView pagUserHead = ViewBindings.findChildViewById(rootView, id);
      if (pagUserHead == null) {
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

      // The cast throws ClassCastException when the root is not a ConstraintLayout, even though
      // every child was already found.
      return new FamilyGameChannelMemberViewBinding((ConstraintLayout) rootView, freeIv,
          gashaponView, h5Tag, ivOffMic, laVoiceAnim, pagUserHead, tagIv, userIconView,
          userNameView);
    }
    // For example, with h5_tag absent, free_iv and gashapon_view pass, id holds h5_tag's value,
    // and the message names package:id/h5_tag.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
