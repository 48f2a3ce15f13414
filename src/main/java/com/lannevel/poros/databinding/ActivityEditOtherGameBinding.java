/*
 * Binds the header, RecyclerView and save TextView of the activity_edit_other_game layout to
 * fields of one binding object. inflate builds the tree and calls bind. bind looks up the three
 * children by id in order, then either builds the binding on the LinearLayout root or throws a
 * NullPointerException naming the first id it could not find.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;
import com.lannevel.poros.widgets.CustomHeader;

public final class ActivityEditOtherGameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomHeader header;

  @NonNull
  public final RecyclerView rvOtherGame;

  @NonNull
  public final TextView save;

  private ActivityEditOtherGameBinding(@NonNull LinearLayout rootView,
      @NonNull CustomHeader header, @NonNull RecyclerView rvOtherGame, @NonNull TextView save) {
    this.rootView = rootView;
    this.header = header;
    this.rvOtherGame = rvOtherGame;
    this.save = save;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditOtherGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditOtherGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done separately below, so bind
    // always gets the layout root.
    View root = inflater.inflate(R.layout.activity_edit_other_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditOtherGameBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Example: with header present but rv_other_game absent, the break leaves id as
      // R.id.rv_other_game, and save is never looked up.
      id = R.id.header;
      CustomHeader header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.rv_other_game;
      RecyclerView rvOtherGame = ViewBindings.findChildViewById(rootView, id);
      if (rvOtherGame == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout, or the cast throws ClassCastException.
      return new ActivityEditOtherGameBinding((LinearLayout) rootView, header, rvOtherGame, save);
    }
    // Converts the failing numeric id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
