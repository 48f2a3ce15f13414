/*
 * Binds a layout whose ConstraintLayout root holds a single VoiceChannelSudGameView, exposed as
 * gameContainers. inflate inflates the layout unattached, optionally adds it to parent, and calls
 * bind. bind checks that this one view exists; if it doesn't, bind throws with the view's resource
 * name.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;
import com.lannevel.porostwo.business.multicloud.mcchannel.sud.view.VoiceChannelSudGameView;

public final class ActivityGameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VoiceChannelSudGameView gameContainers;

  private ActivityGameBinding(@NonNull ConstraintLayout rootView,
      @NonNull VoiceChannelSudGameView gameContainers) {
    this.rootView = rootView;
    this.gameContainers = gameContainers;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root itself. attachToParent
    // true then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGameBinding bind(@NonNull View rootView) {
    int id;
    // There is only one lookup, so a break here always means game_containers was missing, and id
    // still holds its ID for the message.
    missingId: {
      id = R.id.game_containers;
      VoiceChannelSudGameView gameContainers = ViewBindings.findChildViewById(rootView, id);
      if (gameContainers == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout, or it throws
      // ClassCastException.
      return new ActivityGameBinding((ConstraintLayout) rootView, gameContainers);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
