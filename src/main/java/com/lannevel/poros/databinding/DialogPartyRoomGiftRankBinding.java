/*
 * Binds the dialog_party_room_gift_rank layout. It has a FrameLayout root and five required
 * children, one of which is the PartyRoomGiftRankListView. Both inflate overloads pass the new
 * tree to bind, which looks up each child by id in order and either returns a fully populated
 * binding or throws for the first id it cannot find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;
import com.lannevel.porostwo.business.live.view.PartyRoomGiftRankListView;

public final class DialogPartyRoomGiftRankBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btToDetail;

  @NonNull
  public final ImageView ivTargetUserAvatar;

  /**
   * Typed as PartyRoomGiftRankListView, so bind only succeeds when the view with id rankListView
   * is that class or a subclass.
   */
  @NonNull
  public final PartyRoomGiftRankListView rankListView;

  @NonNull
  public final TextView tvTargetUserName;

  @NonNull
  public final TextView tvTaskInfo;

  /**
   * Called only by bind, with every view already checked for null.
   */
  private DialogPartyRoomGiftRankBinding(@NonNull FrameLayout rootView,
      @NonNull TextView btToDetail, @NonNull ImageView ivTargetUserAvatar,
      @NonNull PartyRoomGiftRankListView rankListView, @NonNull TextView tvTargetUserName,
      @NonNull TextView tvTaskInfo) {
    this.rootView = rootView;
    this.btToDetail = btToDetail;
    this.ivTargetUserAvatar = ivTargetUserAvatar;
    this.rankListView = rankListView;
    this.tvTargetUserName = tvTargetUserName;
    this.tvTaskInfo = tvTaskInfo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPartyRoomGiftRankBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPartyRoomGiftRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching happens through addView, which requires
    // parent to be non-null when the flag is true.
    View root = inflater.inflate(R.layout.dialog_party_room_gift_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPartyRoomGiftRankBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // The first missing id ends the block, leaving id set to it. For example, a tree lacking
    // tv_target_user_name is left with id equal to R.id.tv_target_user_name after three finds, and
    // tv_task_info is never looked up.
    missingId: {
      id = R.id.bt_to_detail;
      TextView btToDetail = ViewBindings.findChildViewById(rootView, id);
      if (btToDetail == null) {
        break missingId;
      }

      id = R.id.iv_target_user_avatar;
      ImageView ivTargetUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivTargetUserAvatar == null) {
        break missingId;
      }

      id = R.id.rankListView;
      // The generic result is cast to the declared type at this assignment, so a view of another
      // class with this id throws ClassCastException here instead of returning null.
      PartyRoomGiftRankListView rankListView = ViewBindings.findChildViewById(rootView, id);
      if (rankListView == null) {
        break missingId;
      }

      id = R.id.tv_target_user_name;
      TextView tvTargetUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetUserName == null) {
        break missingId;
      }

      id = R.id.tv_task_info;
      TextView tvTaskInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskInfo == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a FrameLayout.
      return new DialogPartyRoomGiftRankBinding((FrameLayout) rootView, btToDetail,
          ivTargetUserAvatar, rankListView, tvTargetUserName, tvTaskInfo);
    }
    // Names the first missing view by its resource name in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
