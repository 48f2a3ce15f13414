/*
 * Gives typed access to the four required child views of the voice_room_game_host_bottom_view
 * layout, whose root is a ConstraintLayout. The inflate overloads build that layout detached,
 * optionally add it to a parent, and pass the root to bind. bind looks up each child by id in a
 * fixed order. It either builds the holder from all four or throws a NullPointerException naming
 * the first id it could not find, so a caller never gets a holder with a null view.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;
import com.lannevel.porostwo.widgets.JQTextView;

public final class LantaRenGameHostBottomViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView clearUIIv;

  @NonNull
  public final ImageView clearUITipIv;

  @NonNull
  public final JQTextView joinRoomBtnView;

  @NonNull
  public final ImageView showUIIv;

  private LantaRenGameHostBottomViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView clearUIIv, @NonNull ImageView clearUITipIv,
      @NonNull JQTextView joinRoomBtnView, @NonNull ImageView showUIIv) {
    this.rootView = rootView;
    this.clearUIIv = clearUIIv;
    this.clearUITipIv = clearUITipIv;
    this.joinRoomBtnView = joinRoomBtnView;
    this.showUIIv = showUIIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LantaRenGameHostBottomViewBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so after any break out of the labeled block it names the
    // absent view; with clear_u_i_iv present but clear_u_i_tip_iv absent, the message names
    // clear_u_i_tip_iv.
    int id;
    missingId: {
      id = R.id.clear_u_i_iv;
      ImageView clearUIIv = ViewBindings.findChildViewById(rootView, R.id.clear_u_i_iv);
      if (clearUIIv == null) {
        break missingId;
      }

      id = R.id.clear_u_i_tip_iv;
      ImageView clearUITipIv = ViewBindings.findChildViewById(rootView, R.id.clear_u_i_tip_iv);
      if (clearUITipIv == null) {
        break missingId;
      }

      id = R.id.join_room_btn_view;
      JQTextView joinRoomBtnView = ViewBindings.findChildViewById(rootView, R.id.join_room_btn_view);
      if (joinRoomBtnView == null) {
        break missingId;
      }

      id = R.id.show_u_i_iv;
      ImageView showUIIv = ViewBindings.findChildViewById(rootView, R.id.show_u_i_iv);
      if (showUIIv == null) {
        break missingId;
      }

      // The cast requires the bound view itself to be a ConstraintLayout; any other root type
      // fails here with ClassCastException rather than the missing-view error.
      return new LantaRenGameHostBottomViewBinding((ConstraintLayout) rootView, clearUIIv,
          clearUITipIv, joinRoomBtnView, showUIIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LantaRenGameHostBottomViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LantaRenGameHostBottomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the parent shape the root's layout params while the
    // return value stays the inflated root, which is what bind must search.
    View root = inflater.inflate(R.layout.voice_room_game_host_bottom_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
