/*
 * Wraps the relationship wall screen's layout so callers reach fourteen child views and a nested
 * title bar binding through typed final fields instead of repeated lookups. Either inflate
 * overload builds the view tree and hands it to bind. bind looks up each required id under the
 * root in a fixed order, wraps the included title bar in its own binding, and only then calls the
 * private constructor. A missing id stops the lookups at once and raises a NullPointerException
 * naming that id, so any binding that is returned has every field set.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class ActivityRelationshipWallBinding implements ViewBinding {
  /**
   * The view that bind received, cast to ConstraintLayout; getRoot hands it back so the caller can
   * show or attach it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView flBookParty;

  @NonNull
  public final ImageView ivBodyBg;

  @NonNull
  public final ImageView ivCpLevel;

  @NonNull
  public final ImageView ivFemaleAvatar;

  @NonNull
  public final ImageView ivHeaderBg;

  @NonNull
  public final ImageView ivMaleAvatar;

  @NonNull
  public final LinearLayout llCp;

  @NonNull
  public final RecyclerView rvWall;

  /**
   * Holds a nested binding rather than a raw View, so the title bar's own children are reached
   * through titleBar instead of through fields of this class.
   */
  @NonNull
  public final CommonTitleBarLayoutBinding titleBar;

  @NonNull
  public final TextView tvCpNames;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvIntimacyHeat;

  @NonNull
  public final TextView tvSectionTitle;

  @NonNull
  public final View vHeaderOverlay;

  @NonNull
  public final View vStatusBar;

  /**
   * Private, so the only way to get an instance is through bind, which checks every argument for
   * null before this runs.
   */
  private ActivityRelationshipWallBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView flBookParty, @NonNull ImageView ivBodyBg, @NonNull ImageView ivCpLevel,
      @NonNull ImageView ivFemaleAvatar, @NonNull ImageView ivHeaderBg,
      @NonNull ImageView ivMaleAvatar, @NonNull LinearLayout llCp, @NonNull RecyclerView rvWall,
      @NonNull CommonTitleBarLayoutBinding titleBar, @NonNull TextView tvCpNames,
      @NonNull TextView tvEmpty, @NonNull TextView tvIntimacyHeat, @NonNull TextView tvSectionTitle,
      @NonNull View vHeaderOverlay, @NonNull View vStatusBar) {
    this.rootView = rootView;
    this.flBookParty = flBookParty;
    this.ivBodyBg = ivBodyBg;
    this.ivCpLevel = ivCpLevel;
    this.ivFemaleAvatar = ivFemaleAvatar;
    this.ivHeaderBg = ivHeaderBg;
    this.ivMaleAvatar = ivMaleAvatar;
    this.llCp = llCp;
    this.rvWall = rvWall;
    this.titleBar = titleBar;
    this.tvCpNames = tvCpNames;
    this.tvEmpty = tvEmpty;
    this.tvIntimacyHeat = tvIntimacyHeat;
    this.tvSectionTitle = tvSectionTitle;
    this.vHeaderOverlay = vHeaderOverlay;
    this.vStatusBar = vStatusBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's layout attributes have no container
   * to resolve against until the caller attaches getRoot.
   */
  @NonNull
  public static ActivityRelationshipWallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRelationshipWallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build layout params from the
    // parent but still return the inflated root. Attaching inside inflate would return parent
    // instead, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.activity_relationship_wall, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRelationshipWallBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id in id before searching, so breaking out of this labeled block
    // leaves id on the first missing view. For example, if fl_book_party and iv_body_bg are found
    // but iv_cp_level is not, id still holds R.id.iv_cp_level and the exception names it. When
    // several views are absent, the earliest in this order is the one reported.
    missingId: {
      id = R.id.fl_book_party;
      ImageView flBookParty = ViewBindings.findChildViewById(rootView, id);
      if (flBookParty == null) {
        break missingId;
      }

      id = R.id.iv_body_bg;
      ImageView ivBodyBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBodyBg == null) {
        break missingId;
      }

      id = R.id.iv_cp_level;
      ImageView ivCpLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivCpLevel == null) {
        break missingId;
      }

      id = R.id.iv_female_avatar;
      ImageView ivFemaleAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivFemaleAvatar == null) {
        break missingId;
      }

      id = R.id.iv_header_bg;
      ImageView ivHeaderBg = ViewBindings.findChildViewById(rootView, id);
      if (ivHeaderBg == null) {
        break missingId;
      }

      id = R.id.iv_male_avatar;
      ImageView ivMaleAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivMaleAvatar == null) {
        break missingId;
      }

      id = R.id.ll_cp;
      LinearLayout llCp = ViewBindings.findChildViewById(rootView, id);
      if (llCp == null) {
        break missingId;
      }

      id = R.id.rv_wall;
      RecyclerView rvWall = ViewBindings.findChildViewById(rootView, id);
      if (rvWall == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // The included title bar is found as a plain View and then wrapped by
      // CommonTitleBarLayoutBinding.bind before the remaining lookups run.
      CommonTitleBarLayoutBinding binding_titleBar = CommonTitleBarLayoutBinding.bind(titleBar);

      id = R.id.tv_cp_names;
      TextView tvCpNames = ViewBindings.findChildViewById(rootView, id);
      if (tvCpNames == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_intimacy_heat;
      TextView tvIntimacyHeat = ViewBindings.findChildViewById(rootView, id);
      if (tvIntimacyHeat == null) {
        break missingId;
      }

      id = R.id.tv_section_title;
      TextView tvSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionTitle == null) {
        break missingId;
      }

      id = R.id.v_header_overlay;
      View vHeaderOverlay = ViewBindings.findChildViewById(rootView, id);
      if (vHeaderOverlay == null) {
        break missingId;
      }

      id = R.id.v_status_bar;
      View vStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (vStatusBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout, even
      // when every child was found.
      return new ActivityRelationshipWallBinding((ConstraintLayout) rootView, flBookParty, ivBodyBg,
          ivCpLevel, ivFemaleAvatar, ivHeaderBg, ivMaleAvatar, llCp, rvWall, binding_titleBar,
          tvCpNames, tvEmpty, tvIntimacyHeat, tvSectionTitle, vHeaderOverlay, vStatusBar);
    }
    // Turns the numeric id into its resource name for the message. Failure is thrown rather than
    // returned as null, so callers never receive a partly bound object.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
