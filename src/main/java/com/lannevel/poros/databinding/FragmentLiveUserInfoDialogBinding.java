/*
 * Holds typed references to the views of the fragment_live_user_info_dialog layout, whose root is
 * a RelativeLayout. Callers either inflate the layout with one of the two inflate overloads or
 * pass an already inflated view to bind. Both paths end in bind, which looks up each required
 * child by id and hands them all to the private constructor. If any child is missing, bind stops
 * at the first one and throws instead of returning a partly filled object, so every public field
 * is non-null once an instance exists. Instances keep no other state and change nothing after
 * construction.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;
import com.lannevel.porostwo.business.closefriend.CloseFriendView;
import com.lannevel.porostwo.business.cp.view.CpGroupViewV2;
import com.lannevel.porostwo.business.live.view.PartyMedalView;
import com.lannevel.porostwo.business.live.view.UserInfoGiftWallView;
import com.lannevel.porostwo.business.live.view.UserInfoGuardView;
import com.lannevel.porostwo.business.live.view.UserInfoPhotoView;
import com.lannevel.porostwo.widgets.GradientTextView;
import com.opensource.svgaplayer.SVGAImageView;

import org.libpag.PAGImageView;
import org.libpag.PAGView;

public final class FragmentLiveUserInfoDialogBinding implements ViewBinding {
  /**
   * Root of the inflated layout; it is private and reached only through getRoot, which returns it
   * typed as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout clList;

  @NonNull
  public final LinearLayout clSendGift;

  @NonNull
  public final CloseFriendView closeFriendView;

  @NonNull
  public final LinearLayout contentLl;

  @NonNull
  public final TextView familyNameView;

  @NonNull
  public final UserInfoGiftWallView giftWall;

  /**
   * gpAnchor, gpUser and groupHead are ConstraintLayout Group helpers; a Group has no content of
   * its own and changes the visibility of all the views it references at once.
   */
  @NonNull
  public final Group gpAnchor;

  @NonNull
  public final Group gpUser;

  @NonNull
  public final Group groupHead;

  @NonNull
  public final TextView groupNameView;

  @NonNull
  public final UserInfoGuardView guardianList;

  @NonNull
  public final TextView inviteFamily;

  @NonNull
  public final TextView iosLabelView;

  @NonNull
  public final ImageView ivUserHead;

  @NonNull
  public final AppCompatTextView kickMic;

  @NonNull
  public final LinearLayout llLike;

  @NonNull
  public final AppCompatImageView moreActionTv;

  @NonNull
  public final CpGroupViewV2 onlyCpViewV2;

  /**
   * pagPcardEffect and svgaPcardEffect are animation views from two separate libraries, bound side
   * by side; nothing in this class decides which one plays.
   */
  @NonNull
  public final PAGView pagPcardEffect;

  @NonNull
  public final PAGImageView pagUserFrame;

  @NonNull
  public final PartyMedalView partyMedalView;

  @NonNull
  public final UserInfoPhotoView photoView;

  @NonNull
  public final TextView sendMsg;

  @NonNull
  public final SVGAImageView svgaPcardEffect;

  @NonNull
  public final TextView tvSendGift;

  @NonNull
  public final TextView tvSendMessage;

  @NonNull
  public final TextView tvSpecificSend;

  @NonNull
  public final TextView tvSpecificSend1;

  @NonNull
  public final GradientTextView tvUserCpNickname;

  @NonNull
  public final TextView tvUserLabel;

  @NonNull
  public final ConstraintLayout userTeamNameLayout;

  /**
   * Private so that instances come only from bind, which has already checked that each argument
   * was found; the constructor only stores references and checks nothing itself.
   */
  private FragmentLiveUserInfoDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clList, @NonNull LinearLayout clSendGift,
      @NonNull CloseFriendView closeFriendView, @NonNull LinearLayout contentLl,
      @NonNull TextView familyNameView, @NonNull UserInfoGiftWallView giftWall,
      @NonNull Group gpAnchor, @NonNull Group gpUser, @NonNull Group groupHead,
      @NonNull TextView groupNameView, @NonNull UserInfoGuardView guardianList,
      @NonNull TextView inviteFamily, @NonNull TextView iosLabelView, @NonNull ImageView ivUserHead,
      @NonNull AppCompatTextView kickMic, @NonNull LinearLayout llLike,
      @NonNull AppCompatImageView moreActionTv, @NonNull CpGroupViewV2 onlyCpViewV2,
      @NonNull PAGView pagPcardEffect, @NonNull PAGImageView pagUserFrame,
      @NonNull PartyMedalView partyMedalView, @NonNull UserInfoPhotoView photoView,
      @NonNull TextView sendMsg, @NonNull SVGAImageView svgaPcardEffect,
      @NonNull TextView tvSendGift, @NonNull TextView tvSendMessage,
      @NonNull TextView tvSpecificSend, @NonNull TextView tvSpecificSend1,
      @NonNull GradientTextView tvUserCpNickname, @NonNull TextView tvUserLabel,
      @NonNull ConstraintLayout userTeamNameLayout) {
    this.rootView = rootView;
    this.clList = clList;
    this.clSendGift = clSendGift;
    this.closeFriendView = closeFriendView;
    this.contentLl = contentLl;
    this.familyNameView = familyNameView;
    this.giftWall = giftWall;
    this.gpAnchor = gpAnchor;
    this.gpUser = gpUser;
    this.groupHead = groupHead;
    this.groupNameView = groupNameView;
    this.guardianList = guardianList;
    this.inviteFamily = inviteFamily;
    this.iosLabelView = iosLabelView;
    this.ivUserHead = ivUserHead;
    this.kickMic = kickMic;
    this.llLike = llLike;
    this.moreActionTv = moreActionTv;
    this.onlyCpViewV2 = onlyCpViewV2;
    this.pagPcardEffect = pagPcardEffect;
    this.pagUserFrame = pagUserFrame;
    this.partyMedalView = partyMedalView;
    this.photoView = photoView;
    this.sendMsg = sendMsg;
    this.svgaPcardEffect = svgaPcardEffect;
    this.tvSendGift = tvSendGift;
    this.tvSendMessage = tvSendMessage;
    this.tvSpecificSend = tvSpecificSend;
    this.tvSpecificSend1 = tvSpecificSend1;
    this.tvUserCpNickname = tvUserCpNickname;
    this.tvUserLabel = tvUserLabel;
    this.userTeamNameLayout = userTeamNameLayout;
  }

  /**
   * Satisfies ViewBinding by returning the same view that bind received, already cast to
   * RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout params declared on the XML root are not applied; use the
   * three-argument overload when the view will be placed in a known ViewGroup.
   */
  @NonNull
  public static FragmentLiveUserInfoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveUserInfoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root that suit the
    // parent's type, while the literal false keeps the inflater from attaching the view itself.
    View root = inflater.inflate(R.layout.fragment_live_user_info_dialog, parent, false);
    // When attachToParent is true, parent is dereferenced, so it must be non-null in that case;
    // addView appends the root after parent's existing children.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so a freshly inflated layout gets the same missing-view check
    // as a view handed straight to bind.
    return bind(root);
  }

  @NonNull
  public static FragmentLiveUserInfoDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code below with a single
    // break. id is assigned before each lookup, so after a break it still holds the id that was
    // not found. Lookups run in field order, so if both cl_list and cl_send_gift were absent, the
    // error would name cl_list.
    missingId: {
      id = R.id.cl_list;
      // findChildViewById returns null rather than throwing when nothing under rootView has the
      // id; its generic result is assigned to the declared type, so a view of a different class
      // under that id fails here with a ClassCastException.
      ConstraintLayout clList = ViewBindings.findChildViewById(rootView, id);
      if (clList == null) {
        break missingId;
      }

      id = R.id.cl_send_gift;
      LinearLayout clSendGift = ViewBindings.findChildViewById(rootView, id);
      if (clSendGift == null) {
        break missingId;
      }

      id = R.id.closeFriendView;
      CloseFriendView closeFriendView = ViewBindings.findChildViewById(rootView, id);
      if (closeFriendView == null) {
        break missingId;
      }

      id = R.id.contentLl;
      LinearLayout contentLl = ViewBindings.findChildViewById(rootView, id);
      if (contentLl == null) {
        break missingId;
      }

      id = R.id.familyNameView;
      TextView familyNameView = ViewBindings.findChildViewById(rootView, id);
      if (familyNameView == null) {
        break missingId;
      }

      id = R.id.gift_wall;
      UserInfoGiftWallView giftWall = ViewBindings.findChildViewById(rootView, id);
      if (giftWall == null) {
        break missingId;
      }

      id = R.id.gp_anchor;
      Group gpAnchor = ViewBindings.findChildViewById(rootView, id);
      if (gpAnchor == null) {
        break missingId;
      }

      id = R.id.gp_user;
      Group gpUser = ViewBindings.findChildViewById(rootView, id);
      if (gpUser == null) {
        break missingId;
      }

      id = R.id.group_head;
      Group groupHead = ViewBindings.findChildViewById(rootView, id);
      if (groupHead == null) {
        break missingId;
      }

      id = R.id.groupNameView;
      TextView groupNameView = ViewBindings.findChildViewById(rootView, id);
      if (groupNameView == null) {
        break missingId;
      }

      id = R.id.guardian_list;
      UserInfoGuardView guardianList = ViewBindings.findChildViewById(rootView, id);
      if (guardianList == null) {
        break missingId;
      }

      id = R.id.invite_family;
      TextView inviteFamily = ViewBindings.findChildViewById(rootView, id);
      if (inviteFamily == null) {
        break missingId;
      }

      id = R.id.iosLabelView;
      TextView iosLabelView = ViewBindings.findChildViewById(rootView, id);
      if (iosLabelView == null) {
        break missingId;
      }

      id = R.id.iv_user_head;
      ImageView ivUserHead = ViewBindings.findChildViewById(rootView, id);
      if (ivUserHead == null) {
        break missingId;
      }

      id = R.id.kick_mic;
      AppCompatTextView kickMic = ViewBindings.findChildViewById(rootView, id);
      if (kickMic == null) {
        break missingId;
      }

      id = R.id.ll_like;
      LinearLayout llLike = ViewBindings.findChildViewById(rootView, id);
      if (llLike == null) {
        break missingId;
      }

      id = R.id.moreActionTv;
      AppCompatImageView moreActionTv = ViewBindings.findChildViewById(rootView, id);
      if (moreActionTv == null) {
        break missingId;
      }

      id = R.id.onlyCpViewV2;
      CpGroupViewV2 onlyCpViewV2 = ViewBindings.findChildViewById(rootView, id);
      if (onlyCpViewV2 == null) {
        break missingId;
      }

      id = R.id.pag_pcard_effect;
      PAGView pagPcardEffect = ViewBindings.findChildViewById(rootView, id);
      if (pagPcardEffect == null) {
        break missingId;
      }

      id = R.id.pagUserFrame;
      PAGImageView pagUserFrame = ViewBindings.findChildViewById(rootView, id);
      if (pagUserFrame == null) {
        break missingId;
      }

      id = R.id.partyMedalView;
      PartyMedalView partyMedalView = ViewBindings.findChildViewById(rootView, id);
      if (partyMedalView == null) {
        break missingId;
      }

      id = R.id.photo_view;
      UserInfoPhotoView photoView = ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      id = R.id.sendMsg;
      TextView sendMsg = ViewBindings.findChildViewById(rootView, id);
      if (sendMsg == null) {
        break missingId;
      }

      id = R.id.svga_pcard_effect;
      SVGAImageView svgaPcardEffect = ViewBindings.findChildViewById(rootView, id);
      if (svgaPcardEffect == null) {
        break missingId;
      }

      id = R.id.tvSendGift;
      TextView tvSendGift = ViewBindings.findChildViewById(rootView, id);
      if (tvSendGift == null) {
        break missingId;
      }

      id = R.id.tvSendMessage;
      TextView tvSendMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvSendMessage == null) {
        break missingId;
      }

      id = R.id.tvSpecificSend;
      TextView tvSpecificSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecificSend == null) {
        break missingId;
      }

      id = R.id.tvSpecificSend1;
      TextView tvSpecificSend1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecificSend1 == null) {
        break missingId;
      }

      id = R.id.tv_user_cp_nickname;
      GradientTextView tvUserCpNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvUserCpNickname == null) {
        break missingId;
      }

      id = R.id.tv_user_label;
      TextView tvUserLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvUserLabel == null) {
        break missingId;
      }

      id = R.id.userTeamNameLayout;
      ConstraintLayout userTeamNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (userTeamNameLayout == null) {
        break missingId;
      }

      // Reached only after all 31 lookups succeed. The cast assumes the view passed to bind is a
      // RelativeLayout; a root of any other class throws ClassCastException here even though every
      // child was found.
      return new FragmentLiveUserInfoDialogBinding((RelativeLayout) rootView, clList, clSendGift,
          closeFriendView, contentLl, familyNameView, giftWall, gpAnchor, gpUser, groupHead,
          groupNameView, guardianList, inviteFamily, iosLabelView, ivUserHead, kickMic, llLike,
          moreActionTv, onlyCpViewV2, pagPcardEffect, pagUserFrame, partyMedalView, photoView,
          sendMsg, svgaPcardEffect, tvSendGift, tvSendMessage, tvSpecificSend, tvSpecificSend1,
          tvUserCpNickname, tvUserLabel, userTeamNameLayout);
    }
    // getResourceName turns the numeric id into its full name in package:id/entry form, so the
    // message names the entry, such as cl_list, instead of a bare integer; it throws
    // Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so neither bind nor inflate needs a throws clause; the failure shows
    // up where the binding is created rather than later at first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
