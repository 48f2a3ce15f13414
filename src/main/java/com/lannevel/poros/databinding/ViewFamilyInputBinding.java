/*
 * Gives typed access to the views of the view_family_input layout, so callers never look them up
 * by id themselves. Both inflate overloads build the view tree and pass its root to bind. bind
 * resolves each required child by id in a fixed order. It returns an immutable binding only when
 * every lookup succeeds, and otherwise throws, naming the first id it could not find. The root
 * must be a ConstraintLayout, and rootLayout and the view returned by getRoot are the same object.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.im.kit.emoji.EmoticonPickerView;
import com.lannevel.poros.R;
import com.lannevel.porostwo.widgets.SelectionEditTex;

public final class ViewFamilyInputBinding implements ViewBinding {
  /**
   * The top view of the layout, returned by getRoot. bind fills it by casting the view it was
   * given, so it is never the result of an id lookup.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView actionGift;

  @NonNull
  public final TextView actionPicture;

  @NonNull
  public final TextView actionRedpacket;

  @NonNull
  public final ImageView emoji;

  @NonNull
  public final EmoticonPickerView emoticonPickerView;

  @NonNull
  public final SelectionEditTex inputEdit;

  @NonNull
  public final FrameLayout inputExpandLayout;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivNew;

  @NonNull
  public final ConstraintLayout llMore;

  @NonNull
  public final TextView micTv;

  /**
   * bind does not search for this view by id. It casts the root instead, so this field always
   * holds the same instance as rootView.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView send;

  @NonNull
  public final Space space;

  @NonNull
  public final View vMask;

  /**
   * Only bind calls this constructor, and only after every lookup has returned non-null, so each
   * final field is set once and none is null.
   */
  private ViewFamilyInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView actionGift, @NonNull TextView actionPicture,
      @NonNull TextView actionRedpacket, @NonNull ImageView emoji,
      @NonNull EmoticonPickerView emoticonPickerView, @NonNull SelectionEditTex inputEdit,
      @NonNull FrameLayout inputExpandLayout, @NonNull ImageView ivMore, @NonNull ImageView ivNew,
      @NonNull ConstraintLayout llMore, @NonNull TextView micTv,
      @NonNull ConstraintLayout rootLayout, @NonNull TextView send, @NonNull Space space,
      @NonNull View vMask) {
    this.rootView = rootView;
    this.actionGift = actionGift;
    this.actionPicture = actionPicture;
    this.actionRedpacket = actionRedpacket;
    this.emoji = emoji;
    this.emoticonPickerView = emoticonPickerView;
    this.inputEdit = inputEdit;
    this.inputExpandLayout = inputExpandLayout;
    this.ivMore = ivMore;
    this.ivNew = ivNew;
    this.llMore = llMore;
    this.micTv = micTv;
    this.rootLayout = rootLayout;
    this.send = send;
    this.space = space;
    this.vMask = vMask;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFamilyInputBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to derive layout params from, and the root is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFamilyInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. attachToRoot
    // stays false and attaching happens explicitly below, so the inflater returns the inflated
    // root rather than the parent.
    View root = inflater.inflate(R.layout.view_family_input, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout and must contain every required id somewhere below it.
   * ViewBindings.findChildViewById searches the root's children and their subtrees but not the
   * root itself.
   */
  @NonNull
  public static ViewFamilyInputBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Example: if action_gift and action_picture resolve but action_redpacket does not, the break
    // leaves id equal to R.id.action_redpacket. No later view is searched.
    missingId: {
      id = R.id.action_gift;
      // The generic lookup casts its result to the declared type. A view that carries this id but
      // has another class throws ClassCastException here instead of being reported as missing.
      TextView actionGift = ViewBindings.findChildViewById(rootView, id);
      if (actionGift == null) {
        break missingId;
      }

      id = R.id.action_picture;
      TextView actionPicture = ViewBindings.findChildViewById(rootView, id);
      if (actionPicture == null) {
        break missingId;
      }

      id = R.id.action_redpacket;
      TextView actionRedpacket = ViewBindings.findChildViewById(rootView, id);
      if (actionRedpacket == null) {
        break missingId;
      }

      id = R.id.emoji;
      ImageView emoji = ViewBindings.findChildViewById(rootView, id);
      if (emoji == null) {
        break missingId;
      }

      id = R.id.emoticonPickerView;
      EmoticonPickerView emoticonPickerView = ViewBindings.findChildViewById(rootView, id);
      if (emoticonPickerView == null) {
        break missingId;
      }

      id = R.id.input_edit;
      SelectionEditTex inputEdit = ViewBindings.findChildViewById(rootView, id);
      if (inputEdit == null) {
        break missingId;
      }

      id = R.id.input_expand_layout;
      FrameLayout inputExpandLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputExpandLayout == null) {
        break missingId;
      }

      id = R.id.ivMore;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.ivNew;
      ImageView ivNew = ViewBindings.findChildViewById(rootView, id);
      if (ivNew == null) {
        break missingId;
      }

      id = R.id.llMore;
      ConstraintLayout llMore = ViewBindings.findChildViewById(rootView, id);
      if (llMore == null) {
        break missingId;
      }

      id = R.id.mic_tv;
      TextView micTv = ViewBindings.findChildViewById(rootView, id);
      if (micTv == null) {
        break missingId;
      }

      // Because the root is not among the searched views, it is cast here. A root that is not a
      // ConstraintLayout fails at this line with ClassCastException, after the lookups above have
      // already passed.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.send;
      TextView send = ViewBindings.findChildViewById(rootView, id);
      if (send == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.vMask;
      View vMask = ViewBindings.findChildViewById(rootView, id);
      if (vMask == null) {
        break missingId;
      }

      // Reached only when all fifteen views resolved. The cast root passed first is the same
      // object passed again as rootLayout.
      return new ViewFamilyInputBinding((ConstraintLayout) rootView, actionGift, actionPicture,
          actionRedpacket, emoji, emoticonPickerView, inputEdit, inputExpandLayout, ivMore, ivNew,
          llMore, micTv, rootLayout, send, space, vMask);
    }
    // Runs only after a break. getResourceName turns the int id into its full name, of the form
    // package:id/entry, so the message names the view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException. A caller that wants to handle a missing view
    // must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
