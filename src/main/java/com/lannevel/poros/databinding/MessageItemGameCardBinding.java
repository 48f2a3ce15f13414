/*
 * Gives typed, non-null access to eleven child views of the message_item_game_card layout under
 * its ConstraintLayout root. inflate builds the view tree and forwards it to bind, and bind can
 * also be called on a tree inflated elsewhere. bind checks the children one at a time in a fixed
 * order and either returns a binding holding all of them or throws on the first one absent. Fields
 * are final, so the instance keeps the views found at bind time.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class MessageItemGameCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View ivBottomDiv;

  @NonNull
  public final ImageView ivGameIcon;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tvAddFriendDec;

  @NonNull
  public final TextView tvGameName;

  @NonNull
  public final TextView tvGameNameCopy;

  @NonNull
  public final TextView tvPlatform;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvZone;

  private MessageItemGameCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull View ivBottomDiv, @NonNull ImageView ivGameIcon, @NonNull TextView tv1,
      @NonNull TextView tv2, @NonNull TextView tv3, @NonNull TextView tvAddFriendDec,
      @NonNull TextView tvGameName, @NonNull TextView tvGameNameCopy, @NonNull TextView tvPlatform,
      @NonNull TextView tvRank, @NonNull TextView tvZone) {
    this.rootView = rootView;
    this.ivBottomDiv = ivBottomDiv;
    this.ivGameIcon = ivGameIcon;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tvAddFriendDec = tvAddFriendDec;
    this.tvGameName = tvGameName;
    this.tvGameNameCopy = tvGameNameCopy;
    this.tvPlatform = tvPlatform;
    this.tvRank = tvRank;
    this.tvZone = tvZone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageItemGameCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the root is neither attached nor given
    // parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageItemGameCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only to resolve layout parameters. Attaching is done separately below, so
    // the returned view is always the layout root, and a true attachToParent with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.message_item_game_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageItemGameCardBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup skip straight to the error path with id still set
    // to the id being searched.
    missingId: {
      id = R.id.iv_bottom_div;
      // findChildViewById searches below rootView, not rootView itself, and returns null rather
      // than throwing when nothing matches.
      View ivBottomDiv = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomDiv == null) {
        break missingId;
      }

      id = R.id.iv_game_icon;
      ImageView ivGameIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivGameIcon == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv_add_friend_dec;
      TextView tvAddFriendDec = ViewBindings.findChildViewById(rootView, id);
      if (tvAddFriendDec == null) {
        break missingId;
      }

      id = R.id.tv_game_name;
      TextView tvGameName = ViewBindings.findChildViewById(rootView, id);
      if (tvGameName == null) {
        break missingId;
      }

      id = R.id.tv_game_name_copy;
      TextView tvGameNameCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvGameNameCopy == null) {
        break missingId;
      }

      id = R.id.tv_platform;
      TextView tvPlatform = ViewBindings.findChildViewById(rootView, id);
      if (tvPlatform == null) {
        break missingId;
      }

      id = R.id.tv_rank;
      TextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tv_zone;
      TextView tvZone = ViewBindings.findChildViewById(rootView, id);
      if (tvZone == null) {
        break missingId;
      }

      return new MessageItemGameCardBinding((ConstraintLayout) rootView, ivBottomDiv, ivGameIcon,
          tv1, tv2, tv3, tvAddFriendDec, tvGameName, tvGameNameCopy, tvPlatform, tvRank, tvZone);
    }
    // Turns the numeric id into its resource name so the exception names the absent view; with
    // only tv_zone missing, the message ends in id/tv_zone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
