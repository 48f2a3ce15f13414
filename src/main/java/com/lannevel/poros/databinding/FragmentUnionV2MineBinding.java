/*
 * Wraps the fragment_union_v2_mine layout and exposes nine of its child views as typed fields.
 * These are a SmartRefreshLayout, a cross-pk image, an active-hall FrameLayout with title and
 * subtitle texts, announce and honor-rank images, a section-type RecyclerView and a family-list
 * ViewPager2. inflate builds the layout and passes its root to bind. bind looks up each child by
 * id in a fixed order, then either returns the holder or throws, naming the first id with no view.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.lannevel.poros.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentUnionV2MineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from R.id.smart_refresh_layout; the same id appears in FragmentUnionV2FamilyBinding, but
   * each lookup is limited to its own root view.
   */
  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * Bound from R.id.iv_cross_pk.
   */
  @NonNull
  public final ImageView ivCrossPk;

  /**
   * Bound from R.id.fl_active_hall; its title and subtitle are separate TextView fields.
   */
  @NonNull
  public final FrameLayout flActiveHall;

  @NonNull
  public final ImageView ivUnionAnnounce;

  @NonNull
  public final ImageView ivUnionHonorRank;

  /**
   * Bound from R.id.rv_section_type.
   */
  @NonNull
  public final RecyclerView rvSectionType;

  /**
   * Bound from R.id.vp_family_list.
   */
  @NonNull
  public final ViewPager2 vpFamilyList;

  @NonNull
  public final TextView tvActiveHallTitle;

  @NonNull
  public final TextView tvActiveHallSubtitle;

  /**
   * The ImageView and TextView parameters repeat in type, so reordering arguments in bind's call
   * would compile yet swap fields such as ivUnionAnnounce and ivUnionHonorRank.
   */
  private FragmentUnionV2MineBinding(@NonNull LinearLayout rootView,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull ImageView ivCrossPk,
      @NonNull FrameLayout flActiveHall, @NonNull ImageView ivUnionAnnounce,
      @NonNull ImageView ivUnionHonorRank, @NonNull RecyclerView rvSectionType,
      @NonNull ViewPager2 vpFamilyList, @NonNull TextView tvActiveHallTitle,
      @NonNull TextView tvActiveHallSubtitle) {
    this.rootView = rootView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.ivCrossPk = ivCrossPk;
    this.flActiveHall = flActiveHall;
    this.ivUnionAnnounce = ivUnionAnnounce;
    this.ivUnionHonorRank = ivUnionHonorRank;
    this.rvSectionType = rvSectionType;
    this.vpFamilyList = vpFamilyList;
    this.tvActiveHallTitle = tvActiveHallTitle;
    this.tvActiveHallSubtitle = tvActiveHallSubtitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUnionV2MineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUnionV2MineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent only contributes layout params; attaching happens once
    // below, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_union_v2_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUnionV2MineBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it holds the id of the view that was missing.
    int id;
    missingId: {
      // Nine lookups run in order, from smart_refresh_layout to tv_active_hall_subtitle. If both
      // iv_union_announce and rv_section_type are absent, only iv_union_announce, the fourth
      // lookup, is named.
      id = R.id.smart_refresh_layout;
      // findChildViewById casts the result to the variable's declared type, so a view of another
      // class under this id throws ClassCastException rather than being treated as missing.
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.iv_cross_pk;
      ImageView ivCrossPk = ViewBindings.findChildViewById(rootView, id);
      if (ivCrossPk == null) {
        break missingId;
      }

      id = R.id.fl_active_hall;
      FrameLayout flActiveHall = ViewBindings.findChildViewById(rootView, id);
      if (flActiveHall == null) {
        break missingId;
      }

      id = R.id.iv_union_announce;
      ImageView ivUnionAnnounce = ViewBindings.findChildViewById(rootView, id);
      if (ivUnionAnnounce == null) {
        break missingId;
      }

      id = R.id.iv_union_honor_rank;
      ImageView ivUnionHonorRank = ViewBindings.findChildViewById(rootView, id);
      if (ivUnionHonorRank == null) {
        break missingId;
      }

      id = R.id.rv_section_type;
      RecyclerView rvSectionType = ViewBindings.findChildViewById(rootView, id);
      if (rvSectionType == null) {
        break missingId;
      }

      id = R.id.vp_family_list;
      ViewPager2 vpFamilyList = ViewBindings.findChildViewById(rootView, id);
      if (vpFamilyList == null) {
        break missingId;
      }

      id = R.id.tv_active_hall_title;
      TextView tvActiveHallTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActiveHallTitle == null) {
        break missingId;
      }

      id = R.id.tv_active_hall_subtitle;
      TextView tvActiveHallSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActiveHallSubtitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException; arguments match
      // the constructor's parameter order.
      return new FragmentUnionV2MineBinding((LinearLayout) rootView, smartRefreshLayout, ivCrossPk,
          flActiveHall, ivUnionAnnounce, ivUnionHonorRank, rvSectionType, vpFamilyList,
          tvActiveHallTitle, tvActiveHallSubtitle);
    }
    // getResourceName expands the int id to package:id/name, e.g. ":id/vp_family_list", for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
