/*
 * Wraps the item_game_competition layout in a holder with typed references to its eleven child
 * views under a ConstraintLayout root. inflate builds the tree and hands the root to bind, and
 * bind can also wrap a view already inflated elsewhere. bind resolves each child by id in a fixed
 * order and stops at the first one it cannot find, so a holder is only ever built with every view
 * present. A failed lookup becomes an exception that names the resource.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.lannevel.porostwo.widgets.SimpleAvatarListView;
import com.sobot.chat.R;

/**
 * Every field is final and set once by the private constructor, which only bind calls.
 */
public final class ItemGameCompetitionBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is typed as ConstraintLayout because bind casts
   * the root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnEnterCompetition;

  /**
   * A ConstraintLayout Group: setting its visibility changes every view it references in the
   * layout, so those views can be shown or hidden together.
   */
  @NonNull
  public final Group groupParticipants;

  @NonNull
  public final ShapeableImageView ivGameIcon;

  /**
   * Typed as a plain View, so only View members are available on it without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final SimpleAvatarListView rvParticipants;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvGameTitle;

  @NonNull
  public final TextView tvItemType;

  @NonNull
  public final TextView tvParticipantsCount;

  @NonNull
  public final TextView tvParticipantsHint;

  @NonNull
  public final TextView tvTime;

  private ItemGameCompetitionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnEnterCompetition, @NonNull Group groupParticipants,
      @NonNull ShapeableImageView ivGameIcon, @NonNull View line,
      @NonNull SimpleAvatarListView rvParticipants, @NonNull TextView tvDate,
      @NonNull TextView tvGameTitle, @NonNull TextView tvItemType,
      @NonNull TextView tvParticipantsCount, @NonNull TextView tvParticipantsHint,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.btnEnterCompetition = btnEnterCompetition;
    this.groupParticipants = groupParticipants;
    this.ivGameIcon = ivGameIcon;
    this.line = line;
    this.rvParticipants = rvParticipants;
    this.tvDate = tvDate;
    this.tvGameTitle = tvGameTitle;
    this.tvItemType = tvItemType;
    this.tvParticipantsCount = tvParticipantsCount;
    this.tvParticipantsHint = tvParticipantsHint;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameCompetitionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameCompetitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value, not the parent, while parent
    // (when given) still shapes the layout params.
    View root = inflater.inflate(com.lannevel.poros.R.layout.item_game_competition, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameCompetitionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each break skips the return below and falls through to the throw, with id left at the view
    // that failed; views later in the order are never looked up.
    missingId: {
      id = com.lannevel.poros.R.id.btn_enter_competition;
      // findChildViewById returns the requested type through an unchecked generic cast. If a
      // layout element has the matching id but another class, the assignment throws
      // ClassCastException rather than taking the null path.
      ImageView btnEnterCompetition = ViewBindings.findChildViewById(rootView, id);
      if (btnEnterCompetition == null) {
        break missingId;
      }

      id = com.lannevel.poros.R.id.group_participants;
      Group groupParticipants = ViewBindings.findChildViewById(rootView, id);
      if (groupParticipants == null) {
        break missingId;
      }

      id = com.lannevel.poros.R.id.iv_game_icon;
      ShapeableImageView ivGameIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivGameIcon == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = com.lannevel.poros.R.id.rv_participants;
      SimpleAvatarListView rvParticipants = ViewBindings.findChildViewById(rootView, id);
      if (rvParticipants == null) {
        break missingId;
      }

      id = com.lannevel.poros.R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = com.lannevel.poros.R.id.tv_game_title;
      TextView tvGameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGameTitle == null) {
        break missingId;
      }

      id = com.lannevel.poros.R.id.tv_item_type;
      TextView tvItemType = ViewBindings.findChildViewById(rootView, id);
      if (tvItemType == null) {
        break missingId;
      }

      id = com.lannevel.poros.R.id.tv_participants_count;
      TextView tvParticipantsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvParticipantsCount == null) {
        break missingId;
      }

      id = com.lannevel.poros.R.id.tv_participants_hint;
      TextView tvParticipantsHint = ViewBindings.findChildViewById(rootView, id);
      if (tvParticipantsHint == null) {
        break missingId;
      }

      id = com.lannevel.poros.R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new ItemGameCompetitionBinding((ConstraintLayout) rootView, btnEnterCompetition,
          groupParticipants, ivGameIcon, line, rvParticipants, tvDate, tvGameTitle, tvItemType,
          tvParticipantsCount, tvParticipantsHint, tvTime);
    }
    // getResourceName gives a package:type/entry string; if only tv_time were absent, the message
    // would end in id/tv_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
