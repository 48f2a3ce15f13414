/*
 * Binds the user_gift_rank_enter_view layout to typed fields: nine views found by id under a
 * ConstraintLayout root, among them a RecyclerView, a Group and several image and text views. Both
 * inflate overloads inflate the layout and pass its root to bind. bind checks each id in turn and
 * either returns a binding whose fields are all non-null or throws, naming the first id it could
 * not find.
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
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class UserGiftRankEnterViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView emptyTv;

  @NonNull
  public final ImageView guardAngelAvatarIv;

  @NonNull
  public final TextView guardAngelNameTv;

  @NonNull
  public final RecyclerView guardGiftRv;

  @NonNull
  public final ImageView guardIv;

  @NonNull
  public final TextView myGiftNotice;

  @NonNull
  public final ImageView rankFirstIv;

  /**
   * Being a ConstraintLayout Group, its visibility is pushed onto each view it references, so
   * toggling it shows or hides those views together.
   */
  @NonNull
  public final Group rankGp;

  @NonNull
  public final TextView userGiftTitleTv;

  private UserGiftRankEnterViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView emptyTv, @NonNull ImageView guardAngelAvatarIv,
      @NonNull TextView guardAngelNameTv, @NonNull RecyclerView guardGiftRv,
      @NonNull ImageView guardIv, @NonNull TextView myGiftNotice, @NonNull ImageView rankFirstIv,
      @NonNull Group rankGp, @NonNull TextView userGiftTitleTv) {
    this.rootView = rootView;
    this.emptyTv = emptyTv;
    this.guardAngelAvatarIv = guardAngelAvatarIv;
    this.guardAngelNameTv = guardAngelNameTv;
    this.guardGiftRv = guardGiftRv;
    this.guardIv = guardIv;
    this.myGiftNotice = myGiftNotice;
    this.rankFirstIv = rankFirstIv;
    this.rankGp = rankGp;
    this.userGiftTitleTv = userGiftTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserGiftRankEnterViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserGiftRankEnterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; with attachToRoot false, the returned view is the
    // layout root that bind expects, not the parent.
    View root = inflater.inflate(R.layout.user_gift_rank_enter_view, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserGiftRankEnterViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // id always holds the id of the lookup in progress, so breaking out of this labeled block
    // carries the missing id to the error message below.
    missingId: {
      id = R.id.empty_tv;
      // findChildViewById searches the descendants of rootView. Assigning to a typed local means a
      // view with this id but an incompatible class fails with ClassCastException, not with the
      // missing-view error.
      TextView emptyTv = ViewBindings.findChildViewById(rootView, id);
      if (emptyTv == null) {
        break missingId;
      }

      id = R.id.guard_angel_avatar_iv;
      ImageView guardAngelAvatarIv = ViewBindings.findChildViewById(rootView, id);
      if (guardAngelAvatarIv == null) {
        break missingId;
      }

      id = R.id.guard_angel_name_tv;
      TextView guardAngelNameTv = ViewBindings.findChildViewById(rootView, id);
      if (guardAngelNameTv == null) {
        break missingId;
      }

      id = R.id.guard_gift_rv;
      RecyclerView guardGiftRv = ViewBindings.findChildViewById(rootView, id);
      if (guardGiftRv == null) {
        break missingId;
      }

      id = R.id.guard_iv;
      ImageView guardIv = ViewBindings.findChildViewById(rootView, id);
      if (guardIv == null) {
        break missingId;
      }

      id = R.id.my_gift_notice;
      TextView myGiftNotice = ViewBindings.findChildViewById(rootView, id);
      if (myGiftNotice == null) {
        break missingId;
      }

      id = R.id.rank_first_iv;
      ImageView rankFirstIv = ViewBindings.findChildViewById(rootView, id);
      if (rankFirstIv == null) {
        break missingId;
      }

      id = R.id.rank_gp;
      Group rankGp = ViewBindings.findChildViewById(rootView, id);
      if (rankGp == null) {
        break missingId;
      }

      id = R.id.user_gift_title_tv;
      TextView userGiftTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (userGiftTitleTv == null) {
        break missingId;
      }

      // Built only when all nine views were found; casting a root that is not a ConstraintLayout
      // throws ClassCastException instead.
      return new UserGiftRankEnterViewBinding((ConstraintLayout) rootView, emptyTv,
          guardAngelAvatarIv, guardAngelNameTv, guardGiftRv, guardIv, myGiftNotice, rankFirstIv,
          rankGp, userGiftTitleTv);
    }
    // getResourceName gives the readable package:type/name form of the id, which makes the message
    // point at the layout entry to check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
