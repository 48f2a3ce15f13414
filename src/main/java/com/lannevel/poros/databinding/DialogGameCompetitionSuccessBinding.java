/*
 * Binds the root ConstraintLayout of the success dialog layout and six descendants, among them a
 * LinearLayout and several TextViews, to public fields. Both inflate overloads inflate the layout
 * and hand its root to bind, which also serves views that are already inflated. A child that
 * cannot be found stops binding with a NullPointerException naming its resource, so a returned
 * instance never has a null field.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class DialogGameCompetitionSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView countdown;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final LinearLayout llNicknameContainer;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvUserAge;

  private DialogGameCompetitionSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView countdown, @NonNull ImageView ivAvatar,
      @NonNull LinearLayout llNicknameContainer, @NonNull TextView tvMessage,
      @NonNull TextView tvNickname, @NonNull TextView tvUserAge) {
    this.rootView = rootView;
    this.countdown = countdown;
    this.ivAvatar = ivAvatar;
    this.llNicknameContainer = llNicknameContainer;
    this.tvMessage = tvMessage;
    this.tvNickname = tvNickname;
    this.tvUserAge = tvUserAge;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGameCompetitionSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGameCompetitionSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams here; attaching through the inflater would return parent,
    // which bind cannot use as the layout root.
    View root = inflater.inflate(R.layout.dialog_game_competition_success, parent, false);
    // A true attachToParent with a null parent ends in a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGameCompetitionSuccessBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // id is reassigned before each lookup, so after a break it names exactly the child that was
    // missing; checks run in declaration order, starting with countdown.
    missingId: {
      id = R.id.countdown;
      TextView countdown = ViewBindings.findChildViewById(rootView, id);
      if (countdown == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.llNicknameContainer;
      // If the view with this id is not a LinearLayout, the assignment throws ClassCastException
      // instead of reaching the missing-view message.
      LinearLayout llNicknameContainer = ViewBindings.findChildViewById(rootView, id);
      if (llNicknameContainer == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tvUserAge;
      TextView tvUserAge = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAge == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout for this cast to succeed.
      return new DialogGameCompetitionSuccessBinding((ConstraintLayout) rootView, countdown,
          ivAvatar, llNicknameContainer, tvMessage, tvNickname, tvUserAge);
    }
    // For instance, a layout lacking only tvUserAge passes the first five checks, so the message
    // ends with tvUserAge's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
