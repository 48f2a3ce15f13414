/*
 * Wraps the fragment_union_v2_family layout and exposes twenty of its child views as typed fields.
 * These include a SmartRefreshLayout, two hall FrameLayouts with name and count texts, four top
 * LinearLayouts with two badge views, a room-type RecyclerView, a room-list ViewPager2,
 * treasure-hunt banner views and a NormalGamePelvoTroEntranceView. inflate builds the layout and
 * hands the root to bind. bind finds every child by id in a fixed order, then either builds the
 * holder or throws, naming the first missing id. All fields are final and are set only by the
 * private constructor.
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
import com.lannevel.porostwo.business.zalvenia.view.NormalGamePelvoTroEntranceView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentUnionV2FamilyBinding implements ViewBinding {
  /**
   * The same view that bind received, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from R.id.smart_refresh_layout; this id is also used by FragmentUnionV2MineBinding, but
   * each bind searches only under its own root, so the two never pick up each other's view.
   */
  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * flFamilyHall and flGroupHall come from fl_family_hall and fl_group_hall; their names and
   * counts are held in tvFamilyName, tvGroupName, tvFamilyHallCount and tvGroupHallCount.
   */
  @NonNull
  public final FrameLayout flFamilyHall;

  @NonNull
  public final FrameLayout flGroupHall;

  @NonNull
  public final LinearLayout llTopAnnounce;

  @NonNull
  public final LinearLayout llTopHonor;

  @NonNull
  public final LinearLayout llTopWarehouse;

  /**
   * Bound from R.id.tv_top_warehouse_badge, a TextView, while the charge badge below is an
   * ImageView; each view under these ids must match its field type.
   */
  @NonNull
  public final TextView tvTopWarehouseBadge;

  @NonNull
  public final LinearLayout llTopCharge;

  @NonNull
  public final ImageView ivBannerTreasureHunt;

  /**
   * Bound from R.id.rv_room_type.
   */
  @NonNull
  public final RecyclerView rvRoomType;

  /**
   * Bound from R.id.vp_room_list.
   */
  @NonNull
  public final ViewPager2 vpRoomList;

  @NonNull
  public final TextView tvFamilyName;

  @NonNull
  public final ImageView ivFamilyCover;

  @NonNull
  public final TextView tvGroupName;

  /**
   * Bound from R.id.normal_game_pelvo_tro_entrance_view; the view under that id must be a
   * NormalGamePelvoTroEntranceView or a subclass of it.
   */
  @NonNull
  public final NormalGamePelvoTroEntranceView normalGamePelvoTroEntranceView;

  @NonNull
  public final ImageView ivTopChargeBadge;

  @NonNull
  public final TextView tvFamilyHallCount;

  @NonNull
  public final TextView tvGroupHallCount;

  /**
   * flTreasureHuntBannerContainer and ivBannerTreasureHunt are separate lookups,
   * fl_treasure_hunt_banner_container and iv_banner_treasure_hunt, and both are required.
   */
  @NonNull
  public final FrameLayout flTreasureHuntBannerContainer;

  @NonNull
  public final ImageView ivTreasureGuide;

  /**
   * Twenty-one positional parameters with many repeated types (six TextViews, five ImageViews,
   * four LinearLayouts besides the root, three FrameLayouts), so a reordering in bind's call
   * compiles but binds views to the wrong fields.
   */
  private FragmentUnionV2FamilyBinding(@NonNull LinearLayout rootView,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull FrameLayout flFamilyHall,
      @NonNull FrameLayout flGroupHall, @NonNull LinearLayout llTopAnnounce,
      @NonNull LinearLayout llTopHonor, @NonNull LinearLayout llTopWarehouse,
      @NonNull TextView tvTopWarehouseBadge, @NonNull LinearLayout llTopCharge,
      @NonNull ImageView ivBannerTreasureHunt, @NonNull RecyclerView rvRoomType,
      @NonNull ViewPager2 vpRoomList, @NonNull TextView tvFamilyName,
      @NonNull ImageView ivFamilyCover, @NonNull TextView tvGroupName,
      @NonNull NormalGamePelvoTroEntranceView normalGamePelvoTroEntranceView,
      @NonNull ImageView ivTopChargeBadge, @NonNull TextView tvFamilyHallCount,
      @NonNull TextView tvGroupHallCount, @NonNull FrameLayout flTreasureHuntBannerContainer,
      @NonNull ImageView ivTreasureGuide) {
    this.rootView = rootView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.flFamilyHall = flFamilyHall;
    this.flGroupHall = flGroupHall;
    this.llTopAnnounce = llTopAnnounce;
    this.llTopHonor = llTopHonor;
    this.llTopWarehouse = llTopWarehouse;
    this.tvTopWarehouseBadge = tvTopWarehouseBadge;
    this.llTopCharge = llTopCharge;
    this.ivBannerTreasureHunt = ivBannerTreasureHunt;
    this.rvRoomType = rvRoomType;
    this.vpRoomList = vpRoomList;
    this.tvFamilyName = tvFamilyName;
    this.ivFamilyCover = ivFamilyCover;
    this.tvGroupName = tvGroupName;
    this.normalGamePelvoTroEntranceView = normalGamePelvoTroEntranceView;
    this.ivTopChargeBadge = ivTopChargeBadge;
    this.tvFamilyHallCount = tvFamilyHallCount;
    this.tvGroupHallCount = tvGroupHallCount;
    this.flTreasureHuntBannerContainer = flTreasureHuntBannerContainer;
    this.ivTreasureGuide = ivTreasureGuide;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUnionV2FamilyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUnionV2FamilyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params; the root is attached once
    // below, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_union_v2_family, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUnionV2FamilyBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup, so after any break it names the view that was not
    // found.
    int id;
    missingId: {
      // Twenty lookups run in declaration order, from smart_refresh_layout to iv_treasure_guide.
      // For example, if only tv_group_hall_count (the eighteenth) is absent, seventeen lookups
      // succeed and the eighteenth breaks out; iv_treasure_guide is never checked.
      id = R.id.smart_refresh_layout;
      // The generic lookup casts to the declared variable type, so a view of the wrong class under
      // an id throws ClassCastException instead of being reported as missing.
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.fl_family_hall;
      FrameLayout flFamilyHall = ViewBindings.findChildViewById(rootView, id);
      if (flFamilyHall == null) {
        break missingId;
      }

      id = R.id.fl_group_hall;
      FrameLayout flGroupHall = ViewBindings.findChildViewById(rootView, id);
      if (flGroupHall == null) {
        break missingId;
      }

      id = R.id.ll_top_announce;
      LinearLayout llTopAnnounce = ViewBindings.findChildViewById(rootView, id);
      if (llTopAnnounce == null) {
        break missingId;
      }

      id = R.id.ll_top_honor;
      LinearLayout llTopHonor = ViewBindings.findChildViewById(rootView, id);
      if (llTopHonor == null) {
        break missingId;
      }

      id = R.id.ll_top_warehouse;
      LinearLayout llTopWarehouse = ViewBindings.findChildViewById(rootView, id);
      if (llTopWarehouse == null) {
        break missingId;
      }

      id = R.id.tv_top_warehouse_badge;
      TextView tvTopWarehouseBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvTopWarehouseBadge == null) {
        break missingId;
      }

      id = R.id.ll_top_charge;
      LinearLayout llTopCharge = ViewBindings.findChildViewById(rootView, id);
      if (llTopCharge == null) {
        break missingId;
      }

      id = R.id.iv_banner_treasure_hunt;
      ImageView ivBannerTreasureHunt = ViewBindings.findChildViewById(rootView, id);
      if (ivBannerTreasureHunt == null) {
        break missingId;
      }

      id = R.id.rv_room_type;
      RecyclerView rvRoomType = ViewBindings.findChildViewById(rootView, id);
      if (rvRoomType == null) {
        break missingId;
      }

      id = R.id.vp_room_list;
      ViewPager2 vpRoomList = ViewBindings.findChildViewById(rootView, id);
      if (vpRoomList == null) {
        break missingId;
      }

      id = R.id.tv_family_name;
      TextView tvFamilyName = ViewBindings.findChildViewById(rootView, id);
      if (tvFamilyName == null) {
        break missingId;
      }

      id = R.id.iv_family_cover;
      ImageView ivFamilyCover = ViewBindings.findChildViewById(rootView, id);
      if (ivFamilyCover == null) {
        break missingId;
      }

      id = R.id.tv_group_name;
      TextView tvGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupName == null) {
        break missingId;
      }

      id = R.id.normal_game_pelvo_tro_entrance_view;
      // A custom view type from another package; if the layout's element under this id is a
      // different class, the assignment fails with ClassCastException.
      NormalGamePelvoTroEntranceView normalGamePelvoTroEntranceView = ViewBindings.findChildViewById(rootView, id);
      if (normalGamePelvoTroEntranceView == null) {
        break missingId;
      }

      id = R.id.iv_top_charge_badge;
      ImageView ivTopChargeBadge = ViewBindings.findChildViewById(rootView, id);
      if (ivTopChargeBadge == null) {
        break missingId;
      }

      id = R.id.tv_family_hall_count;
      TextView tvFamilyHallCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFamilyHallCount == null) {
        break missingId;
      }

      id = R.id.tv_group_hall_count;
      TextView tvGroupHallCount = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupHallCount == null) {
        break missingId;
      }

      id = R.id.fl_treasure_hunt_banner_container;
      FrameLayout flTreasureHuntBannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (flTreasureHuntBannerContainer == null) {
        break missingId;
      }

      id = R.id.iv_treasure_guide;
      ImageView ivTreasureGuide = ViewBindings.findChildViewById(rootView, id);
      if (ivTreasureGuide == null) {
        break missingId;
      }

      // Needs a LinearLayout root, otherwise ClassCastException; arguments follow the
      // constructor's parameter order exactly.
      return new FragmentUnionV2FamilyBinding((LinearLayout) rootView, smartRefreshLayout,
          flFamilyHall, flGroupHall, llTopAnnounce, llTopHonor, llTopWarehouse, tvTopWarehouseBadge,
          llTopCharge, ivBannerTreasureHunt, rvRoomType, vpRoomList, tvFamilyName, ivFamilyCover,
          tvGroupName, normalGamePelvoTroEntranceView, ivTopChargeBadge, tvFamilyHallCount,
          tvGroupHallCount, flTreasureHuntBannerContainer, ivTreasureGuide);
    }
    // getResourceName turns the failing int id into its package:id/name form, so the message
    // shows, for example, ":id/tv_group_hall_count" rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
