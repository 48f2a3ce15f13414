/*
 * Binds the recommend-room dialog layout. Its ConstraintLayout root holds seven required children:
 * close and game icons, countdown, description, enter-room and game-name texts, and a RecyclerView
 * of users. inflate creates the layout and hands its root to bind, which resolves each child in a
 * fixed order and fails on the first one that is missing. The binding only holds references and
 * sets no text, adapters or listeners, so callers fill the views after binding.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class ActivityCenterRecommendRoomDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeView;

  @NonNull
  public final TextView countdownTextView;

  @NonNull
  public final TextView descView;

  @NonNull
  public final TextView enterRoomView;

  @NonNull
  public final ImageView gameIconView;

  @NonNull
  public final TextView gameNameView;

  /**
   * Nothing here sets an adapter or layout manager on this list; callers must supply both before
   * it shows items.
   */
  @NonNull
  public final RecyclerView userListView;

  private ActivityCenterRecommendRoomDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeView, @NonNull TextView countdownTextView,
      @NonNull TextView descView, @NonNull TextView enterRoomView,
      @NonNull ImageView gameIconView, @NonNull TextView gameNameView,
      @NonNull RecyclerView userListView) {
    this.rootView = rootView;
    this.closeView = closeView;
    this.countdownTextView = countdownTextView;
    this.descView = descView;
    this.enterRoomView = enterRoomView;
    this.gameIconView = gameIconView;
    this.gameNameView = gameNameView;
    this.userListView = userListView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCenterRecommendRoomDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the view is returned detached and no parent is available to
    // build its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCenterRecommendRoomDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that inflate returns the dialog's own root for bind; with true it would
    // return the parent instead.
    View root = inflater.inflate(R.layout.activity_center_recommend_room_dialog, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCenterRecommendRoomDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id into id before searching, so after a break id identifies the view
    // that failed. Example: if close_view is found but countdown_text_view is not, id holds
    // R.id.countdown_text_view and the remaining five lookups are skipped.
    missingId: {
      id = R.id.close_view;
      ImageView closeView = ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.countdown_text_view;
      TextView countdownTextView = ViewBindings.findChildViewById(rootView, id);
      if (countdownTextView == null) {
        break missingId;
      }

      id = R.id.desc_view;
      TextView descView = ViewBindings.findChildViewById(rootView, id);
      if (descView == null) {
        break missingId;
      }

      id = R.id.enter_room_view;
      TextView enterRoomView = ViewBindings.findChildViewById(rootView, id);
      if (enterRoomView == null) {
        break missingId;
      }

      id = R.id.game_icon_view;
      ImageView gameIconView = ViewBindings.findChildViewById(rootView, id);
      if (gameIconView == null) {
        break missingId;
      }

      id = R.id.game_name_view;
      TextView gameNameView = ViewBindings.findChildViewById(rootView, id);
      if (gameNameView == null) {
        break missingId;
      }

      id = R.id.user_list_view;
      RecyclerView userListView = ViewBindings.findChildViewById(rootView, id);
      if (userListView == null) {
        break missingId;
      }

      // This line runs only when all seven lookups succeed, and the cast requires a
      // ConstraintLayout root. The arguments follow constructor order, so swapping two TextViews
      // would compile and bind the wrong views.
      return new ActivityCenterRecommendRoomDialogBinding((ConstraintLayout) rootView, closeView,
          countdownTextView, descView, enterRoomView, gameIconView, gameNameView, userListView);
    }
    // Only the first missing id is reported, even when several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
