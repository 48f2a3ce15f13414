/*
 * Gives typed, non-null access to the views of the dialog_family_game_result layout: twelve named
 * children plus the ConstraintLayout root. Callers either inflate the layout through one of the
 * two inflate methods, both of which end in bind, or pass an already inflated root straight to
 * bind. bind checks every required child before building the object, so an existing binding holds
 * all twelve views.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class DialogFamilyGameResultBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose return type is narrowed to
   * ConstraintLayout so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bg1;

  @NonNull
  public final ImageView bg2;

  @NonNull
  public final CheckBox cbUserGift;

  @NonNull
  public final NestedScrollView content;

  @NonNull
  public final ImageView leaderAvatar;

  @NonNull
  public final ConstraintLayout leaderLayout;

  @NonNull
  public final TextView leaderSpeech;

  @NonNull
  public final LinearLayout llUserGift;

  @NonNull
  public final ImageView resultIcon;

  @NonNull
  public final ImageView resultImg;

  @NonNull
  public final ImageView teamIcon;

  @NonNull
  public final LinearLayout teamMember;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded; it stores
   * references and does no checks of its own.
   */
  private DialogFamilyGameResultBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bg1,
      @NonNull ImageView bg2, @NonNull CheckBox cbUserGift, @NonNull NestedScrollView content,
      @NonNull ImageView leaderAvatar, @NonNull ConstraintLayout leaderLayout,
      @NonNull TextView leaderSpeech, @NonNull LinearLayout llUserGift, @NonNull ImageView resultIcon,
      @NonNull ImageView resultImg, @NonNull ImageView teamIcon, @NonNull LinearLayout teamMember) {
    this.rootView = rootView;
    this.bg1 = bg1;
    this.bg2 = bg2;
    this.cbUserGift = cbUserGift;
    this.content = content;
    this.leaderAvatar = leaderAvatar;
    this.leaderLayout = leaderLayout;
    this.leaderSpeech = leaderSpeech;
    this.llUserGift = llUserGift;
    this.resultIcon = resultIcon;
    this.resultImg = resultImg;
    this.teamIcon = teamIcon;
    this.teamMember = teamMember;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFamilyGameResultBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater cannot turn layout_ attributes on the root tag into
    // layout params, so the root starts without them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFamilyGameResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent so the root gets layout params that fit it, but never attaches
    // here, so the returned view is the layout's own root rather than the parent; bind relies on
    // that for its ConstraintLayout cast.
    View root = inflater.inflate(R.layout.dialog_family_game_result, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFamilyGameResultBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one ends in an exception naming its id.
    int id;
    // id holds the id being looked up, so after a break it names the missing child; the lookups
    // run in a fixed order, so if both result_icon and team_icon were absent the message would
    // name result_icon.
    missingId: {
      id = R.id.bg1;
      // findChildViewById searches below the root and the assignment casts to the declared type,
      // so a child with the right id but another view class fails with ClassCastException, not the
      // missing-view exception.
      ImageView bg1 = ViewBindings.findChildViewById(rootView, id);
      if (bg1 == null) {
        break missingId;
      }

      id = R.id.bg2;
      ImageView bg2 = ViewBindings.findChildViewById(rootView, id);
      if (bg2 == null) {
        break missingId;
      }

      id = R.id.cb_user_gift;
      CheckBox cbUserGift = ViewBindings.findChildViewById(rootView, id);
      if (cbUserGift == null) {
        break missingId;
      }

      id = R.id.content;
      NestedScrollView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.leader_avatar;
      ImageView leaderAvatar = ViewBindings.findChildViewById(rootView, id);
      if (leaderAvatar == null) {
        break missingId;
      }

      id = R.id.leader_layout;
      ConstraintLayout leaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (leaderLayout == null) {
        break missingId;
      }

      id = R.id.leader_speech;
      TextView leaderSpeech = ViewBindings.findChildViewById(rootView, id);
      if (leaderSpeech == null) {
        break missingId;
      }

      id = R.id.ll_user_gift;
      LinearLayout llUserGift = ViewBindings.findChildViewById(rootView, id);
      if (llUserGift == null) {
        break missingId;
      }

      id = R.id.result_icon;
      ImageView resultIcon = ViewBindings.findChildViewById(rootView, id);
      if (resultIcon == null) {
        break missingId;
      }

      id = R.id.result_img;
      ImageView resultImg = ViewBindings.findChildViewById(rootView, id);
      if (resultImg == null) {
        break missingId;
      }

      id = R.id.team_icon;
      ImageView teamIcon = ViewBindings.findChildViewById(rootView, id);
      if (teamIcon == null) {
        break missingId;
      }

      id = R.id.team_member;
      LinearLayout teamMember = ViewBindings.findChildViewById(rootView, id);
      if (teamMember == null) {
        break missingId;
      }

      // The root is cast without a check, so bind must only be given a view whose layout root is a
      // ConstraintLayout.
      return new DialogFamilyGameResultBinding((ConstraintLayout) rootView, bg1, bg2, cbUserGift,
          content, leaderAvatar, leaderLayout, leaderSpeech, llUserGift, resultIcon, resultImg,
          teamIcon, teamMember);
    }
    // getResourceName gives the full package:type/entry name of the id, so the message points at
    // the exact child; callers see a NullPointerException for any missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
