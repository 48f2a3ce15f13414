/*
 * Binds dialog_game_match to eighteen typed view fields plus the root, from avatar and background
 * images to the rank, position and remaining-tries texts. bind looks up the eighteen ids one by
 * one, recording each id before its search. It leaves its labelled block at the first miss so the
 * thrown message can name that id. Otherwise it passes all the views and the cast root to the
 * private constructor. Both inflate overloads end in bind, and getRoot returns the root whose
 * descendants the fields point to.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.im.kit.R;

public final class DialogGameMatchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so only View methods are available without a cast; the same holds for
   * nameLine.
   */
  @NonNull
  public final View bgAvatar;

  /**
   * btnCancel and btnConfirm are bound as TextViews, not Buttons.
   */
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivGameCover;

  /**
   * Bound as a LinearLayout; the binding records no parent-child link between it and any other
   * field.
   */
  @NonNull
  public final LinearLayout llAge;

  /**
   * Like every field here it is required, so a layout variant without match_number_layout fails in
   * bind.
   */
  @NonNull
  public final FrameLayout matchNumberLayout;

  @NonNull
  public final View nameLine;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvGameName;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvRemainingTries;

  @NonNull
  public final TextView userAge;

  @NonNull
  public final ImageView userGender;

  /**
   * The arguments follow the alphabetical order of the ids, which is also the order bind looks
   * them up in; adding a view means extending both.
   */
  private DialogGameMatchBinding(@NonNull ConstraintLayout rootView, @NonNull View bgAvatar,
      @NonNull TextView btnCancel, @NonNull TextView btnConfirm, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivBg, @NonNull ImageView ivClose, @NonNull ImageView ivGameCover,
      @NonNull LinearLayout llAge, @NonNull FrameLayout matchNumberLayout, @NonNull View nameLine,
      @NonNull TextView tvDesc, @NonNull TextView tvGameName, @NonNull TextView tvNickname,
      @NonNull TextView tvPosition, @NonNull TextView tvRank, @NonNull TextView tvRemainingTries,
      @NonNull TextView userAge, @NonNull ImageView userGender) {
    this.rootView = rootView;
    this.bgAvatar = bgAvatar;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.ivAvatar = ivAvatar;
    this.ivBg = ivBg;
    this.ivClose = ivClose;
    this.ivGameCover = ivGameCover;
    this.llAge = llAge;
    this.matchNumberLayout = matchNumberLayout;
    this.nameLine = nameLine;
    this.tvDesc = tvDesc;
    this.tvGameName = tvGameName;
    this.tvNickname = tvNickname;
    this.tvPosition = tvPosition;
    this.tvRank = tvRank;
    this.tvRemainingTries = tvRemainingTries;
    this.userAge = userAge;
    this.userGender = userGender;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGameMatchBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach, so the root has no layout params from a parent until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGameMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here regardless of the flag, so the inflater returns the layout root
    // rather than parent; bind relies on that root being the ConstraintLayout.
    View root = inflater.inflate(R.layout.dialog_game_match, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails fast: the first of the eighteen ids not found below rootView ends the search, and none
   * of the later views are looked up.
   */
  @NonNull
  public static DialogGameMatchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.bg_avatar;
      View bgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (bgAvatar == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      // findChildViewById is generic, so its result is assigned straight to the declared type; a
      // view of another class under this id would raise a ClassCastException at this assignment.
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_game_cover;
      ImageView ivGameCover = ViewBindings.findChildViewById(rootView, id);
      if (ivGameCover == null) {
        break missingId;
      }

      id = R.id.ll_age;
      LinearLayout llAge = ViewBindings.findChildViewById(rootView, id);
      if (llAge == null) {
        break missingId;
      }

      id = R.id.match_number_layout;
      FrameLayout matchNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (matchNumberLayout == null) {
        break missingId;
      }

      id = R.id.name_line;
      View nameLine = ViewBindings.findChildViewById(rootView, id);
      if (nameLine == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_game_name;
      TextView tvGameName = ViewBindings.findChildViewById(rootView, id);
      if (tvGameName == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_position;
      TextView tvPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
        break missingId;
      }

      id = R.id.tv_rank;
      TextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tv_remaining_tries;
      TextView tvRemainingTries = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainingTries == null) {
        break missingId;
      }

      id = R.id.user_age;
      TextView userAge = ViewBindings.findChildViewById(rootView, id);
      if (userAge == null) {
        break missingId;
      }

      id = R.id.user_gender;
      ImageView userGender = ViewBindings.findChildViewById(rootView, id);
      if (userGender == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded; the cast assumes dialog_game_match has a
      // ConstraintLayout as its top element.
      return new DialogGameMatchBinding((ConstraintLayout) rootView, bgAvatar, btnCancel,
          btnConfirm, ivAvatar, ivBg, ivClose, ivGameCover, llAge, matchNumberLayout, nameLine,
          tvDesc, tvGameName, tvNickname, tvPosition, tvRank, tvRemainingTries, userAge,
          userGender);
    }
    // Example: with tv_rank and user_age both absent, the block is left at tv_rank, so the message
    // names only tv_rank; user_age is reported only after tv_rank is restored.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
