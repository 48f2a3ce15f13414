/*
 * Binds the union detail layout, R.layout.fragment_union_detail, to an object with a
 * ConstraintLayout root and twelve children. The children include a SmartRefreshLayout with a
 * ClassicsFooter, a RecyclerView, custom title and tip views, and a Space. inflate builds the view
 * tree and passes its root to bind, which resolves each child by ID in declaration order. bind
 * then either constructs the binding or throws NullPointerException naming the first missing ID.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;
import com.lannevel.porostwo.business.family.view.JoinUnionTipView;
import com.lannevel.porostwo.business.live.game.partner.widget.FruitGuidAnimView;
import com.lannevel.porostwo.business.union.view.UnionDetailTitle;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentUnionDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView ivAtMeDown;

  @NonNull
  public final ImageView ivAtMeUp;

  @NonNull
  public final ImageView ivBannerTreasureHunt;

  /**
   * Declared as FruitGuidAnimView, so the view with ID iv_treasure_guide must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final FruitGuidAnimView ivTreasureGuide;

  @NonNull
  public final JoinUnionTipView joinUnionTip;

  @NonNull
  public final LinearLayout llStickerHeader;

  /**
   * The footer and refreshLayout are each looked up on their own from the root, so bind does not
   * check that the footer sits inside refreshLayout.
   */
  @NonNull
  public final ClassicsFooter refreshFooterLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvMyUnion;

  /**
   * A Space draws nothing; it only takes up a position and size in the layout.
   */
  @NonNull
  public final Space spaceAnimPoint;

  @NonNull
  public final UnionDetailTitle unionTitle;

  /**
   * Private; only bind creates instances, and only after every lookup has returned a non-null
   * view.
   */
  private FragmentUnionDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView ivAtMeDown,
      @NonNull ImageView ivAtMeUp, @NonNull ImageView ivBannerTreasureHunt,
      @NonNull FruitGuidAnimView ivTreasureGuide, @NonNull JoinUnionTipView joinUnionTip,
      @NonNull LinearLayout llStickerHeader, @NonNull ClassicsFooter refreshFooterLayout,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvMyUnion,
      @NonNull Space spaceAnimPoint, @NonNull UnionDetailTitle unionTitle) {
    this.rootView = rootView;
    this.container = container;
    this.ivAtMeDown = ivAtMeDown;
    this.ivAtMeUp = ivAtMeUp;
    this.ivBannerTreasureHunt = ivBannerTreasureHunt;
    this.ivTreasureGuide = ivTreasureGuide;
    this.joinUnionTip = joinUnionTip;
    this.llStickerHeader = llStickerHeader;
    this.refreshFooterLayout = refreshFooterLayout;
    this.refreshLayout = refreshLayout;
    this.rvMyUnion = rvMyUnion;
    this.spaceAnimPoint = spaceAnimPoint;
    this.unionTitle = unionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUnionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no layout params from its layout_ attributes until it is
    // added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUnionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so the call yields the layout root for bind; the parent, if any, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.fragment_union_detail, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUnionDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported.
    int id;
    // Every break leaves this block and skips the constructor call, so control reaches the throw
    // with id holding the lookup that failed.
    missingId: {
      // This ID comes from com.lannevel.im.kit.R, not com.lannevel.poros.R. The layout's container
      // element must use that resource, or the lookup returns null and bind throws.
      id = com.lannevel.im.kit.R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.iv_at_me_down;
      ImageView ivAtMeDown = ViewBindings.findChildViewById(rootView, id);
      if (ivAtMeDown == null) {
        break missingId;
      }

      id = R.id.iv_at_me_up;
      ImageView ivAtMeUp = ViewBindings.findChildViewById(rootView, id);
      if (ivAtMeUp == null) {
        break missingId;
      }

      id = R.id.iv_banner_treasure_hunt;
      ImageView ivBannerTreasureHunt = ViewBindings.findChildViewById(rootView, id);
      if (ivBannerTreasureHunt == null) {
        break missingId;
      }

      id = R.id.iv_treasure_guide;
      FruitGuidAnimView ivTreasureGuide = ViewBindings.findChildViewById(rootView, id);
      if (ivTreasureGuide == null) {
        break missingId;
      }

      id = R.id.join_union_tip;
      JoinUnionTipView joinUnionTip = ViewBindings.findChildViewById(rootView, id);
      if (joinUnionTip == null) {
        break missingId;
      }

      id = R.id.ll_sticker_header;
      LinearLayout llStickerHeader = ViewBindings.findChildViewById(rootView, id);
      if (llStickerHeader == null) {
        break missingId;
      }

      id = R.id.refresh_footer_layout;
      ClassicsFooter refreshFooterLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshFooterLayout == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_my_union;
      RecyclerView rvMyUnion = ViewBindings.findChildViewById(rootView, id);
      if (rvMyUnion == null) {
        break missingId;
      }

      id = R.id.space_anim_point;
      Space spaceAnimPoint = ViewBindings.findChildViewById(rootView, id);
      if (spaceAnimPoint == null) {
        break missingId;
      }

      id = R.id.union_title;
      UnionDetailTitle unionTitle = ViewBindings.findChildViewById(rootView, id);
      if (unionTitle == null) {
        break missingId;
      }

      // The cast makes bind throw ClassCastException when the given root is not a
      // ConstraintLayout, even after all twelve lookups have passed.
      return new FragmentUnionDetailBinding((ConstraintLayout) rootView, container, ivAtMeDown,
          ivAtMeUp, ivBannerTreasureHunt, ivTreasureGuide, joinUnionTip, llStickerHeader,
          refreshFooterLayout, refreshLayout, rvMyUnion, spaceAnimPoint, unionTitle);
    }
    // For example, if union_title is the only missing view, all eleven earlier lookups succeed, id
    // ends as R.id.union_title, and the message reports id/union_title with its package prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
