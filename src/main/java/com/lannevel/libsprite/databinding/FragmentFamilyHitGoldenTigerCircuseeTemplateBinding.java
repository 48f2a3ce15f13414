/*
 * Holds typed references to the 25 required views of the
 * fragment_family_hit_golden_tiger_circusee_template layout, rooted at a LinearLayout. inflate
 * creates the layout and hands its root to bind. bind checks each id in field order, and the first
 * missing one ends the lookup with a NullPointerException naming that id. A returned binding is
 * always fully populated and holds no state beyond these references. Callers fill texts, images
 * and the SVGA animation through the public fields.
 */
package com.lannevel.libsprite.databinding;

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

import com.lannevel.libsprite.R;
import com.opensource.svgaplayer.SVGAImageView;

public final class FragmentFamilyHitGoldenTigerCircuseeTemplateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvRoomMemberCnt;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final TextView tvGiftCoins;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvRewards;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTimer;

  @NonNull
  public final TextView tvToast;

  /**
   * A ConstraintLayout looked up by id like the others. bind does not check that the hint text
   * views sit inside it, only that they exist somewhere below the root.
   */
  @NonNull
  public final ConstraintLayout clHint;

  @NonNull
  public final TextView tvHintDesc;

  @NonNull
  public final TextView tvHintGold;

  @NonNull
  public final TextView tvHintDetail;

  @NonNull
  public final TextView tvHintDetail1;

  @NonNull
  public final TextView tvHintGoldDec;

  @NonNull
  public final ImageView ivLuckyTiger;

  @NonNull
  public final TextView tvAlreadyGet;

  @NonNull
  public final TextView tvRewardsTitle;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivLevel;

  @NonNull
  public final ImageView ivRewards;

  /**
   * Typed as ImageView, so the layout's v_bg element must be an ImageView or a subclass, or the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final ImageView vBg;

  /**
   * An SVGAImageView from the svgaplayer library; binding only finds it and does not load or start
   * any animation.
   */
  @NonNull
  public final SVGAImageView svgaAnim;

  /**
   * Private: only bind calls it, with the root and all 25 views already checked for null.
   */
  private FragmentFamilyHitGoldenTigerCircuseeTemplateBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvRoomMemberCnt, @NonNull TextView tvTitle, @NonNull ImageView ivHead,
      @NonNull TextView tvGiftCoins, @NonNull TextView tvTips, @NonNull TextView tvLevel,
      @NonNull TextView tvRewards, @NonNull ImageView ivClose, @NonNull TextView tvDesc,
      @NonNull TextView tvTimer, @NonNull TextView tvToast, @NonNull ConstraintLayout clHint,
      @NonNull TextView tvHintDesc, @NonNull TextView tvHintGold, @NonNull TextView tvHintDetail,
      @NonNull TextView tvHintDetail1, @NonNull TextView tvHintGoldDec,
      @NonNull ImageView ivLuckyTiger, @NonNull TextView tvAlreadyGet,
      @NonNull TextView tvRewardsTitle, @NonNull ImageView ivBg, @NonNull ImageView ivLevel,
      @NonNull ImageView ivRewards, @NonNull ImageView vBg, @NonNull SVGAImageView svgaAnim) {
    this.rootView = rootView;
    this.tvRoomMemberCnt = tvRoomMemberCnt;
    this.tvTitle = tvTitle;
    this.ivHead = ivHead;
    this.tvGiftCoins = tvGiftCoins;
    this.tvTips = tvTips;
    this.tvLevel = tvLevel;
    this.tvRewards = tvRewards;
    this.ivClose = ivClose;
    this.tvDesc = tvDesc;
    this.tvTimer = tvTimer;
    this.tvToast = tvToast;
    this.clHint = clHint;
    this.tvHintDesc = tvHintDesc;
    this.tvHintGold = tvHintGold;
    this.tvHintDetail = tvHintDetail;
    this.tvHintDetail1 = tvHintDetail1;
    this.tvHintGoldDec = tvHintGoldDec;
    this.ivLuckyTiger = ivLuckyTiger;
    this.tvAlreadyGet = tvAlreadyGet;
    this.tvRewardsTitle = tvRewardsTitle;
    this.ivBg = ivBg;
    this.ivLevel = ivLevel;
    this.ivRewards = ivRewards;
    this.vBg = vBg;
    this.svgaAnim = svgaAnim;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFamilyHitGoldenTigerCircuseeTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the caller attaches getRoot, and its layout params are not taken from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFamilyHitGoldenTigerCircuseeTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached even when attachToParent is true, so the result is the layout root and
    // not the parent; the parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_family_hit_golden_tiger_circusee_template, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFamilyHitGoldenTigerCircuseeTemplateBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so at the throw it is the id whose view was missing.
    int id;
    // Every break jumps past the return to the exception at the end; the block can only end by
    // returning or breaking.
    missingId: {
      // The order of these lookups decides which id is reported: with both tv_toast and iv_bg
      // absent, tv_toast is named because it is checked first.
      id = R.id.tv_room_member_cnt;
      TextView tvRoomMemberCnt = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomMemberCnt == null) {
        break missingId;
      }

      // The search runs only below rootView, so an id such as tv_title that the dialog layout also
      // uses cannot pick up a view from outside this layout.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.tv_gift_coins;
      TextView tvGiftCoins = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftCoins == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_rewards;
      TextView tvRewards = ViewBindings.findChildViewById(rootView, id);
      if (tvRewards == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_timer;
      TextView tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      id = R.id.tv_toast;
      TextView tvToast = ViewBindings.findChildViewById(rootView, id);
      if (tvToast == null) {
        break missingId;
      }

      // The result is cast to ConstraintLayout on assignment, so a cl_hint declared as another
      // view type throws ClassCastException rather than the missing-view error.
      id = R.id.cl_hint;
      ConstraintLayout clHint = ViewBindings.findChildViewById(rootView, id);
      if (clHint == null) {
        break missingId;
      }

      id = R.id.tv_hint_desc;
      TextView tvHintDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvHintDesc == null) {
        break missingId;
      }

      id = R.id.tv_hint_gold;
      TextView tvHintGold = ViewBindings.findChildViewById(rootView, id);
      if (tvHintGold == null) {
        break missingId;
      }

      id = R.id.tv_hint_detail;
      TextView tvHintDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvHintDetail == null) {
        break missingId;
      }

      id = R.id.tv_hint_detail1;
      TextView tvHintDetail1 = ViewBindings.findChildViewById(rootView, id);
      if (tvHintDetail1 == null) {
        break missingId;
      }

      id = R.id.tv_hint_gold_dec;
      TextView tvHintGoldDec = ViewBindings.findChildViewById(rootView, id);
      if (tvHintGoldDec == null) {
        break missingId;
      }

      id = R.id.iv_lucky_tiger;
      ImageView ivLuckyTiger = ViewBindings.findChildViewById(rootView, id);
      if (ivLuckyTiger == null) {
        break missingId;
      }

      id = R.id.tv_already_get;
      TextView tvAlreadyGet = ViewBindings.findChildViewById(rootView, id);
      if (tvAlreadyGet == null) {
        break missingId;
      }

      id = R.id.tv_rewards_title;
      TextView tvRewardsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardsTitle == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_level;
      ImageView ivLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivLevel == null) {
        break missingId;
      }

      id = R.id.iv_rewards;
      ImageView ivRewards = ViewBindings.findChildViewById(rootView, id);
      if (ivRewards == null) {
        break missingId;
      }

      id = R.id.v_bg;
      ImageView vBg = ViewBindings.findChildViewById(rootView, id);
      if (vBg == null) {
        break missingId;
      }

      // The last lookup; reaching the return below means all 25 were found.
      id = R.id.svga_anim;
      SVGAImageView svgaAnim = ViewBindings.findChildViewById(rootView, id);
      if (svgaAnim == null) {
        break missingId;
      }

      // rootView must be a LinearLayout; bind given a view with another root type throws
      // ClassCastException here.
      return new FragmentFamilyHitGoldenTigerCircuseeTemplateBinding((LinearLayout) rootView,
          tvRoomMemberCnt, tvTitle, ivHead, tvGiftCoins, tvTips, tvLevel, tvRewards, ivClose,
          tvDesc, tvTimer, tvToast, clHint, tvHintDesc, tvHintGold, tvHintDetail, tvHintDetail1,
          tvHintGoldDec, ivLuckyTiger, tvAlreadyGet, tvRewardsTitle, ivBg, ivLevel, ivRewards, vBg,
          svgaAnim);
    }
    // The name comes from rootView's resources, so a missing cl_hint is reported with id/cl_hint
    // at the end.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
