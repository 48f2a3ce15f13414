/*
 * Maps the eight required children of the tip layout to typed final fields: a ConstraintLayout,
 * three ImageViews, an inner LinearLayout and three TextViews. bind checks the IDs in declaration
 * order, and the first null ends the labeled block so the throw after it can name that ID. Only
 * when all eight are found does bind cast the root and call the private constructor. The two
 * inflate overloads differ only in whether a parent is given, and both leave attaching to an
 * explicit addView.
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

/**
 * Binds include_guard_game_tip, rooted in a LinearLayout. It is built on its own through inflate,
 * or nested through GuardLantaRenPhotoExperimentBinding.bind, which passes the view found under
 * ll_game_guard_info.
 */
public final class IncludeGuardGameTipBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout; llGameTip, by contrast, comes from an ID lookup
   * among the descendants.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clCommonGame;

  @NonNull
  public final ImageView ivCommonCity;

  @NonNull
  public final ImageView ivGameInfo;

  @NonNull
  public final ImageView ivGameTip;

  @NonNull
  public final LinearLayout llGameTip;

  @NonNull
  public final TextView tvCommonCityContent;

  @NonNull
  public final TextView tvGameContent;

  @NonNull
  public final TextView tvGameTip;

  private IncludeGuardGameTipBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clCommonGame, @NonNull ImageView ivCommonCity,
      @NonNull ImageView ivGameInfo, @NonNull ImageView ivGameTip, @NonNull LinearLayout llGameTip,
      @NonNull TextView tvCommonCityContent, @NonNull TextView tvGameContent,
      @NonNull TextView tvGameTip) {
    this.rootView = rootView;
    this.clCommonGame = clCommonGame;
    this.ivCommonCity = ivCommonCity;
    this.ivGameInfo = ivGameInfo;
    this.ivGameTip = ivGameTip;
    this.llGameTip = llGameTip;
    this.tvCommonCityContent = tvCommonCityContent;
    this.tvGameContent = tvGameContent;
    this.tvGameTip = tvGameTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeGuardGameTipBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater drops the root's layout params from the XML, so the caller must
    // supply them when adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeGuardGameTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_guard_game_tip, parent, false);
    // Requires a non-null parent when true; attaching happens before bind, so if bind throws, the
    // root stays in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeGuardGameTipBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // When this runs from GuardLantaRenPhotoExperimentBinding.bind, a failure here propagates to
    // that caller, so the message names the nested ID, for example tv_game_tip, rather than
    // ll_game_guard_info.
    missingId: {
      id = R.id.cl_common_game;
      ConstraintLayout clCommonGame = ViewBindings.findChildViewById(rootView, id);
      if (clCommonGame == null) {
        break missingId;
      }

      id = R.id.iv_common_city;
      ImageView ivCommonCity = ViewBindings.findChildViewById(rootView, id);
      if (ivCommonCity == null) {
        break missingId;
      }

      id = R.id.iv_game_info;
      ImageView ivGameInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivGameInfo == null) {
        break missingId;
      }

      id = R.id.iv_game_tip;
      ImageView ivGameTip = ViewBindings.findChildViewById(rootView, id);
      if (ivGameTip == null) {
        break missingId;
      }

      id = R.id.ll_game_tip;
      LinearLayout llGameTip = ViewBindings.findChildViewById(rootView, id);
      if (llGameTip == null) {
        break missingId;
      }

      id = R.id.tv_common_city_content;
      TextView tvCommonCityContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCommonCityContent == null) {
        break missingId;
      }

      id = R.id.tv_game_content;
      TextView tvGameContent = ViewBindings.findChildViewById(rootView, id);
      if (tvGameContent == null) {
        break missingId;
      }

      id = R.id.tv_game_tip;
      TextView tvGameTip = ViewBindings.findChildViewById(rootView, id);
      if (tvGameTip == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all eight lookups; a root of another type fails with
      // ClassCastException, not with the missing-ID message.
      return new IncludeGuardGameTipBinding((LinearLayout) rootView, clCommonGame, ivCommonCity,
          ivGameInfo, ivGameTip, llGameTip, tvCommonCityContent, tvGameContent, tvGameTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
