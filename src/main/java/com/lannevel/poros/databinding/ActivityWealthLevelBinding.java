/*
 * Binds the R.layout.activity_wealth_level layout and exposes its root ConstraintLayout and
 * sixteen child views as final fields, including a ProgressBar, a RecyclerView and a
 * WealthLevelPrivilegeTipView. Every instance is built by bind, reached directly or through
 * inflate. bind looks up each child by ID and only builds the object when all sixteen are present,
 * so every public field is non-null. Two fields, bgPrivilege and layerView, are typed as plain
 * View, so only View methods are available on them without a cast.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;
import com.lannevel.porostwo.business.user.view.WealthLevelPrivilegeTipView;

public final class ActivityWealthLevelBinding implements ViewBinding {
  /**
   * Callers reach the root through getRoot, whose ConstraintLayout return type means no cast is
   * needed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final View bgPrivilege;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDesc;

  @NonNull
  public final View layerView;

  @NonNull
  public final ProgressBar progressView;

  @NonNull
  public final RecyclerView rvPrivilege;

  @NonNull
  public final WealthLevelPrivilegeTipView tipsView;

  @NonNull
  public final TextView tvAlreadyGet;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvLevelDesc;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalCount;

  @NonNull
  public final TextView tvUpgradePrivilege;

  @NonNull
  public final TextView tvUpgradeTips;

  /**
   * Private, with one parameter per field; bind is the only caller and passes only non-null views.
   */
  private ActivityWealthLevelBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatar,
      @NonNull View bgPrivilege, @NonNull ConstraintLayout header, @NonNull ImageView ivBack,
      @NonNull ImageView ivDesc, @NonNull View layerView, @NonNull ProgressBar progressView,
      @NonNull RecyclerView rvPrivilege, @NonNull WealthLevelPrivilegeTipView tipsView,
      @NonNull TextView tvAlreadyGet, @NonNull TextView tvLevel, @NonNull TextView tvLevelDesc,
      @NonNull TextView tvTitle, @NonNull TextView tvTotalCount, @NonNull TextView tvUpgradePrivilege,
      @NonNull TextView tvUpgradeTips) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.bgPrivilege = bgPrivilege;
    this.header = header;
    this.ivBack = ivBack;
    this.ivDesc = ivDesc;
    this.layerView = layerView;
    this.progressView = progressView;
    this.rvPrivilege = rvPrivilege;
    this.tipsView = tipsView;
    this.tvAlreadyGet = tvAlreadyGet;
    this.tvLevel = tvLevel;
    this.tvLevelDesc = tvLevelDesc;
    this.tvTitle = tvTitle;
    this.tvTotalCount = tvTotalCount;
    this.tvUpgradePrivilege = tvUpgradePrivilege;
    this.tvUpgradeTips = tvUpgradeTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWealthLevelBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes produce no LayoutParams until it is
    // added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWealthLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the inflated root that bind needs;
    // attaching, when requested, is done by addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_wealth_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWealthLevelBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      // Lookups stop at the first null: if avatar and tv_title were both absent, only avatar is
      // reported and nothing after it is looked up.
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      // Resource entries here use underscores (bg_privilege) while the fields use camel case
      // (bgPrivilege), so searches in layout XML must use the underscore form.
      id = R.id.bg_privilege;
      View bgPrivilege = ViewBindings.findChildViewById(rootView, id);
      if (bgPrivilege == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // R.id.iv_back is also looked up by ActivityUserAlriNorEditBinding. IDs are shared
      // app-wide, so each layout must contain its own view with that ID.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_desc;
      ImageView ivDesc = ViewBindings.findChildViewById(rootView, id);
      if (ivDesc == null) {
        break missingId;
      }

      id = R.id.layer_view;
      View layerView = ViewBindings.findChildViewById(rootView, id);
      if (layerView == null) {
        break missingId;
      }

      id = R.id.progress_view;
      // The ProgressBar type is enforced at this assignment; another widget under progress_view
      // throws ClassCastException instead of counting as missing.
      ProgressBar progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.rvPrivilege;
      RecyclerView rvPrivilege = ViewBindings.findChildViewById(rootView, id);
      if (rvPrivilege == null) {
        break missingId;
      }

      id = R.id.tips_view;
      // The view declared under tips_view must be a WealthLevelPrivilegeTipView or a subclass of
      // it, or this assignment throws ClassCastException.
      WealthLevelPrivilegeTipView tipsView = ViewBindings.findChildViewById(rootView, id);
      if (tipsView == null) {
        break missingId;
      }

      id = R.id.tv_already_get;
      TextView tvAlreadyGet = ViewBindings.findChildViewById(rootView, id);
      if (tvAlreadyGet == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_level_desc;
      TextView tvLevelDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_total_count;
      TextView tvTotalCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCount == null) {
        break missingId;
      }

      id = R.id.tv_upgrade_privilege;
      TextView tvUpgradePrivilege = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgradePrivilege == null) {
        break missingId;
      }

      id = R.id.tv_upgrade_tips;
      TextView tvUpgradeTips = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgradeTips == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups have succeeded; the cast requires the layout root to
      // be a ConstraintLayout.
      return new ActivityWealthLevelBinding((ConstraintLayout) rootView, avatar, bgPrivilege,
          header, ivBack, ivDesc, layerView, progressView, rvPrivilege, tipsView, tvAlreadyGet,
          tvLevel, tvLevelDesc, tvTitle, tvTotalCount, tvUpgradePrivilege, tvUpgradeTips);
    }
    // getResourceName turns the failing id into its package:type/entry form, such as one ending in
    // :id/tv_upgrade_tips.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
