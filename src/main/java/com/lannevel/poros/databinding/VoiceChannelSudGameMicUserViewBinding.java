/*
 * Binds the mic user strip layout: a background view, a RecyclerView and a Space under a
 * ConstraintLayout root. Callers inflate it, optionally attaching it to a parent, or bind an
 * existing root. bind resolves the three children by id and throws, naming the first that is
 * absent.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class VoiceChannelSudGameMicUserViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bg;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final Space space;

  private VoiceChannelSudGameMicUserViewBinding(@NonNull ConstraintLayout rootView, @NonNull View bg,
      @NonNull RecyclerView rv, @NonNull Space space) {
    this.rootView = rootView;
    this.bg = bg;
    this.rv = rv;
    this.space = space;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoiceChannelSudGameMicUserViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoiceChannelSudGameMicUserViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params, since attachToRoot is false. The addView below attaches
    // when asked, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.voice_channel_sud_game_mic_user_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoiceChannelSudGameMicUserViewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is then reported below.
    int id;
    missingId: {
      id = R.id.bg;
      // Checks run bg, rv, space. If rv and space are both absent, only rv is reported.
      View bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after all
      // three children were found.
      return new VoiceChannelSudGameMicUserViewBinding((ConstraintLayout) rootView, bg, rv, space);
    }
    // id is left at the failed lookup, so the message names that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
