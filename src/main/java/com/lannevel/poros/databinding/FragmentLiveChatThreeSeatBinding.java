/*
 * Binds the fragment_live_chat_three_seat layout, whose root is a ConstraintLayout, to thirteen
 * typed child fields. The inflate overloads build the view tree and hand its root to bind. bind
 * finds each child by id in a fixed order and fails on the first one that is absent; only when all
 * are found does it call the private constructor. Callers then reach every child through public
 * final fields and the root through getRoot.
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

public final class FragmentLiveChatThreeSeatBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Space anchorAvatarSpace;

  @NonNull
  public final Space cpCompanionTopSpacer;

  @NonNull
  public final TextView interactValueTextView;

  @NonNull
  public final LottieAnimationView interactValueView;

  @NonNull
  public final ImageView ivDefaultCpLine;

  @NonNull
  public final ImageView ivDynamicCpLine;

  @NonNull
  public final ImageView ivDynamicCpLineIcon;

  @NonNull
  public final ImageView ivVoiceChatPlaying;

  @NonNull
  public final AnchorOrCPLiveVoiceView livingAnchor;

  @NonNull
  public final AnchorOrCPLiveVoiceView livingCpCompanion;

  @NonNull
  public final LiveVoiceView llInteractionBoy;

  @NonNull
  public final LiveVoiceView llInteractionGirl;

  @NonNull
  public final PAGImageView pagCpLine;

  /**
   * Stores each argument unchanged; bind is the only caller, so every field is non-null once an
   * instance exists.
   */
  private FragmentLiveChatThreeSeatBinding(@NonNull ConstraintLayout rootView,
      @NonNull Space anchorAvatarSpace, @NonNull Space cpCompanionTopSpacer,
      @NonNull TextView interactValueTextView, @NonNull LottieAnimationView interactValueView,
      @NonNull ImageView ivDefaultCpLine, @NonNull ImageView ivDynamicCpLine,
      @NonNull ImageView ivDynamicCpLineIcon, @NonNull ImageView ivVoiceChatPlaying,
      @NonNull AnchorOrCPLiveVoiceView livingAnchor,
      @NonNull AnchorOrCPLiveVoiceView livingCpCompanion, @NonNull LiveVoiceView llInteractionBoy,
      @NonNull LiveVoiceView llInteractionGirl, @NonNull PAGImageView pagCpLine) {
    this.rootView = rootView;
    this.anchorAvatarSpace = anchorAvatarSpace;
    this.cpCompanionTopSpacer = cpCompanionTopSpacer;
    this.interactValueTextView = interactValueTextView;
    this.interactValueView = interactValueView;
    this.ivDefaultCpLine = ivDefaultCpLine;
    this.ivDynamicCpLine = ivDynamicCpLine;
    this.ivDynamicCpLineIcon = ivDynamicCpLineIcon;
    this.ivVoiceChatPlaying = ivVoiceChatPlaying;
    this.livingAnchor = livingAnchor;
    this.livingCpCompanion = livingCpCompanion;
    this.llInteractionBoy = llInteractionBoy;
    this.llInteractionGirl = llInteractionGirl;
    this.pagCpLine = pagCpLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveChatThreeSeatBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveChatThreeSeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params are built from it; attaching is left to addView,
    // so the binding's root is the inflated view.
    View root = inflater.inflate(R.layout.fragment_live_chat_three_seat, parent, false);
    // When attachToParent is true, parent must be non-null; otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveChatThreeSeatBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup assigns id first, so a break leaves id set to the view that was missing.
    missingId: {
      id = R.id.anchorAvatarSpace;
      // findChildViewById infers its return type from the target variable, so a view with this id
      // but a different class throws ClassCastException on assignment rather than returning null.
      Space anchorAvatarSpace = ViewBindings.findChildViewById(rootView, id);
      if (anchorAvatarSpace == null) {
        break missingId;
      }

      id = R.id.cpCompanionTopSpacer;
      Space cpCompanionTopSpacer = ViewBindings.findChildViewById(rootView, id);
      if (cpCompanionTopSpacer == null) {
        break missingId;
      }

      id = R.id.interactValueTextView;
      TextView interactValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (interactValueTextView == null) {
        break missingId;
      }

      id = R.id.interactValueView;
      LottieAnimationView interactValueView = ViewBindings.findChildViewById(rootView, id);
      if (interactValueView == null) {
        break missingId;
      }

      id = R.id.ivDefaultCpLine;
      ImageView ivDefaultCpLine = ViewBindings.findChildViewById(rootView, id);
      if (ivDefaultCpLine == null) {
        break missingId;
      }

      id = R.id.ivDynamicCpLine;
      ImageView ivDynamicCpLine = ViewBindings.findChildViewById(rootView, id);
      if (ivDynamicCpLine == null) {
        break missingId;
      }

      id = R.id.ivDynamicCpLineIcon;
      ImageView ivDynamicCpLineIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDynamicCpLineIcon == null) {
        break missingId;
      }

      id = R.id.iv_voice_chat_playing;
      ImageView ivVoiceChatPlaying = ViewBindings.findChildViewById(rootView, id);
      if (ivVoiceChatPlaying == null) {
        break missingId;
      }

      // For example, if living_anchor is absent, the eight earlier lookups succeed, id holds
      // R.id.living_anchor, and the four lookups after it never run.
      id = R.id.living_anchor;
      AnchorOrCPLiveVoiceView livingAnchor = ViewBindings.findChildViewById(rootView, id);
      if (livingAnchor == null) {
        break missingId;
      }

      id = R.id.living_cp_companion;
      AnchorOrCPLiveVoiceView livingCpCompanion = ViewBindings.findChildViewById(rootView, id);
      if (livingCpCompanion == null) {
        break missingId;
      }

      id = R.id.llInteractionBoy;
      LiveVoiceView llInteractionBoy = ViewBindings.findChildViewById(rootView, id);
      if (llInteractionBoy == null) {
        break missingId;
      }

      id = R.id.llInteractionGirl;
      LiveVoiceView llInteractionGirl = ViewBindings.findChildViewById(rootView, id);
      if (llInteractionGirl == null) {
        break missingId;
      }

      id = R.id.pagCpLine;
      PAGImageView pagCpLine = ViewBindings.findChildViewById(rootView, id);
      if (pagCpLine == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameters. Several share a type (two
      // AnchorOrCPLiveVoiceView, two LiveVoiceView, four ImageView, two Space), so a swap still
      // compiles but wires the wrong view.
      return new FragmentLiveChatThreeSeatBinding((ConstraintLayout) rootView, anchorAvatarSpace,
          cpCompanionTopSpacer, interactValueTextView, interactValueView, ivDefaultCpLine,
          ivDynamicCpLine, ivDynamicCpLineIcon, ivVoiceChatPlaying, livingAnchor, livingCpCompanion,
          llInteractionBoy, llInteractionGirl, pagCpLine);
    }
    // This is reached only through a break; getResourceName turns the stored id into its full name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
