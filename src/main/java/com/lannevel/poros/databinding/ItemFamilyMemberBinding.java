/*
 * Wraps the family member cell, a ConstraintLayout holding seventeen public view references. The
 * views include custom widgets (RelationshipGashaponView, GradientTextView), a Lottie animation
 * view and a libpag PAGImageView. inflate builds the tree from item_family_member and hands the
 * root to bind. bind finds sixteen children by id in declaration order and takes the seventeenth,
 * layout, from the root itself. Any absent child aborts binding with a NullPointerException that
 * names it.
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
import com.lannevel.porostwo.widgets.GradientTextView;
import com.lannevel.porostwo.widgets.RelationshipGashaponView;

import org.libpag.PAGImageView;

public final class ItemFamilyMemberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelationshipGashaponView gashaponView;

  @NonNull
  public final ImageView headIcon;

  @NonNull
  public final ImageView headPhoneIv;

  @NonNull
  public final ImageView ivCpPkTag;

  @NonNull
  public final ImageView ivLabel;

  @NonNull
  public final ImageView ivMicrophone;

  @NonNull
  public final ImageView ivVisitor;

  @NonNull
  public final ImageView ivVoiceCp;

  @NonNull
  public final LottieAnimationView lavFamilyVoice;

  /**
   * This is the same object as rootView. bind assigns it by casting the root, not by finding a
   * child, so it cannot be reported missing.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final GradientTextView nickName;

  @NonNull
  public final ImageView officialView;

  @NonNull
  public final PAGImageView pagImageHead;

  @NonNull
  public final ImageView partyMicTypeTag;

  @NonNull
  public final ImageView smallTeamLeader;

  @NonNull
  public final View stateDot;

  @NonNull
  public final TextView tagsTv;

  private ItemFamilyMemberBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelationshipGashaponView gashaponView, @NonNull ImageView headIcon,
      @NonNull ImageView headPhoneIv, @NonNull ImageView ivCpPkTag, @NonNull ImageView ivLabel,
      @NonNull ImageView ivMicrophone, @NonNull ImageView ivVisitor, @NonNull ImageView ivVoiceCp,
      @NonNull LottieAnimationView lavFamilyVoice, @NonNull ConstraintLayout layout,
      @NonNull GradientTextView nickName, @NonNull ImageView officialView,
      @NonNull PAGImageView pagImageHead, @NonNull ImageView partyMicTypeTag,
      @NonNull ImageView smallTeamLeader, @NonNull View stateDot, @NonNull TextView tagsTv) {
    this.rootView = rootView;
    this.gashaponView = gashaponView;
    this.headIcon = headIcon;
    this.headPhoneIv = headPhoneIv;
    this.ivCpPkTag = ivCpPkTag;
    this.ivLabel = ivLabel;
    this.ivMicrophone = ivMicrophone;
    this.ivVisitor = ivVisitor;
    this.ivVoiceCp = ivVoiceCp;
    this.lavFamilyVoice = lavFamilyVoice;
    this.layout = layout;
    this.nickName = nickName;
    this.officialView = officialView;
    this.pagImageHead = pagImageHead;
    this.partyMicTypeTag = partyMicTypeTag;
    this.smallTeamLeader = smallTeamLeader;
    this.stateDot = stateDot;
    this.tagsTv = tagsTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFamilyMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFamilyMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets the parent supply layout params while still returning the
    // new root for bind. Attaching is then done separately below.
    View root = inflater.inflate(R.layout.item_family_member, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires parent to be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFamilyMemberBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each break leaves the block with id set to the first child in this sequence that was not
    // found. Later lookups are skipped, so the error always names the earliest absent view, never
    // all of them.
    missingId: {
      id = R.id.gashaponView;
      // The generic return is cast on assignment. If the layout holds a plain view under this id,
      // or any class other than RelationshipGashaponView, binding fails with ClassCastException
      // rather than the missing-view error. The same holds for every typed lookup below.
      RelationshipGashaponView gashaponView = ViewBindings.findChildViewById(rootView, id);
      if (gashaponView == null) {
        break missingId;
      }

      id = R.id.headIcon;
      ImageView headIcon = ViewBindings.findChildViewById(rootView, id);
      if (headIcon == null) {
        break missingId;
      }

      id = R.id.headPhoneIv;
      ImageView headPhoneIv = ViewBindings.findChildViewById(rootView, id);
      if (headPhoneIv == null) {
        break missingId;
      }

      id = R.id.ivCpPkTag;
      ImageView ivCpPkTag = ViewBindings.findChildViewById(rootView, id);
      if (ivCpPkTag == null) {
        break missingId;
      }

      id = R.id.ivLabel;
      ImageView ivLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivLabel == null) {
        break missingId;
      }

      id = R.id.ivMicrophone;
      ImageView ivMicrophone = ViewBindings.findChildViewById(rootView, id);
      if (ivMicrophone == null) {
        break missingId;
      }

      id = R.id.ivVisitor;
      ImageView ivVisitor = ViewBindings.findChildViewById(rootView, id);
      if (ivVisitor == null) {
        break missingId;
      }

      id = R.id.ivVoiceCp;
      ImageView ivVoiceCp = ViewBindings.findChildViewById(rootView, id);
      if (ivVoiceCp == null) {
        break missingId;
      }

      id = R.id.lavFamilyVoice;
      // This needs the Lottie library's view class at this id; otherwise the assignment cast
      // fails.
      LottieAnimationView lavFamilyVoice = ViewBindings.findChildViewById(rootView, id);
      if (lavFamilyVoice == null) {
        break missingId;
      }

      // No lookup, null check or id update happens here, because layout is the root itself. The
      // cast fails at once if the root is not a ConstraintLayout.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.nickName;
      // The id must point to the project's GradientTextView, not a plain TextView, because of the
      // assignment cast.
      GradientTextView nickName = ViewBindings.findChildViewById(rootView, id);
      if (nickName == null) {
        break missingId;
      }

      id = R.id.officialView;
      ImageView officialView = ViewBindings.findChildViewById(rootView, id);
      if (officialView == null) {
        break missingId;
      }

      id = R.id.pagImageHead;
      // The id must point to a libpag PAGImageView for the same reason.
      PAGImageView pagImageHead = ViewBindings.findChildViewById(rootView, id);
      if (pagImageHead == null) {
        break missingId;
      }

      id = R.id.partyMicTypeTag;
      ImageView partyMicTypeTag = ViewBindings.findChildViewById(rootView, id);
      if (partyMicTypeTag == null) {
        break missingId;
      }

      id = R.id.smallTeamLeader;
      ImageView smallTeamLeader = ViewBindings.findChildViewById(rootView, id);
      if (smallTeamLeader == null) {
        break missingId;
      }

      id = R.id.stateDot;
      View stateDot = ViewBindings.findChildViewById(rootView, id);
      if (stateDot == null) {
        break missingId;
      }

      id = R.id.tagsTv;
      TextView tagsTv = ViewBindings.findChildViewById(rootView, id);
      if (tagsTv == null) {
        break missingId;
      }

      // rootView and layout are passed as the same object, so getRoot() and layout always refer to
      // one view.
      return new ItemFamilyMemberBinding((ConstraintLayout) rootView, gashaponView, headIcon,
          headPhoneIv, ivCpPkTag, ivLabel, ivMicrophone, ivVisitor, ivVoiceCp, lavFamilyVoice,
          layout, nickName, officialView, pagImageHead, partyMicTypeTag, smallTeamLeader, stateDot,
          tagsTv);
    }
    // Maps the id of the first absent child to its resource name. For example, if gashaponView
    // through lavFamilyVoice succeed but nickName is absent, the message names nickName's entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
