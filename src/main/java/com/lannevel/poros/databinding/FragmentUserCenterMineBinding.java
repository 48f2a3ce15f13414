/*
 * Binds the eleven required children of a NestedScrollView-rooted layout, among them a
 * UserGiftRankEnterViewNew and an included section wrapped in UserPhotoViewBinding. inflate
 * creates the tree and passes its root to bind. bind resolves each id in field order and throws
 * with the resource name of the first one missing. Every lookup must succeed before the private
 * constructor runs.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;
import com.lannevel.porostwo.business.user.view.UserGiftRankEnterViewNew;

public final class FragmentUserCenterMineBinding implements ViewBinding {
  @NonNull private final NestedScrollView rootView;

  @NonNull public final FrameLayout flGame;

  @NonNull public final TextView giftLightTv;

  /**
   * Typed as the app's own view class. If the layout declares a different class at gift_rank_view,
   * the generic lookup's assignment in bind throws ClassCastException.
   */
  @NonNull public final UserGiftRankEnterViewNew giftRankView;

  @NonNull public final ImageView ivCharmValue;

  @NonNull public final ImageView ivIconValue;

  @NonNull public final LinearLayout llGiftWall;

  @NonNull public final RelativeLayout rlBalanceValue;

  @NonNull public final TextView setCountTv;

  @NonNull public final TextView tvBalanceValue;

  @NonNull public final TextView tvCharmValue;

  /**
   * A binding rather than a view. bind locates user_photo last and wraps it with
   * UserPhotoViewBinding.bind.
   */
  @NonNull public final UserPhotoViewBinding userPhoto;

  /**
   * Private, so instances come only from bind after all eleven references are known to be
   * non-null.
   */
  private FragmentUserCenterMineBinding(@NonNull NestedScrollView rootView,
      @NonNull FrameLayout flGame, @NonNull TextView giftLightTv,
      @NonNull UserGiftRankEnterViewNew giftRankView, @NonNull ImageView ivCharmValue,
      @NonNull ImageView ivIconValue, @NonNull LinearLayout llGiftWall,
      @NonNull RelativeLayout rlBalanceValue, @NonNull TextView setCountTv,
      @NonNull TextView tvBalanceValue, @NonNull TextView tvCharmValue,
      @NonNull UserPhotoViewBinding userPhoto) {
    this.rootView = rootView;
    this.flGame = flGame;
    this.giftLightTv = giftLightTv;
    this.giftRankView = giftRankView;
    this.ivCharmValue = ivCharmValue;
    this.ivIconValue = ivIconValue;
    this.llGiftWall = llGiftWall;
    this.rlBalanceValue = rlBalanceValue;
    this.setCountTv = setCountTv;
    this.tvBalanceValue = tvBalanceValue;
    this.tvCharmValue = tvCharmValue;
    this.userPhoto = userPhoto;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserCenterMineBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes produce no layout params until the view is
    // placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserCenterMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_user_center_mine, parent, false);
    if (attachToParent) {
      // Attaching by hand keeps root as the inflated NestedScrollView, since inflate with attach
      // set to true would return parent. parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserCenterMineBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error below.
    int id;
    missingId: {
      id = R.id.fl_game;
      FrameLayout flGame = ViewBindings.findChildViewById(rootView, id);
      if (flGame == null) {
        break missingId;
      }

      id = R.id.gift_light_tv;
      TextView giftLightTv = ViewBindings.findChildViewById(rootView, id);
      if (giftLightTv == null) {
        break missingId;
      }

      id = R.id.gift_rank_view;
      // findChildViewById is generic, so the result is cast to UserGiftRankEnterViewNew at this
      // assignment.
      UserGiftRankEnterViewNew giftRankView = ViewBindings.findChildViewById(rootView, id);
      if (giftRankView == null) {
        break missingId;
      }

      id = R.id.iv_charm_value;
      ImageView ivCharmValue = ViewBindings.findChildViewById(rootView, id);
      if (ivCharmValue == null) {
        break missingId;
      }

      id = R.id.iv_icon_value;
      ImageView ivIconValue = ViewBindings.findChildViewById(rootView, id);
      if (ivIconValue == null) {
        break missingId;
      }

      id = R.id.ll_gift_wall;
      LinearLayout llGiftWall = ViewBindings.findChildViewById(rootView, id);
      if (llGiftWall == null) {
        break missingId;
      }

      id = R.id.rl_balance_value;
      RelativeLayout rlBalanceValue = ViewBindings.findChildViewById(rootView, id);
      if (rlBalanceValue == null) {
        break missingId;
      }

      id = R.id.set_count_tv;
      TextView setCountTv = ViewBindings.findChildViewById(rootView, id);
      if (setCountTv == null) {
        break missingId;
      }

      id = R.id.tv_balance_value;
      TextView tvBalanceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceValue == null) {
        break missingId;
      }

      id = R.id.tv_charm_value;
      TextView tvCharmValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCharmValue == null) {
        break missingId;
      }

      id = R.id.user_photo;
      // Located only as a View, then wrapped by UserPhotoViewBinding.bind on the next line.
      // Because it is the last lookup, any failure there follows all ten earlier checks.
      View userPhoto = ViewBindings.findChildViewById(rootView, id);
      if (userPhoto == null) {
        break missingId;
      }
      UserPhotoViewBinding binding_userPhoto = UserPhotoViewBinding.bind(userPhoto);

      // Reached only if every lookup succeeded. The root must be a NestedScrollView, or the cast
      // throws ClassCastException.
      return new FragmentUserCenterMineBinding((NestedScrollView) rootView, flGame, giftLightTv,
          giftRankView, ivCharmValue, ivIconValue, llGiftWall, rlBalanceValue, setCountTv,
          tvBalanceValue, tvCharmValue, binding_userPhoto);
    }
    // The reported id is the last one assigned before the break. For example, if iv_charm_value is
    // absent, lookups stop there and the message names iv_charm_value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
