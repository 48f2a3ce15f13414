/*
 * Holds the child views of the fragment_cp_user_info_dialog layout in final fields, so callers can
 * reach each one without repeated lookups. Both inflate overloads end in bind. bind looks up every
 * required id in a fixed order, builds a nested binding for the included game section, and only
 * then calls the private constructor. The first id that cannot be found stops binding and is
 * reported by its resource name in a NullPointerException. As a result, any instance that is
 * returned has every field filled.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;
import com.lannevel.poros.widgets.FlowLayout;
import com.lannevel.porostwo.business.cp.view.CpGroupView;
import com.lannevel.porostwo.business.giftwall.customview.GiftWallView;
import com.lannevel.porostwo.business.user.view.BackDescribeView;
import com.lannevel.porostwo.business.user.view.UserGiftRankEnterView;
import com.lannevel.porostwo.widgets.GradientTextView;
import com.opensource.svgaplayer.SVGAImageView;

import org.libpag.PAGView;

public final class FragmentCpUserInfoDialogBinding implements ViewBinding {
  /**
   * Outermost view of the layout, returned by getRoot. bind casts the passed root to
   * RelativeLayout, so a root of any other class fails there with ClassCastException rather than
   * with the missing-view message.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BackDescribeView backDescribeView;

  @NonNull
  public final ConstraintLayout contentLl;

  @NonNull
  public final FlowLayout flUserTag;

  @NonNull
  public final GiftWallView giftWallView;

  @NonNull
  public final ImageView ivCenterPicTip;

  @NonNull
  public final ImageView ivUserHead;

  @NonNull
  public final LinearLayout llCenterPicTip;

  /**
   * Holds a nested binding for an included layout rather than a view, so that section's children
   * are reached through this object.
   */
  @NonNull
  public final IncludeTestUserCenterGameBinding llGameWant;

  @NonNull
  public final AppCompatImageView moreActionTv;

  @NonNull
  public final NestedScrollView nestScl;

  @NonNull
  public final TextView nickName;

  @NonNull
  public final CpGroupView onlyCpView;

  @NonNull
  public final PAGView pagPcardEffect;

  @NonNull
  public final UserGiftRankEnterView rankGiftView;

  @NonNull
  public final TextView relationshipTagTv;

  @NonNull
  public final RecyclerView rvPics;

  @NonNull
  public final SVGAImageView svgaPcardEffect;

  @NonNull
  public final TextView tvCenterPicTip;

  @NonNull
  public final TextView tvCharmValueLevel;

  @NonNull
  public final TextView tvGameWant;

  @NonNull
  public final TextView tvGameWantEmpty;

  @NonNull
  public final TextView tvSendGift;

  @NonNull
  public final GradientTextView tvUserCpNickname;

  @NonNull
  public final TextView tvUserPicsSeat;

  @NonNull
  public final TextView tvUserTag;

  @NonNull
  public final TextView tvUserTagSeat;

  /**
   * Private, so instances come only from bind after every lookup has succeeded. The parameter
   * order must match the argument order of the new-expression at the end of bind, because several
   * neighbouring parameters share the TextView type and a swap would still compile.
   */
  private FragmentCpUserInfoDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull BackDescribeView backDescribeView, @NonNull ConstraintLayout contentLl,
      @NonNull FlowLayout flUserTag, @NonNull GiftWallView giftWallView,
      @NonNull ImageView ivCenterPicTip, @NonNull ImageView ivUserHead,
      @NonNull LinearLayout llCenterPicTip, @NonNull IncludeTestUserCenterGameBinding llGameWant,
      @NonNull AppCompatImageView moreActionTv, @NonNull NestedScrollView nestScl,
      @NonNull TextView nickName, @NonNull CpGroupView onlyCpView, @NonNull PAGView pagPcardEffect,
      @NonNull UserGiftRankEnterView rankGiftView, @NonNull TextView relationshipTagTv,
      @NonNull RecyclerView rvPics, @NonNull SVGAImageView svgaPcardEffect,
      @NonNull TextView tvCenterPicTip, @NonNull TextView tvCharmValueLevel,
      @NonNull TextView tvGameWant, @NonNull TextView tvGameWantEmpty, @NonNull TextView tvSendGift,
      @NonNull GradientTextView tvUserCpNickname, @NonNull TextView tvUserPicsSeat,
      @NonNull TextView tvUserTag, @NonNull TextView tvUserTagSeat) {
    this.rootView = rootView;
    this.backDescribeView = backDescribeView;
    this.contentLl = contentLl;
    this.flUserTag = flUserTag;
    this.giftWallView = giftWallView;
    this.ivCenterPicTip = ivCenterPicTip;
    this.ivUserHead = ivUserHead;
    this.llCenterPicTip = llCenterPicTip;
    this.llGameWant = llGameWant;
    this.moreActionTv = moreActionTv;
    this.nestScl = nestScl;
    this.nickName = nickName;
    this.onlyCpView = onlyCpView;
    this.pagPcardEffect = pagPcardEffect;
    this.rankGiftView = rankGiftView;
    this.relationshipTagTv = relationshipTagTv;
    this.rvPics = rvPics;
    this.svgaPcardEffect = svgaPcardEffect;
    this.tvCenterPicTip = tvCenterPicTip;
    this.tvCharmValueLevel = tvCharmValueLevel;
    this.tvGameWant = tvGameWant;
    this.tvGameWantEmpty = tvGameWantEmpty;
    this.tvSendGift = tvSendGift;
    this.tvUserCpNickname = tvUserCpNickname;
    this.tvUserPicsSeat = tvUserPicsSeat;
    this.tvUserTag = tvUserTag;
    this.tvUserTagSeat = tvUserTagSeat;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers can use layout-specific
   * methods without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCpUserInfoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no layout params derived from a parent and stays
    // detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCpUserInfoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false but still passes parent, so the root's layout
    // params are generated from it; attaching is done separately below. When attachToParent is
    // true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_cp_user_info_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both overloads funnel into bind, so the missing-view check runs on every inflation.
    return bind(root);
  }

  @NonNull
  public static FragmentCpUserInfoDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // id is reassigned before each lookup, so after a break it still names the first view that was
    // not found. If content_ll and fl_user_tag were both absent, the exception would name
    // content_ll only, since the break skips every later check.
    missingId: {
      id = R.id.backDescribeView;
      // findChildViewById searches the views below rootView and returns null when none carries the
      // id. A view with the right id but a different class fails here with ClassCastException at
      // the assignment, not through the break.
      BackDescribeView backDescribeView = ViewBindings.findChildViewById(rootView, id);
      if (backDescribeView == null) {
        break missingId;
      }

      id = R.id.content_ll;
      ConstraintLayout contentLl = ViewBindings.findChildViewById(rootView, id);
      if (contentLl == null) {
        break missingId;
      }

      id = R.id.fl_user_tag;
      FlowLayout flUserTag = ViewBindings.findChildViewById(rootView, id);
      if (flUserTag == null) {
        break missingId;
      }

      id = R.id.giftWallView;
      GiftWallView giftWallView = ViewBindings.findChildViewById(rootView, id);
      if (giftWallView == null) {
        break missingId;
      }

      id = R.id.iv_center_pic_tip;
      ImageView ivCenterPicTip = ViewBindings.findChildViewById(rootView, id);
      if (ivCenterPicTip == null) {
        break missingId;
      }

      id = R.id.iv_user_head;
      ImageView ivUserHead = ViewBindings.findChildViewById(rootView, id);
      if (ivUserHead == null) {
        break missingId;
      }

      id = R.id.ll_center_pic_tip;
      LinearLayout llCenterPicTip = ViewBindings.findChildViewById(rootView, id);
      if (llCenterPicTip == null) {
        break missingId;
      }

      id = R.id.ll_game_want;
      // Looked up as a plain View because the id marks an included layout; only its presence is
      // checked before it is handed to the nested binding.
      View llGameWant = ViewBindings.findChildViewById(rootView, id);
      if (llGameWant == null) {
        break missingId;
      }
      // Built before the remaining lookups, so anything this nested bind throws happens before
      // more_action_tv and the later ids are checked. The constructor receives this binding
      // object, not the view found above.
      IncludeTestUserCenterGameBinding binding_llGameWant = IncludeTestUserCenterGameBinding.bind(llGameWant);

      id = R.id.more_action_tv;
      AppCompatImageView moreActionTv = ViewBindings.findChildViewById(rootView, id);
      if (moreActionTv == null) {
        break missingId;
      }

      id = R.id.nest_scl;
      NestedScrollView nestScl = ViewBindings.findChildViewById(rootView, id);
      if (nestScl == null) {
        break missingId;
      }

      id = R.id.nick_name;
      TextView nickName = ViewBindings.findChildViewById(rootView, id);
      if (nickName == null) {
        break missingId;
      }

      id = R.id.onlyCpView;
      CpGroupView onlyCpView = ViewBindings.findChildViewById(rootView, id);
      if (onlyCpView == null) {
        break missingId;
      }

      id = R.id.pag_pcard_effect;
      PAGView pagPcardEffect = ViewBindings.findChildViewById(rootView, id);
      if (pagPcardEffect == null) {
        break missingId;
      }

      id = R.id.rankGiftView;
      UserGiftRankEnterView rankGiftView = ViewBindings.findChildViewById(rootView, id);
      if (rankGiftView == null) {
        break missingId;
      }

      id = R.id.relationship_tag_tv;
      TextView relationshipTagTv = ViewBindings.findChildViewById(rootView, id);
      if (relationshipTagTv == null) {
        break missingId;
      }

      id = R.id.rv_pics;
      RecyclerView rvPics = ViewBindings.findChildViewById(rootView, id);
      if (rvPics == null) {
        break missingId;
      }

      id = R.id.svga_pcard_effect;
      SVGAImageView svgaPcardEffect = ViewBindings.findChildViewById(rootView, id);
      if (svgaPcardEffect == null) {
        break missingId;
      }

      id = R.id.tv_center_pic_tip;
      TextView tvCenterPicTip = ViewBindings.findChildViewById(rootView, id);
      if (tvCenterPicTip == null) {
        break missingId;
      }

      id = R.id.tv_charm_value_level;
      TextView tvCharmValueLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvCharmValueLevel == null) {
        break missingId;
      }

      id = R.id.tv_game_want;
      TextView tvGameWant = ViewBindings.findChildViewById(rootView, id);
      if (tvGameWant == null) {
        break missingId;
      }

      id = R.id.tv_game_want_empty;
      TextView tvGameWantEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvGameWantEmpty == null) {
        break missingId;
      }

      id = R.id.tv_send_gift;
      TextView tvSendGift = ViewBindings.findChildViewById(rootView, id);
      if (tvSendGift == null) {
        break missingId;
      }

      id = R.id.tv_user_cp_nickname;
      GradientTextView tvUserCpNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvUserCpNickname == null) {
        break missingId;
      }

      id = R.id.tv_user_pics_seat;
      TextView tvUserPicsSeat = ViewBindings.findChildViewById(rootView, id);
      if (tvUserPicsSeat == null) {
        break missingId;
      }

      id = R.id.tv_user_tag;
      TextView tvUserTag = ViewBindings.findChildViewById(rootView, id);
      if (tvUserTag == null) {
        break missingId;
      }

      id = R.id.tv_user_tag_seat;
      TextView tvUserTagSeat = ViewBindings.findChildViewById(rootView, id);
      if (tvUserTagSeat == null) {
        break missingId;
      }

      // Reached only when all 26 lookups found a view. The cast of rootView is the last check that
      // can fail before the instance is created.
      return new FragmentCpUserInfoDialogBinding((RelativeLayout) rootView, backDescribeView,
          contentLl, flUserTag, giftWallView, ivCenterPicTip, ivUserHead, llCenterPicTip,
          binding_llGameWant, moreActionTv, nestScl, nickName, onlyCpView, pagPcardEffect,
          rankGiftView, relationshipTagTv, rvPics, svgaPcardEffect, tvCenterPicTip,
          tvCharmValueLevel, tvGameWant, tvGameWantEmpty, tvSendGift, tvUserCpNickname,
          tvUserPicsSeat, tvUserTag, tvUserTagSeat);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/entry name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here makes a layout without a required id fail at bind time, instead of leaving a
    // null field to fail later wherever it is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
