/*
 * Binds the ten required child views of the dialog_family_treasure_hunt_ten_result layout, among
 * them a ViewPager2, three linear containers and three TextViews, to public final fields. Both
 * inflate paths create the root and pass it to bind, which checks the ids in a fixed order and
 * stops at the first one that is missing. The constructor runs only after every lookup succeeds,
 * so a binding that exists never has a null field.
 */
package com.lannevel.poros.databinding;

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
import androidx.viewpager2.widget.ViewPager2;

import com.lannevel.poros.R;

public final class DialogFamilyTreasureHuntTenResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivDialogBg;

  @NonNull
  public final LinearLayout layoutClose;

  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final LinearLayout layoutIndicator;

  @NonNull
  public final LinearLayout layoutShareCoin;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final TextView tvShareCoinAmount;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager2 vpPools;

  /**
   * Private, so instances come only from bind, which has already found every argument.
   */
  private DialogFamilyTreasureHuntTenResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull ImageView ivDialogBg,
      @NonNull LinearLayout layoutClose, @NonNull ConstraintLayout layoutContent,
      @NonNull LinearLayout layoutIndicator, @NonNull LinearLayout layoutShareCoin,
      @NonNull TextView tvCountDown, @NonNull TextView tvShareCoinAmount,
      @NonNull TextView tvTitle, @NonNull ViewPager2 vpPools) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivDialogBg = ivDialogBg;
    this.layoutClose = layoutClose;
    this.layoutContent = layoutContent;
    this.layoutIndicator = layoutIndicator;
    this.layoutShareCoin = layoutShareCoin;
    this.tvCountDown = tvCountDown;
    this.tvShareCoinAmount = tvShareCoinAmount;
    this.tvTitle = tvTitle;
    this.vpPools = vpPools;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFamilyTreasureHuntTenResultBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays unattached until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFamilyTreasureHuntTenResultBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false at this call so that the returned view is the layout root
    // itself. The optional attach happens next, through addView on parent.
    View root = inflater.inflate(R.layout.dialog_family_treasure_hunt_ten_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFamilyTreasureHuntTenResultBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_dialog_bg;
      ImageView ivDialogBg = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogBg == null) {
        break missingId;
      }

      id = R.id.layout_close;
      LinearLayout layoutClose = ViewBindings.findChildViewById(rootView, id);
      if (layoutClose == null) {
        break missingId;
      }

      // This ConstraintLayout is a child distinct from the root. findChildViewById is generic, so
      // the result is cast to the declared type on assignment, and a view of another class under
      // this id fails with ClassCastException.
      id = R.id.layout_content;
      ConstraintLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_indicator;
      LinearLayout layoutIndicator = ViewBindings.findChildViewById(rootView, id);
      if (layoutIndicator == null) {
        break missingId;
      }

      id = R.id.layout_share_coin;
      LinearLayout layoutShareCoin = ViewBindings.findChildViewById(rootView, id);
      if (layoutShareCoin == null) {
        break missingId;
      }

      id = R.id.tv_count_down;
      TextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.tv_share_coin_amount;
      TextView tvShareCoinAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvShareCoinAmount == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vp_pools;
      ViewPager2 vpPools = ViewBindings.findChildViewById(rootView, id);
      if (vpPools == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order. Swapping two of the same type,
      // such as tvCountDown and tvTitle, would still compile but would bind the wrong views.
      return new DialogFamilyTreasureHuntTenResultBinding((ConstraintLayout) rootView, ivClose,
          ivDialogBg, layoutClose, layoutContent, layoutIndicator, layoutShareCoin, tvCountDown,
          tvShareCoinAmount, tvTitle, vpPools);
    }
    // id is the last value assigned before the break. If layout_close were the first missing view,
    // the message would name that entry even if later ids were also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
