/*
 * Gives typed references to the views of the send-gift dialog layout, so callers don't search the
 * tree themselves. The inflate overloads build the tree from R.layout.dialog_poros_send_gift and
 * pass its root to bind. bind looks up each child once by resource id and passes all results to
 * the private constructor, which stores them in final fields. A fixed subset of lookups is
 * checked: the first of these that finds nothing stops bind with an exception naming that id, and
 * no binding is built. Every other lookup is stored as found, so those fields can be null.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.lannevel.poros.R;
import com.lannevel.porostwo.widgets.JQTextView;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Instances are immutable: every field is final and set once by the constructor, so a binding
 * keeps referring to the views found at bind time even if the tree is changed later.
 */
public final class DialogPorosSendGiftBinding implements ViewBinding {
  /**
   * This is the same object as rootLayout, because bind passes the root into both, cast once for
   * each.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Fields marked NonNull are exactly the ones bind checks before construction, so they are never
   * null on a built instance.
   */
  @NonNull
  public final View addFriendTip;

  /**
   * Fields marked Nullable keep whatever the lookup returned. Code using them must check for null,
   * since bind lets a missing optional view through without error.
   */
  @Nullable
  public final View bgView1;

  @Nullable
  public final View bgView2;

  @Nullable
  public final View bgView3;

  @Nullable
  public final CheckBox cbGiftAll;

  @Nullable
  public final CheckBox cbUserGift;

  @Nullable
  public final TextView chipRight;

  @Nullable
  public final ConstraintLayout clCPBanner;

  @Nullable
  public final ConstraintLayout clCfGift;

  @Nullable
  public final ConstraintLayout clCpGift;

  @Nullable
  public final ConstraintLayout clDoubleCard;

  @Nullable
  public final ImageView closeFriendAvatar;

  @Nullable
  public final ConstraintLayout closeFriendBanner;

  @Nullable
  public final TextView closeFriendBannerNick;

  @Nullable
  public final TextView closeFriendBannerRelation;

  @Nullable
  public final TextView closeFriendChipRight;

  @Nullable
  public final TextView closeFriendSub;

  @Nullable
  public final TextView closeFriendTitle1;

  @NonNull
  public final TextView coinCount;

  @Nullable
  public final ImageView coinIcon1;

  @Nullable
  public final ImageView coinIcon2;

  @Nullable
  public final ConstraintLayout cpAnniversary;

  @Nullable
  public final ImageView cpBannerAvatar;

  @Nullable
  public final TextView cpBannerNick;

  @Nullable
  public final TextView cpBannerRelation;

  @Nullable
  public final TextView cpBannerTitle1;

  @Nullable
  public final ImageView doubleCardBgView;

  @Nullable
  public final ImageView doubleCardIcon;

  @NonNull
  public final View exchange;

  @Nullable
  public final ImageView exchangeBalance;

  @NonNull
  public final FrameLayout flGiftTips;

  @Nullable
  public final TextView giftCoinBalance;

  @Nullable
  public final TextView giftCoinBalanceHint;

  @NonNull
  public final TextView giftCoinCount;

  /**
   * A ConstraintLayout Group applies its visibility to the views it references, so changing this
   * one affects several views at once. Like the other optional fields, it is null when absent.
   */
  @Nullable
  public final Group gpExchange;

  @NonNull
  public final ImageView ivActivityIcon;

  @Nullable
  public final ImageView ivAvatarGiftActivity;

  @Nullable
  public final ImageView ivBg;

  @Nullable
  public final ImageView ivCfBg;

  @Nullable
  public final ImageView ivCfGift;

  @Nullable
  public final ImageView ivCpAnnounceBanner;

  @Nullable
  public final ImageView ivDayLove;

  @Nullable
  public final ImageView ivGemRewardsBanner;

  @Nullable
  public final ImageView ivGift;

  @Nullable
  public final LinearLayout llCoin;

  @Nullable
  public final LinearLayout llGiftCoin;

  @Nullable
  public final LinearLayout llMicUsers;

  @Nullable
  public final LinearLayout llUserGift;

  @NonNull
  public final View magicIndicatorContainer;

  @NonNull
  public final MagicIndicator magicIndicatorTab;

  @NonNull
  public final ImageView recharge;

  /**
   * This field is not found by lookup: bind casts the root itself into it, so it is the same
   * object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @Nullable
  public final RecyclerView rvUsers;

  @NonNull
  public final TextView tvAddFriendBubbleHint;

  @Nullable
  public final TextView tvBlindDesc;

  @Nullable
  public final TextView tvCfBlindDesc;

  @Nullable
  public final TextView tvCfGiftRewards;

  @Nullable
  public final TextView tvCpAnniversary;

  @Nullable
  public final TextView tvCpAnniversaryDay;

  @Nullable
  public final TextView tvCpUpgradeTip;

  @Nullable
  public final TextView tvDoubleCardDesc;

  @Nullable
  public final JQTextView tvGiftRewards;

  @NonNull
  public final TextView tvNewBag;

  @Nullable
  public final TextView tvSub;

  @NonNull
  public final ViewPager2 viewpagerContainer;

  /**
   * Only bind calls this. Many parameters share a type, so the argument order at the call in bind
   * must match this list exactly; swapping two TextViews would still compile but would store each
   * view under the other's name.
   */
  private DialogPorosSendGiftBinding(@NonNull ConstraintLayout rootView,
      @NonNull View addFriendTip, @Nullable View bgView1, @Nullable View bgView2,
      @Nullable View bgView3, @Nullable CheckBox cbGiftAll, @Nullable CheckBox cbUserGift,
      @Nullable TextView chipRight, @Nullable ConstraintLayout clCPBanner,
      @Nullable ConstraintLayout clCfGift, @Nullable ConstraintLayout clCpGift,
      @Nullable ConstraintLayout clDoubleCard, @Nullable ImageView closeFriendAvatar,
      @Nullable ConstraintLayout closeFriendBanner, @Nullable TextView closeFriendBannerNick,
      @Nullable TextView closeFriendBannerRelation, @Nullable TextView closeFriendChipRight,
      @Nullable TextView closeFriendSub, @Nullable TextView closeFriendTitle1,
      @NonNull TextView coinCount, @Nullable ImageView coinIcon1, @Nullable ImageView coinIcon2,
      @Nullable ConstraintLayout cpAnniversary, @Nullable ImageView cpBannerAvatar,
      @Nullable TextView cpBannerNick, @Nullable TextView cpBannerRelation,
      @Nullable TextView cpBannerTitle1, @Nullable ImageView doubleCardBgView,
      @Nullable ImageView doubleCardIcon, @NonNull View exchange,
      @Nullable ImageView exchangeBalance, @NonNull FrameLayout flGiftTips,
      @Nullable TextView giftCoinBalance, @Nullable TextView giftCoinBalanceHint,
      @NonNull TextView giftCoinCount, @Nullable Group gpExchange,
      @NonNull ImageView ivActivityIcon, @Nullable ImageView ivAvatarGiftActivity,
      @Nullable ImageView ivBg, @Nullable ImageView ivCfBg, @Nullable ImageView ivCfGift,
      @Nullable ImageView ivCpAnnounceBanner, @Nullable ImageView ivDayLove,
      @Nullable ImageView ivGemRewardsBanner, @Nullable ImageView ivGift,
      @Nullable LinearLayout llCoin, @Nullable LinearLayout llGiftCoin,
      @Nullable LinearLayout llMicUsers, @Nullable LinearLayout llUserGift,
      @NonNull View magicIndicatorContainer, @NonNull MagicIndicator magicIndicatorTab,
      @NonNull ImageView recharge, @NonNull ConstraintLayout rootLayout,
      @Nullable RecyclerView rvUsers, @NonNull TextView tvAddFriendBubbleHint,
      @Nullable TextView tvBlindDesc, @Nullable TextView tvCfBlindDesc,
      @Nullable TextView tvCfGiftRewards, @Nullable TextView tvCpAnniversary,
      @Nullable TextView tvCpAnniversaryDay, @Nullable TextView tvCpUpgradeTip,
      @Nullable TextView tvDoubleCardDesc, @Nullable JQTextView tvGiftRewards,
      @NonNull TextView tvNewBag, @Nullable TextView tvSub,
      @NonNull ViewPager2 viewpagerContainer) {
    // These are plain assignments with no checks, because bind has already rejected any root that
    // lacks a required view.
    this.rootView = rootView;
    this.addFriendTip = addFriendTip;
    this.bgView1 = bgView1;
    this.bgView2 = bgView2;
    this.bgView3 = bgView3;
    this.cbGiftAll = cbGiftAll;
    this.cbUserGift = cbUserGift;
    this.chipRight = chipRight;
    this.clCPBanner = clCPBanner;
    this.clCfGift = clCfGift;
    this.clCpGift = clCpGift;
    this.clDoubleCard = clDoubleCard;
    this.closeFriendAvatar = closeFriendAvatar;
    this.closeFriendBanner = closeFriendBanner;
    this.closeFriendBannerNick = closeFriendBannerNick;
    this.closeFriendBannerRelation = closeFriendBannerRelation;
    this.closeFriendChipRight = closeFriendChipRight;
    this.closeFriendSub = closeFriendSub;
    this.closeFriendTitle1 = closeFriendTitle1;
    this.coinCount = coinCount;
    this.coinIcon1 = coinIcon1;
    this.coinIcon2 = coinIcon2;
    this.cpAnniversary = cpAnniversary;
    this.cpBannerAvatar = cpBannerAvatar;
    this.cpBannerNick = cpBannerNick;
    this.cpBannerRelation = cpBannerRelation;
    this.cpBannerTitle1 = cpBannerTitle1;
    this.doubleCardBgView = doubleCardBgView;
    this.doubleCardIcon = doubleCardIcon;
    this.exchange = exchange;
    this.exchangeBalance = exchangeBalance;
    this.flGiftTips = flGiftTips;
    this.giftCoinBalance = giftCoinBalance;
    this.giftCoinBalanceHint = giftCoinBalanceHint;
    this.giftCoinCount = giftCoinCount;
    this.gpExchange = gpExchange;
    this.ivActivityIcon = ivActivityIcon;
    this.ivAvatarGiftActivity = ivAvatarGiftActivity;
    this.ivBg = ivBg;
    this.ivCfBg = ivCfBg;
    this.ivCfGift = ivCfGift;
    this.ivCpAnnounceBanner = ivCpAnnounceBanner;
    this.ivDayLove = ivDayLove;
    this.ivGemRewardsBanner = ivGemRewardsBanner;
    this.ivGift = ivGift;
    this.llCoin = llCoin;
    this.llGiftCoin = llGiftCoin;
    this.llMicUsers = llMicUsers;
    this.llUserGift = llUserGift;
    this.magicIndicatorContainer = magicIndicatorContainer;
    this.magicIndicatorTab = magicIndicatorTab;
    this.recharge = recharge;
    this.rootLayout = rootLayout;
    this.rvUsers = rvUsers;
    this.tvAddFriendBubbleHint = tvAddFriendBubbleHint;
    this.tvBlindDesc = tvBlindDesc;
    this.tvCfBlindDesc = tvCfBlindDesc;
    this.tvCfGiftRewards = tvCfGiftRewards;
    this.tvCpAnniversary = tvCpAnniversary;
    this.tvCpAnniversaryDay = tvCpAnniversaryDay;
    this.tvCpUpgradeTip = tvCpUpgradeTip;
    this.tvDoubleCardDesc = tvDoubleCardDesc;
    this.tvGiftRewards = tvGiftRewards;
    this.tvNewBag = tvNewBag;
    this.tvSub = tvSub;
    this.viewpagerContainer = viewpagerContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view that bind received; every other field refers to a view inside it.
    return rootView;
  }

  @NonNull
  public static DialogPorosSendGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attach leaves the root unattached for the caller to place, and gives
    // LayoutInflater no parent from which to build the root's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPorosSendGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the call returns the layout's own root rather than the
    // parent. The parent, if given, still supplies layout params for the root.
    View root = inflater.inflate(R.layout.dialog_poros_send_gift, parent, false);
    // Attaching happens by hand after inflating. A true flag with a null parent throws a
    // NullPointerException here, so callers must pass a parent whenever they ask to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    // The lookups in bind search below the root, so they find the same views whether or not the
    // root was just attached.
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, because it is cast for both the root field and
   * rootLayout; otherwise the cast throws ClassCastException. Each lookup uses
   * ViewBindings.findChildViewById, which searches the root's descendants rather than the root
   * itself.
   */
  @NonNull
  public static DialogPorosSendGiftBinding bind(@NonNull View rootView) {
    // Only views present in every layout variant are required; the rest may be null.
    int id;
    // This labeled block serves as an early exit. Each failed required check breaks out of it,
    // skipping the return and landing on the throw below; the only normal way out is the return at
    // the end.
    missingId: {
      // Required lookups assign id first and then look it up, while optional ones pass their id
      // inline and leave id alone. For example, if addFriendTip is found but coinCount is not, id
      // still holds coinCount's value when the break happens. The message then names coinCount,
      // not any optional view looked up in between.
      id = 2131361905;
      View addFriendTip = ViewBindings.findChildViewById(rootView, id);
      if (addFriendTip == null) {
        break missingId;
      }

      // This is an optional lookup: a null result is kept and passed on, with no break.
      View bgView1 = ViewBindings.findChildViewById(rootView, 2131362117);

      View bgView2 = ViewBindings.findChildViewById(rootView, 2131362118);

      View bgView3 = ViewBindings.findChildViewById(rootView, 2131362119);

      CheckBox cbGiftAll = ViewBindings.findChildViewById(rootView, 2131362405);

      CheckBox cbUserGift = ViewBindings.findChildViewById(rootView, 2131362411);

      TextView chipRight = ViewBindings.findChildViewById(rootView, 2131362455);

      ConstraintLayout clCPBanner = ViewBindings.findChildViewById(rootView, 2131362474);

      ConstraintLayout clCfGift = ViewBindings.findChildViewById(rootView, 2131362476);

      ConstraintLayout clCpGift = ViewBindings.findChildViewById(rootView, 2131362531);

      ConstraintLayout clDoubleCard = ViewBindings.findChildViewById(rootView, 2131362483);

      ImageView closeFriendAvatar = ViewBindings.findChildViewById(rootView, 2131362575);

      ConstraintLayout closeFriendBanner = ViewBindings.findChildViewById(rootView, 2131362576);

      TextView closeFriendBannerNick = ViewBindings.findChildViewById(rootView, 2131362577);

      TextView closeFriendBannerRelation = ViewBindings.findChildViewById(rootView, 2131362578);

      TextView closeFriendChipRight = ViewBindings.findChildViewById(rootView, 2131362579);

      TextView closeFriendSub = ViewBindings.findChildViewById(rootView, 2131362581);

      TextView closeFriendTitle1 = ViewBindings.findChildViewById(rootView, 2131362582);

      // Checks run in the order written, so when several required views are missing, only the
      // first one reached is reported.
      id = 2131362601;
      TextView coinCount = ViewBindings.findChildViewById(rootView, id);
      if (coinCount == null) {
        break missingId;
      }

      ImageView coinIcon1 = ViewBindings.findChildViewById(rootView, 2131362602);

      ImageView coinIcon2 = ViewBindings.findChildViewById(rootView, 2131362603);

      ConstraintLayout cpAnniversary = ViewBindings.findChildViewById(rootView, 2131362712);

      ImageView cpBannerAvatar = ViewBindings.findChildViewById(rootView, 2131362715);

      TextView cpBannerNick = ViewBindings.findChildViewById(rootView, 2131362716);

      TextView cpBannerRelation = ViewBindings.findChildViewById(rootView, 2131362717);

      TextView cpBannerTitle1 = ViewBindings.findChildViewById(rootView, 2131362718);

      ImageView doubleCardBgView = ViewBindings.findChildViewById(rootView, 2131362892);

      ImageView doubleCardIcon = ViewBindings.findChildViewById(rootView, 2131362893);

      id = 2131363039;
      View exchange = ViewBindings.findChildViewById(rootView, id);
      if (exchange == null) {
        break missingId;
      }

      ImageView exchangeBalance = ViewBindings.findChildViewById(rootView, 2131363041);

      id = 2131363235;
      FrameLayout flGiftTips = ViewBindings.findChildViewById(rootView, id);
      if (flGiftTips == null) {
        break missingId;
      }

      TextView giftCoinBalance = ViewBindings.findChildViewById(rootView, 2131363410);

      TextView giftCoinBalanceHint = ViewBindings.findChildViewById(rootView, 2131363411);

      id = 2131363412;
      TextView giftCoinCount = ViewBindings.findChildViewById(rootView, id);
      if (giftCoinCount == null) {
        break missingId;
      }

      Group gpExchange = ViewBindings.findChildViewById(rootView, 2131363480);

      // Some ids come from R.id constants and others are written as int literals. Both are plain
      // resource ids and are looked up the same way.
      id = R.id.iv_activity_icon;
      ImageView ivActivityIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivActivityIcon == null) {
        break missingId;
      }

      ImageView ivAvatarGiftActivity = ViewBindings.findChildViewById(rootView, R.id.iv_avatar_gift_activity);

      ImageView ivBg = ViewBindings.findChildViewById(rootView, R.id.iv_bg);

      ImageView ivCfBg = ViewBindings.findChildViewById(rootView, R.id.iv_cf_bg);

      ImageView ivCfGift = ViewBindings.findChildViewById(rootView, R.id.iv_cf_gift);

      ImageView ivCpAnnounceBanner = ViewBindings.findChildViewById(rootView, 2131363994);

      ImageView ivDayLove = ViewBindings.findChildViewById(rootView, 2131364011);

      ImageView ivGemRewardsBanner = ViewBindings.findChildViewById(rootView, 2131364055);

      ImageView ivGift = ViewBindings.findChildViewById(rootView, R.id.iv_gift);

      LinearLayout llCoin = ViewBindings.findChildViewById(rootView, R.id.ll_coin);

      LinearLayout llGiftCoin = ViewBindings.findChildViewById(rootView, R.id.ll_gift_coin);

      LinearLayout llMicUsers = ViewBindings.findChildViewById(rootView, R.id.llMicUsers);

      LinearLayout llUserGift = ViewBindings.findChildViewById(rootView, R.id.llUserGift);

      id = 2131365236;
      View magicIndicatorContainer = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicatorContainer == null) {
        break missingId;
      }

      id = 2131365237;
      MagicIndicator magicIndicatorTab = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicatorTab == null) {
        break missingId;
      }

      id = 2131365895;
      ImageView recharge = ViewBindings.findChildViewById(rootView, id);
      if (recharge == null) {
        break missingId;
      }

      // This cast runs before the remaining required checks. A root of another type therefore
      // throws ClassCastException here, even if later required views would also be missing.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      RecyclerView rvUsers = ViewBindings.findChildViewById(rootView, 2131366180);

      id = 2131368159;
      TextView tvAddFriendBubbleHint = ViewBindings.findChildViewById(rootView, id);
      if (tvAddFriendBubbleHint == null) {
        break missingId;
      }

      TextView tvBlindDesc = ViewBindings.findChildViewById(rootView, 2131368204);

      TextView tvCfBlindDesc = ViewBindings.findChildViewById(rootView, 2131367472);

      TextView tvCfGiftRewards = ViewBindings.findChildViewById(rootView, 2131368233);

      TextView tvCpAnniversary = ViewBindings.findChildViewById(rootView, 2131367534);

      TextView tvCpAnniversaryDay = ViewBindings.findChildViewById(rootView, 2131367535);

      TextView tvCpUpgradeTip = ViewBindings.findChildViewById(rootView, 2131367546);

      TextView tvDoubleCardDesc = ViewBindings.findChildViewById(rootView, 2131367567);

      JQTextView tvGiftRewards = ViewBindings.findChildViewById(rootView, 2131368458);

      id = 2131367792;
      TextView tvNewBag = ViewBindings.findChildViewById(rootView, id);
      if (tvNewBag == null) {
        break missingId;
      }

      TextView tvSub = ViewBindings.findChildViewById(rootView, R.id.tv_sub);

      // This is the last required check; once it passes, every required local is non-null.
      id = 2131369256;
      ViewPager2 viewpagerContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerContainer == null) {
        break missingId;
      }

      // This is reached only when every required lookup succeeded. The argument list follows the
      // constructor's parameter order one for one.
      return new DialogPorosSendGiftBinding((ConstraintLayout) rootView, addFriendTip, bgView1,
          bgView2, bgView3, cbGiftAll, cbUserGift, chipRight, clCPBanner, clCfGift, clCpGift,
          clDoubleCard, closeFriendAvatar, closeFriendBanner, closeFriendBannerNick,
          closeFriendBannerRelation, closeFriendChipRight, closeFriendSub, closeFriendTitle1,
          coinCount, coinIcon1, coinIcon2, cpAnniversary, cpBannerAvatar, cpBannerNick,
          cpBannerRelation, cpBannerTitle1, doubleCardBgView, doubleCardIcon, exchange,
          exchangeBalance, flGiftTips, giftCoinBalance, giftCoinBalanceHint, giftCoinCount,
          gpExchange, ivActivityIcon, ivAvatarGiftActivity, ivBg, ivCfBg, ivCfGift, ivCpAnnounceBanner,
          ivDayLove, ivGemRewardsBanner, ivGift, llCoin, llGiftCoin, llMicUsers, llUserGift,
          magicIndicatorContainer, magicIndicatorTab, recharge, rootLayout, rvUsers,
          tvAddFriendBubbleHint, tvBlindDesc, tvCfBlindDesc, tvCfGiftRewards, tvCpAnniversary,
          tvCpAnniversaryDay, tvCpUpgradeTip, tvDoubleCardDesc, tvGiftRewards, tvNewBag, tvSub,
          viewpagerContainer);
    }
    // This is reached only through a break. getResourceName turns the stored int id into its full
    // resource name of package, type and entry, so the message shows a name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning a value, so callers never receive a
    // partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
