/*
 * Binds a joined-room item layout: a ConstraintLayout root holding the flUsersContanier frame,
 * gameIconView, the rvJoinedAvatars RecyclerView and the tvMemberCount, tvNoUser, tvNumber,
 * tvRoomName and tvState text views. inflate creates the view and hands it to bind. bind resolves
 * the children in a fixed order and throws a NullPointerException naming the first id not found.
 * The root is stored twice: privately as rootView_, which getRoot returns, and publicly as the
 * rootView field.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lannevel.poros.R;

public final class ItemFamilyRoomMyJoinedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final FrameLayout flUsersContanier;

  @NonNull
  public final ImageView gameIconView;

  /**
   * Holds the same ConstraintLayout instance as rootView_. It is filled from the cast in bind, not
   * from a child lookup.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvJoinedAvatars;

  @NonNull
  public final TextView tvMemberCount;

  @NonNull
  public final TextView tvNoUser;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvRoomName;

  @NonNull
  public final TextView tvState;

  private ItemFamilyRoomMyJoinedBinding(@NonNull ConstraintLayout rootView_,
      @NonNull FrameLayout flUsersContanier, @NonNull ImageView gameIconView,
      @NonNull ConstraintLayout rootView, @NonNull RecyclerView rvJoinedAvatars,
      @NonNull TextView tvMemberCount, @NonNull TextView tvNoUser, @NonNull TextView tvNumber,
      @NonNull TextView tvRoomName, @NonNull TextView tvState) {
    this.rootView_ = rootView_;
    this.flUsersContanier = flUsersContanier;
    this.gameIconView = gameIconView;
    this.rootView = rootView;
    this.rvJoinedAvatars = rvJoinedAvatars;
    this.tvMemberCount = tvMemberCount;
    this.tvNoUser = tvNoUser;
    this.tvNumber = tvNumber;
    this.tvRoomName = tvRoomName;
    this.tvState = tvState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ItemFamilyRoomMyJoinedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFamilyRoomMyJoinedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does. So parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_family_room_my_joined, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFamilyRoomMyJoinedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131363268;
      FrameLayout flUsersContanier = ViewBindings.findChildViewById(rootView, id);
      if (flUsersContanier == null) {
        break missingId;
      }

      id = 2131363320;
      ImageView gameIconView = ViewBindings.findChildViewById(rootView, id);
      if (gameIconView == null) {
        break missingId;
      }

      // The root is cast, not looked up, so it can never trigger the missing-id path. A root that
      // is not a ConstraintLayout throws ClassCastException here, before the later lookups run.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      // Lookups run in field order. If several views are absent, the exception names the first one
      // reached in this sequence, for example rv_joined_avatars before tv_state.
      id = R.id.rv_joined_avatars;
      RecyclerView rvJoinedAvatars = ViewBindings.findChildViewById(rootView, id);
      if (rvJoinedAvatars == null) {
        break missingId;
      }

      id = R.id.tv_member_count;
      TextView tvMemberCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberCount == null) {
        break missingId;
      }

      id = R.id.tv_no_user;
      TextView tvNoUser = ViewBindings.findChildViewById(rootView, id);
      if (tvNoUser == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_room_name;
      TextView tvRoomName = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomName == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      // The first argument and rootLayout are both the view passed to bind, cast to
      // ConstraintLayout twice.
      return new ItemFamilyRoomMyJoinedBinding((ConstraintLayout) rootView, flUsersContanier,
          gameIconView, rootLayout, rvJoinedAvatars, tvMemberCount, tvNoUser, tvNumber, tvRoomName,
          tvState);
    }
    // getResourceName turns the id that failed into its package:type/name form for the message. If
    // the id is unknown to these resources, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
