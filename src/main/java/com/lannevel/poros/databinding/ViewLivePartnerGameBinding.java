/*
 * Holds typed references to the twenty-five required child views of a live partner game layout
 * whose root is a ConstraintLayout. Callers either inflate the layout through one of the inflate
 * overloads or pass an already inflated root to bind, and both paths end in bind. bind resolves
 * every child by id in a fixed order. If any lookup returns null, bind stops at that view and
 * throws with the resource name of its id, so a binding object exists only with all fields filled.
 * The fields are public and final, so callers read the views directly and cannot replace them
 * after construction.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;
import com.lannevel.porostwo.business.live.game.partner.PartnerLevelView;
import com.lannevel.porostwo.business.live.game.partner.PartnerMicUserView;
import com.lannevel.porostwo.business.live.game.partner.PartnerOrderView;
import com.lannevel.porostwo.business.live.game.partner.PartnerTaskView;
import com.lannevel.porostwo.business.live.game.partner.widget.FruitGuidAnimView;

public final class ViewLivePartnerGameBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout so getRoot can return it without a cast; bind performs that cast
   * once, after every child lookup has succeeded.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bottomLayoutCenter and chatSpace use the androidx legacy Space class, unlike spaceAvatarBase
   * and spaceMicTop; the layout must declare each of these views with the matching class, or the
   * assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final Space bottomLayoutCenter;

  @NonNull
  public final ConstraintLayout btnGameRecord;

  @NonNull
  public final ConstraintLayout btnShareGameId;

  @NonNull
  public final Space chatSpace;

  @NonNull
  public final ConstraintLayout clBottomLayout;

  @NonNull
  public final ConstraintLayout clTopLayout;

  @NonNull
  public final ConstraintLayout clUserLayout;

  @NonNull
  public final FruitGuidAnimView guideShareGameId;

  @NonNull
  public final ImageView icShareId;

  @NonNull
  public final ImageView iconGameRecord;

  @NonNull
  public final ImageView ivBgRecord;

  @NonNull
  public final ImageView ivBgShare;

  @NonNull
  public final ImageView ivCloseRoom;

  @NonNull
  public final ImageView ivRankIcon;

  @NonNull
  public final PartnerOrderView orderView;

  /**
   * Declared with the framework Space class; see bottomLayoutCenter for why the two Space types
   * must not be mixed up.
   */
  @NonNull
  public final android.widget.Space spaceAvatarBase;

  @NonNull
  public final android.widget.Space spaceMicTop;

  @NonNull
  public final PartnerTaskView taskView;

  @NonNull
  public final TextView tvRankTitle;

  @NonNull
  public final TextView tvRecordText;

  @NonNull
  public final TextView tvRoomName;

  @NonNull
  public final TextView tvShareText;

  @NonNull
  public final PartnerLevelView viewLevelInfo;

  /**
   * viewUserLeft and viewUserRight share the same type and differ only by the id bind uses to find
   * them.
   */
  @NonNull
  public final PartnerMicUserView viewUserLeft;

  @NonNull
  public final PartnerMicUserView viewUserRight;

  /**
   * Private so that bind is the only way to build an instance, which keeps the all-views-present
   * guarantee; the argument order must match the call at the end of bind.
   */
  private ViewLivePartnerGameBinding(@NonNull ConstraintLayout rootView,
      @NonNull Space bottomLayoutCenter, @NonNull ConstraintLayout btnGameRecord,
      @NonNull ConstraintLayout btnShareGameId, @NonNull Space chatSpace,
      @NonNull ConstraintLayout clBottomLayout, @NonNull ConstraintLayout clTopLayout,
      @NonNull ConstraintLayout clUserLayout, @NonNull FruitGuidAnimView guideShareGameId,
      @NonNull ImageView icShareId, @NonNull ImageView iconGameRecord,
      @NonNull ImageView ivBgRecord, @NonNull ImageView ivBgShare, @NonNull ImageView ivCloseRoom,
      @NonNull ImageView ivRankIcon, @NonNull PartnerOrderView orderView,
      @NonNull android.widget.Space spaceAvatarBase, @NonNull android.widget.Space spaceMicTop,
      @NonNull PartnerTaskView taskView,
      @NonNull TextView tvRankTitle, @NonNull TextView tvRecordText, @NonNull TextView tvRoomName,
      @NonNull TextView tvShareText, @NonNull PartnerLevelView viewLevelInfo,
      @NonNull PartnerMicUserView viewUserLeft, @NonNull PartnerMicUserView viewUserRight) {
    this.rootView = rootView;
    this.bottomLayoutCenter = bottomLayoutCenter;
    this.btnGameRecord = btnGameRecord;
    this.btnShareGameId = btnShareGameId;
    this.chatSpace = chatSpace;
    this.clBottomLayout = clBottomLayout;
    this.clTopLayout = clTopLayout;
    this.clUserLayout = clUserLayout;
    this.guideShareGameId = guideShareGameId;
    this.icShareId = icShareId;
    this.iconGameRecord = iconGameRecord;
    this.ivBgRecord = ivBgRecord;
    this.ivBgShare = ivBgShare;
    this.ivCloseRoom = ivCloseRoom;
    this.ivRankIcon = ivRankIcon;
    this.orderView = orderView;
    this.spaceAvatarBase = spaceAvatarBase;
    this.spaceMicTop = spaceMicTop;
    this.taskView = taskView;
    this.tvRankTitle = tvRankTitle;
    this.tvRecordText = tvRecordText;
    this.tvRoomName = tvRoomName;
    this.tvShareText = tvShareText;
    this.viewLevelInfo = viewLevelInfo;
    this.viewUserLeft = viewUserLeft;
    this.viewUserRight = viewUserRight;
  }

  /**
   * Returns the same ConstraintLayout that bind received, narrowing the ViewBinding return type so
   * callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and stays
   * detached until the caller adds getRoot to a hierarchy.
   */
  @NonNull
  public static ViewLivePartnerGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLivePartnerGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // parent while leaving the root detached, so bind always receives the inflated root itself.
    View root = inflater.inflate(R.layout.view_live_partner_game, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLivePartnerGameBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Lookups run in field order and the first null result ends the block, so later views are not
    // searched; for example, if clTopLayout is missing, the exception names its id even when
    // clUserLayout is also missing.
    missingId: {
      // A numeric id is compared as-is with the ids on the inflated views, so each literal has to
      // equal the id of that view in the layout; otherwise the lookup returns null and bind
      // throws.
      id = 2131362154;
      Space bottomLayoutCenter = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayoutCenter == null) {
        break missingId;
      }

      id = 2131362232;
      ConstraintLayout btnGameRecord = ViewBindings.findChildViewById(rootView, id);
      if (btnGameRecord == null) {
        break missingId;
      }

      id = 2131362276;
      ConstraintLayout btnShareGameId = ViewBindings.findChildViewById(rootView, id);
      if (btnShareGameId == null) {
        break missingId;
      }

      id = 2131362440;
      Space chatSpace = ViewBindings.findChildViewById(rootView, id);
      if (chatSpace == null) {
        break missingId;
      }

      id = 2131362473;
      ConstraintLayout clBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (clBottomLayout == null) {
        break missingId;
      }

      id = 2131362512;
      ConstraintLayout clTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (clTopLayout == null) {
        break missingId;
      }

      id = 2131362516;
      ConstraintLayout clUserLayout = ViewBindings.findChildViewById(rootView, id);
      if (clUserLayout == null) {
        break missingId;
      }

      id = 2131363547;
      FruitGuidAnimView guideShareGameId = ViewBindings.findChildViewById(rootView, id);
      if (guideShareGameId == null) {
        break missingId;
      }

      id = 2131363660;
      ImageView icShareId = ViewBindings.findChildViewById(rootView, id);
      if (icShareId == null) {
        break missingId;
      }

      id = 2131363675;
      ImageView iconGameRecord = ViewBindings.findChildViewById(rootView, id);
      if (iconGameRecord == null) {
        break missingId;
      }

      id = 2131363942;
      ImageView ivBgRecord = ViewBindings.findChildViewById(rootView, id);
      if (ivBgRecord == null) {
        break missingId;
      }

      id = 2131363943;
      ImageView ivBgShare = ViewBindings.findChildViewById(rootView, id);
      if (ivBgShare == null) {
        break missingId;
      }

      id = 2131363982;
      ImageView ivCloseRoom = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseRoom == null) {
        break missingId;
      }

      id = 2131364164;
      ImageView ivRankIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRankIcon == null) {
        break missingId;
      }

      id = 2131365606;
      PartnerOrderView orderView = ViewBindings.findChildViewById(rootView, id);
      if (orderView == null) {
        break missingId;
      }

      // spaceAvatarBase and spaceMicTop are resolved through R constants while the lookups around
      // them use literal ids, and both kinds go through the same null check.
      id = R.id.spaceAvatarBase;
      android.widget.Space spaceAvatarBase = ViewBindings.findChildViewById(rootView, id);
      if (spaceAvatarBase == null) {
        break missingId;
      }

      id = R.id.spaceMicTop;
      android.widget.Space spaceMicTop = ViewBindings.findChildViewById(rootView, id);
      if (spaceMicTop == null) {
        break missingId;
      }

      id = 2131367104;
      PartnerTaskView taskView = ViewBindings.findChildViewById(rootView, id);
      if (taskView == null) {
        break missingId;
      }

      id = 2131367877;
      TextView tvRankTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRankTitle == null) {
        break missingId;
      }

      id = 2131367890;
      TextView tvRecordText = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordText == null) {
        break missingId;
      }

      id = 2131367938;
      TextView tvRoomName = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomName == null) {
        break missingId;
      }

      id = 2131367968;
      TextView tvShareText = ViewBindings.findChildViewById(rootView, id);
      if (tvShareText == null) {
        break missingId;
      }

      id = 2131369166;
      PartnerLevelView viewLevelInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewLevelInfo == null) {
        break missingId;
      }

      id = 2131369176;
      PartnerMicUserView viewUserLeft = ViewBindings.findChildViewById(rootView, id);
      if (viewUserLeft == null) {
        break missingId;
      }

      id = 2131369177;
      PartnerMicUserView viewUserRight = ViewBindings.findChildViewById(rootView, id);
      if (viewUserRight == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; a root of another type passes
      // every lookup and then fails here with a ClassCastException.
      return new ViewLivePartnerGameBinding((ConstraintLayout) rootView, bottomLayoutCenter,
          btnGameRecord, btnShareGameId, chatSpace, clBottomLayout, clTopLayout, clUserLayout,
          guideShareGameId, icShareId, iconGameRecord, ivBgRecord, ivBgShare, ivCloseRoom,
          ivRankIcon, orderView, spaceAvatarBase, spaceMicTop, taskView, tvRankTitle, tvRecordText,
          tvRoomName, tvShareText, viewLevelInfo, viewUserLeft, viewUserRight);
    }
    // id still holds the failed lookup here, and getResourceName turns it into a package-qualified
    // name for the message; an id that names no resource makes getResourceName throw its own
    // exception instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
