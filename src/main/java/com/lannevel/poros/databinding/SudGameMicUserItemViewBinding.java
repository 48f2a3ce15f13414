/*
 * Holds one inflated sud_game_mic_user_item_view layout and direct references to twelve of its
 * child views, so callers read them as fields instead of repeating id lookups. Both inflate
 * overloads end in bind, which looks up each child by id in a fixed order. It builds the object
 * only when every lookup succeeds. The first missing id stops the lookups and is reported by
 * resource name in a NullPointerException. The root must be a ConstraintLayout, because bind casts
 * it when constructing.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;
import com.lannevel.porostwo.widgets.RelationshipGashaponView;
import com.opensource.svgaplayer.SVGAImageView;

import org.libpag.PAGImageView;

public final class SudGameMicUserItemViewBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is private, so callers reach it only through getRoot, which
   * returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelationshipGashaponView gashaponView;

  @NonNull
  public final TextView h5Tag;

  @NonNull
  public final ImageView ivOffMic;

  @NonNull
  public final PAGImageView pagUserHead;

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

  @NonNull
  public final Group voiceAnimGp;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * each final field is set exactly once here.
   */
  private SudGameMicUserItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelationshipGashaponView gashaponView, @NonNull TextView h5Tag,
      @NonNull ImageView ivOffMic, @NonNull PAGImageView pagUserHead, @NonNull View space,
      @NonNull TextView statusTv, @NonNull ImageView tagIv, @NonNull ImageView userIconView,
      @NonNull TextView userNameView, @NonNull SVGAImageView voiceAnim,
      @NonNull View voiceAnimBg, @NonNull Group voiceAnimGp) {
    this.rootView = rootView;
    this.gashaponView = gashaponView;
    this.h5Tag = h5Tag;
    this.ivOffMic = ivOffMic;
    this.pagUserHead = pagUserHead;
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
  public static SudGameMicUserItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root's layout_ attributes have no parent to build
    // layout params from, and the caller must add the returned root to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SudGameMicUserItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the parent build layout params for the root
    // while leaving attachment to the explicit addView below.
    View root = inflater.inflate(R.layout.sud_game_mic_user_item_view, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if a child is missing the exception is thrown while the
    // root is already a child of parent.
    return bind(root);
  }

  @NonNull
  public static SudGameMicUserItemViewBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the missing view.
    int id;
    // The labeled block acts as a single exit: success returns from inside it, and falling out
    // means a lookup failed. For example, if voice_anim is absent, id holds R.id.voice_anim, the
    // voice_anim_bg and voice_anim_gp lookups never run, and the message names voice_anim.
    missingId: {
      id = R.id.gashapon_view;
      // The generic lookup result is cast at this assignment, so a view of another class under
      // this id throws ClassCastException here rather than returning null.
      RelationshipGashaponView gashaponView = ViewBindings.findChildViewById(rootView, id);
      if (gashaponView == null) {
        break missingId;
      }

      id = R.id.h5_tag;
      TextView h5Tag = ViewBindings.findChildViewById(rootView, id);
      if (h5Tag == null) {
        break missingId;
      }

      id = R.id.ivOffMic;
      ImageView ivOffMic = ViewBindings.findChildViewById(rootView, id);
      if (ivOffMic == null) {
        break missingId;
      }

      id = R.id.pag_user_head;
      PAGImageView pagUserHead = ViewBindings.findChildViewById(rootView, id);
      if (pagUserHead == null) {
        break missingId;
      }

      id = R.id.space;
      View space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.status_tv;
      TextView statusTv = ViewBindings.findChildViewById(rootView, id);
      if (statusTv == null) {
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

      id = R.id.voice_anim;
      SVGAImageView voiceAnim = ViewBindings.findChildViewById(rootView, id);
      if (voiceAnim == null) {
        break missingId;
      }

      id = R.id.voice_anim_bg;
      View voiceAnimBg = ViewBindings.findChildViewById(rootView, id);
      if (voiceAnimBg == null) {
        break missingId;
      }

      id = R.id.voice_anim_gp;
      Group voiceAnimGp = ViewBindings.findChildViewById(rootView, id);
      if (voiceAnimGp == null) {
        break missingId;
      }

      // The root is cast, not looked up, and a non-ConstraintLayout root throws ClassCastException
      // here; this cast is reached only after all twelve children were found.
      return new SudGameMicUserItemViewBinding((ConstraintLayout) rootView, gashaponView, h5Tag,
          ivOffMic, pagUserHead, space, statusTv, tagIv, userIconView, userNameView, voiceAnim,
          voiceAnimBg, voiceAnimGp);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
