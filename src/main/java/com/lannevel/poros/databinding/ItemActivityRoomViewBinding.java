/*
 * Binds item_activity_room_view, a ConstraintLayout root carrying nine required children: an
 * SVGAImageView, an ImageView, a RecyclerView, a RelationAvatarView and five TextViews. The two
 * inflate overloads create the tree and pass it to bind. bind resolves each child by id and fails
 * on the first absent one, so every public field of a built instance is non-null. The fields are
 * final and set only in the private constructor, so a binding stays tied to the view tree it was
 * made from.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;
import com.lannevel.porostwo.business.family.tencent.view.RelationAvatarView;
import com.opensource.svgaplayer.SVGAImageView;

public final class ItemActivityRoomViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as SVGAImageView from the svgaplayer library, so the layout must declare that class at
   * activity_status_view or the assignment in bind fails.
   */
  @NonNull
  public final SVGAImageView activityStatusView;

  @NonNull
  public final ImageView gameIconView;

  @NonNull
  public final TextView gameInfoView;

  @NonNull
  public final TextView gameZoneView;

  @NonNull
  public final TextView joinNumberView;

  @NonNull
  public final RecyclerView joinedAvatarListView;

  /**
   * RelationAvatarView is a view class from another package of the project; bind requires it at
   * leader_avatar_view like the other children.
   */
  @NonNull
  public final RelationAvatarView leaderAvatarView;

  @NonNull
  public final TextView roomNameView;

  @NonNull
  public final TextView roomStatusView;

  private ItemActivityRoomViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull SVGAImageView activityStatusView, @NonNull ImageView gameIconView,
      @NonNull TextView gameInfoView, @NonNull TextView gameZoneView,
      @NonNull TextView joinNumberView, @NonNull RecyclerView joinedAvatarListView,
      @NonNull RelationAvatarView leaderAvatarView, @NonNull TextView roomNameView,
      @NonNull TextView roomStatusView) {
    this.rootView = rootView;
    this.activityStatusView = activityStatusView;
    this.gameIconView = gameIconView;
    this.gameInfoView = gameInfoView;
    this.gameZoneView = gameZoneView;
    this.joinNumberView = joinNumberView;
    this.joinedAvatarListView = joinedAvatarListView;
    this.leaderAvatarView = leaderAvatarView;
    this.roomNameView = roomNameView;
    this.roomStatusView = roomStatusView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActivityRoomViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActivityRoomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false even when attachToParent is true, so parent only supplies
    // layout params here and the add happens on the next line. parent must then be non-null.
    View root = inflater.inflate(R.layout.item_activity_room_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActivityRoomViewBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id and report it.
    int id;
    // Lookups run in field order, activity_status_view first and room_status_view last. id always
    // holds the one being tried, so if game_zone_view is absent the break leaves id equal to
    // R.id.game_zone_view and later ids are never checked.
    missingId: {
      id = R.id.activity_status_view;
      SVGAImageView activityStatusView = ViewBindings.findChildViewById(rootView, id);
      if (activityStatusView == null) {
        break missingId;
      }

      id = R.id.game_icon_view;
      ImageView gameIconView = ViewBindings.findChildViewById(rootView, id);
      if (gameIconView == null) {
        break missingId;
      }

      id = R.id.game_info_view;
      TextView gameInfoView = ViewBindings.findChildViewById(rootView, id);
      if (gameInfoView == null) {
        break missingId;
      }

      id = R.id.game_zone_view;
      TextView gameZoneView = ViewBindings.findChildViewById(rootView, id);
      if (gameZoneView == null) {
        break missingId;
      }

      id = R.id.join_number_view;
      TextView joinNumberView = ViewBindings.findChildViewById(rootView, id);
      if (joinNumberView == null) {
        break missingId;
      }

      id = R.id.joined_avatar_list_view;
      RecyclerView joinedAvatarListView = ViewBindings.findChildViewById(rootView, id);
      if (joinedAvatarListView == null) {
        break missingId;
      }

      id = R.id.leader_avatar_view;
      RelationAvatarView leaderAvatarView = ViewBindings.findChildViewById(rootView, id);
      if (leaderAvatarView == null) {
        break missingId;
      }

      id = R.id.room_name_view;
      TextView roomNameView = ViewBindings.findChildViewById(rootView, id);
      if (roomNameView == null) {
        break missingId;
      }

      id = R.id.room_status_view;
      TextView roomStatusView = ViewBindings.findChildViewById(rootView, id);
      if (roomStatusView == null) {
        break missingId;
      }

      return new ItemActivityRoomViewBinding((ConstraintLayout) rootView, activityStatusView,
          gameIconView, gameInfoView, gameZoneView, joinNumberView, joinedAvatarListView,
          leaderAvatarView, roomNameView, roomStatusView);
    }
    // The resource name, in package:type/name form, is appended to the message so a layout missing
    // a view reports which one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
