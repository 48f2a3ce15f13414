/*
 * Binds the item_base_feed layout, whose ConstraintLayout root holds several avatar views
 * (ImageViews, a LottieAnimationView and a nested ConstraintLayout), btOperate, two FrameLayouts
 * and seven TextViews. inflate creates the tree and hands it to bind, which finds fifteen children
 * by ID one after another and stops at the first missing one, reporting its resource name.
 * feedItemLayout is not a child but the root itself, so it and getRoot() are the same
 * ConstraintLayout.
 */
package com.lannevel.libfeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.lannevel.libfeed.R;

public final class ItemBaseFeedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatarGender;

  @NonNull
  public final ConstraintLayout avatarLayout;

  @NonNull
  public final ImageView avatarMicAnimBg;

  @NonNull
  public final LottieAnimationView avatarMicAnimView;

  @NonNull
  public final ImageView avatarView;

  @NonNull
  public final ImageView btOperate;

  /**
   * Same object as rootView; bind sets it from the cast root rather than from a lookup.
   */
  @NonNull
  public final ConstraintLayout feedItemLayout;

  @NonNull
  public final FrameLayout llTop;

  @NonNull
  public final FrameLayout mediaContainer;

  @NonNull
  public final TextView textAudit;

  @NonNull
  public final TextView tvCommentNum;

  @NonNull
  public final TextView tvFeedText;

  @NonNull
  public final TextView tvLikeNum;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so instances come only from bind after all fifteen lookups succeed; no field is ever
   * null.
   */
  private ItemBaseFeedBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatarGender,
      @NonNull ConstraintLayout avatarLayout, @NonNull ImageView avatarMicAnimBg,
      @NonNull LottieAnimationView avatarMicAnimView, @NonNull ImageView avatarView,
      @NonNull ImageView btOperate, @NonNull ConstraintLayout feedItemLayout,
      @NonNull FrameLayout llTop, @NonNull FrameLayout mediaContainer,
      @NonNull TextView textAudit, @NonNull TextView tvCommentNum, @NonNull TextView tvFeedText,
      @NonNull TextView tvLikeNum, @NonNull TextView tvLocation, @NonNull TextView tvNickname,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.avatarGender = avatarGender;
    this.avatarLayout = avatarLayout;
    this.avatarMicAnimBg = avatarMicAnimBg;
    this.avatarMicAnimView = avatarMicAnimView;
    this.avatarView = avatarView;
    this.btOperate = btOperate;
    this.feedItemLayout = feedItemLayout;
    this.llTop = llTop;
    this.mediaContainer = mediaContainer;
    this.textAudit = textAudit;
    this.tvCommentNum = tvCommentNum;
    this.tvFeedText = tvFeedText;
    this.tvLikeNum = tvLikeNum;
    this.tvLocation = tvLocation;
    this.tvNickname = tvNickname;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBaseFeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBaseFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, parent supplies layout params without attaching; addView
    // below attaches the view and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_base_feed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBaseFeedBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.avatar_gender;
      ImageView avatarGender = ViewBindings.findChildViewById(rootView, id);
      if (avatarGender == null) {
        break missingId;
      }

      id = R.id.avatar_layout;
      // The lookup is typed by the variable it is assigned to, so a view with this ID that is not
      // a ConstraintLayout throws ClassCastException rather than the missing-ID error.
      ConstraintLayout avatarLayout = ViewBindings.findChildViewById(rootView, id);
      if (avatarLayout == null) {
        break missingId;
      }

      id = R.id.avatar_mic_anim_bg;
      ImageView avatarMicAnimBg = ViewBindings.findChildViewById(rootView, id);
      if (avatarMicAnimBg == null) {
        break missingId;
      }

      id = R.id.avatar_mic_anim_view;
      // findChildViewById searches the root's descendants, not the root itself, so how deeply a
      // view is nested in the layout does not affect the lookup.
      LottieAnimationView avatarMicAnimView = ViewBindings.findChildViewById(rootView, id);
      if (avatarMicAnimView == null) {
        break missingId;
      }

      id = R.id.avatar_view;
      ImageView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.bt_operate;
      ImageView btOperate = ViewBindings.findChildViewById(rootView, id);
      if (btOperate == null) {
        break missingId;
      }

      // This is a cast rather than a lookup, and it leaves id untouched, so a later failure still
      // reports the ID of its own lookup. A root that is not a ConstraintLayout throws
      // ClassCastException here, before ll_top is checked.
      ConstraintLayout feedItemLayout = (ConstraintLayout) rootView;

      id = R.id.ll_top;
      FrameLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.media_container;
      FrameLayout mediaContainer = ViewBindings.findChildViewById(rootView, id);
      if (mediaContainer == null) {
        break missingId;
      }

      id = R.id.text_audit;
      TextView textAudit = ViewBindings.findChildViewById(rootView, id);
      if (textAudit == null) {
        break missingId;
      }

      id = R.id.tv_comment_num;
      TextView tvCommentNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentNum == null) {
        break missingId;
      }

      id = R.id.tv_feed_text;
      TextView tvFeedText = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedText == null) {
        break missingId;
      }

      id = R.id.tv_like_num;
      TextView tvLikeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeNum == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      // tv_time is checked last, so it is reported only when every earlier ID exists.
      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Neighbouring parameters share
      // types (seven TextViews, four ImageViews), so a swap would still compile but bind the wrong
      // view.
      return new ItemBaseFeedBinding((ConstraintLayout) rootView, avatarGender, avatarLayout,
          avatarMicAnimBg, avatarMicAnimView, avatarView, btOperate, feedItemLayout, llTop,
          mediaContainer, textAudit, tvCommentNum, tvFeedText, tvLikeNum, tvLocation, tvNickname,
          tvTime);
    }
    // id holds the ID whose lookup failed; for example, tv_location if everything up to
    // tv_like_num was found. getResourceName turns it into a full package:id/name string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
