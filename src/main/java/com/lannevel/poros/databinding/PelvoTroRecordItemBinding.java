/*
 * Binds one record row to eleven typed fields: a ConstraintLayout root with winner and loser
 * avatars, names and scores, plus time, award and icon views, a plain View and a LinearLayout
 * container. The inflate overloads inflate R.layout.family_pk_record_item and pass the root to
 * bind. bind checks all eleven children in field order before calling the private constructor, so
 * each field of a returned binding is non-null. A missing child ends in a NullPointerException
 * that names it.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class PelvoTroRecordItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView loserAvatar;

  @NonNull
  public final TextView loserName;

  @NonNull
  public final TextView loserScore;

  @NonNull
  public final ImageView pkIcon;

  @NonNull
  public final TextView pkRecordTime;

  /**
   * Typed as LinearLayout, so the child under pk_record_top3 must be a LinearLayout or a subclass
   * of it. Otherwise the lookup's assignment throws ClassCastException.
   */
  @NonNull
  public final LinearLayout pkRecordTop3;

  @NonNull
  public final TextView recordAward;

  /**
   * A plain View type, so any view class with this id satisfies the lookup.
   */
  @NonNull
  public final View separateLine;

  @NonNull
  public final ImageView winnerAvatar;

  @NonNull
  public final TextView winnerName;

  @NonNull
  public final TextView winnerScore;

  private PelvoTroRecordItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView loserAvatar, @NonNull TextView loserName, @NonNull TextView loserScore,
      @NonNull ImageView pkIcon, @NonNull TextView pkRecordTime,
      @NonNull LinearLayout pkRecordTop3, @NonNull TextView recordAward,
      @NonNull View separateLine, @NonNull ImageView winnerAvatar, @NonNull TextView winnerName,
      @NonNull TextView winnerScore) {
    this.rootView = rootView;
    this.loserAvatar = loserAvatar;
    this.loserName = loserName;
    this.loserScore = loserScore;
    this.pkIcon = pkIcon;
    this.pkRecordTime = pkRecordTime;
    this.pkRecordTop3 = pkRecordTop3;
    this.recordAward = recordAward;
    this.separateLine = separateLine;
    this.winnerAvatar = winnerAvatar;
    this.winnerName = winnerName;
    this.winnerScore = winnerScore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PelvoTroRecordItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without a container's layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PelvoTroRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only shapes layout params. Attaching is left to addView
    // below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.family_pk_record_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PelvoTroRecordItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and each one sets id first, so a break leaves id naming the first
    // missing child. For instance, with the first three found and pk_icon absent, the message
    // names pk_icon and the remaining seven are never looked up.
    missingId: {
      id = R.id.loser_avatar;
      ImageView loserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (loserAvatar == null) {
        break missingId;
      }

      id = R.id.loser_name;
      TextView loserName = ViewBindings.findChildViewById(rootView, id);
      if (loserName == null) {
        break missingId;
      }

      id = R.id.loser_score;
      TextView loserScore = ViewBindings.findChildViewById(rootView, id);
      if (loserScore == null) {
        break missingId;
      }

      id = R.id.pk_icon;
      ImageView pkIcon = ViewBindings.findChildViewById(rootView, id);
      if (pkIcon == null) {
        break missingId;
      }

      id = R.id.pk_record_time;
      TextView pkRecordTime = ViewBindings.findChildViewById(rootView, id);
      if (pkRecordTime == null) {
        break missingId;
      }

      id = R.id.pk_record_top3;
      LinearLayout pkRecordTop3 = ViewBindings.findChildViewById(rootView, id);
      if (pkRecordTop3 == null) {
        break missingId;
      }

      id = R.id.record_award;
      TextView recordAward = ViewBindings.findChildViewById(rootView, id);
      if (recordAward == null) {
        break missingId;
      }

      id = R.id.separate_line;
      View separateLine = ViewBindings.findChildViewById(rootView, id);
      if (separateLine == null) {
        break missingId;
      }

      id = R.id.winner_avatar;
      ImageView winnerAvatar = ViewBindings.findChildViewById(rootView, id);
      if (winnerAvatar == null) {
        break missingId;
      }

      id = R.id.winner_name;
      TextView winnerName = ViewBindings.findChildViewById(rootView, id);
      if (winnerName == null) {
        break missingId;
      }

      id = R.id.winner_score;
      TextView winnerScore = ViewBindings.findChildViewById(rootView, id);
      if (winnerScore == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException for any root class other than
      // ConstraintLayout, after the eleven lookups have passed.
      return new PelvoTroRecordItemBinding((ConstraintLayout) rootView, loserAvatar, loserName,
          loserScore, pkIcon, pkRecordTime, pkRecordTop3, recordAward, separateLine, winnerAvatar,
          winnerName, winnerScore);
    }
    // Reached only on a break. getResourceName gives the id's full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
