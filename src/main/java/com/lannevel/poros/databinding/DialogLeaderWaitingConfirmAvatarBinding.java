/*
 * Binds the dialog_leader_waiting_confirm_avatar layout: a LinearLayout root with an
 * AppCompatImageView and a TextView. inflate turns the layout into views, and bind checks the
 * image first, then the text. It builds the binding from both, or throws with the name of
 * whichever lookup failed first.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class DialogLeaderWaitingConfirmAvatarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView leaderConfirmAvatarImage;

  @NonNull
  public final TextView leaderConfirmAvatarText;

  private DialogLeaderWaitingConfirmAvatarBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView leaderConfirmAvatarImage,
      @NonNull TextView leaderConfirmAvatarText) {
    this.rootView = rootView;
    this.leaderConfirmAvatarImage = leaderConfirmAvatarImage;
    this.leaderConfirmAvatarText = leaderConfirmAvatarText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLeaderWaitingConfirmAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLeaderWaitingConfirmAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; attachToRoot stays false so the inflater returns
    // the layout root itself, which bind then casts to LinearLayout.
    View root = inflater.inflate(R.layout.dialog_leader_waiting_confirm_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLeaderWaitingConfirmAvatarBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.leader_confirm_avatar_image;
      // Typed as AppCompatImageView, so the view with this id must be that class or a subclass;
      // any other type fails with ClassCastException before the null check.
      AppCompatImageView leaderConfirmAvatarImage = ViewBindings.findChildViewById(rootView, id);
      if (leaderConfirmAvatarImage == null) {
        break missingId;
      }

      id = R.id.leader_confirm_avatar_text;
      TextView leaderConfirmAvatarText = ViewBindings.findChildViewById(rootView, id);
      if (leaderConfirmAvatarText == null) {
        break missingId;
      }

      return new DialogLeaderWaitingConfirmAvatarBinding((LinearLayout) rootView,
          leaderConfirmAvatarImage, leaderConfirmAvatarText);
    }
    // id still holds the last lookup tried, which is the one that returned null, so the message
    // names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
