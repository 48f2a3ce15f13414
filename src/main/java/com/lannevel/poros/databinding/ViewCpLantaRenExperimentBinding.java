/*
 * Binds the view_cp_voice_room_experiment layout, whose root is a ConstraintLayout, to typed
 * fields for three ImageViews and four TextViews. Callers either use one of the two inflate
 * methods, which both end in bind, or hand an already inflated root straight to bind. bind
 * resolves every child by id and builds the object only once all seven are found, so each public
 * field is non-null for the binding's whole life.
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

import com.lannevel.poros.R;

public final class ViewCpLantaRenExperimentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView ivCommonCity;

  @NonNull
  public final ImageView ivGameType;

  @NonNull
  public final TextView nickName;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView tvGameInfo;

  @NonNull
  public final TextView tvLocation;

  private ViewCpLantaRenExperimentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView avatar, @NonNull ImageView ivCommonCity, @NonNull ImageView ivGameType,
      @NonNull TextView nickName, @NonNull TextView titleView, @NonNull TextView tvGameInfo,
      @NonNull TextView tvLocation) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.ivCommonCity = ivCommonCity;
    this.ivGameType = ivGameType;
    this.nickName = nickName;
    this.titleView = titleView;
    this.tvGameInfo = tvGameInfo;
    this.tvLocation = tvLocation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCpLantaRenExperimentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCpLantaRenExperimentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so a given parent only supplies layout params for
    // the root. Attaching is done by hand below, so a non-null parent is required whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_cp_voice_room_experiment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCpLantaRenExperimentBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // Lookups run in this fixed order and stop at the first miss, so only the first absent id is
    // reported. For example, if avatar is found but iv_common_city is not, id holds
    // R.id.iv_common_city when the block is left.
    missingId: {
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.iv_common_city;
      ImageView ivCommonCity = ViewBindings.findChildViewById(rootView, id);
      if (ivCommonCity == null) {
        break missingId;
      }

      id = R.id.iv_game_type;
      ImageView ivGameType = ViewBindings.findChildViewById(rootView, id);
      if (ivGameType == null) {
        break missingId;
      }

      id = R.id.nick_name;
      TextView nickName = ViewBindings.findChildViewById(rootView, id);
      if (nickName == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_game_info;
      TextView tvGameInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvGameInfo == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ViewCpLantaRenExperimentBinding((ConstraintLayout) rootView, avatar, ivCommonCity,
          ivGameType, nickName, titleView, tvGameInfo, tvLocation);
    }
    // Reached only through a break; getResourceName turns the failing int id into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
