/*
 * Binds the fragment_avatar_gift_send layout to eighteen looked-up children plus the root itself.
 * The children include text views, a CheckBox, a ConstraintLayout Group, a ViewPager with a
 * MagicIndicator, nested layouts and three custom widget views. bind checks the ids in a fixed
 * order inside one labeled block and builds the binding only when all are present. The root is
 * exposed both through getRoot and through the public root field, and bind passes the same
 * reference for both.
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
import com.lannevel.libfeed.widget.NestedScrollableHostV2;
import com.lannevel.porostwo.widgets.SelectGiftUserView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentAvatarGiftSendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnSendGift;

  @NonNull
  public final CheckBox cbUserGift;

  /**
   * A Group is a ConstraintLayout helper that is looked up by id like any other child; it is
   * required here just as the drawn views are.
   */
  @NonNull
  public final Group contentGp;

  @NonNull
  public final TextView emptyIv;

  /**
   * Typed as the older ViewPager, not ViewPager2; the assignment casts to this class, so the
   * layout must declare that exact widget or a subclass.
   */
  @NonNull
  public final ViewPager giftVp2;

  @NonNull
  public final TextView leftTvLive;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ConstraintLayout normalSendBtn;

  @NonNull
  public final ImageView numIcon;

  @NonNull
  public final TextView numTitle;

  @NonNull
  public final LinearLayout roomGiftCoin;

  /**
   * Same object as rootView: bind casts the passed view once and passes that reference to both
   * parameters, so the two fields never differ.
   */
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

  @NonNull
  public final ConstraintLayout showGiftCount;

  @NonNull
  public final TextView tvPray;

  @NonNull
  public final TextView tvUserGift;

  private FragmentAvatarGiftSendBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnSendGift, @NonNull CheckBox cbUserGift, @NonNull Group contentGp,
      @NonNull TextView emptyIv, @NonNull ViewPager giftVp2, @NonNull TextView leftTvLive,
      @NonNull MagicIndicator magicIndicator, @NonNull ConstraintLayout normalSendBtn,
      @NonNull ImageView numIcon, @NonNull TextView numTitle, @NonNull LinearLayout roomGiftCoin,
      @NonNull ConstraintLayout root, @NonNull NestedScrollableHostV2 scrollHost,
      @NonNull TextView selectGiftNum, @NonNull SelectGiftNumView selectGiftNumPanel,
      @NonNull SelectGiftUserView selectUserView, @NonNull ConstraintLayout showGiftCount,
      @NonNull TextView tvPray, @NonNull TextView tvUserGift) {
    this.rootView = rootView;
    this.btnSendGift = btnSendGift;
    this.cbUserGift = cbUserGift;
    this.contentGp = contentGp;
    this.emptyIv = emptyIv;
    this.giftVp2 = giftVp2;
    this.leftTvLive = leftTvLive;
    this.magicIndicator = magicIndicator;
    this.normalSendBtn = normalSendBtn;
    this.numIcon = numIcon;
    this.numTitle = numTitle;
    this.roomGiftCoin = roomGiftCoin;
    this.root = root;
    this.scrollHost = scrollHost;
    this.selectGiftNum = selectGiftNum;
    this.selectGiftNumPanel = selectGiftNumPanel;
    this.selectUserView = selectUserView;
    this.showGiftCount = showGiftCount;
    this.tvPray = tvPray;
    this.tvUserGift = tvUserGift;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAvatarGiftSendBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAvatarGiftSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added to parent only after inflation, so a true attachToParent needs a non-null
    // parent; the parent still supplies layout params either way.
    View root = inflater.inflate(R.layout.fragment_avatar_gift_send, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAvatarGiftSendBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id, which is then reported.
    int id;
    // Eighteen lookups run in the order below, so only the first missing id is reported; with
    // cbUserGift and tvPray both absent, cbUserGift is named.
    missingId: {
      id = R.id.btnSendGift;
      TextView btnSendGift = ViewBindings.findChildViewById(rootView, id);
      if (btnSendGift == null) {
        break missingId;
      }

      id = R.id.cbUserGift;
      CheckBox cbUserGift = ViewBindings.findChildViewById(rootView, id);
      if (cbUserGift == null) {
        break missingId;
      }

      id = R.id.contentGp;
      Group contentGp = ViewBindings.findChildViewById(rootView, id);
      if (contentGp == null) {
        break missingId;
      }

      id = R.id.emptyIv;
      TextView emptyIv = ViewBindings.findChildViewById(rootView, id);
      if (emptyIv == null) {
        break missingId;
      }

      id = R.id.giftVp2;
      ViewPager giftVp2 = ViewBindings.findChildViewById(rootView, id);
      if (giftVp2 == null) {
        break missingId;
      }

      id = R.id.leftTvLive;
      TextView leftTvLive = ViewBindings.findChildViewById(rootView, id);
      if (leftTvLive == null) {
        break missingId;
      }

      id = R.id.magicIndicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      // This id uses underscores while its neighbours use camel case, so the field normalSendBtn
      // does not share its id's spelling; searching the layout needs normal_send_btn.
      id = R.id.normal_send_btn;
      ConstraintLayout normalSendBtn = ViewBindings.findChildViewById(rootView, id);
      if (normalSendBtn == null) {
        break missingId;
      }

      id = R.id.numIcon;
      ImageView numIcon = ViewBindings.findChildViewById(rootView, id);
      if (numIcon == null) {
        break missingId;
      }

      id = R.id.numTitle;
      TextView numTitle = ViewBindings.findChildViewById(rootView, id);
      if (numTitle == null) {
        break missingId;
      }

      id = R.id.roomGiftCoin;
      LinearLayout roomGiftCoin = ViewBindings.findChildViewById(rootView, id);
      if (roomGiftCoin == null) {
        break missingId;
      }

      // The root is cast here, after the first eleven lookups; a root that is not a
      // ConstraintLayout throws ClassCastException at this point, without the missing-view
      // message, and only if those eleven were found.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.scrollHost;
      NestedScrollableHostV2 scrollHost = ViewBindings.findChildViewById(rootView, id);
      if (scrollHost == null) {
        break missingId;
      }

      id = R.id.selectGiftNum;
      TextView selectGiftNum = ViewBindings.findChildViewById(rootView, id);
      if (selectGiftNum == null) {
        break missingId;
      }

      id = R.id.selectGiftNumPanel;
      // Custom view types are checked only by the cast at assignment, so the layout must declare
      // SelectGiftNumView or a subclass under this id.
      SelectGiftNumView selectGiftNumPanel = ViewBindings.findChildViewById(rootView, id);
      if (selectGiftNumPanel == null) {
        break missingId;
      }

      id = R.id.selectUserView;
      SelectGiftUserView selectUserView = ViewBindings.findChildViewById(rootView, id);
      if (selectUserView == null) {
        break missingId;
      }

      id = R.id.showGiftCount;
      ConstraintLayout showGiftCount = ViewBindings.findChildViewById(rootView, id);
      if (showGiftCount == null) {
        break missingId;
      }

      id = R.id.tvPray;
      TextView tvPray = ViewBindings.findChildViewById(rootView, id);
      if (tvPray == null) {
        break missingId;
      }

      id = R.id.tvUserGift;
      TextView tvUserGift = ViewBindings.findChildViewById(rootView, id);
      if (tvUserGift == null) {
        break missingId;
      }

      // root is passed twice, once as rootView and once for the root field, which keeps the two
      // identical.
      return new FragmentAvatarGiftSendBinding(root, btnSendGift, cbUserGift, contentGp, emptyIv,
          giftVp2, leftTvLive, magicIndicator, normalSendBtn, numIcon, numTitle, roomGiftCoin, root,
          scrollHost, selectGiftNum, selectGiftNumPanel, selectUserView, showGiftCount, tvPray,
          tvUserGift);
    }
    // id still holds the last value set before the break; if only tvUserGift is missing, all
    // seventeen earlier lookups pass and the message ends in "id/tvUserGift".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
