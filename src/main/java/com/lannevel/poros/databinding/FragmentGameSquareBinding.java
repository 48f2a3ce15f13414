/*
 * Binds the fragment_game_square layout, exposing two custom list views, a SmartRefreshLayout and
 * three TextViews under a ConstraintLayout root. inflate builds the view tree and passes the root
 * to bind. bind looks up six children by ID in field order. It returns a binding only when all six
 * are found and otherwise throws a NullPointerException naming the first missing ID.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;
import com.lannevel.porostwo.business.main.view.GameRoomListView;
import com.lannevel.porostwo.business.main.view.MatchGameListView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentGameSquareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MatchGameListView matchGameListView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final GameRoomListView roomListView;

  @NonNull
  public final TextView tvAllGame;

  @NonNull
  public final TextView tvHotTitle;

  @NonNull
  public final TextView tvQuickGameTitle;

  /**
   * Private; bind calls it only once all six lookups have returned views, which is why every field
   * can be non-null.
   */
  private FragmentGameSquareBinding(@NonNull ConstraintLayout rootView,
      @NonNull MatchGameListView matchGameListView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull GameRoomListView roomListView, @NonNull TextView tvAllGame,
      @NonNull TextView tvHotTitle, @NonNull TextView tvQuickGameTitle) {
    this.rootView = rootView;
    this.matchGameListView = matchGameListView;
    this.refreshLayout = refreshLayout;
    this.roomListView = roomListView;
    this.tvAllGame = tvAllGame;
    this.tvHotTitle = tvHotTitle;
    this.tvQuickGameTitle = tvQuickGameTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGameSquareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGameSquareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only to build layout params. When attachToParent is true, addView
    // is called on parent, so it must then be non-null.
    View root = inflater.inflate(R.layout.fragment_game_square, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGameSquareBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order, each storing its ID in id before searching. If, say, tvAllGame
    // and tvHotTitle are both missing, the break at tvAllGame means only tvAllGame is named.
    missingId: {
      // These IDs are used exactly as the layout declares them, in camelCase. A lookup matches by
      // integer ID only, so renaming an ID in the layout changes which constant must be used here.
      id = R.id.matchGameListView;
      // The view found is cast to MatchGameListView; a view with this ID but another class throws
      // ClassCastException.
      MatchGameListView matchGameListView = ViewBindings.findChildViewById(rootView, id);
      if (matchGameListView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.roomListView;
      GameRoomListView roomListView = ViewBindings.findChildViewById(rootView, id);
      if (roomListView == null) {
        break missingId;
      }

      id = R.id.tvAllGame;
      TextView tvAllGame = ViewBindings.findChildViewById(rootView, id);
      if (tvAllGame == null) {
        break missingId;
      }

      id = R.id.tvHotTitle;
      TextView tvHotTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHotTitle == null) {
        break missingId;
      }

      id = R.id.tvQuickGameTitle;
      TextView tvQuickGameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvQuickGameTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout after every child is found, so a root of another type
      // throws ClassCastException only at this point.
      return new FragmentGameSquareBinding((ConstraintLayout) rootView, matchGameListView,
          refreshLayout, roomListView, tvAllGame, tvHotTitle, tvQuickGameTitle);
    }
    // id still holds the ID whose lookup returned null, and getResourceName gives its
    // package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
