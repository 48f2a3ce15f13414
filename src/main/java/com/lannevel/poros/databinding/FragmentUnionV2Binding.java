/*
 * Wraps the fragment_union_v2 layout: a root LinearLayout holding a status bar view, a ViewPager2,
 * a settings image, a NearestEntranceFloatView, and three tab groups named family, mine and plaza,
 * each with its own LinearLayout, TextView and indicator ImageView. inflate builds the layout and
 * passes its root to bind. bind looks up all thirteen children in a fixed order and either returns
 * the holder or throws, naming the first id with no view. Callers hold the returned instance and
 * use its final public fields.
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
import androidx.viewpager2.widget.ViewPager2;

import com.lannevel.poros.R;
import com.lannevel.porostwo.business.main.view.NearestEntranceFloatView;

public final class FragmentUnionV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from R.id.near_view; the view under that id must be a NearestEntranceFloatView or a
   * subclass of it, or bind throws ClassCastException.
   */
  @NonNull
  public final NearestEntranceFloatView nearView;

  /**
   * Typed as plain View, so any view type under v_status_bar is accepted.
   */
  @NonNull
  public final View vStatusBar;

  /**
   * Bound from R.id.vp_content.
   */
  @NonNull
  public final ViewPager2 vpContent;

  /**
   * llTabFamily, llTabMine and llTabPlaza come from ll_tab_family, ll_tab_mine and ll_tab_plaza;
   * each tab's text and indicator views are separate fields below.
   */
  @NonNull
  public final LinearLayout llTabFamily;

  @NonNull
  public final LinearLayout llTabMine;

  @NonNull
  public final LinearLayout llTabPlaza;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final TextView tvTabFamily;

  @NonNull
  public final ImageView ivTabFamilyIndicator;

  @NonNull
  public final TextView tvTabMine;

  @NonNull
  public final ImageView ivTabMineIndicator;

  @NonNull
  public final TextView tvTabPlaza;

  @NonNull
  public final ImageView ivTabPlazaIndicator;

  /**
   * Several parameters share a type (three LinearLayouts, three TextViews, four ImageViews), so
   * reordering arguments in bind's call would still compile but would put views in the wrong
   * fields.
   */
  private FragmentUnionV2Binding(@NonNull LinearLayout rootView,
      @NonNull NearestEntranceFloatView nearView, @NonNull View vStatusBar,
      @NonNull ViewPager2 vpContent, @NonNull LinearLayout llTabFamily,
      @NonNull LinearLayout llTabMine, @NonNull LinearLayout llTabPlaza,
      @NonNull ImageView ivSetting, @NonNull TextView tvTabFamily,
      @NonNull ImageView ivTabFamilyIndicator, @NonNull TextView tvTabMine,
      @NonNull ImageView ivTabMineIndicator, @NonNull TextView tvTabPlaza,
      @NonNull ImageView ivTabPlazaIndicator) {
    this.rootView = rootView;
    this.nearView = nearView;
    this.vStatusBar = vStatusBar;
    this.vpContent = vpContent;
    this.llTabFamily = llTabFamily;
    this.llTabMine = llTabMine;
    this.llTabPlaza = llTabPlaza;
    this.ivSetting = ivSetting;
    this.tvTabFamily = tvTabFamily;
    this.ivTabFamilyIndicator = ivTabFamilyIndicator;
    this.tvTabMine = tvTabMine;
    this.ivTabMineIndicator = ivTabMineIndicator;
    this.tvTabPlaza = tvTabPlaza;
    this.ivTabPlazaIndicator = ivTabPlazaIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUnionV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUnionV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent only provides layout params; attaching happens once below,
    // and attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_union_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUnionV2Binding bind(@NonNull View rootView) {
    // id is overwritten before each lookup, so after a break it holds exactly the id that failed.
    int id;
    missingId: {
      // Thirteen lookups run in order, from near_view through iv_tab_plaza_indicator; the first
      // absent one ends the block, so later missing views go unreported until the earlier one is
      // fixed.
      id = R.id.near_view;
      // findChildViewById returns the view cast to the type of the variable it is assigned to, so
      // a view of a mismatched type throws ClassCastException here instead of being reported as
      // missing.
      NearestEntranceFloatView nearView = ViewBindings.findChildViewById(rootView, id);
      if (nearView == null) {
        break missingId;
      }

      id = R.id.v_status_bar;
      View vStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (vStatusBar == null) {
        break missingId;
      }

      id = R.id.vp_content;
      ViewPager2 vpContent = ViewBindings.findChildViewById(rootView, id);
      if (vpContent == null) {
        break missingId;
      }

      id = R.id.ll_tab_family;
      LinearLayout llTabFamily = ViewBindings.findChildViewById(rootView, id);
      if (llTabFamily == null) {
        break missingId;
      }

      id = R.id.ll_tab_mine;
      LinearLayout llTabMine = ViewBindings.findChildViewById(rootView, id);
      if (llTabMine == null) {
        break missingId;
      }

      id = R.id.ll_tab_plaza;
      LinearLayout llTabPlaza = ViewBindings.findChildViewById(rootView, id);
      if (llTabPlaza == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.tv_tab_family;
      TextView tvTabFamily = ViewBindings.findChildViewById(rootView, id);
      if (tvTabFamily == null) {
        break missingId;
      }

      id = R.id.iv_tab_family_indicator;
      ImageView ivTabFamilyIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivTabFamilyIndicator == null) {
        break missingId;
      }

      id = R.id.tv_tab_mine;
      TextView tvTabMine = ViewBindings.findChildViewById(rootView, id);
      if (tvTabMine == null) {
        break missingId;
      }

      id = R.id.iv_tab_mine_indicator;
      ImageView ivTabMineIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivTabMineIndicator == null) {
        break missingId;
      }

      id = R.id.tv_tab_plaza;
      TextView tvTabPlaza = ViewBindings.findChildViewById(rootView, id);
      if (tvTabPlaza == null) {
        break missingId;
      }

      id = R.id.iv_tab_plaza_indicator;
      ImageView ivTabPlazaIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivTabPlazaIndicator == null) {
        break missingId;
      }

      // The root must be a LinearLayout or the cast throws ClassCastException; the arguments
      // follow the constructor's parameter order one by one.
      return new FragmentUnionV2Binding((LinearLayout) rootView, nearView, vStatusBar, vpContent,
          llTabFamily, llTabMine, llTabPlaza, ivSetting, tvTabFamily, ivTabFamilyIndicator,
          tvTabMine, ivTabMineIndicator, tvTabPlaza, ivTabPlazaIndicator);
    }
    // getResourceName turns the int id into a package:id/name string, e.g. a layout without
    // iv_setting yields a message ending in ":id/iv_setting".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
