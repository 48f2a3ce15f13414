/*
 * Gives typed access to the views of the view_family_input_pk layout, using the same
 * inflate-then-bind flow as the input binding above. Inflation builds the tree, and bind looks up
 * each required child by id in the order the fields are declared. bind either builds an immutable
 * instance or throws, naming the first missing id. One lookup, for the barrier, takes its id from
 * the com.lannevel.im.kit R class instead of this module's R. The root must be a ConstraintLayout,
 * because bind casts it when constructing the result.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.im.kit.emoji.EmoticonPickerView;
import com.lannevel.poros.R;
import com.lannevel.porostwo.widgets.SelectionEditTex;

public final class ViewFamilyInputPkBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot. bind fills it by casting the argument, not by a
   * lookup.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView actionGift;

  @NonNull
  public final TextView actionPicture;

  @NonNull
  public final TextView actionRedpacket;

  /**
   * Found with an id from com.lannevel.im.kit.R rather than com.lannevel.poros.R. If that lookup
   * fails, the error message carries the name resolved for the kit's id.
   */
  @NonNull
  public final Barrier barrier;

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
  public final ConstraintLayout llMore;

  @NonNull
  public final ImageView pkGiftImgBtn;

  @NonNull
  public final ImageView pkSettingBtn;

  @NonNull
  public final TextView send;

  @NonNull
  public final Space space;

  @NonNull
  public final View vMask;

  /**
   * Only bind calls this constructor, after all fifteen child lookups have succeeded, so every
   * field is non-null and final.
   */
  private ViewFamilyInputPkBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView actionGift, @NonNull TextView actionPicture,
      @NonNull TextView actionRedpacket, @NonNull Barrier barrier, @NonNull ImageView emoji,
      @NonNull EmoticonPickerView emoticonPickerView, @NonNull SelectionEditTex inputEdit,
      @NonNull FrameLayout inputExpandLayout, @NonNull ImageView ivMore,
      @NonNull ConstraintLayout llMore, @NonNull ImageView pkGiftImgBtn,
      @NonNull ImageView pkSettingBtn, @NonNull TextView send, @NonNull Space space,
      @NonNull View vMask) {
    this.rootView = rootView;
    this.actionGift = actionGift;
    this.actionPicture = actionPicture;
    this.actionRedpacket = actionRedpacket;
    this.barrier = barrier;
    this.emoji = emoji;
    this.emoticonPickerView = emoticonPickerView;
    this.inputEdit = inputEdit;
    this.inputExpandLayout = inputExpandLayout;
    this.ivMore = ivMore;
    this.llMore = llMore;
    this.pkGiftImgBtn = pkGiftImgBtn;
    this.pkSettingBtn = pkSettingBtn;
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
  public static ViewFamilyInputPkBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: the root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFamilyInputPkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the inflated root itself. The parent, when
    // given, only supplies layout params.
    View root = inflater.inflate(R.layout.view_family_input_pk, parent, false);
    // parent must be non-null whenever attachToParent is true, since it receives addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups cover the descendants of rootView but not rootView itself. The root's class is
   * checked only by the cast at construction time.
   */
  @NonNull
  public static ViewFamilyInputPkBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Example: if every lookup up to llMore succeeds and pk_gift_img_btn is absent, the break
    // happens with id set to R.id.pk_gift_img_btn. pk_setting_btn, send, space and vMask are then
    // never searched.
    missingId: {
      id = R.id.action_gift;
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

      // The id comes from com.lannevel.im.kit.R. The lookup succeeds only while that constant
      // matches the id the layout assigns to this view.
      id = com.lannevel.im.kit.R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.emoji;
      // The lookup's generic result is cast to ImageView on assignment. A view with this id but a
      // different class throws ClassCastException rather than reaching the missing-view path.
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

      id = R.id.llMore;
      ConstraintLayout llMore = ViewBindings.findChildViewById(rootView, id);
      if (llMore == null) {
        break missingId;
      }

      id = R.id.pk_gift_img_btn;
      ImageView pkGiftImgBtn = ViewBindings.findChildViewById(rootView, id);
      if (pkGiftImgBtn == null) {
        break missingId;
      }

      id = R.id.pk_setting_btn;
      ImageView pkSettingBtn = ViewBindings.findChildViewById(rootView, id);
      if (pkSettingBtn == null) {
        break missingId;
      }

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
      // Typed as plain View, so any view class carrying this id satisfies the lookup.
      View vMask = ViewBindings.findChildViewById(rootView, id);
      if (vMask == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only here, after all lookups. A root of another type
      // therefore fails with ClassCastException only once every child was found.
      return new ViewFamilyInputPkBinding((ConstraintLayout) rootView, actionGift, actionPicture,
          actionRedpacket, barrier, emoji, emoticonPickerView, inputEdit, inputExpandLayout, ivMore,
          llMore, pkGiftImgBtn, pkSettingBtn, send, space, vMask);
    }
    // Reached only through a break. getResourceName gives the full package:id/entry name of
    // whichever id was being searched.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views are reported as NullPointerException, not as a checked or custom exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
