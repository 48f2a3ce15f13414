/*
 * Binds the include_test_user_center_game layout: a LinearLayout root holding a container, three
 * CpUserInfoGameCardItemView cards (heping, lolm, wangzhe) and the rvOtherGame list. The inflate
 * overloads create the tree and pass its root to bind, which resolves each child by id and builds
 * the instance, or throws naming the first id it cannot find.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;
import com.lannevel.poros.ui.fragment.dialog.live.CpUserInfoGameCardItemView;

public final class IncludeTestUserCenterGameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llGameContainer;

  @NonNull
  public final CpUserInfoGameCardItemView rlGameHeping;

  @NonNull
  public final CpUserInfoGameCardItemView rlGameLolm;

  @NonNull
  public final CpUserInfoGameCardItemView rlGameWangzhe;

  /**
   * root is the same object as rootView, filled by a cast in bind, so it and getRoot always return
   * one view.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final RecyclerView rvOtherGame;

  private IncludeTestUserCenterGameBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llGameContainer, @NonNull CpUserInfoGameCardItemView rlGameHeping,
      @NonNull CpUserInfoGameCardItemView rlGameLolm,
      @NonNull CpUserInfoGameCardItemView rlGameWangzhe, @NonNull LinearLayout root,
      @NonNull RecyclerView rvOtherGame) {
    this.rootView = rootView;
    this.llGameContainer = llGameContainer;
    this.rlGameHeping = rlGameHeping;
    this.rlGameLolm = rlGameLolm;
    this.rlGameWangzhe = rlGameWangzhe;
    this.root = root;
    this.rvOtherGame = rvOtherGame;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeTestUserCenterGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeTestUserCenterGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the new root, not parent, which bind needs; a true
    // attachToParent then requires a non-null parent.
    View root = inflater.inflate(R.layout.include_test_user_center_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeTestUserCenterGameBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    // Lookups run in alphabetical id order, and the root cast sits between rl_game_wangzhe and
    // rv_other_game; a root that is not a LinearLayout therefore throws ClassCastException only
    // after the first four lookups succeed.
    missingId: {
      id = R.id.ll_game_container;
      LinearLayout llGameContainer = ViewBindings.findChildViewById(rootView, id);
      if (llGameContainer == null) {
        break missingId;
      }

      id = R.id.rl_game_heping;
      // The generic lookup casts to CpUserInfoGameCardItemView, so a view with this id of another
      // class fails here with ClassCastException rather than the NullPointerException below.
      CpUserInfoGameCardItemView rlGameHeping = ViewBindings.findChildViewById(rootView, id);
      if (rlGameHeping == null) {
        break missingId;
      }

      id = R.id.rl_game_lolm;
      CpUserInfoGameCardItemView rlGameLolm = ViewBindings.findChildViewById(rootView, id);
      if (rlGameLolm == null) {
        break missingId;
      }

      id = R.id.rl_game_wangzhe;
      CpUserInfoGameCardItemView rlGameWangzhe = ViewBindings.findChildViewById(rootView, id);
      if (rlGameWangzhe == null) {
        break missingId;
      }

      LinearLayout root = (LinearLayout) rootView;

      id = R.id.rv_other_game;
      RecyclerView rvOtherGame = ViewBindings.findChildViewById(rootView, id);
      if (rvOtherGame == null) {
        break missingId;
      }

      return new IncludeTestUserCenterGameBinding((LinearLayout) rootView, llGameContainer,
          rlGameHeping, rlGameLolm, rlGameWangzhe, root, rvOtherGame);
    }
    // For a missing list the message ends in com.lannevel.poros:id/rv_other_game.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
