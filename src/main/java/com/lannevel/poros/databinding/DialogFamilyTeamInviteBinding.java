/*
 * Gives typed access to the views of the team invite dialog, so callers use fields instead of
 * repeated id lookups. Either inflate overload creates the layout and passes its root to bind.
 * bind finds each required child by id, throws if one is absent, and hands all of them to the
 * private constructor. Callers then use getRoot as the dialog's content view and the public fields
 * to fill in or listen to its parts.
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

public final class DialogFamilyTeamInviteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView accept;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView teamName;

  /**
   * Only bind calls this, and it does so only after every lookup has succeeded, so no field of a
   * built instance is ever null.
   */
  private DialogFamilyTeamInviteBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView accept, @NonNull ImageView avatar, @NonNull TextView cancel,
      @NonNull ImageView close, @NonNull TextView name, @NonNull TextView teamName) {
    this.rootView = rootView;
    this.accept = accept;
    this.avatar = avatar;
    this.cancel = cancel;
    this.close = close;
    this.name = name;
    this.teamName = teamName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFamilyTeamInviteBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is created detached, and its layout attributes have nothing to be
    // resolved against until some container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFamilyTeamInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view below keeps inflation the same whether or not the
    // view is attached. When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_family_team_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFamilyTeamInviteBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it still holds the id that failed. Only
      // that first missing view is reported, even if later ones are missing too.
      id = R.id.accept;
      TextView accept = ViewBindings.findChildViewById(rootView, id);
      if (accept == null) {
        break missingId;
      }

      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.team_name;
      TextView teamName = ViewBindings.findChildViewById(rootView, id);
      if (teamName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root element is not a ConstraintLayout.
      return new DialogFamilyTeamInviteBinding((ConstraintLayout) rootView, accept, avatar, cancel,
          close, name, teamName);
    }
    // For example, if avatar is absent, accept has already been found, id still holds R.id.avatar,
    // and the message ends with that id's resource name in package:id/avatar form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
