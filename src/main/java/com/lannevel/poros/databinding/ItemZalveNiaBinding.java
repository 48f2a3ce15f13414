/*
 * Binds the item_normal_game_room layout to typed references for its ConstraintLayout root and
 * twenty-seven named children: eleven ImageViews, nine TextViews, one LinearLayout, four
 * ConstraintLayout Groups and two Guidelines. inflate builds the view tree from that resource,
 * optionally adds it to a parent, and hands the root to bind. bind resolves each child by ID in
 * alphabetical field order and either builds the binding or throws, naming the first absent ID.
 * Every child is then exposed as a final public field, so callers need no findViewById of their
 * own for this item.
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

public final class ItemZalveNiaBinding implements ViewBinding {
  /**
   * This is the inflated root itself. bind casts the passed view to ConstraintLayout, so a layout
   * whose root is another type fails there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group applies its own visibility and elevation to every view it references,
   * so setting this one field shows or hides a whole set of children at once.
   */
  @NonNull
  public final Group blueSignedGroup;

  /**
   * This is a separate helper from blueSignedGroup, so the two sets can be shown or hidden
   * independently.
   */
  @NonNull
  public final Group blueWaitingGroup;

  @NonNull
  public final ImageView btnEnter;

  @NonNull
  public final ImageView ivBlueFamilyAvatar;

  @NonNull
  public final ImageView ivBluePlus;

  @NonNull
  public final ImageView ivBlueTeamBg;

  @NonNull
  public final ImageView ivHostAvatar;

  @NonNull
  public final ImageView ivOnlineIcon;

  @NonNull
  public final ImageView ivRedFamilyAvatar;

  @NonNull
  public final ImageView ivRedPlus;

  @NonNull
  public final ImageView ivRedTeamBg;

  @NonNull
  public final ImageView ivStatusBadge;

  @NonNull
  public final ImageView ivVs;

  /**
   * The element with this ID must be a LinearLayout or a subclass of it; otherwise the typed
   * assignment in bind throws ClassCastException rather than reporting a missing view.
   */
  @NonNull
  public final LinearLayout onlineContainer;

  /**
   * These pair by name with the blue Groups (redSignedGroup with blueSignedGroup, and so on), but
   * each is still an independent helper with its own referenced views.
   */
  @NonNull
  public final Group redSignedGroup;

  @NonNull
  public final Group redWaitingGroup;

  /**
   * A Guideline is an invisible anchor that other children constrain to. Moving it at runtime, for
   * example with setGuidelinePercent, shifts every view attached to it.
   */
  @NonNull
  public final Guideline teamBlueStartGuideline;

  @NonNull
  public final Guideline teamRedEndGuideline;

  @NonNull
  public final TextView tvBlueFamilyName;

  @NonNull
  public final TextView tvBluePlaceholder;

  @NonNull
  public final TextView tvBlueWinStreak;

  @NonNull
  public final TextView tvHostName;

  @NonNull
  public final TextView tvOnline;

  @NonNull
  public final TextView tvRedFamilyName;

  @NonNull
  public final TextView tvRedPlaceholder;

  @NonNull
  public final TextView tvRedWinStreak;

  @NonNull
  public final TextView tvTitle;

  /**
   * bind is the only caller. It passes views already checked non-null, in the same order the
   * fields are declared, so adding a view means updating the field, this parameter list and bind
   * together.
   */
  private ItemZalveNiaBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group blueSignedGroup, @NonNull Group blueWaitingGroup,
      @NonNull ImageView btnEnter, @NonNull ImageView ivBlueFamilyAvatar,
      @NonNull ImageView ivBluePlus, @NonNull ImageView ivBlueTeamBg,
      @NonNull ImageView ivHostAvatar, @NonNull ImageView ivOnlineIcon,
      @NonNull ImageView ivRedFamilyAvatar, @NonNull ImageView ivRedPlus,
      @NonNull ImageView ivRedTeamBg, @NonNull ImageView ivStatusBadge, @NonNull ImageView ivVs,
      @NonNull LinearLayout onlineContainer, @NonNull Group redSignedGroup,
      @NonNull Group redWaitingGroup, @NonNull Guideline teamBlueStartGuideline,
      @NonNull Guideline teamRedEndGuideline, @NonNull TextView tvBlueFamilyName,
      @NonNull TextView tvBluePlaceholder, @NonNull TextView tvBlueWinStreak,
      @NonNull TextView tvHostName, @NonNull TextView tvOnline, @NonNull TextView tvRedFamilyName,
      @NonNull TextView tvRedPlaceholder, @NonNull TextView tvRedWinStreak,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.blueSignedGroup = blueSignedGroup;
    this.blueWaitingGroup = blueWaitingGroup;
    this.btnEnter = btnEnter;
    this.ivBlueFamilyAvatar = ivBlueFamilyAvatar;
    this.ivBluePlus = ivBluePlus;
    this.ivBlueTeamBg = ivBlueTeamBg;
    this.ivHostAvatar = ivHostAvatar;
    this.ivOnlineIcon = ivOnlineIcon;
    this.ivRedFamilyAvatar = ivRedFamilyAvatar;
    this.ivRedPlus = ivRedPlus;
    this.ivRedTeamBg = ivRedTeamBg;
    this.ivStatusBadge = ivStatusBadge;
    this.ivVs = ivVs;
    this.onlineContainer = onlineContainer;
    this.redSignedGroup = redSignedGroup;
    this.redWaitingGroup = redWaitingGroup;
    this.teamBlueStartGuideline = teamBlueStartGuideline;
    this.teamRedEndGuideline = teamRedEndGuideline;
    this.tvBlueFamilyName = tvBlueFamilyName;
    this.tvBluePlaceholder = tvBluePlaceholder;
    this.tvBlueWinStreak = tvBlueWinStreak;
    this.tvHostName = tvHostName;
    this.tvOnline = tvOnline;
    this.tvRedFamilyName = tvRedFamilyName;
    this.tvRedPlaceholder = tvRedPlaceholder;
    this.tvRedWinStreak = tvRedWinStreak;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemZalveNiaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemZalveNiaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The resource inflated is item_normal_game_room. attachToRoot stays false even when
    // attaching, so the item root comes back and is added explicitly below.
    View root = inflater.inflate(R.layout.item_normal_game_room, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it with
    // no check.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView. So if a child is missing, the exception is thrown while the root
    // may already sit inside parent.
    return bind(root);
  }

  @NonNull
  public static ItemZalveNiaBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // Each failed lookup jumps out of this labeled block to the error path, with id naming the
    // view that was not found. Success leaves by the return inside and never reaches the throw.
    missingId: {
      id = R.id.blueSignedGroup;
      // findChildViewById looks only below rootView, not at rootView itself, and returns null when
      // no descendant carries the ID.
      Group blueSignedGroup = ViewBindings.findChildViewById(rootView, id);
      if (blueSignedGroup == null) {
        break missingId;
      }

      id = R.id.blueWaitingGroup;
      Group blueWaitingGroup = ViewBindings.findChildViewById(rootView, id);
      if (blueWaitingGroup == null) {
        break missingId;
      }

      id = R.id.btnEnter;
      ImageView btnEnter = ViewBindings.findChildViewById(rootView, id);
      if (btnEnter == null) {
        break missingId;
      }

      id = R.id.ivBlueFamilyAvatar;
      ImageView ivBlueFamilyAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivBlueFamilyAvatar == null) {
        break missingId;
      }

      id = R.id.ivBluePlus;
      ImageView ivBluePlus = ViewBindings.findChildViewById(rootView, id);
      if (ivBluePlus == null) {
        break missingId;
      }

      id = R.id.ivBlueTeamBg;
      ImageView ivBlueTeamBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBlueTeamBg == null) {
        break missingId;
      }

      id = R.id.ivHostAvatar;
      ImageView ivHostAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivHostAvatar == null) {
        break missingId;
      }

      id = R.id.ivOnlineIcon;
      ImageView ivOnlineIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivOnlineIcon == null) {
        break missingId;
      }

      id = R.id.ivRedFamilyAvatar;
      ImageView ivRedFamilyAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivRedFamilyAvatar == null) {
        break missingId;
      }

      id = R.id.ivRedPlus;
      ImageView ivRedPlus = ViewBindings.findChildViewById(rootView, id);
      if (ivRedPlus == null) {
        break missingId;
      }

      id = R.id.ivRedTeamBg;
      ImageView ivRedTeamBg = ViewBindings.findChildViewById(rootView, id);
      if (ivRedTeamBg == null) {
        break missingId;
      }

      id = R.id.ivStatusBadge;
      ImageView ivStatusBadge = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusBadge == null) {
        break missingId;
      }

      id = R.id.ivVs;
      ImageView ivVs = ViewBindings.findChildViewById(rootView, id);
      if (ivVs == null) {
        break missingId;
      }

      id = R.id.onlineContainer;
      // The local's declared type forces a cast of the found view, so a mismatched widget type
      // fails here with ClassCastException instead of reaching the missing-view path.
      LinearLayout onlineContainer = ViewBindings.findChildViewById(rootView, id);
      if (onlineContainer == null) {
        break missingId;
      }

      id = R.id.redSignedGroup;
      Group redSignedGroup = ViewBindings.findChildViewById(rootView, id);
      if (redSignedGroup == null) {
        break missingId;
      }

      id = R.id.redWaitingGroup;
      Group redWaitingGroup = ViewBindings.findChildViewById(rootView, id);
      if (redWaitingGroup == null) {
        break missingId;
      }

      id = R.id.teamBlueStartGuideline;
      // Guidelines are views in the hierarchy, so they are found by ID exactly like the visible
      // children.
      Guideline teamBlueStartGuideline = ViewBindings.findChildViewById(rootView, id);
      if (teamBlueStartGuideline == null) {
        break missingId;
      }

      id = R.id.teamRedEndGuideline;
      Guideline teamRedEndGuideline = ViewBindings.findChildViewById(rootView, id);
      if (teamRedEndGuideline == null) {
        break missingId;
      }

      id = R.id.tvBlueFamilyName;
      TextView tvBlueFamilyName = ViewBindings.findChildViewById(rootView, id);
      if (tvBlueFamilyName == null) {
        break missingId;
      }

      id = R.id.tvBluePlaceholder;
      TextView tvBluePlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (tvBluePlaceholder == null) {
        break missingId;
      }

      id = R.id.tvBlueWinStreak;
      TextView tvBlueWinStreak = ViewBindings.findChildViewById(rootView, id);
      if (tvBlueWinStreak == null) {
        break missingId;
      }

      id = R.id.tvHostName;
      TextView tvHostName = ViewBindings.findChildViewById(rootView, id);
      if (tvHostName == null) {
        break missingId;
      }

      id = R.id.tvOnline;
      TextView tvOnline = ViewBindings.findChildViewById(rootView, id);
      if (tvOnline == null) {
        break missingId;
      }

      id = R.id.tvRedFamilyName;
      TextView tvRedFamilyName = ViewBindings.findChildViewById(rootView, id);
      if (tvRedFamilyName == null) {
        break missingId;
      }

      id = R.id.tvRedPlaceholder;
      TextView tvRedPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (tvRedPlaceholder == null) {
        break missingId;
      }

      id = R.id.tvRedWinStreak;
      TextView tvRedWinStreak = ViewBindings.findChildViewById(rootView, id);
      if (tvRedWinStreak == null) {
        break missingId;
      }

      // This is the last of the twenty-seven lookups; passing it means every ID resolved.
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after all children are found. A wrong root type
      // therefore surfaces as ClassCastException, not as a missing-view error.
      return new ItemZalveNiaBinding((ConstraintLayout) rootView, blueSignedGroup,
          blueWaitingGroup, btnEnter, ivBlueFamilyAvatar, ivBluePlus, ivBlueTeamBg, ivHostAvatar,
          ivOnlineIcon, ivRedFamilyAvatar, ivRedPlus, ivRedTeamBg, ivStatusBadge, ivVs,
          onlineContainer, redSignedGroup, redWaitingGroup, teamBlueStartGuideline,
          teamRedEndGuideline, tvBlueFamilyName, tvBluePlaceholder, tvBlueWinStreak, tvHostName,
          tvOnline, tvRedFamilyName, tvRedPlaceholder, tvRedWinStreak, tvTitle);
    }
    // id holds the last ID assigned, which is the one whose lookup returned null. For example,
    // with both ivVs and tvTitle absent, ivVs is checked first, so the message ends in
    // package:id/ivVs and tvTitle goes unreported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
