/*
 * Maps the dialog_kin_gift_notice layout onto twenty-three typed child views under a
 * ConstraintLayout root, including nested ConstraintLayouts, Guidelines and a Group. inflate
 * builds the tree and passes the root to bind. bind resolves the ids one by one in alphabetical
 * order and returns an immutable holder only if every id is found. The first absent id stops the
 * walk and is reported in a NullPointerException.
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
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class DialogKinGiftNoticeBinding implements ViewBinding {
  /**
   * The same object passed to bind, cast to ConstraintLayout; a root of another type fails with a
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView agreeTv;

  @NonNull
  public final ImageView avatar1;

  @NonNull
  public final ImageView avatar2;

  /**
   * Nested ConstraintLayouts such as avatarLayout and card are found by id from the root, just
   * like leaf views.
   */
  @NonNull
  public final ConstraintLayout avatarLayout;

  @NonNull
  public final ImageView bgView;

  @NonNull
  public final LinearLayout btnCollapse;

  @NonNull
  public final ConstraintLayout card;

  @NonNull
  public final ImageView giftIcon;

  /**
   * Guidelines are invisible ConstraintLayout positioning helpers. Holding them lets callers move
   * a guide at run time, for instance with setGuidelinePercent. All five must still exist for bind
   * to succeed.
   */
  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineHint;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final TextView inviteHintTitle;

  /**
   * A ConstraintLayout Group sets the visibility of the views it references together, so changing
   * it affects several views at once. This class does not record which views those are.
   */
  @NonNull
  public final Group receiveGroup;

  @NonNull
  public final TextView rejectTv;

  @NonNull
  public final LinearLayout sendLayout;

  @NonNull
  public final TextView tipTv;

  /**
   * titleView is an ImageView, not a TextView, so code that sets text on it will not compile.
   */
  @NonNull
  public final ImageView titleView;

  @NonNull
  public final TextView topTip;

  @NonNull
  public final TextView tvHint;

  /**
   * waitTip and waitTitle are the last two ids checked. They are reported only when all twenty-one
   * views before them were found.
   */
  @NonNull
  public final TextView waitTip;

  @NonNull
  public final TextView waitTitle;

  private DialogKinGiftNoticeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView agreeTv,
      @NonNull ImageView avatar1, @NonNull ImageView avatar2,
      @NonNull ConstraintLayout avatarLayout, @NonNull ImageView bgView,
      @NonNull LinearLayout btnCollapse, @NonNull ConstraintLayout card,
      @NonNull ImageView giftIcon, @NonNull Guideline guidelineBottom,
      @NonNull Guideline guidelineHint, @NonNull Guideline guidelineLeft,
      @NonNull Guideline guidelineRight, @NonNull Guideline guidelineTop,
      @NonNull TextView inviteHintTitle, @NonNull Group receiveGroup, @NonNull TextView rejectTv,
      @NonNull LinearLayout sendLayout, @NonNull TextView tipTv, @NonNull ImageView titleView,
      @NonNull TextView topTip, @NonNull TextView tvHint, @NonNull TextView waitTip,
      @NonNull TextView waitTitle) {
    // Every field is final and assigned once here, so a binding always reflects the views found
    // when bind ran.
    this.rootView = rootView;
    this.agreeTv = agreeTv;
    this.avatar1 = avatar1;
    this.avatar2 = avatar2;
    this.avatarLayout = avatarLayout;
    this.bgView = bgView;
    this.btnCollapse = btnCollapse;
    this.card = card;
    this.giftIcon = giftIcon;
    this.guidelineBottom = guidelineBottom;
    this.guidelineHint = guidelineHint;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.guidelineTop = guidelineTop;
    this.inviteHintTitle = inviteHintTitle;
    this.receiveGroup = receiveGroup;
    this.rejectTv = rejectTv;
    this.sendLayout = sendLayout;
    this.tipTv = tipTv;
    this.titleView = titleView;
    this.topTip = topTip;
    this.tvHint = tvHint;
    this.waitTip = waitTip;
    this.waitTitle = waitTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogKinGiftNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a null parent without attaching; the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogKinGiftNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; the explicit addView below does the
    // attaching. So a true flag needs a non-null parent, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_kin_gift_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogKinGiftNoticeBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.agree_tv;
      TextView agreeTv = ViewBindings.findChildViewById(rootView, id);
      if (agreeTv == null) {
        break missingId;
      }

      id = R.id.avatar1;
      ImageView avatar1 = ViewBindings.findChildViewById(rootView, id);
      if (avatar1 == null) {
        break missingId;
      }

      id = R.id.avatar2;
      ImageView avatar2 = ViewBindings.findChildViewById(rootView, id);
      if (avatar2 == null) {
        break missingId;
      }

      id = R.id.avatar_layout;
      ConstraintLayout avatarLayout = ViewBindings.findChildViewById(rootView, id);
      if (avatarLayout == null) {
        break missingId;
      }

      id = R.id.bg_view;
      ImageView bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.btn_collapse;
      LinearLayout btnCollapse = ViewBindings.findChildViewById(rootView, id);
      if (btnCollapse == null) {
        break missingId;
      }

      id = R.id.card;
      ConstraintLayout card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.gift_icon;
      ImageView giftIcon = ViewBindings.findChildViewById(rootView, id);
      if (giftIcon == null) {
        break missingId;
      }

      // The five guideline ids are checked back to back. If guideline_hint and guideline_top were
      // both absent, only guideline_hint would be named, because the walk stops there.
      id = R.id.guideline_bottom;
      Guideline guidelineBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBottom == null) {
        break missingId;
      }

      id = R.id.guideline_hint;
      Guideline guidelineHint = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHint == null) {
        break missingId;
      }

      id = R.id.guideline_left;
      Guideline guidelineLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeft == null) {
        break missingId;
      }

      id = R.id.guideline_right;
      Guideline guidelineRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineRight == null) {
        break missingId;
      }

      id = R.id.guideline_top;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = R.id.invite_hint_title;
      TextView inviteHintTitle = ViewBindings.findChildViewById(rootView, id);
      if (inviteHintTitle == null) {
        break missingId;
      }

      // Looked up like any other view, so the Group must itself be a view in the tree under the
      // root.
      id = R.id.receive_group;
      Group receiveGroup = ViewBindings.findChildViewById(rootView, id);
      if (receiveGroup == null) {
        break missingId;
      }

      id = R.id.reject_tv;
      TextView rejectTv = ViewBindings.findChildViewById(rootView, id);
      if (rejectTv == null) {
        break missingId;
      }

      id = R.id.send_layout;
      LinearLayout sendLayout = ViewBindings.findChildViewById(rootView, id);
      if (sendLayout == null) {
        break missingId;
      }

      id = R.id.tip_tv;
      TextView tipTv = ViewBindings.findChildViewById(rootView, id);
      if (tipTv == null) {
        break missingId;
      }

      id = R.id.title_view;
      ImageView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.top_tip;
      TextView topTip = ViewBindings.findChildViewById(rootView, id);
      if (topTip == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.wait_tip;
      TextView waitTip = ViewBindings.findChildViewById(rootView, id);
      if (waitTip == null) {
        break missingId;
      }

      id = R.id.wait_title;
      TextView waitTitle = ViewBindings.findChildViewById(rootView, id);
      if (waitTitle == null) {
        break missingId;
      }

      // Eight TextView and five ImageView arguments share types. Swapping two of the same type
      // would still compile but bind the wrong views, so keep this order aligned with the
      // constructor.
      return new DialogKinGiftNoticeBinding((ConstraintLayout) rootView, agreeTv, avatar1, avatar2,
          avatarLayout, bgView, btnCollapse, card, giftIcon, guidelineBottom, guidelineHint,
          guidelineLeft, guidelineRight, guidelineTop, inviteHintTitle, receiveGroup, rejectTv,
          sendLayout, tipTv, titleView, topTip, tvHint, waitTip, waitTitle);
    }
    // Example: every view up to receive_group is found but reject_tv is absent. Then id holds
    // R.id.reject_tv, and getResourceName yields its package:id/reject_tv name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
