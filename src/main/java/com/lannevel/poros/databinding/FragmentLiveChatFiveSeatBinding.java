/*
 * Binds the fragment_live_chat_five_seat layout to 17 typed child views under a ConstraintLayout
 * root. They are two AnchorOrCPLiveVoiceView, four LiveVoiceView, two LottieAnimationView with two
 * TextViews, four ImageViews, one PAGImageView and two Space views. inflate creates the tree and
 * passes its root to bind, which looks up each child by ID in a fixed order and constructs the
 * binding only when all 17 are found. One missing ID ends the lookup and throws a
 * NullPointerException with that ID's resource name, so no partly bound object is ever returned.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.lannevel.poros.R;
import com.lannevel.porostwo.business.live.view.AnchorOrCPLiveVoiceView;
import com.lannevel.porostwo.business.live.view.LiveVoiceView;

import org.libpag.PAGImageView;

public final class FragmentLiveChatFiveSeatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The two Space fields are bound like the other views, so they too must be present in the layout
   * or bind throws.
   */
  @NonNull
  public final Space anchorAvatarSpace;

  @NonNull
  public final Space cpCompanionTopSpacer;

  /**
   * The text and Lottie fields come in numbered pairs, one plain and one with a 2. Each is a
   * separate required ID, and there is no fallback from one to the other.
   */
  @NonNull
  public final TextView interactValueTextView;

  @NonNull
  public final TextView interactValueTextView2;

  @NonNull
  public final LottieAnimationView interactValueView;

  @NonNull
  public final LottieAnimationView interactValueView2;

  @NonNull
  public final ImageView ivDefaultCpLine;

  @NonNull
  public final ImageView ivDynamicCpLine;

  @NonNull
  public final ImageView ivDynamicCpLineIcon;

  @NonNull
  public final ImageView ivVoiceChatPlaying;

  /**
   * livingAnchor shares its ID name with a field in the nine-seat binding but must be an
   * AnchorOrCPLiveVoiceView here. The cast inside bind throws ClassCastException for any other
   * class.
   */
  @NonNull
  public final AnchorOrCPLiveVoiceView livingAnchor;

  @NonNull
  public final AnchorOrCPLiveVoiceView livingCpCompanion;

  @NonNull
  public final LiveVoiceView llInteractionBoy;

  @NonNull
  public final LiveVoiceView llInteractionBoy2;

  @NonNull
  public final LiveVoiceView llInteractionGirl;

  @NonNull
  public final LiveVoiceView llInteractionGirl2;

  @NonNull
  public final PAGImageView pagCpLine;

  /**
   * Parameters follow the field names alphabetically, and several share a type: two Space, two
   * TextView, two LottieAnimationView, four ImageView, two AnchorOrCPLiveVoiceView and four
   * LiveVoiceView. Swapping two of the same type still compiles and binds the wrong view.
   */
  private FragmentLiveChatFiveSeatBinding(@NonNull ConstraintLayout rootView,
      @NonNull Space anchorAvatarSpace, @NonNull Space cpCompanionTopSpacer,
      @NonNull TextView interactValueTextView, @NonNull TextView interactValueTextView2,
      @NonNull LottieAnimationView interactValueView,
      @NonNull LottieAnimationView interactValueView2, @NonNull ImageView ivDefaultCpLine,
      @NonNull ImageView ivDynamicCpLine, @NonNull ImageView ivDynamicCpLineIcon,
      @NonNull ImageView ivVoiceChatPlaying, @NonNull AnchorOrCPLiveVoiceView livingAnchor,
      @NonNull AnchorOrCPLiveVoiceView livingCpCompanion, @NonNull LiveVoiceView llInteractionBoy,
      @NonNull LiveVoiceView llInteractionBoy2, @NonNull LiveVoiceView llInteractionGirl,
      @NonNull LiveVoiceView llInteractionGirl2, @NonNull PAGImageView pagCpLine) {
    this.rootView = rootView;
    this.anchorAvatarSpace = anchorAvatarSpace;
    this.cpCompanionTopSpacer = cpCompanionTopSpacer;
    this.interactValueTextView = interactValueTextView;
    this.interactValueTextView2 = interactValueTextView2;
    this.interactValueView = interactValueView;
    this.interactValueView2 = interactValueView2;
    this.ivDefaultCpLine = ivDefaultCpLine;
    this.ivDynamicCpLine = ivDynamicCpLine;
    this.ivDynamicCpLineIcon = ivDynamicCpLineIcon;
    this.ivVoiceChatPlaying = ivVoiceChatPlaying;
    this.livingAnchor = livingAnchor;
    this.livingCpCompanion = livingCpCompanion;
    this.llInteractionBoy = llInteractionBoy;
    this.llInteractionBoy2 = llInteractionBoy2;
    this.llInteractionGirl = llInteractionGirl;
    this.llInteractionGirl2 = llInteractionGirl2;
    this.pagCpLine = pagCpLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveChatFiveSeatBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the layout_* attributes on the root are not turned into layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveChatFiveSeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is asked not to attach, so it returns the layout root rather than parent; that
    // root is what bind must receive.
    View root = inflater.inflate(R.layout.fragment_live_chat_five_seat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveChatFiveSeatBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order matches the field order, alphabetical by ID name. If both llInteractionBoy2
    // and llInteractionGirl are absent, id still holds llInteractionBoy2 at the break, so only
    // that ID appears in the message.
    missingId: {
      id = R.id.anchor_avatar_space;
      Space anchorAvatarSpace = ViewBindings.findChildViewById(rootView, id);
      if (anchorAvatarSpace == null) {
        break missingId;
      }

      id = R.id.cp_companion_top_spacer;
      Space cpCompanionTopSpacer = ViewBindings.findChildViewById(rootView, id);
      if (cpCompanionTopSpacer == null) {
        break missingId;
      }

      id = R.id.interactValueTextView;
      TextView interactValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (interactValueTextView == null) {
        break missingId;
      }

      id = R.id.interactValueTextView2;
      TextView interactValueTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (interactValueTextView2 == null) {
        break missingId;
      }

      id = R.id.interactValueView;
      LottieAnimationView interactValueView = ViewBindings.findChildViewById(rootView, id);
      if (interactValueView == null) {
        break missingId;
      }

      id = R.id.interactValueView2;
      LottieAnimationView interactValueView2 = ViewBindings.findChildViewById(rootView, id);
      if (interactValueView2 == null) {
        break missingId;
      }

      id = R.id.iv_default_cp_line;
      ImageView ivDefaultCpLine = ViewBindings.findChildViewById(rootView, id);
      if (ivDefaultCpLine == null) {
        break missingId;
      }

      id = R.id.iv_dynamic_cp_line;
      ImageView ivDynamicCpLine = ViewBindings.findChildViewById(rootView, id);
      if (ivDynamicCpLine == null) {
        break missingId;
      }

      id = R.id.iv_dynamic_cp_line_icon;
      ImageView ivDynamicCpLineIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDynamicCpLineIcon == null) {
        break missingId;
      }

      id = R.id.iv_voice_chat_playing;
      ImageView ivVoiceChatPlaying = ViewBindings.findChildViewById(rootView, id);
      if (ivVoiceChatPlaying == null) {
        break missingId;
      }

      id = R.id.livingAnchor;
      AnchorOrCPLiveVoiceView livingAnchor = ViewBindings.findChildViewById(rootView, id);
      if (livingAnchor == null) {
        break missingId;
      }

      id = R.id.livingCpCompanion;
      AnchorOrCPLiveVoiceView livingCpCompanion = ViewBindings.findChildViewById(rootView, id);
      if (livingCpCompanion == null) {
        break missingId;
      }

      id = R.id.llInteractionBoy;
      LiveVoiceView llInteractionBoy = ViewBindings.findChildViewById(rootView, id);
      if (llInteractionBoy == null) {
        break missingId;
      }

      id = R.id.llInteractionBoy2;
      LiveVoiceView llInteractionBoy2 = ViewBindings.findChildViewById(rootView, id);
      if (llInteractionBoy2 == null) {
        break missingId;
      }

      id = R.id.llInteractionGirl;
      LiveVoiceView llInteractionGirl = ViewBindings.findChildViewById(rootView, id);
      if (llInteractionGirl == null) {
        break missingId;
      }

      id = R.id.llInteractionGirl2;
      LiveVoiceView llInteractionGirl2 = ViewBindings.findChildViewById(rootView, id);
      if (llInteractionGirl2 == null) {
        break missingId;
      }

      // pagCpLine is checked last, so it is reported only when all sixteen earlier views were
      // found.
      id = R.id.pagCpLine;
      PAGImageView pagCpLine = ViewBindings.findChildViewById(rootView, id);
      if (pagCpLine == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all children resolve. A different root
      // class throws ClassCastException here, not the NullPointerException below.
      return new FragmentLiveChatFiveSeatBinding((ConstraintLayout) rootView, anchorAvatarSpace,
          cpCompanionTopSpacer, interactValueTextView, interactValueTextView2, interactValueView,
          interactValueView2, ivDefaultCpLine, ivDynamicCpLine, ivDynamicCpLineIcon,
          ivVoiceChatPlaying, livingAnchor, livingCpCompanion, llInteractionBoy, llInteractionBoy2,
          llInteractionGirl, llInteractionGirl2, pagCpLine);
    }
    // Reached only by a break; getResourceName gives the package:id/name form of whichever ID was
    // stored last.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
