/*
 * Binds the game card edit layout, whose root is a LinearLayout, to seventeen typed view fields.
 * inflate inflates the layout without letting the inflater attach it, adds it to parent when
 * asked, and then calls bind. bind fetches each view by ID in declaration order. It throws, naming
 * the first missing ID, so a binding that gets built never holds a null reference.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class ActivityGameCardEditBinding implements ViewBinding {
  /**
   * The root is a LinearLayout, so getRoot and the cast in bind both use that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final EditText etNameInput;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivHelp;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final LinearLayout llPlatform;

  @NonNull
  public final LinearLayout llRank;

  @NonNull
  public final LinearLayout llZone;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvPlatform;

  @NonNull
  public final TextView tvPlatformResult;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvRankResult;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvZone;

  @NonNull
  public final TextView tvZoneResult;

  /**
   * Private; bind passes every view it found, in the same order as the fields are declared.
   */
  private ActivityGameCardEditBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clTitle, @NonNull EditText etNameInput, @NonNull ImageView ivBack,
      @NonNull ImageView ivHelp, @NonNull LinearLayout llName, @NonNull LinearLayout llPlatform,
      @NonNull LinearLayout llRank, @NonNull LinearLayout llZone, @NonNull TextView tvDelete,
      @NonNull TextView tvPlatform, @NonNull TextView tvPlatformResult, @NonNull TextView tvRank,
      @NonNull TextView tvRankResult, @NonNull TextView tvSave, @NonNull TextView tvTitle,
      @NonNull TextView tvZone, @NonNull TextView tvZoneResult) {
    this.rootView = rootView;
    this.clTitle = clTitle;
    this.etNameInput = etNameInput;
    this.ivBack = ivBack;
    this.ivHelp = ivHelp;
    this.llName = llName;
    this.llPlatform = llPlatform;
    this.llRank = llRank;
    this.llZone = llZone;
    this.tvDelete = tvDelete;
    this.tvPlatform = tvPlatform;
    this.tvPlatformResult = tvPlatformResult;
    this.tvRank = tvRank;
    this.tvRankResult = tvRankResult;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
    this.tvZone = tvZone;
    this.tvZoneResult = tvZoneResult;
  }

  /**
   * Returns the LinearLayout root, typed so callers can use LinearLayout methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGameCardEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGameCardEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the view or returning parent in its place. A
    // non-null parent still provides layout params for the root.
    View root = inflater.inflate(R.layout.activity_game_card_edit, parent, false);
    // attachToParent true with a null parent fails at addView, so callers passing true must also
    // pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGameCardEditBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block by break skips the constructor call. id is then left holding the ID of
    // the view that was not found.
    missingId: {
      id = R.id.clTitle;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.et_name_input;
      // Each lookup's declared type must match the view's class in the layout. Otherwise the
      // assignment throws ClassCastException instead of reaching the null check.
      EditText etNameInput = ViewBindings.findChildViewById(rootView, id);
      if (etNameInput == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_help;
      ImageView ivHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivHelp == null) {
        break missingId;
      }

      id = R.id.ll_name;
      LinearLayout llName = ViewBindings.findChildViewById(rootView, id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.ll_platform;
      LinearLayout llPlatform = ViewBindings.findChildViewById(rootView, id);
      if (llPlatform == null) {
        break missingId;
      }

      id = R.id.ll_rank;
      LinearLayout llRank = ViewBindings.findChildViewById(rootView, id);
      if (llRank == null) {
        break missingId;
      }

      id = R.id.ll_zone;
      LinearLayout llZone = ViewBindings.findChildViewById(rootView, id);
      if (llZone == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_platform;
      TextView tvPlatform = ViewBindings.findChildViewById(rootView, id);
      if (tvPlatform == null) {
        break missingId;
      }

      id = R.id.tv_platform_result;
      TextView tvPlatformResult = ViewBindings.findChildViewById(rootView, id);
      if (tvPlatformResult == null) {
        break missingId;
      }

      id = R.id.tv_rank;
      TextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tv_rank_result;
      TextView tvRankResult = ViewBindings.findChildViewById(rootView, id);
      if (tvRankResult == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_zone;
      TextView tvZone = ViewBindings.findChildViewById(rootView, id);
      if (tvZone == null) {
        break missingId;
      }

      id = R.id.tv_zone_result;
      TextView tvZoneResult = ViewBindings.findChildViewById(rootView, id);
      if (tvZoneResult == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityGameCardEditBinding((LinearLayout) rootView, clTitle, etNameInput, ivBack,
          ivHelp, llName, llPlatform, llRank, llZone, tvDelete, tvPlatform, tvPlatformResult,
          tvRank, tvRankResult, tvSave, tvTitle, tvZone, tvZoneResult);
    }
    // Example: if ll_rank and tv_save were both missing, the lookups stop at ll_rank. The message
    // is built from ll_rank's resource name, and tv_save is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the full resource name that getResourceName
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
