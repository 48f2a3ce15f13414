/*
 * Wraps one inflated instance of the R.layout.activity_user_cp_letter_edit layout and exposes the
 * root ConstraintLayout and 21 of its child views as final typed fields. A caller can call
 * inflate, which inflates the layout, optionally adds it to a parent and hands the root to bind. A
 * caller can also call bind directly on a root inflated elsewhere. bind resolves every child by ID
 * under that root and builds the object only when all are found, throwing otherwise. The object
 * holds no other state, and its final fields keep pointing at the same views for as long as it
 * lives.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;
import com.lannevel.porostwo.business.cp.memoria.view.ChronometerView;

import org.libpag.PAGView;

public final class ActivityUserAlriNorEditBinding implements ViewBinding {
  /**
   * Private because getRoot is the public way to reach it; getRoot's ConstraintLayout return type
   * narrows ViewBinding's View, so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnAudio;

  @NonNull
  public final ImageView btnAudioDel;

  @NonNull
  public final ImageView btnAudioPlay;

  @NonNull
  public final ImageView btnAudioSave;

  @NonNull
  public final TextView btnDraft;

  @NonNull
  public final TextView btnRecordAudio;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final ImageView btnTemp;

  @NonNull
  public final ImageView btnText;

  @NonNull
  public final ConstraintLayout editAudioLayout;

  @NonNull
  public final ImageView ivAudioBack;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final CoordinatorLayout letterLayout;

  @NonNull
  public final PAGView letterView;

  @NonNull
  public final ConstraintLayout menuLayout;

  @NonNull
  public final ConstraintLayout menuNorLayout;

  @NonNull
  public final PAGView reAudioAnim;

  @NonNull
  public final ChronometerView reAudioLen;

  @NonNull
  public final ConstraintLayout recordAudioLayout;

  @NonNull
  public final PAGView svgaAudioAnimEdit;

  @NonNull
  public final TextView tvAudioLen;

  private ActivityUserAlriNorEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnAudio, @NonNull ImageView btnAudioDel, @NonNull ImageView btnAudioPlay,
      @NonNull ImageView btnAudioSave, @NonNull TextView btnDraft, @NonNull TextView btnRecordAudio,
      @NonNull TextView btnSubmit, @NonNull ImageView btnTemp, @NonNull ImageView btnText,
      @NonNull ConstraintLayout editAudioLayout, @NonNull ImageView ivAudioBack,
      @NonNull ImageView ivBack, @NonNull CoordinatorLayout letterLayout,
      @NonNull PAGView letterView, @NonNull ConstraintLayout menuLayout,
      @NonNull ConstraintLayout menuNorLayout, @NonNull PAGView reAudioAnim,
      @NonNull ChronometerView reAudioLen, @NonNull ConstraintLayout recordAudioLayout,
      @NonNull PAGView svgaAudioAnimEdit, @NonNull TextView tvAudioLen) {
    this.rootView = rootView;
    this.btnAudio = btnAudio;
    this.btnAudioDel = btnAudioDel;
    this.btnAudioPlay = btnAudioPlay;
    this.btnAudioSave = btnAudioSave;
    this.btnDraft = btnDraft;
    this.btnRecordAudio = btnRecordAudio;
    this.btnSubmit = btnSubmit;
    this.btnTemp = btnTemp;
    this.btnText = btnText;
    this.editAudioLayout = editAudioLayout;
    this.ivAudioBack = ivAudioBack;
    this.ivBack = ivBack;
    this.letterLayout = letterLayout;
    this.letterView = letterView;
    this.menuLayout = menuLayout;
    this.menuNorLayout = menuNorLayout;
    this.reAudioAnim = reAudioAnim;
    this.reAudioLen = reAudioLen;
    this.recordAudioLayout = recordAudioLayout;
    this.svgaAudioAnimEdit = svgaAudioAnimEdit;
    this.tvAudioLen = tvAudioLen;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflater has no parent to build LayoutParams for the root and the
   * root's layout_ attributes are dropped; use the three-argument form when the root will live
   * inside a known ViewGroup.
   */
  @NonNull
  public static ActivityUserAlriNorEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserAlriNorEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true: the parent only
    // supplies LayoutParams, and inflate then returns the new root instead of the parent, which is
    // what bind must receive.
    View root = inflater.inflate(R.layout.activity_user_cp_letter_edit, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it with no
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserAlriNorEditBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to report its ID.
    int id;
    // id lives outside the labeled block so that after any break it still holds the ID of the
    // lookup that returned null, which the code after the block turns into the error message.
    missingId: {
      id = R.id.btnAudio;
      // findChildViewById is generic, so the cast to ImageView happens at this assignment; a view
      // of a different class under this ID throws ClassCastException here instead of counting as
      // missing.
      ImageView btnAudio = ViewBindings.findChildViewById(rootView, id);
      if (btnAudio == null) {
        break missingId;
      }

      // The fixed order of lookups decides what is reported: if btnAudioDel and tvAudioLen were
      // both absent, only btnAudioDel appears in the message and no further lookups are made.
      id = R.id.btnAudioDel;
      ImageView btnAudioDel = ViewBindings.findChildViewById(rootView, id);
      if (btnAudioDel == null) {
        break missingId;
      }

      id = R.id.btnAudioPlay;
      ImageView btnAudioPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnAudioPlay == null) {
        break missingId;
      }

      id = R.id.btnAudioSave;
      ImageView btnAudioSave = ViewBindings.findChildViewById(rootView, id);
      if (btnAudioSave == null) {
        break missingId;
      }

      id = R.id.btnDraft;
      TextView btnDraft = ViewBindings.findChildViewById(rootView, id);
      if (btnDraft == null) {
        break missingId;
      }

      id = R.id.btnRecordAudio;
      TextView btnRecordAudio = ViewBindings.findChildViewById(rootView, id);
      if (btnRecordAudio == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.btnTemp;
      ImageView btnTemp = ViewBindings.findChildViewById(rootView, id);
      if (btnTemp == null) {
        break missingId;
      }

      id = R.id.btnText;
      ImageView btnText = ViewBindings.findChildViewById(rootView, id);
      if (btnText == null) {
        break missingId;
      }

      id = R.id.editAudioLayout;
      ConstraintLayout editAudioLayout = ViewBindings.findChildViewById(rootView, id);
      if (editAudioLayout == null) {
        break missingId;
      }

      // The resource entry is iv_audio_back while the field is ivAudioBack; searches in layout XML
      // need the underscore form, as with iv_back below.
      id = R.id.iv_audio_back;
      ImageView ivAudioBack = ViewBindings.findChildViewById(rootView, id);
      if (ivAudioBack == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.letterLayout;
      CoordinatorLayout letterLayout = ViewBindings.findChildViewById(rootView, id);
      if (letterLayout == null) {
        break missingId;
      }

      id = R.id.letterView;
      PAGView letterView = ViewBindings.findChildViewById(rootView, id);
      if (letterView == null) {
        break missingId;
      }

      id = R.id.menuLayout;
      ConstraintLayout menuLayout = ViewBindings.findChildViewById(rootView, id);
      if (menuLayout == null) {
        break missingId;
      }

      id = R.id.menuNorLayout;
      ConstraintLayout menuNorLayout = ViewBindings.findChildViewById(rootView, id);
      if (menuNorLayout == null) {
        break missingId;
      }

      id = R.id.reAudioAnim;
      PAGView reAudioAnim = ViewBindings.findChildViewById(rootView, id);
      if (reAudioAnim == null) {
        break missingId;
      }

      id = R.id.reAudioLen;
      ChronometerView reAudioLen = ViewBindings.findChildViewById(rootView, id);
      if (reAudioLen == null) {
        break missingId;
      }

      id = R.id.recordAudioLayout;
      ConstraintLayout recordAudioLayout = ViewBindings.findChildViewById(rootView, id);
      if (recordAudioLayout == null) {
        break missingId;
      }

      id = R.id.svgaAudioAnimEdit;
      PAGView svgaAudioAnimEdit = ViewBindings.findChildViewById(rootView, id);
      if (svgaAudioAnimEdit == null) {
        break missingId;
      }

      id = R.id.tvAudioLen;
      TextView tvAudioLen = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioLen == null) {
        break missingId;
      }

      // Reached only when all 21 lookups found a view; the cast assumes the layout's root element
      // is a ConstraintLayout, and any other root class throws ClassCastException.
      return new ActivityUserAlriNorEditBinding((ConstraintLayout) rootView, btnAudio, btnAudioDel,
          btnAudioPlay, btnAudioSave, btnDraft, btnRecordAudio, btnSubmit, btnTemp, btnText,
          editAudioLayout, ivAudioBack, ivBack, letterLayout, letterView, menuLayout,
          menuNorLayout, reAudioAnim, reAudioLen, recordAudioLayout, svgaAudioAnimEdit,
          tvAudioLen);
    }
    // getResourceName returns the package:type/entry form, so a missing btnAudio yields a name
    // ending in :id/btnAudio.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing with NullPointerException rather than returning null means callers never hold a
    // partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
