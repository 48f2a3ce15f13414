/*
 * Holds typed references to the views of the fragment_cp_gift_send layout. inflate creates the
 * view tree and hands its root to bind, or callers pass an already inflated tree to bind directly.
 * bind looks up each child by id, throws an exception naming the first required view it cannot
 * find, and otherwise passes every reference to the private constructor. Views marked Nullable are
 * looked up without a check, so a layout variant that lacks them still binds and leaves those
 * fields null.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.lannevel.poros.R;
import com.lannevel.poros.widgets.SelectGiftNumView;
import com.lannevel.porostwo.widgets.JQTextView;
import com.lannevel.libfeed.widget.NestedScrollableHostV2;
import com.lannevel.porostwo.widgets.SelectGiftUserView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentCpGiftSendBinding implements ViewBinding {
  /**
   * The view passed to bind and returned by getRoot; it is the same object as the root field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final JQTextView btnSendGift;

  /**
   * Nullable, like each field so marked below: bind never checks this lookup, so the field is null
   * when the inflated tree has no child with this id.
   */
  @Nullable
  public final CheckBox cbUserGift;

  @NonNull
  public final Group contentGp;

  @NonNull
  public final TextView emptyIv;

  @NonNull
  public final ViewPager giftVp2;

  @NonNull
  public final TextView leftTvLive;

  @NonNull
  public final MagicIndicator magicIndicator;

  @Nullable
  public final ImageView moreUserIv;

  @NonNull
  public final ConstraintLayout normalSendBtn;

  @NonNull
  public final ImageView numIcon;

  @NonNull
  public final TextView numTitle;

  @Nullable
  public final LinearLayout roomGiftCoin;

  @Nullable
  public final LinearLayout roomGiftTitle;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final NestedScrollableHostV2 scrollHost;

  @NonNull
  public final TextView selectGiftNum;

  @NonNull
  public final SelectGiftNumView selectGiftNumPanel;

  @NonNull
  public final SelectGiftUserView selectUserView;

  @Nullable
  public final View shadow;

  @NonNull
  public final ConstraintLayout showGiftCount;

  @NonNull
  public final TextView tvOpenTiger;

  @Nullable
  public final TextView tvUserGift;

  @Nullable
  public final ImageView userAvatar;

  @Nullable
  public final TextView userName;

  /**
   * Only bind calls this, so every NonNull argument has already been checked there; each argument
   * is stored in the matching field.
   */
  private FragmentCpGiftSendBinding(@NonNull ConstraintLayout rootView,
      @NonNull JQTextView btnSendGift, @Nullable CheckBox cbUserGift, @NonNull Group contentGp,
      @NonNull TextView emptyIv, @NonNull ViewPager giftVp2, @NonNull TextView leftTvLive,
      @NonNull MagicIndicator magicIndicator, @Nullable ImageView moreUserIv,
      @NonNull ConstraintLayout normalSendBtn, @NonNull ImageView numIcon,
      @NonNull TextView numTitle, @Nullable LinearLayout roomGiftCoin,
      @Nullable LinearLayout roomGiftTitle, @NonNull ConstraintLayout root,
      @NonNull NestedScrollableHostV2 scrollHost, @NonNull TextView selectGiftNum,
      @NonNull SelectGiftNumView selectGiftNumPanel, @NonNull SelectGiftUserView selectUserView,
      @Nullable View shadow, @NonNull ConstraintLayout showGiftCount,
      @NonNull TextView tvOpenTiger, @Nullable TextView tvUserGift,
      @Nullable ImageView userAvatar, @Nullable TextView userName) {
    this.rootView = rootView;
    this.btnSendGift = btnSendGift;
    this.cbUserGift = cbUserGift;
    this.contentGp = contentGp;
    this.emptyIv = emptyIv;
    this.giftVp2 = giftVp2;
    this.leftTvLive = leftTvLive;
    this.magicIndicator = magicIndicator;
    this.moreUserIv = moreUserIv;
    this.normalSendBtn = normalSendBtn;
    this.numIcon = numIcon;
    this.numTitle = numTitle;
    this.roomGiftCoin = roomGiftCoin;
    this.roomGiftTitle = roomGiftTitle;
    this.root = root;
    this.scrollHost = scrollHost;
    this.selectGiftNum = selectGiftNum;
    this.selectGiftNumPanel = selectGiftNumPanel;
    this.selectUserView = selectUserView;
    this.shadow = shadow;
    this.showGiftCount = showGiftCount;
    this.tvOpenTiger = tvOpenTiger;
    this.tvUserGift = tvUserGift;
    this.userAvatar = userAvatar;
    this.userName = userName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes have no container to build layout params from,
   * and the caller must add getRoot to a container itself.
   */
  @NonNull
  public static FragmentCpGiftSendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCpGiftSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false and attaching is done below with addView, so the inflater returns
    // the layout root rather than parent and bind receives that root; parent still supplies layout
    // params.
    View root = inflater.inflate(R.layout.fragment_cp_gift_send, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCpGiftSendBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup just made before any break, so the code after the labeled block
    // can name the missing view.
    int id;
    // A failed required lookup breaks out of this block, skipping the return so control falls
    // through to the exception; the label does not clash with the String variable of the same name
    // below.
    missingId: {
      id = R.id.btn_send_gift;
      JQTextView btnSendGift = ViewBindings.findChildViewById(rootView, id);
      // Example: if the layout lacks btn_send_gift, id is R.id.btn_send_gift here, the break skips
      // every later lookup, and the message ends with that id's resource name.
      if (btnSendGift == null) {
        break missingId;
      }

      id = R.id.cb_user_gift;
      CheckBox cbUserGift = ViewBindings.findChildViewById(rootView, id);

      id = R.id.content_gp;
      Group contentGp = ViewBindings.findChildViewById(rootView, id);
      if (contentGp == null) {
        break missingId;
      }

      id = R.id.empty_iv;
      TextView emptyIv = ViewBindings.findChildViewById(rootView, id);
      if (emptyIv == null) {
        break missingId;
      }

      id = R.id.giftVp2;
      ViewPager giftVp2 = ViewBindings.findChildViewById(rootView, id);
      if (giftVp2 == null) {
        break missingId;
      }

      id = R.id.left_tv_live;
      TextView leftTvLive = ViewBindings.findChildViewById(rootView, id);
      if (leftTvLive == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.more_user_iv;
      ImageView moreUserIv = ViewBindings.findChildViewById(rootView, id);

      id = R.id.normal_send_btn;
      ConstraintLayout normalSendBtn = ViewBindings.findChildViewById(rootView, id);
      if (normalSendBtn == null) {
        break missingId;
      }

      id = R.id.num_icon;
      ImageView numIcon = ViewBindings.findChildViewById(rootView, id);
      if (numIcon == null) {
        break missingId;
      }

      id = R.id.num_title;
      TextView numTitle = ViewBindings.findChildViewById(rootView, id);
      if (numTitle == null) {
        break missingId;
      }

      id = R.id.room_gift_coin;
      LinearLayout roomGiftCoin = ViewBindings.findChildViewById(rootView, id);

      id = R.id.room_gift_title;
      LinearLayout roomGiftTitle = ViewBindings.findChildViewById(rootView, id);

      // The root field is the bound root itself, not a child found by id; the cast throws
      // ClassCastException if that view is not a ConstraintLayout.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.scroll_host;
      NestedScrollableHostV2 scrollHost = ViewBindings.findChildViewById(rootView, id);
      if (scrollHost == null) {
        break missingId;
      }

      id = R.id.select_gift_num;
      TextView selectGiftNum = ViewBindings.findChildViewById(rootView, id);
      if (selectGiftNum == null) {
        break missingId;
      }

      id = R.id.select_gift_num_panel;
      SelectGiftNumView selectGiftNumPanel = ViewBindings.findChildViewById(rootView, id);
      if (selectGiftNumPanel == null) {
        break missingId;
      }

      id = R.id.select_user_view;
      SelectGiftUserView selectUserView = ViewBindings.findChildViewById(rootView, id);
      if (selectUserView == null) {
        break missingId;
      }

      // These optional lookups pass the id directly without updating id; none of them breaks, and
      // the next required lookup sets id before its own check, so the message stays correct.
      View shadow = ViewBindings.findChildViewById(rootView, R.id.shadow);

      id = R.id.show_gift_count;
      ConstraintLayout showGiftCount = ViewBindings.findChildViewById(rootView, id);
      if (showGiftCount == null) {
        break missingId;
      }

      id = R.id.tv_open_tiger;
      TextView tvOpenTiger = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenTiger == null) {
        break missingId;
      }

      TextView tvUserGift = ViewBindings.findChildViewById(rootView, R.id.tv_user_gift);

      ImageView userAvatar = ViewBindings.findChildViewById(rootView, R.id.user_avatar);

      TextView userName = ViewBindings.findChildViewById(rootView, R.id.user_name);

      return new FragmentCpGiftSendBinding((ConstraintLayout) rootView, btnSendGift, cbUserGift,
          contentGp, emptyIv, giftVp2, leftTvLive, magicIndicator, moreUserIv, normalSendBtn,
          numIcon, numTitle, roomGiftCoin, roomGiftTitle, root, scrollHost, selectGiftNum,
          selectGiftNumPanel, selectUserView, shadow, showGiftCount, tvOpenTiger, tvUserGift,
          userAvatar, userName);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means a layout missing a required view fails at bind time instead of leaving a
    // null field to fail at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
