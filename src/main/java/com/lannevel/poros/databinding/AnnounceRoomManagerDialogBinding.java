/*
 * Binds the announce_room_manager_dialog layout, a ConstraintLayout with a barrier, two title
 * labels and four option labels, to typed fields. inflate builds the tree and passes its root to
 * bind, which looks up the seven children in a fixed order and builds an immutable binding only if
 * every one is present. Otherwise bind throws with the resource name of the first missing id, so a
 * caller holding a binding can use every field without null checks.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.im.kit.R;

public final class AnnounceRoomManagerDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Barrier is a ConstraintLayout helper that is still a View with an id, so it is looked up and
   * checked like the labels; since it comes first, removing it from the layout makes bind fail
   * before any label is checked.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextView muteTextTitle;

  @NonNull
  public final TextView muteVoiceTitle;

  @NonNull
  public final TextView tvMuteTextOneMinute;

  @NonNull
  public final TextView tvMuteTextThirtyMinute;

  @NonNull
  public final TextView tvMuteVoiceOneMinute;

  @NonNull
  public final TextView tvMuteVoiceThirtyMinute;

  private AnnounceRoomManagerDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull TextView muteTextTitle, @NonNull TextView muteVoiceTitle,
      @NonNull TextView tvMuteTextOneMinute, @NonNull TextView tvMuteTextThirtyMinute,
      @NonNull TextView tvMuteVoiceOneMinute, @NonNull TextView tvMuteVoiceThirtyMinute) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.muteTextTitle = muteTextTitle;
    this.muteVoiceTitle = muteVoiceTitle;
    this.tvMuteTextOneMinute = tvMuteTextOneMinute;
    this.tvMuteTextThirtyMinute = tvMuteTextThirtyMinute;
    this.tvMuteVoiceOneMinute = tvMuteVoiceOneMinute;
    this.tvMuteVoiceThirtyMinute = tvMuteVoiceThirtyMinute;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnnounceRoomManagerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and with no parent to resolve its layout params; the three-argument
    // form supplies one when a container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnnounceRoomManagerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns the dialog's own root, not the parent, so bind checks
    // the right tree; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.announce_room_manager_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnnounceRoomManagerDialogBinding bind(@NonNull View rootView) {
    // The first missing child view jumps to the error below with its id.
    int id;
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.mute_text_title;
      TextView muteTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (muteTextTitle == null) {
        break missingId;
      }

      id = R.id.mute_voice_title;
      TextView muteVoiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (muteVoiceTitle == null) {
        break missingId;
      }

      id = R.id.tv_mute_text_one_minute;
      TextView tvMuteTextOneMinute = ViewBindings.findChildViewById(rootView, id);
      if (tvMuteTextOneMinute == null) {
        break missingId;
      }

      id = R.id.tv_mute_text_thirty_minute;
      TextView tvMuteTextThirtyMinute = ViewBindings.findChildViewById(rootView, id);
      if (tvMuteTextThirtyMinute == null) {
        break missingId;
      }

      id = R.id.tv_mute_voice_one_minute;
      TextView tvMuteVoiceOneMinute = ViewBindings.findChildViewById(rootView, id);
      if (tvMuteVoiceOneMinute == null) {
        break missingId;
      }

      id = R.id.tv_mute_voice_thirty_minute;
      TextView tvMuteVoiceThirtyMinute = ViewBindings.findChildViewById(rootView, id);
      if (tvMuteVoiceThirtyMinute == null) {
        break missingId;
      }

      // Reached only when all seven lookups found a view; the root cast needs the layout's top
      // element to be a ConstraintLayout.
      return new AnnounceRoomManagerDialogBinding((ConstraintLayout) rootView, barrier,
          muteTextTitle, muteVoiceTitle, tvMuteTextOneMinute, tvMuteTextThirtyMinute,
          tvMuteVoiceOneMinute, tvMuteVoiceThirtyMinute);
    }
    // For example, if only tv_mute_voice_one_minute were absent, the first four lookups pass, id
    // stays at that view's id, and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
