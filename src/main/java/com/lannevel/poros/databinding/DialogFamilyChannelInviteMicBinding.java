/*
 * Binds an invite dialog made of cancel and confirm TextViews, a tip TextView and an avatar
 * ImageView, all under a root ConstraintLayout. inflate builds the tree and passes the root to
 * bind. bind checks the four ids in order and constructs the binding only when every one is found.
 * A missing id ends bind with a NullPointerException naming that resource.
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

public final class DialogFamilyChannelInviteMicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final TextView confirmTv;

  @NonNull
  public final TextView inviteTipTv;

  /**
   * No image is loaded here; the caller must set the avatar's drawable or load it through an image
   * library.
   */
  @NonNull
  public final ImageView leaderAvatarIv;

  private DialogFamilyChannelInviteMicBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelTv, @NonNull TextView confirmTv, @NonNull TextView inviteTipTv,
      @NonNull ImageView leaderAvatarIv) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.confirmTv = confirmTv;
    this.inviteTipTv = inviteTipTv;
    this.leaderAvatarIv = leaderAvatarIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFamilyChannelInviteMicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFamilyChannelInviteMicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the returned view is the layout root. The block below
    // then adds it to parent when requested.
    View root = inflater.inflate(R.layout.dialog_family_channel_invite_mic, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFamilyChannelInviteMicBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's id for the error message.
    int id;
    // If invite_tip_tv and leader_avatar_iv are both absent, the third check breaks out first, so
    // the message names invite_tip_tv.
    missingId: {
      id = R.id.cancel_tv;
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.confirm_tv;
      TextView confirmTv = ViewBindings.findChildViewById(rootView, id);
      if (confirmTv == null) {
        break missingId;
      }

      id = R.id.invite_tip_tv;
      TextView inviteTipTv = ViewBindings.findChildViewById(rootView, id);
      if (inviteTipTv == null) {
        break missingId;
      }

      id = R.id.leader_avatar_iv;
      // The lookup result is assigned to ImageView. A view of another type under this id throws
      // ClassCastException rather than returning null.
      ImageView leaderAvatarIv = ViewBindings.findChildViewById(rootView, id);
      if (leaderAvatarIv == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. The cast requires the layout root to be a
      // ConstraintLayout.
      return new DialogFamilyChannelInviteMicBinding((ConstraintLayout) rootView, cancelTv,
          confirmTv, inviteTipTv, leaderAvatarIv);
    }
    // Runs only after a break. The numeric id is turned into its package:type/entry name for a
    // readable error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
