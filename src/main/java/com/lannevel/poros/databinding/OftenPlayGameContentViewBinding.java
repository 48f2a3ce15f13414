/*
 * Binds a small game entry made of an icon, a name and a praise text. An inflate overload inflates
 * the layout and calls bind, or callers pass an existing root to bind themselves. bind finds the
 * three children by id in order and throws on the first one missing.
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

public final class OftenPlayGameContentViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView gameIconView;

  @NonNull
  public final TextView gameNameView;

  @NonNull
  public final TextView praiseView;

  private OftenPlayGameContentViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView gameIconView, @NonNull TextView gameNameView,
      @NonNull TextView praiseView) {
    this.rootView = rootView;
    this.gameIconView = gameIconView;
    this.gameNameView = gameNameView;
    this.praiseView = praiseView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OftenPlayGameContentViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OftenPlayGameContentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is set to false here; the optional attaching is done by addView below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.often_play_game_content_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches the root's descendants for each id in turn. It returns only when all three views
   * exist; otherwise control leaves the labelled block at the first null.
   */
  @NonNull
  public static OftenPlayGameContentViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The same id is bound as gameIconView in P2pGameMatchItemViewBinding.
      id = 2131363320;
      ImageView gameIconView = ViewBindings.findChildViewById(rootView, id);
      if (gameIconView == null) {
        break missingId;
      }

      id = 2131363332;
      TextView gameNameView = ViewBindings.findChildViewById(rootView, id);
      if (gameNameView == null) {
        break missingId;
      }

      id = 2131365767;
      TextView praiseView = ViewBindings.findChildViewById(rootView, id);
      if (praiseView == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException at this cast.
      return new OftenPlayGameContentViewBinding((ConstraintLayout) rootView, gameIconView,
          gameNameView, praiseView);
    }
    // Turns the id of the failed lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
