/*
 * Binds the family manager dialog layout, holding its root ConstraintLayout and twenty-three child
 * views as final fields. Control runs from either inflate overload into bind, which resolves every
 * child by id in a fixed order and only then calls the private constructor, so a binding object
 * never exists with a field unset. A missing id stops the search at that view and surfaces as an
 * exception naming its resource. After bind returns, the binding shares no state with other code
 * beyond the views it references.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;
import com.lannevel.porostwo.widgets.DrawableCenterTextView;

/**
 * View Binding for R.layout.family_manager_dialog
 */
public final class FamilyManagerDialogBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Barrier is a ConstraintLayout helper that is itself a View, which is why it can be found by id
   * like the other children.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ConstraintLayout clAnnounce;

  @NonNull
  public final DrawableCenterTextView inviteGroupTv;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final DrawableCenterTextView kickOut;

  @NonNull
  public final DrawableCenterTextView kickOutChannelTv;

  @NonNull
  public final DrawableCenterTextView kickOutGroupTv;

  @NonNull
  public final DrawableCenterTextView muteChannelTv;

  /**
   * Group is also a ConstraintLayout helper view; a visibility change on it is applied to the
   * views it references in the layout.
   */
  @NonNull
  public final Group muteGp;

  @NonNull
  public final TextView muteTextTitle;

  @NonNull
  public final TextView muteVoiceTitle;

  /**
   * Typed as plain View, so only View methods are available on it without a further cast.
   */
  @NonNull
  public final View spaceView;

  @NonNull
  public final DrawableCenterTextView switchMic;

  @NonNull
  public final TextView tvAnnounce;

  @NonNull
  public final TextView tvFemaleName;

  @NonNull
  public final TextView tvMaleName;

  @NonNull
  public final TextView tvManager;

  @NonNull
  public final TextView tvMuteTextOneMinute;

  @NonNull
  public final TextView tvMuteTextThirtyMinute;

  @NonNull
  public final TextView tvMuteVoiceOneMinute;

  @NonNull
  public final TextView tvMuteVoiceThirtyMinute;

  @NonNull
  public final DrawableCenterTextView tvSetZhanglao;

  /**
   * Private, so bind is the only way to build an instance, and it calls this only after all
   * twenty-three lookups have returned non-null views.
   */
  private FamilyManagerDialogBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull ConstraintLayout clAnnounce, @NonNull DrawableCenterTextView inviteGroupTv,
      @NonNull ImageView ivLeft, @NonNull ImageView ivRight, @NonNull DrawableCenterTextView kickOut,
      @NonNull DrawableCenterTextView kickOutChannelTv,
      @NonNull DrawableCenterTextView kickOutGroupTv,
      @NonNull DrawableCenterTextView muteChannelTv, @NonNull Group muteGp,
      @NonNull TextView muteTextTitle, @NonNull TextView muteVoiceTitle, @NonNull View spaceView,
      @NonNull DrawableCenterTextView switchMic, @NonNull TextView tvAnnounce,
      @NonNull TextView tvFemaleName, @NonNull TextView tvMaleName, @NonNull TextView tvManager,
      @NonNull TextView tvMuteTextOneMinute, @NonNull TextView tvMuteTextThirtyMinute,
      @NonNull TextView tvMuteVoiceOneMinute, @NonNull TextView tvMuteVoiceThirtyMinute,
      @NonNull DrawableCenterTextView tvSetZhanglao) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.clAnnounce = clAnnounce;
    this.inviteGroupTv = inviteGroupTv;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.kickOut = kickOut;
    this.kickOutChannelTv = kickOutChannelTv;
    this.kickOutGroupTv = kickOutGroupTv;
    this.muteChannelTv = muteChannelTv;
    this.muteGp = muteGp;
    this.muteTextTitle = muteTextTitle;
    this.muteVoiceTitle = muteVoiceTitle;
    this.spaceView = spaceView;
    this.switchMic = switchMic;
    this.tvAnnounce = tvAnnounce;
    this.tvFemaleName = tvFemaleName;
    this.tvMaleName = tvMaleName;
    this.tvManager = tvManager;
    this.tvMuteTextOneMinute = tvMuteTextOneMinute;
    this.tvMuteTextThirtyMinute = tvMuteTextThirtyMinute;
    this.tvMuteVoiceOneMinute = tvMuteVoiceOneMinute;
    this.tvMuteVoiceThirtyMinute = tvMuteVoiceThirtyMinute;
    this.tvSetZhanglao = tvSetZhanglao;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root object on every call, the view that was inflated or passed to bind.
    return rootView;
  }

  @NonNull
  public static FamilyManagerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching; the caller must add the returned root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FamilyManagerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false even when attaching is requested: inflate then returns the
    // layout root, not parent, and that root is what bind needs. Attachment is done by addView
    // below, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.family_manager_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FamilyManagerDialogBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; read after the labeled block to name the view that
    // was not found.
    int id;
    // Each failed lookup breaks out of this block, skipping the return and falling through to the
    // throw at its end.
    missingId: {
      // This id is taken from com.lannevel.im.kit.R, not this module's R; the barrier in the layout
      // must resolve to that id value for the lookup to find it.
      id = com.lannevel.im.kit.R.id.barrier;
      // The result type is taken from the variable it is assigned to, so a view that has this id
      // but a different class throws ClassCastException here instead of falling through to the
      // missing-id path.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      // The search starts at rootView, so clAnnounce is found even though it is itself a
      // ConstraintLayout nested inside the root.
      id = R.id.clAnnounce;
      ConstraintLayout clAnnounce = ViewBindings.findChildViewById(rootView, id);
      if (clAnnounce == null) {
        break missingId;
      }

      id = R.id.inviteGroupTv;
      DrawableCenterTextView inviteGroupTv = ViewBindings.findChildViewById(rootView, id);
      if (inviteGroupTv == null) {
        break missingId;
      }

      id = R.id.ivLeft;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.ivRight;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.kickOut;
      DrawableCenterTextView kickOut = ViewBindings.findChildViewById(rootView, id);
      if (kickOut == null) {
        break missingId;
      }

      id = R.id.kickOutChannelTv;
      DrawableCenterTextView kickOutChannelTv = ViewBindings.findChildViewById(rootView, id);
      if (kickOutChannelTv == null) {
        break missingId;
      }

      id = R.id.kickOutGroupTv;
      DrawableCenterTextView kickOutGroupTv = ViewBindings.findChildViewById(rootView, id);
      if (kickOutGroupTv == null) {
        break missingId;
      }

      id = R.id.muteChannelTv;
      DrawableCenterTextView muteChannelTv = ViewBindings.findChildViewById(rootView, id);
      if (muteChannelTv == null) {
        break missingId;
      }

      // The Group is found by id exactly like an ordinary child, and a missing one aborts the bind
      // the same way.
      id = R.id.muteGp;
      Group muteGp = ViewBindings.findChildViewById(rootView, id);
      if (muteGp == null) {
        break missingId;
      }

      id = R.id.muteTextTitle;
      TextView muteTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (muteTextTitle == null) {
        break missingId;
      }

      id = R.id.muteVoiceTitle;
      TextView muteVoiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (muteVoiceTitle == null) {
        break missingId;
      }

      // Looked up as a plain View, so any view class with this id satisfies the lookup.
      id = R.id.spaceView;
      View spaceView = ViewBindings.findChildViewById(rootView, id);
      if (spaceView == null) {
        break missingId;
      }

      id = R.id.switchMic;
      DrawableCenterTextView switchMic = ViewBindings.findChildViewById(rootView, id);
      if (switchMic == null) {
        break missingId;
      }

      id = R.id.tvAnnounce;
      TextView tvAnnounce = ViewBindings.findChildViewById(rootView, id);
      if (tvAnnounce == null) {
        break missingId;
      }

      id = R.id.tvFemaleName;
      TextView tvFemaleName = ViewBindings.findChildViewById(rootView, id);
      if (tvFemaleName == null) {
        break missingId;
      }

      id = R.id.tvMaleName;
      TextView tvMaleName = ViewBindings.findChildViewById(rootView, id);
      if (tvMaleName == null) {
        break missingId;
      }

      id = R.id.tvManager;
      TextView tvManager = ViewBindings.findChildViewById(rootView, id);
      if (tvManager == null) {
        break missingId;
      }

      id = R.id.tvMuteTextOneMinute;
      TextView tvMuteTextOneMinute = ViewBindings.findChildViewById(rootView, id);
      if (tvMuteTextOneMinute == null) {
        break missingId;
      }

      id = R.id.tvMuteTextThirtyMinute;
      TextView tvMuteTextThirtyMinute = ViewBindings.findChildViewById(rootView, id);
      if (tvMuteTextThirtyMinute == null) {
        break missingId;
      }

      id = R.id.tvMuteVoiceOneMinute;
      TextView tvMuteVoiceOneMinute = ViewBindings.findChildViewById(rootView, id);
      if (tvMuteVoiceOneMinute == null) {
        break missingId;
      }

      id = R.id.tvMuteVoiceThirtyMinute;
      TextView tvMuteVoiceThirtyMinute = ViewBindings.findChildViewById(rootView, id);
      if (tvMuteVoiceThirtyMinute == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means every required view was found.
      id = R.id.tvSetZhanglao;
      DrawableCenterTextView tvSetZhanglao = ViewBindings.findChildViewById(rootView, id);
      if (tvSetZhanglao == null) {
        break missingId;
      }

      // The root is cast unchecked; a root of another class throws ClassCastException rather than
      // the missing-id exception.
      return new FamilyManagerDialogBinding((ConstraintLayout) rootView, barrier, clAnnounce,
          inviteGroupTv, ivLeft, ivRight, kickOut, kickOutChannelTv, kickOutGroupTv, muteChannelTv,
          muteGp, muteTextTitle, muteVoiceTitle, spaceView, switchMic, tvAnnounce, tvFemaleName,
          tvMaleName, tvManager, tvMuteTextOneMinute, tvMuteTextThirtyMinute, tvMuteVoiceOneMinute,
          tvMuteVoiceThirtyMinute, tvSetZhanglao);
    }
    // getResourceName gives the full package:type/entry name of the id, so the message identifies
    // exactly which view the layout lacked.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException, not as a null result, so callers never
    // receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
