/*
 * Wraps the item_game_competition_rank layout in a holder whose LinearLayout root contains two
 * image views and four text views. inflate produces the tree and forwards its root to bind, which
 * can also be used on its own. bind resolves the six children by id and returns a holder only if
 * all six are present. Otherwise it throws and names the first one missing.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

/**
 * Instances come only from bind, so all six view fields and the root are non-null.
 */
public final class ItemGameCompetitionRankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivRankMedal;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvResult;

  private ItemGameCompetitionRankBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAvatar, @NonNull ImageView ivRankMedal, @NonNull TextView tvEndTime,
      @NonNull TextView tvNickname, @NonNull TextView tvRank, @NonNull TextView tvResult) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivRankMedal = ivRankMedal;
    this.tvEndTime = tvEndTime;
    this.tvNickname = tvNickname;
    this.tvRank = tvRank;
    this.tvResult = tvResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameCompetitionRankBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent form leaves the root detached, and the root element's layout_ attributes are
    // not applied as params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameCompetitionRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the inflated root itself; the optional addView below handles
    // attachment, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_game_competition_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameCompetitionRankBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // If iv_avatar and iv_rank_medal resolve but tv_end_time does not, the break leaves id at
    // R.id.tv_end_time, the three remaining lookups never run, and the message names tv_end_time.
    missingId: {
      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_rank_medal;
      ImageView ivRankMedal = ViewBindings.findChildViewById(rootView, id);
      if (ivRankMedal == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_rank;
      TextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tv_result;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout's root element must be one; a different
      // root type throws ClassCastException.
      return new ItemGameCompetitionRankBinding((LinearLayout) rootView, ivAvatar, ivRankMedal,
          tvEndTime, tvNickname, tvRank, tvResult);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
