/*
 * Binds the dialog_normal_game_daily_bull layout to typed fields: 25 child views plus the
 * ConstraintLayout root. The children are a nested ConstraintLayout, a
 * NormalGameContributionPanelView, four Guidelines, eleven ImageViews and eight TextViews. inflate
 * builds the tree and hands it to bind, which resolves all 25 by ID in a fixed order and throws on
 * the first one missing. The result holds only final references and shares no state between
 * instances.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;
import com.lannevel.porostwo.business.zalvenia.contribution.NormalGameContributionPanelView;

public final class DialogNormalGameDailyBullBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout nested under the root, separate from the root returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout clDailyBullBody;

  /**
   * The view type comes from another package. bind assigns the lookup result to this type, so a
   * view with this ID but a different class fails with ClassCastException inside bind.
   */
  @NonNull
  public final NormalGameContributionPanelView contributionPanelView;

  /**
   * The four Guidelines are required like any other view, so removing one from the layout makes
   * bind throw even though nothing else depends on it here.
   */
  @NonNull
  public final Guideline guideBullDescTop;

  @NonNull
  public final Guideline guideBullNameTop;

  @NonNull
  public final Guideline guideRewardNameTop;

  @NonNull
  public final Guideline guideValidTipTop;

  /**
   * The iv_boss_* and iv_lucky_* fields form two parallel sets of five ImageViews each (bull icon,
   * card, reward frame, reward icon, tag), matched by the bull name, bull description and reward
   * name TextViews of each set.
   */
  @NonNull
  public final ImageView ivBossBullIcon;

  @NonNull
  public final ImageView ivBossCard;

  @NonNull
  public final ImageView ivBossRewardFrame;

  @NonNull
  public final ImageView ivBossRewardIcon;

  @NonNull
  public final ImageView ivBossTag;

  @NonNull
  public final ImageView ivDialogBackground;

  @NonNull
  public final ImageView ivLuckyBullIcon;

  @NonNull
  public final ImageView ivLuckyCard;

  @NonNull
  public final ImageView ivLuckyRewardFrame;

  @NonNull
  public final ImageView ivLuckyRewardIcon;

  @NonNull
  public final ImageView ivLuckyTag;

  @NonNull
  public final TextView tvAcknowledge;

  @NonNull
  public final TextView tvBossBullDesc;

  @NonNull
  public final TextView tvBossBullName;

  @NonNull
  public final TextView tvBossRewardName;

  @NonNull
  public final TextView tvLuckyBullDesc;

  @NonNull
  public final TextView tvLuckyBullName;

  @NonNull
  public final TextView tvLuckyRewardName;

  @NonNull
  public final TextView tvValidTip;

  /**
   * The 26 parameters are positional, and many share a type. Swapping two ImageView or TextView
   * arguments here or in the call from bind would compile but bind the wrong fields, so their
   * order must stay aligned with bind.
   */
  private DialogNormalGameDailyBullBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDailyBullBody,
      @NonNull NormalGameContributionPanelView contributionPanelView,
      @NonNull Guideline guideBullDescTop, @NonNull Guideline guideBullNameTop,
      @NonNull Guideline guideRewardNameTop, @NonNull Guideline guideValidTipTop,
      @NonNull ImageView ivBossBullIcon, @NonNull ImageView ivBossCard,
      @NonNull ImageView ivBossRewardFrame, @NonNull ImageView ivBossRewardIcon,
      @NonNull ImageView ivBossTag, @NonNull ImageView ivDialogBackground,
      @NonNull ImageView ivLuckyBullIcon, @NonNull ImageView ivLuckyCard,
      @NonNull ImageView ivLuckyRewardFrame, @NonNull ImageView ivLuckyRewardIcon,
      @NonNull ImageView ivLuckyTag, @NonNull TextView tvAcknowledge,
      @NonNull TextView tvBossBullDesc, @NonNull TextView tvBossBullName,
      @NonNull TextView tvBossRewardName, @NonNull TextView tvLuckyBullDesc,
      @NonNull TextView tvLuckyBullName, @NonNull TextView tvLuckyRewardName,
      @NonNull TextView tvValidTip) {
    this.rootView = rootView;
    this.clDailyBullBody = clDailyBullBody;
    this.contributionPanelView = contributionPanelView;
    this.guideBullDescTop = guideBullDescTop;
    this.guideBullNameTop = guideBullNameTop;
    this.guideRewardNameTop = guideRewardNameTop;
    this.guideValidTipTop = guideValidTipTop;
    this.ivBossBullIcon = ivBossBullIcon;
    this.ivBossCard = ivBossCard;
    this.ivBossRewardFrame = ivBossRewardFrame;
    this.ivBossRewardIcon = ivBossRewardIcon;
    this.ivBossTag = ivBossTag;
    this.ivDialogBackground = ivDialogBackground;
    this.ivLuckyBullIcon = ivLuckyBullIcon;
    this.ivLuckyCard = ivLuckyCard;
    this.ivLuckyRewardFrame = ivLuckyRewardFrame;
    this.ivLuckyRewardIcon = ivLuckyRewardIcon;
    this.ivLuckyTag = ivLuckyTag;
    this.tvAcknowledge = tvAcknowledge;
    this.tvBossBullDesc = tvBossBullDesc;
    this.tvBossBullName = tvBossBullName;
    this.tvBossRewardName = tvBossRewardName;
    this.tvLuckyBullDesc = tvLuckyBullDesc;
    this.tvLuckyBullName = tvLuckyBullName;
    this.tvLuckyRewardName = tvLuckyRewardName;
    this.tvValidTip = tvValidTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNormalGameDailyBullBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment. The caller gets a detached root to place
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNormalGameDailyBullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false in the inflate call. The parent only provides layout params,
    // and attachment happens through addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_normal_game_daily_bull, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNormalGameDailyBullBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives a single exit for every missing view. Each lookup sets id before it
    // runs, so the id still set after a break names the first absent view in lookup order.
    missingId: {
      id = R.id.cl_daily_bull_body;
      ConstraintLayout clDailyBullBody = ViewBindings.findChildViewById(rootView, id);
      if (clDailyBullBody == null) {
        break missingId;
      }

      id = R.id.contribution_panel_view;
      // The generic lookup infers the target type from this assignment, which is where a
      // mismatched view class would surface.
      NormalGameContributionPanelView contributionPanelView = ViewBindings.findChildViewById(rootView, id);
      if (contributionPanelView == null) {
        break missingId;
      }

      id = R.id.guide_bull_desc_top;
      // Guidelines are looked up like ordinary children, so they must carry these IDs in the
      // layout.
      Guideline guideBullDescTop = ViewBindings.findChildViewById(rootView, id);
      if (guideBullDescTop == null) {
        break missingId;
      }

      id = R.id.guide_bull_name_top;
      Guideline guideBullNameTop = ViewBindings.findChildViewById(rootView, id);
      if (guideBullNameTop == null) {
        break missingId;
      }

      id = R.id.guide_reward_name_top;
      Guideline guideRewardNameTop = ViewBindings.findChildViewById(rootView, id);
      if (guideRewardNameTop == null) {
        break missingId;
      }

      id = R.id.guide_valid_tip_top;
      Guideline guideValidTipTop = ViewBindings.findChildViewById(rootView, id);
      if (guideValidTipTop == null) {
        break missingId;
      }

      id = R.id.iv_boss_bull_icon;
      ImageView ivBossBullIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivBossBullIcon == null) {
        break missingId;
      }

      id = R.id.iv_boss_card;
      ImageView ivBossCard = ViewBindings.findChildViewById(rootView, id);
      if (ivBossCard == null) {
        break missingId;
      }

      id = R.id.iv_boss_reward_frame;
      ImageView ivBossRewardFrame = ViewBindings.findChildViewById(rootView, id);
      if (ivBossRewardFrame == null) {
        break missingId;
      }

      id = R.id.iv_boss_reward_icon;
      ImageView ivBossRewardIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivBossRewardIcon == null) {
        break missingId;
      }

      id = R.id.iv_boss_tag;
      ImageView ivBossTag = ViewBindings.findChildViewById(rootView, id);
      if (ivBossTag == null) {
        break missingId;
      }

      // iv_dialog_background is also an ID name used by the first-ticket layout. Each binding
      // resolves it only within its own root, so the two do not clash.
      id = R.id.iv_dialog_background;
      ImageView ivDialogBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogBackground == null) {
        break missingId;
      }

      id = R.id.iv_lucky_bull_icon;
      ImageView ivLuckyBullIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLuckyBullIcon == null) {
        break missingId;
      }

      id = R.id.iv_lucky_card;
      ImageView ivLuckyCard = ViewBindings.findChildViewById(rootView, id);
      if (ivLuckyCard == null) {
        break missingId;
      }

      id = R.id.iv_lucky_reward_frame;
      ImageView ivLuckyRewardFrame = ViewBindings.findChildViewById(rootView, id);
      if (ivLuckyRewardFrame == null) {
        break missingId;
      }

      id = R.id.iv_lucky_reward_icon;
      ImageView ivLuckyRewardIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLuckyRewardIcon == null) {
        break missingId;
      }

      id = R.id.iv_lucky_tag;
      ImageView ivLuckyTag = ViewBindings.findChildViewById(rootView, id);
      if (ivLuckyTag == null) {
        break missingId;
      }

      id = R.id.tv_acknowledge;
      TextView tvAcknowledge = ViewBindings.findChildViewById(rootView, id);
      if (tvAcknowledge == null) {
        break missingId;
      }

      id = R.id.tv_boss_bull_desc;
      TextView tvBossBullDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvBossBullDesc == null) {
        break missingId;
      }

      id = R.id.tv_boss_bull_name;
      TextView tvBossBullName = ViewBindings.findChildViewById(rootView, id);
      if (tvBossBullName == null) {
        break missingId;
      }

      id = R.id.tv_boss_reward_name;
      TextView tvBossRewardName = ViewBindings.findChildViewById(rootView, id);
      if (tvBossRewardName == null) {
        break missingId;
      }

      id = R.id.tv_lucky_bull_desc;
      TextView tvLuckyBullDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvLuckyBullDesc == null) {
        break missingId;
      }

      id = R.id.tv_lucky_bull_name;
      TextView tvLuckyBullName = ViewBindings.findChildViewById(rootView, id);
      if (tvLuckyBullName == null) {
        break missingId;
      }

      id = R.id.tv_lucky_reward_name;
      TextView tvLuckyRewardName = ViewBindings.findChildViewById(rootView, id);
      if (tvLuckyRewardName == null) {
        break missingId;
      }

      id = R.id.tv_valid_tip;
      TextView tvValidTip = ViewBindings.findChildViewById(rootView, id);
      if (tvValidTip == null) {
        break missingId;
      }

      // Reached only when all 25 lookups succeed. The root cast fails with ClassCastException if
      // the layout root is not a ConstraintLayout.
      return new DialogNormalGameDailyBullBinding((ConstraintLayout) rootView, clDailyBullBody,
          contributionPanelView, guideBullDescTop, guideBullNameTop, guideRewardNameTop,
          guideValidTipTop, ivBossBullIcon, ivBossCard, ivBossRewardFrame, ivBossRewardIcon,
          ivBossTag, ivDialogBackground, ivLuckyBullIcon, ivLuckyCard, ivLuckyRewardFrame,
          ivLuckyRewardIcon, ivLuckyTag, tvAcknowledge, tvBossBullDesc, tvBossBullName,
          tvBossRewardName, tvLuckyBullDesc, tvLuckyBullName, tvLuckyRewardName, tvValidTip);
    }
    // getResourceName converts the failing ID into its full resource name for the message. The
    // thrown type is NullPointerException, so callers catching that type see missing views too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
