/*
 * Binds the invite-join-room dialog layout, a ConstraintLayout root holding one ImageView, a
 * TagFlowLayout from the flowlayout library and four TextViews. inflate creates the root and
 * passes it to bind. bind resolves the six children by id and either returns a fully populated
 * binding or throws NullPointerException naming the first id it could not find.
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
import com.zhy.view.flowlayout.TagFlowLayout;

public final class DialogFamilyInviteJoinRoomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivInviteJoinGroup;

  /**
   * Typed as the library class, so the layout must declare a TagFlowLayout or a subclass under
   * tag_layout. Otherwise bind fails with ClassCastException instead of the missing-id error.
   */
  @NonNull
  public final TagFlowLayout tagLayout;

  @NonNull
  public final TextView tvCost;

  @NonNull
  public final TextView tvInviteMicTitle;

  @NonNull
  public final TextView tvJoinGroup;

  @NonNull
  public final TextView tvReject;

  /**
   * The constructor is private so that bind is the only way in, and every field it receives has
   * already been found.
   */
  private DialogFamilyInviteJoinRoomBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivInviteJoinGroup, @NonNull TagFlowLayout tagLayout,
      @NonNull TextView tvCost, @NonNull TextView tvInviteMicTitle, @NonNull TextView tvJoinGroup,
      @NonNull TextView tvReject) {
    this.rootView = rootView;
    this.ivInviteJoinGroup = ivInviteJoinGroup;
    this.tagLayout = tagLayout;
    this.tvCost = tvCost;
    this.tvInviteMicTitle = tvInviteMicTitle;
    this.tvJoinGroup = tvJoinGroup;
    this.tvReject = tvReject;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFamilyInviteJoinRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFamilyInviteJoinRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The view is attached in the next step, so the
    // inflater returns the layout's root and not the parent.
    View root = inflater.inflate(R.layout.dialog_family_invite_join_room, parent, false);
    // A true attachToParent with a null parent fails at addView, so that combination needs a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFamilyInviteJoinRoomBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup. A break therefore leaves the failing id in place for
    // getResourceName below, and later lookups are skipped.
    missingId: {
      id = R.id.iv_invite_join_group;
      ImageView ivInviteJoinGroup = ViewBindings.findChildViewById(rootView, id);
      if (ivInviteJoinGroup == null) {
        break missingId;
      }

      id = R.id.tag_layout;
      TagFlowLayout tagLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagLayout == null) {
        break missingId;
      }

      id = R.id.tv_cost;
      TextView tvCost = ViewBindings.findChildViewById(rootView, id);
      if (tvCost == null) {
        break missingId;
      }

      id = R.id.tv_invite_mic_title;
      TextView tvInviteMicTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteMicTitle == null) {
        break missingId;
      }

      id = R.id.tv_join_group;
      TextView tvJoinGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinGroup == null) {
        break missingId;
      }

      id = R.id.tv_reject;
      TextView tvReject = ViewBindings.findChildViewById(rootView, id);
      if (tvReject == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws after all six children
      // were resolved.
      return new DialogFamilyInviteJoinRoomBinding((ConstraintLayout) rootView, ivInviteJoinGroup,
          tagLayout, tvCost, tvInviteMicTitle, tvJoinGroup, tvReject);
    }
    // The thrown message ends with the entry name, for example id/tv_reject when only that view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
