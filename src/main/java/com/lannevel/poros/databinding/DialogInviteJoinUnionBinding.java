/*
 * Binds the dialog_invite_join_union layout, whose LinearLayout root contains an ImageView and
 * five TextViews. inflate builds the tree and passes its root to bind. bind resolves avatar_iv,
 * name_tv, invite_title_tv, invite_tip_tv, tv_join_group and tv_reject in that order, and
 * constructs the binding only when all six exist.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class DialogInviteJoinUnionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field names follow their ids in two styles, suffix (avatarIv) and prefix (tvJoinGroup); both
   * map directly to the snake_case id.
   */
  @NonNull
  public final ImageView avatarIv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView inviteTitleTv;

  @NonNull
  public final TextView inviteTipTv;

  @NonNull
  public final TextView tvJoinGroup;

  @NonNull
  public final TextView tvReject;

  private DialogInviteJoinUnionBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatarIv,
      @NonNull TextView nameTv, @NonNull TextView inviteTitleTv, @NonNull TextView inviteTipTv,
      @NonNull TextView tvJoinGroup, @NonNull TextView tvReject) {
    this.rootView = rootView;
    this.avatarIv = avatarIv;
    this.nameTv = nameTv;
    this.inviteTitleTv = inviteTitleTv;
    this.inviteTipTv = inviteTipTv;
    this.tvJoinGroup = tvJoinGroup;
    this.tvReject = tvReject;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInviteJoinUnionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInviteJoinUnionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached. The addView below attaches when asked, and a null parent at that
    // point throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_invite_join_union, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInviteJoinUnionBinding bind(@NonNull View rootView) {
    int id;
    // Each null check jumps out of this block with id naming the view just tried. If avatar_iv and
    // name_tv resolve but invite_title_tv does not, the message names invite_title_tv.
    missingId: {
      id = R.id.avatar_iv;
      ImageView avatarIv = ViewBindings.findChildViewById(rootView, id);
      if (avatarIv == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.invite_title_tv;
      TextView inviteTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (inviteTitleTv == null) {
        break missingId;
      }

      id = R.id.invite_tip_tv;
      TextView inviteTipTv = ViewBindings.findChildViewById(rootView, id);
      if (inviteTipTv == null) {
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

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new DialogInviteJoinUnionBinding((LinearLayout) rootView, avatarIv, nameTv,
          inviteTitleTv, inviteTipTv, tvJoinGroup, tvReject);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
