/*
 * Binds the fragment_gift_send layout to typed view references. inflate builds the view tree and
 * passes its top view to bind, which runs 22 id lookups. Thirteen of them are required, and a
 * missing one makes bind throw. The other nine may be absent, so the fields that hold them are
 * nullable. The root is stored twice, as the private rootView returned by getRoot and as the
 * public root field, and both hold the same object. Fields are final, so a binding always reflects
 * the tree it was built from.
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

public final class FragmentGiftSendBinding implements ViewBinding {
  /**
   * Returned by getRoot and identical to the public root field; bind casts the given view, so the
   * layout's top element must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final JQTextView btnSendGift;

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

  /**
   * The same object as rootView, obtained by casting rather than by id lookup, so it is never null
   * once bind succeeds.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final NestedScrollableHostV2 scrollHost;

  @NonNull
  public final TextView selectGiftNum;

  @NonNull
  public final SelectGiftNumView selectGiftNumPanel;

  @Nullable
  public final SelectGiftUserView selectUserView;

  @Nullable
  public final View shadow;

  @NonNull
  public final ConstraintLayout showGiftCount;

  @Nullable
  public final TextView tvUserGift;

  @Nullable
  public final ImageView userAvatar;

  @Nullable
  public final TextView userName;

  private FragmentGiftSendBinding(@NonNull ConstraintLayout rootView,
      @NonNull JQTextView btnSendGift, @Nullable CheckBox cbUserGift, @NonNull Group contentGp,
      @NonNull TextView emptyIv, @NonNull ViewPager giftVp2, @NonNull TextView leftTvLive,
      @NonNull MagicIndicator magicIndicator, @Nullable ImageView moreUserIv,
      @NonNull ConstraintLayout normalSendBtn, @NonNull ImageView numIcon,
      @NonNull TextView numTitle, @Nullable LinearLayout roomGiftCoin,
      @Nullable LinearLayout roomGiftTitle, @NonNull ConstraintLayout root,
      @NonNull NestedScrollableHostV2 scrollHost, @NonNull TextView selectGiftNum,
      @NonNull SelectGiftNumView selectGiftNumPanel, @Nullable SelectGiftUserView selectUserView,
      @Nullable View shadow, @NonNull ConstraintLayout showGiftCount,
      @Nullable TextView tvUserGift, @Nullable ImageView userAvatar, @Nullable TextView userName) {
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
    this.tvUserGift = tvUserGift;
    this.userAvatar = userAvatar;
    this.userName = userName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGiftSendBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container-based layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGiftSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only so the inflater can build layout params for the root; attaching happens
    // in the next step, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_gift_send, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGiftSendBinding bind(@NonNull View rootView) {
    // id holds the view last looked up, so a missing one can be named in the error.
    int id;
    // Required lookups break out of this labelled block on null, which skips everything after
    // them; optional lookups just keep whatever they find, null included.
    missingId: {
      id = R.id.btn_send_gift;
      JQTextView btnSendGift = ViewBindings.findChildViewById(rootView, id);
      if (btnSendGift == null) {
        break missingId;
      }

      // Not checked, so a missing cb_user_gift leaves the field null and bind continues; id is
      // overwritten by the next assignment, so the error text can only ever name a required view.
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

      id = R.id.gift_vp2;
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

      // Example: if more_user_iv is absent and normal_send_btn is also absent, id has already
      // moved on to R.id.normal_send_btn, so the exception names normal_send_btn and not
      // more_user_iv.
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

      // A ClassCastException here means the layout's top element is not a ConstraintLayout; this
      // happens before the remaining required checks run.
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

      // select_user_view, shadow, tv_user_gift, user_avatar and user_name below are all looked up
      // without checks, so any of them may end up null in the binding.
      id = R.id.select_user_view;
      SelectGiftUserView selectUserView = ViewBindings.findChildViewById(rootView, id);

      id = R.id.shadow;
      View shadow = ViewBindings.findChildViewById(rootView, id);

      id = R.id.show_gift_count;
      ConstraintLayout showGiftCount = ViewBindings.findChildViewById(rootView, id);
      if (showGiftCount == null) {
        break missingId;
      }

      id = R.id.tv_user_gift;
      TextView tvUserGift = ViewBindings.findChildViewById(rootView, id);

      id = R.id.user_avatar;
      ImageView userAvatar = ViewBindings.findChildViewById(rootView, id);

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);

      // Reached only when all thirteen required views were found; the nine optional ones are
      // passed through as found, which may include null.
      return new FragmentGiftSendBinding((ConstraintLayout) rootView, btnSendGift, cbUserGift,
          contentGp, emptyIv, giftVp2, leftTvLive, magicIndicator, moreUserIv, normalSendBtn,
          numIcon, numTitle, roomGiftCoin, roomGiftTitle, root, scrollHost, selectGiftNum,
          selectGiftNumPanel, selectUserView, shadow, showGiftCount, tvUserGift, userAvatar,
          userName);
    }
    // Reached only through a break, so id names the first required view that was not found;
    // getResourceName turns it into the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
