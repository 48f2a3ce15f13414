/*
 * Binds the token-gift screen layout: a ConstraintLayout root with 26 required children. They
 * include two barriers, image and text views, a PAG animation view, a RecyclerView, and custom
 * header and list widgets. inflate builds the layout and passes it to bind, or bind is called on
 * an existing tree; both end in the private constructor, which only stores the references. bind
 * looks up the children one at a time, in the order they are declared, and throws on the first one
 * missing, so no field of a built instance is null.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media.R;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.widgets.CustomHeader;
import com.lannevel.porostwo.business.family.view.KinTextListView;

import org.libpag.PAGImageView;

public final class ActivityTokenGiftBinding implements ViewBinding {
  /**
   * Returned by getRoot; the same object that was passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Barrier is a helper view that places itself from the views it references,
   * yet it is bound like any other child. Removing one from the layout makes bind fail.
   */
  @NonNull
  public final Barrier barrierCards;

  @NonNull
  public final Barrier barrierContent;

  @NonNull
  public final TextView btnSendInvite;

  @NonNull
  public final ImageView ivAvatarLeft;

  @NonNull
  public final ImageView ivAvatarRight;

  @NonNull
  public final ImageView ivBgTop;

  @NonNull
  public final ImageView ivCenterIcon;

  @NonNull
  public final ImageView ivClosFriendCardGiftIcon;

  /**
   * Typed as libpag's PAGImageView, so the view under this ID must be that class or a subclass, or
   * bind's assignment throws ClassCastException.
   */
  @NonNull
  public final PAGImageView ivPagBgTop;

  @NonNull
  public final ImageView ivSingleCardBg;

  @NonNull
  public final ImageView ivSingleTargetAvatar;

  @NonNull
  public final ImageView ivTagCp;

  /**
   * The same class rule applies to this custom list widget: a view of another class with this ID
   * fails in bind instead of being reported missing.
   */
  @NonNull
  public final KinTextListView kinListView;

  /**
   * Only the reference is stored; no adapter or layout manager is set anywhere in this class.
   */
  @NonNull
  public final RecyclerView rvGifts;

  @NonNull
  public final ConstraintLayout singleCardContainer;

  /**
   * Typed as CustomHeader, so the view with this ID must be that class for bind to succeed.
   */
  @NonNull
  public final CustomHeader title;

  @NonNull
  public final TextView tvBottomTip;

  @NonNull
  public final TextView tvDays;

  @NonNull
  public final TextView tvLabelSelect;

  @NonNull
  public final TextView tvNameLeft;

  @NonNull
  public final TextView tvNameRight;

  @NonNull
  public final TextView tvRelationTag;

  @NonNull
  public final TextView tvSelectRelationTitle;

  @NonNull
  public final TextView tvSingleDurationDesc;

  @NonNull
  public final TextView tvSingleTargetName;

  /**
   * Plain View type, so any view class carrying this ID satisfies bind.
   */
  @NonNull
  public final View vCardAnchor;

  /**
   * Private, and its only caller is bind, which has already rejected every null; the constructor
   * just assigns.
   */
  private ActivityTokenGiftBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierCards, @NonNull Barrier barrierContent,
      @NonNull TextView btnSendInvite, @NonNull ImageView ivAvatarLeft,
      @NonNull ImageView ivAvatarRight, @NonNull ImageView ivBgTop,
      @NonNull ImageView ivCenterIcon, @NonNull ImageView ivClosFriendCardGiftIcon,
      @NonNull PAGImageView ivPagBgTop, @NonNull ImageView ivSingleCardBg,
      @NonNull ImageView ivSingleTargetAvatar, @NonNull ImageView ivTagCp,
      @NonNull KinTextListView kinListView, @NonNull RecyclerView rvGifts,
      @NonNull ConstraintLayout singleCardContainer, @NonNull CustomHeader title,
      @NonNull TextView tvBottomTip, @NonNull TextView tvDays, @NonNull TextView tvLabelSelect,
      @NonNull TextView tvNameLeft, @NonNull TextView tvNameRight, @NonNull TextView tvRelationTag,
      @NonNull TextView tvSelectRelationTitle, @NonNull TextView tvSingleDurationDesc,
      @NonNull TextView tvSingleTargetName, @NonNull View vCardAnchor) {
    this.rootView = rootView;
    this.barrierCards = barrierCards;
    this.barrierContent = barrierContent;
    this.btnSendInvite = btnSendInvite;
    this.ivAvatarLeft = ivAvatarLeft;
    this.ivAvatarRight = ivAvatarRight;
    this.ivBgTop = ivBgTop;
    this.ivCenterIcon = ivCenterIcon;
    this.ivClosFriendCardGiftIcon = ivClosFriendCardGiftIcon;
    this.ivPagBgTop = ivPagBgTop;
    this.ivSingleCardBg = ivSingleCardBg;
    this.ivSingleTargetAvatar = ivSingleTargetAvatar;
    this.ivTagCp = ivTagCp;
    this.kinListView = kinListView;
    this.rvGifts = rvGifts;
    this.singleCardContainer = singleCardContainer;
    this.title = title;
    this.tvBottomTip = tvBottomTip;
    this.tvDays = tvDays;
    this.tvLabelSelect = tvLabelSelect;
    this.tvNameLeft = tvNameLeft;
    this.tvNameRight = tvNameRight;
    this.tvRelationTag = tvRelationTag;
    this.tvSelectRelationTitle = tvSelectRelationTitle;
    this.tvSingleDurationDesc = tvSingleDurationDesc;
    this.tvSingleTargetName = tvSingleTargetName;
    this.vCardAnchor = vCardAnchor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTokenGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is not attached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTokenGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so parent only supplies layout params; the root is added by hand below, so
    // the binding wraps the layout root rather than parent, which an attaching inflate returns.
    View root = inflater.inflate(R.layout.activity_token_gift, parent, false);
    // attachToParent true requires a non-null parent, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing child throws with the root already inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivityTokenGiftBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    // Each lookup sets id first, and a null result breaks to the throw with id unchanged. For
    // example, if ivTagCp is missing, the eleven lookups before it succeed. id is then left at
    // ivTagCp's value, and the fourteen lookups after it are never tried, so only the first
    // missing view is named.
    missingId: {
      id = 2131362048;
      // findChildViewById returns null when no view below rootView has the ID, and only that case
      // leads to the throw; a view of the wrong class fails at this typed assignment with
      // ClassCastException instead.
      Barrier barrierCards = ViewBindings.findChildViewById(rootView, id);
      if (barrierCards == null) {
        break missingId;
      }

      id = 2131362049;
      Barrier barrierContent = ViewBindings.findChildViewById(rootView, id);
      if (barrierContent == null) {
        break missingId;
      }

      id = 2131362273;
      TextView btnSendInvite = ViewBindings.findChildViewById(rootView, id);
      if (btnSendInvite == null) {
        break missingId;
      }

      id = 2131363931;
      ImageView ivAvatarLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarLeft == null) {
        break missingId;
      }

      id = 2131363932;
      ImageView ivAvatarRight = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarRight == null) {
        break missingId;
      }

      id = 2131363944;
      ImageView ivBgTop = ViewBindings.findChildViewById(rootView, id);
      if (ivBgTop == null) {
        break missingId;
      }

      id = 2131363973;
      ImageView ivCenterIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCenterIcon == null) {
        break missingId;
      }

      id = 2131363980;
      ImageView ivClosFriendCardGiftIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivClosFriendCardGiftIcon == null) {
        break missingId;
      }

      id = 2131364145;
      // The library view class must match here too; a plain ImageView under this ID would throw
      // ClassCastException rather than break.
      PAGImageView ivPagBgTop = ViewBindings.findChildViewById(rootView, id);
      if (ivPagBgTop == null) {
        break missingId;
      }

      id = 2131364218;
      ImageView ivSingleCardBg = ViewBindings.findChildViewById(rootView, id);
      if (ivSingleCardBg == null) {
        break missingId;
      }

      id = 2131364219;
      ImageView ivSingleTargetAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivSingleTargetAvatar == null) {
        break missingId;
      }

      id = 2131364234;
      ImageView ivTagCp = ViewBindings.findChildViewById(rootView, id);
      if (ivTagCp == null) {
        break missingId;
      }

      id = R.id.kinListView;
      KinTextListView kinListView = ViewBindings.findChildViewById(rootView, id);
      if (kinListView == null) {
        break missingId;
      }

      id = 2131366153;
      RecyclerView rvGifts = ViewBindings.findChildViewById(rootView, id);
      if (rvGifts == null) {
        break missingId;
      }

      id = R.id.singleCardContainer;
      ConstraintLayout singleCardContainer = ViewBindings.findChildViewById(rootView, id);
      if (singleCardContainer == null) {
        break missingId;
      }

      id = R.id.title;
      CustomHeader title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = 2131367429;
      TextView tvBottomTip = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomTip == null) {
        break missingId;
      }

      id = 2131367553;
      TextView tvDays = ViewBindings.findChildViewById(rootView, id);
      if (tvDays == null) {
        break missingId;
      }

      id = 2131367707;
      TextView tvLabelSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelSelect == null) {
        break missingId;
      }

      id = 2131367790;
      TextView tvNameLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvNameLeft == null) {
        break missingId;
      }

      id = 2131367791;
      TextView tvNameRight = ViewBindings.findChildViewById(rootView, id);
      if (tvNameRight == null) {
        break missingId;
      }

      id = 2131367902;
      TextView tvRelationTag = ViewBindings.findChildViewById(rootView, id);
      if (tvRelationTag == null) {
        break missingId;
      }

      id = 2131367955;
      TextView tvSelectRelationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectRelationTitle == null) {
        break missingId;
      }

      id = 2131367971;
      TextView tvSingleDurationDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSingleDurationDesc == null) {
        break missingId;
      }

      id = 2131367972;
      TextView tvSingleTargetName = ViewBindings.findChildViewById(rootView, id);
      if (tvSingleTargetName == null) {
        break missingId;
      }

      id = 2131369091;
      View vCardAnchor = ViewBindings.findChildViewById(rootView, id);
      if (vCardAnchor == null) {
        break missingId;
      }

      // Reached only after all 26 lookups returned non-null; rootView must be a ConstraintLayout
      // or this cast throws ClassCastException.
      return new ActivityTokenGiftBinding((ConstraintLayout) rootView, barrierCards, barrierContent,
          btnSendInvite, ivAvatarLeft, ivAvatarRight, ivBgTop, ivCenterIcon,
          ivClosFriendCardGiftIcon, ivPagBgTop, ivSingleCardBg, ivSingleTargetAvatar, ivTagCp,
          kinListView, rvGifts, singleCardContainer, title, tvBottomTip, tvDays, tvLabelSelect,
          tvNameLeft, tvNameRight, tvRelationTag, tvSelectRelationTitle, tvSingleDurationDesc,
          tvSingleTargetName, vCardAnchor);
    }
    // Resolves the numeric ID left by the failed lookup into its resource name for the message. If
    // the ID is unknown to these resources, Resources.NotFoundException is thrown instead of the
    // NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    // Every missing-view case ends here as a NullPointerException whose message names the first
    // missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
