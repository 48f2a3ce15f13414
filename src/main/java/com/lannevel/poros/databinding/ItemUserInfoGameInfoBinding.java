/*
 * Binds the item_user_info_game_info layout, which shows a game logo, an edit icon, three
 * attribute rows, paired title and value text for area, platform and rank, and a tip text view.
 * Unlike the layouts bound with an attach flag, this one is inflated directly into a given parent,
 * and the parent itself becomes the binding's root, so the root is typed as a plain View. inflate
 * therefore needs a non-null parent, and bind can be given that parent or any view whose subtree
 * holds all fourteen child IDs.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class ItemUserInfoGameInfoBinding implements ViewBinding {
  /**
   * Set to whatever view was passed to bind; when the binding is built through inflate, it is the
   * parent container and not a view from this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final View bgView;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivGameLogo;

  @NonNull
  public final LinearLayout layoutGameContent;

  @NonNull
  public final LinearLayout llGameAttr0;

  @NonNull
  public final LinearLayout llGameAttr1;

  @NonNull
  public final LinearLayout llGameAttr2;

  @NonNull
  public final TextView tvGameArea;

  @NonNull
  public final TextView tvGameAreaTitle;

  @NonNull
  public final TextView tvGameNoTip;

  @NonNull
  public final TextView tvGamePlatform;

  @NonNull
  public final TextView tvGamePlatformTitle;

  @NonNull
  public final TextView tvGameRank;

  @NonNull
  public final TextView tvGameRankTitle;

  private ItemUserInfoGameInfoBinding(@NonNull View rootView, @NonNull View bgView,
      @NonNull ImageView ivEdit, @NonNull ImageView ivGameLogo,
      @NonNull LinearLayout layoutGameContent, @NonNull LinearLayout llGameAttr0,
      @NonNull LinearLayout llGameAttr1, @NonNull LinearLayout llGameAttr2,
      @NonNull TextView tvGameArea, @NonNull TextView tvGameAreaTitle,
      @NonNull TextView tvGameNoTip, @NonNull TextView tvGamePlatform,
      @NonNull TextView tvGamePlatformTitle, @NonNull TextView tvGameRank,
      @NonNull TextView tvGameRankTitle) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.ivEdit = ivEdit;
    this.ivGameLogo = ivGameLogo;
    this.layoutGameContent = layoutGameContent;
    this.llGameAttr0 = llGameAttr0;
    this.llGameAttr1 = llGameAttr1;
    this.llGameAttr2 = llGameAttr2;
    this.tvGameArea = tvGameArea;
    this.tvGameAreaTitle = tvGameAreaTitle;
    this.tvGameNoTip = tvGameNoTip;
    this.tvGamePlatform = tvGamePlatform;
    this.tvGamePlatformTitle = tvGamePlatformTitle;
    this.tvGameRank = tvGameRank;
    this.tvGameRankTitle = tvGameRankTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no overload without a parent and no attach flag, because the layout's views are
   * always added to parent.
   */
  @NonNull
  public static ItemUserInfoGameInfoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation does not stop a null at run time, so this check fails fast with the
    // parameter name before inflation is attempted.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, inflate adds the layout's views to parent and
    // returns parent, so the return value is not kept and the lookups below run on parent.
    inflater.inflate(R.layout.item_user_info_game_info, parent);
    // Lookups search under parent, so the first view found there with each ID is the one bound.
    return bind(parent);
  }

  @NonNull
  public static ItemUserInfoGameInfoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends in the exception below.
    int id;
    missingId: {
      id = R.id.bg_view;
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.iv_game_logo;
      ImageView ivGameLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivGameLogo == null) {
        break missingId;
      }

      id = R.id.layout_game_content;
      LinearLayout layoutGameContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutGameContent == null) {
        break missingId;
      }

      id = R.id.ll_game_attr_0;
      LinearLayout llGameAttr0 = ViewBindings.findChildViewById(rootView, id);
      if (llGameAttr0 == null) {
        break missingId;
      }

      id = R.id.ll_game_attr_1;
      LinearLayout llGameAttr1 = ViewBindings.findChildViewById(rootView, id);
      if (llGameAttr1 == null) {
        break missingId;
      }

      id = R.id.ll_game_attr_2;
      LinearLayout llGameAttr2 = ViewBindings.findChildViewById(rootView, id);
      if (llGameAttr2 == null) {
        break missingId;
      }

      id = R.id.tv_game_area;
      TextView tvGameArea = ViewBindings.findChildViewById(rootView, id);
      if (tvGameArea == null) {
        break missingId;
      }

      id = R.id.tv_game_area_title;
      TextView tvGameAreaTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGameAreaTitle == null) {
        break missingId;
      }

      id = R.id.tv_game_no_tip;
      TextView tvGameNoTip = ViewBindings.findChildViewById(rootView, id);
      if (tvGameNoTip == null) {
        break missingId;
      }

      id = R.id.tv_game_platform;
      TextView tvGamePlatform = ViewBindings.findChildViewById(rootView, id);
      if (tvGamePlatform == null) {
        break missingId;
      }

      id = R.id.tv_game_platform_title;
      TextView tvGamePlatformTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGamePlatformTitle == null) {
        break missingId;
      }

      id = R.id.tv_game_rank;
      TextView tvGameRank = ViewBindings.findChildViewById(rootView, id);
      if (tvGameRank == null) {
        break missingId;
      }

      id = R.id.tv_game_rank_title;
      TextView tvGameRankTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGameRankTitle == null) {
        break missingId;
      }

      // rootView is passed on without a cast, so any View type is accepted as the root here.
      return new ItemUserInfoGameInfoBinding(rootView, bgView, ivEdit, ivGameLogo,
          layoutGameContent, llGameAttr0, llGameAttr1, llGameAttr2, tvGameArea, tvGameAreaTitle,
          tvGameNoTip, tvGamePlatform, tvGamePlatformTitle, tvGameRank, tvGameRankTitle);
    }
    // For example, if the first three lookups succeed but layout_game_content is absent, id still
    // holds R.id.layout_game_content and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
