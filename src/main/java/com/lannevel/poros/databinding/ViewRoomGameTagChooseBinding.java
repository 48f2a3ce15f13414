/*
 * Holds typed references to the two required children of the view_room_game_tag_choose layout, a
 * GameTagListView and a TextView, under a LinearLayout root. Either inflate method builds the view
 * tree and hands it to bind. bind looks up each child by id and throws at the first one it cannot
 * find.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;
import com.lannevel.porostwo.business.main.view.GameTagListView;

public final class ViewRoomGameTagChooseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GameTagListView gameTagListView;

  @NonNull
  public final TextView moreBt;

  private ViewRoomGameTagChooseBinding(@NonNull LinearLayout rootView,
      @NonNull GameTagListView gameTagListView, @NonNull TextView moreBt) {
    this.rootView = rootView;
    this.gameTagListView = gameTagListView;
    this.moreBt = moreBt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRoomGameTagChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRoomGameTagChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets parent supply LayoutParams while attaching is left
    // to addView below; passing attachToParent true with a null parent makes that addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.view_room_game_tag_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRoomGameTagChooseBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so when a lookup returns null and the block is left, id still
    // holds the missing view; e.g. if more_bt is absent, the exception message ends with the
    // resource name of more_bt.
    missingId: {
      id = R.id.game_tag_list_view;
      GameTagListView gameTagListView = ViewBindings.findChildViewById(rootView, id);
      if (gameTagListView == null) {
        break missingId;
      }

      id = R.id.more_bt;
      TextView moreBt = ViewBindings.findChildViewById(rootView, id);
      if (moreBt == null) {
        break missingId;
      }

      return new ViewRoomGameTagChooseBinding((LinearLayout) rootView, gameTagListView, moreBt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
