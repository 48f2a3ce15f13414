/*
 * Binds the fragment_mine_new layout, resolved through com.lannevel.im.kit.R, to a FrameLayout
 * root and a set of typed child views. inflate creates the tree detached, adds it to a parent only
 * when asked, and passes the root to bind. bind searches for each required child in a fixed order
 * and stops at the first it cannot find, throwing with that view's resource name. Only when every
 * lookup succeeds does bind call the private constructor, so a built instance never holds a null
 * view.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.im.kit.R;
import com.lannevel.poros.widgets.ObservableScrollView;
import com.lannevel.porostwo.business.mine.view.MineMoreView;
import com.lannevel.porostwo.widgets.CustomMineItemView;
import com.lannevel.porostwo.widgets.GradientTextView;
import com.lannevel.porostwo.widgets.MineCashAndCoinView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentMineNewBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows ViewBinding's View return type to
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Declared as a plain View, so any view class at this id is accepted, and callers get only View
   * methods.
   */
  @NonNull
  public final View bgWallet;

  /**
   * Looked up under the R.id.container constant, and the lookup result is cast to
   * SmartRefreshLayout. Any other view type at that id makes bind throw ClassCastException.
   */
  @NonNull
  public final SmartRefreshLayout container;

  /**
   * A ConstraintLayout Group; setting its visibility changes the visibility of every view it
   * references, so one call here shows or hides all of them together.
   */
  @NonNull
  public final Group gpWallet;

  /**
   * A ConstraintLayout found among the views under the FrameLayout root, so it is never the root
   * itself.
   */
  @NonNull
  public final ConstraintLayout headCl;

  @NonNull
  public final ImageView imgMore;

  @NonNull
  public final ImageView imgWalletArrow;

  /**
   * Many fields share the type CustomMineItemView, so the compiler cannot catch two of them being
   * swapped in the constructor call. The argument order there must follow this declaration order.
   */
  @NonNull
  public final CustomMineItemView itemCertified;

  @NonNull
  public final CustomMineItemView itemCustomService;

  @NonNull
  public final CustomMineItemView itemFeedback;

  @NonNull
  public final CustomMineItemView itemGame;

  @NonNull
  public final CustomMineItemView itemGameRoom;

  @NonNull
  public final CustomMineItemView itemIncome;

  @NonNull
  public final CustomMineItemView itemInviteBind;

  @NonNull
  public final CustomMineItemView itemInviteCode;

  @NonNull
  public final CustomMineItemView itemInviteFriend;

  @NonNull
  public final CustomMineItemView itemMyFriend;

  @NonNull
  public final CustomMineItemView itemSetting;

  @NonNull
  public final CustomMineItemView itemViolations;

  /**
   * Its id, like those of ivUserHead and ivWinterDressTag, is read from a named R constant while
   * most others are integer literals. Both kinds of id must name views inside fragment_mine_new,
   * or bind throws.
   */
  @NonNull
  public final ImageView ivUserBorder;

  @NonNull
  public final ImageView ivUserHead;

  @NonNull
  public final ImageView ivWinterDressTag;

  @NonNull
  public final MineMoreView mineMoreLayout;

  @NonNull
  public final CustomMineItemView myFamily;

  /**
   * Typed as ObservableScrollView from this app's widgets package. A view at this id that is not
   * an ObservableScrollView fails the cast in bind.
   */
  @NonNull
  public final ObservableScrollView osvScrollView;

  @NonNull
  public final CustomMineItemView rlCpLive;

  @NonNull
  public final CustomMineItemView rlSecurityCenter;

  /**
   * Several TextView fields follow; like the item views, they are told apart only by their
   * position in the constructor call.
   */
  @NonNull
  public final TextView textWallet;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvTitleWallet;

  @NonNull
  public final TextView tvUserAge;

  @NonNull
  public final TextView tvUserCharm;

  @NonNull
  public final TextView tvUserId;

  /**
   * The only field typed as GradientTextView; a plain TextView at this id would fail the cast in
   * bind.
   */
  @NonNull
  public final GradientTextView tvUserName;

  @NonNull
  public final TextView userLevelTv;

  /**
   * Typed as MineCashAndCoinView, so the view at this id must be that class or a subclass of it.
   */
  @NonNull
  public final MineCashAndCoinView viewCashAndCoin;

  /**
   * A plain View like bgWallet, so bind accepts any view class for this id.
   */
  @NonNull
  public final View walletClickArea;

  /**
   * Private, so instances come only from bind after every lookup has succeeded. Each parameter is
   * stored unchanged in the field of the same name.
   */
  private FragmentMineNewBinding(@NonNull FrameLayout rootView, @NonNull View bgWallet,
      @NonNull SmartRefreshLayout container, @NonNull Group gpWallet,
      @NonNull ConstraintLayout headCl, @NonNull ImageView imgMore, @NonNull ImageView imgWalletArrow,
      @NonNull CustomMineItemView itemCertified, @NonNull CustomMineItemView itemCustomService,
      @NonNull CustomMineItemView itemFeedback, @NonNull CustomMineItemView itemGame,
      @NonNull CustomMineItemView itemGameRoom, @NonNull CustomMineItemView itemIncome,
      @NonNull CustomMineItemView itemInviteBind, @NonNull CustomMineItemView itemInviteCode,
      @NonNull CustomMineItemView itemInviteFriend, @NonNull CustomMineItemView itemMyFriend,
      @NonNull CustomMineItemView itemSetting, @NonNull CustomMineItemView itemViolations,
      @NonNull ImageView ivUserBorder, @NonNull ImageView ivUserHead,
      @NonNull ImageView ivWinterDressTag, @NonNull MineMoreView mineMoreLayout,
      @NonNull CustomMineItemView myFamily, @NonNull ObservableScrollView osvScrollView,
      @NonNull CustomMineItemView rlCpLive, @NonNull CustomMineItemView rlSecurityCenter,
      @NonNull TextView textWallet, @NonNull TextView tvCopy, @NonNull TextView tvTitleWallet,
      @NonNull TextView tvUserAge, @NonNull TextView tvUserCharm, @NonNull TextView tvUserId,
      @NonNull GradientTextView tvUserName, @NonNull TextView userLevelTv,
      @NonNull MineCashAndCoinView viewCashAndCoin, @NonNull View walletClickArea) {
    this.rootView = rootView;
    this.bgWallet = bgWallet;
    this.container = container;
    this.gpWallet = gpWallet;
    this.headCl = headCl;
    this.imgMore = imgMore;
    this.imgWalletArrow = imgWalletArrow;
    this.itemCertified = itemCertified;
    this.itemCustomService = itemCustomService;
    this.itemFeedback = itemFeedback;
    this.itemGame = itemGame;
    this.itemGameRoom = itemGameRoom;
    this.itemIncome = itemIncome;
    this.itemInviteBind = itemInviteBind;
    this.itemInviteCode = itemInviteCode;
    this.itemInviteFriend = itemInviteFriend;
    this.itemMyFriend = itemMyFriend;
    this.itemSetting = itemSetting;
    this.itemViolations = itemViolations;
    this.ivUserBorder = ivUserBorder;
    this.ivUserHead = ivUserHead;
    this.ivWinterDressTag = ivWinterDressTag;
    this.mineMoreLayout = mineMoreLayout;
    this.myFamily = myFamily;
    this.osvScrollView = osvScrollView;
    this.rlCpLive = rlCpLive;
    this.rlSecurityCenter = rlSecurityCenter;
    this.textWallet = textWallet;
    this.tvCopy = tvCopy;
    this.tvTitleWallet = tvTitleWallet;
    this.tvUserAge = tvUserAge;
    this.tvUserCharm = tvUserCharm;
    this.tvUserId = tvUserId;
    this.tvUserName = tvUserName;
    this.userLevelTv = userLevelTv;
    this.viewCashAndCoin = viewCashAndCoin;
    this.walletClickArea = walletClickArea;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same instance on every call; this is the view the caller adds to the screen or
    // hands to the fragment.
    return rootView;
  }

  @NonNull
  public static FragmentMineNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is added nowhere and gets no parent
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because with true the inflater would return the parent,
    // not the layout root that bind casts to FrameLayout. The parent is still used to build
    // LayoutParams.
    View root = inflater.inflate(R.layout.fragment_mine_new, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true, which needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step writes id before its lookup, so a break leaves id set to the first absent view.
    // For example, if bgWallet and container are found but gpWallet is not, the loop-free chain
    // stops there and the message names gpWallet's resource; later views are never checked.
    missingId: {
      id = 2131362121;
      // ViewBindings.findChildViewById searches the views under rootView, and its result is cast
      // to the declared local type. A view of the wrong class therefore throws ClassCastException
      // here rather than yielding null.
      View bgWallet = ViewBindings.findChildViewById(rootView, id);
      if (bgWallet == null) {
        break missingId;
      }

      // The only id taken from a named constant, from com.lannevel.im.kit.R instead of this module's
      // own resources. Changing that constant changes which view is bound as container.
      id = R.id.container;
      SmartRefreshLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = 2131363484;
      Group gpWallet = ViewBindings.findChildViewById(rootView, id);
      if (gpWallet == null) {
        break missingId;
      }

      id = 2131363596;
      ConstraintLayout headCl = ViewBindings.findChildViewById(rootView, id);
      if (headCl == null) {
        break missingId;
      }

      id = 2131363767;
      ImageView imgMore = ViewBindings.findChildViewById(rootView, id);
      if (imgMore == null) {
        break missingId;
      }

      id = 2131363792;
      ImageView imgWalletArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgWalletArrow == null) {
        break missingId;
      }

      id = 2131363868;
      CustomMineItemView itemCertified = ViewBindings.findChildViewById(rootView, id);
      if (itemCertified == null) {
        break missingId;
      }

      id = 2131363869;
      CustomMineItemView itemCustomService = ViewBindings.findChildViewById(rootView, id);
      if (itemCustomService == null) {
        break missingId;
      }

      id = 2131363870;
      CustomMineItemView itemFeedback = ViewBindings.findChildViewById(rootView, id);
      if (itemFeedback == null) {
        break missingId;
      }

      id = 2131363871;
      CustomMineItemView itemGame = ViewBindings.findChildViewById(rootView, id);
      if (itemGame == null) {
        break missingId;
      }

      id = 2131363873;
      CustomMineItemView itemGameRoom = ViewBindings.findChildViewById(rootView, id);
      if (itemGameRoom == null) {
        break missingId;
      }

      id = 2131363875;
      CustomMineItemView itemIncome = ViewBindings.findChildViewById(rootView, id);
      if (itemIncome == null) {
        break missingId;
      }

      id = 2131363876;
      CustomMineItemView itemInviteBind = ViewBindings.findChildViewById(rootView, id);
      if (itemInviteBind == null) {
        break missingId;
      }

      id = 2131363877;
      CustomMineItemView itemInviteCode = ViewBindings.findChildViewById(rootView, id);
      if (itemInviteCode == null) {
        break missingId;
      }

      id = 2131363878;
      CustomMineItemView itemInviteFriend = ViewBindings.findChildViewById(rootView, id);
      if (itemInviteFriend == null) {
        break missingId;
      }

      id = 2131363885;
      CustomMineItemView itemMyFriend = ViewBindings.findChildViewById(rootView, id);
      if (itemMyFriend == null) {
        break missingId;
      }

      id = 2131363888;
      CustomMineItemView itemSetting = ViewBindings.findChildViewById(rootView, id);
      if (itemSetting == null) {
        break missingId;
      }

      id = 2131363902;
      CustomMineItemView itemViolations = ViewBindings.findChildViewById(rootView, id);
      if (itemViolations == null) {
        break missingId;
      }

      id = R.id.ivUserBorder;
      ImageView ivUserBorder = ViewBindings.findChildViewById(rootView, id);
      if (ivUserBorder == null) {
        break missingId;
      }

      id = R.id.ivUserHead;
      ImageView ivUserHead = ViewBindings.findChildViewById(rootView, id);
      if (ivUserHead == null) {
        break missingId;
      }

      id = R.id.iv_winter_dress_tag;
      ImageView ivWinterDressTag = ViewBindings.findChildViewById(rootView, id);
      if (ivWinterDressTag == null) {
        break missingId;
      }

      id = 2131365376;
      MineMoreView mineMoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (mineMoreLayout == null) {
        break missingId;
      }

      id = 2131365465;
      CustomMineItemView myFamily = ViewBindings.findChildViewById(rootView, id);
      if (myFamily == null) {
        break missingId;
      }

      id = 2131365610;
      ObservableScrollView osvScrollView = ViewBindings.findChildViewById(rootView, id);
      if (osvScrollView == null) {
        break missingId;
      }

      // Lookups run in field order, not id order, so this one is tried before rlSecurityCenter
      // even though its literal is the larger. That order decides which view is reported when
      // several are absent.
      id = 2131366066;
      CustomMineItemView rlCpLive = ViewBindings.findChildViewById(rootView, id);
      if (rlCpLive == null) {
        break missingId;
      }

      id = 2131366046;
      CustomMineItemView rlSecurityCenter = ViewBindings.findChildViewById(rootView, id);
      if (rlSecurityCenter == null) {
        break missingId;
      }

      id = 2131367206;
      TextView textWallet = ViewBindings.findChildViewById(rootView, id);
      if (textWallet == null) {
        break missingId;
      }

      id = 2131367518;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_title_wallet;
      TextView tvTitleWallet = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleWallet == null) {
        break missingId;
      }

      id = 2131368093;
      TextView tvUserAge = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAge == null) {
        break missingId;
      }

      id = 2131368094;
      TextView tvUserCharm = ViewBindings.findChildViewById(rootView, id);
      if (tvUserCharm == null) {
        break missingId;
      }

      id = 2131368097;
      TextView tvUserId = ViewBindings.findChildViewById(rootView, id);
      if (tvUserId == null) {
        break missingId;
      }

      id = 2131368099;
      GradientTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = 2131369055;
      TextView userLevelTv = ViewBindings.findChildViewById(rootView, id);
      if (userLevelTv == null) {
        break missingId;
      }

      id = 2131369190;
      MineCashAndCoinView viewCashAndCoin = ViewBindings.findChildViewById(rootView, id);
      if (viewCashAndCoin == null) {
        break missingId;
      }

      // Last check; getting past it means every earlier lookup returned non-null.
      id = 2131369327;
      View walletClickArea = ViewBindings.findChildViewById(rootView, id);
      if (walletClickArea == null) {
        break missingId;
      }

      // Casts the root to FrameLayout, so any other root type throws ClassCastException. The
      // arguments are positional and many share a type, so they must match the constructor's
      // parameter order exactly.
      return new FragmentMineNewBinding((FrameLayout) rootView, bgWallet, container, gpWallet,
          headCl, imgMore, imgWalletArrow, itemCertified, itemCustomService, itemFeedback, itemGame,
          itemGameRoom, itemIncome, itemInviteBind, itemInviteCode, itemInviteFriend, itemMyFriend,
          itemSetting, itemViolations, ivUserBorder, ivUserHead, ivWinterDressTag, mineMoreLayout,
          myFamily, osvScrollView, rlCpLive, rlSecurityCenter, textWallet, tvCopy, tvTitleWallet,
          tvUserAge, tvUserCharm, tvUserId, tvUserName, userLevelTv, viewCashAndCoin,
          walletClickArea);
    }
    // Reached only through a break. getResourceName turns id into a package:type/entry name for
    // the message; an id with no resource makes it throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
