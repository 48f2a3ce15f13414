/*
 * Binds the result-page layout: inflate loads R.layout.view_normal_game_room_family_pk_result_page
 * and passes the tree to bind. bind finds fourteen child views by id, takes the root itself as
 * both rootView and resultPageRoot, and builds the binding through the private constructor.
 * Lookups go in a fixed order, and the first one that returns null ends bind with an exception
 * naming its id, so a binding never holds a null field.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class ViewZalveNiaPelvoTroResultPageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnClose;

  /**
   * Typed as FrameLayout, so the view carrying btn_next must be a FrameLayout or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final FrameLayout btnNext;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivPageBg;

  @NonNull
  public final ImageView ivWinnerAvatar;

  @NonNull
  public final ImageView ivWinnerBadge;

  @NonNull
  public final ImageView ivWinnerFrame;

  @NonNull
  public final LinearLayout rankListContainer;

  @NonNull
  public final LinearLayout rankPanel;

  /**
   * Set from the root rather than found by id, so it is the same object that getRoot returns.
   */
  @NonNull
  public final FrameLayout resultPageRoot;

  @NonNull
  public final View resultScrim;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvTop10;

  @NonNull
  public final TextView tvWinner;

  /**
   * Private, so instances come only from bind; it stores each argument as given and checks
   * nothing.
   */
  private ViewZalveNiaPelvoTroResultPageBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView btnClose, @NonNull FrameLayout btnNext, @NonNull ConstraintLayout content,
      @NonNull ImageView ivBg, @NonNull ImageView ivPageBg, @NonNull ImageView ivWinnerAvatar,
      @NonNull ImageView ivWinnerBadge, @NonNull ImageView ivWinnerFrame,
      @NonNull LinearLayout rankListContainer, @NonNull LinearLayout rankPanel,
      @NonNull FrameLayout resultPageRoot, @NonNull View resultScrim, @NonNull TextView tvDetail,
      @NonNull TextView tvTop10, @NonNull TextView tvWinner) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnNext = btnNext;
    this.content = content;
    this.ivBg = ivBg;
    this.ivPageBg = ivPageBg;
    this.ivWinnerAvatar = ivWinnerAvatar;
    this.ivWinnerBadge = ivWinnerBadge;
    this.ivWinnerFrame = ivWinnerFrame;
    this.rankListContainer = rankListContainer;
    this.rankPanel = rankPanel;
    this.resultPageRoot = resultPageRoot;
    this.resultScrim = resultScrim;
    this.tvDetail = tvDetail;
    this.tvTop10 = tvTop10;
    this.tvWinner = tvWinner;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewZalveNiaPelvoTroResultPageBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewZalveNiaPelvoTroResultPageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; with attachToParent true the root is added afterwards, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.view_normal_game_room_family_pk_result_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewZalveNiaPelvoTroResultPageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // If tv_detail is missing, the first eleven lookups succeed, id holds R.id.tv_detail when
    // break runs, and the exception message names that resource.
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_next;
      FrameLayout btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      // Unlike the other ids, this one is taken from com.bun.miitmdid.R; the lookup matches
      // whichever view carries that numeric id.
      id = com.bun.miitmdid.R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_page_bg;
      ImageView ivPageBg = ViewBindings.findChildViewById(rootView, id);
      if (ivPageBg == null) {
        break missingId;
      }

      id = R.id.iv_winner_avatar;
      ImageView ivWinnerAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivWinnerAvatar == null) {
        break missingId;
      }

      id = R.id.iv_winner_badge;
      ImageView ivWinnerBadge = ViewBindings.findChildViewById(rootView, id);
      if (ivWinnerBadge == null) {
        break missingId;
      }

      id = R.id.iv_winner_frame;
      ImageView ivWinnerFrame = ViewBindings.findChildViewById(rootView, id);
      if (ivWinnerFrame == null) {
        break missingId;
      }

      id = R.id.rank_list_container;
      LinearLayout rankListContainer = ViewBindings.findChildViewById(rootView, id);
      if (rankListContainer == null) {
        break missingId;
      }

      id = R.id.rank_panel;
      LinearLayout rankPanel = ViewBindings.findChildViewById(rootView, id);
      if (rankPanel == null) {
        break missingId;
      }

      // The root itself fills this field with no lookup, so id still holds R.id.rank_panel here;
      // since this step cannot fail, that value is never reported.
      FrameLayout resultPageRoot = (FrameLayout) rootView;

      id = R.id.result_scrim;
      View resultScrim = ViewBindings.findChildViewById(rootView, id);
      if (resultScrim == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_top10;
      TextView tvTop10 = ViewBindings.findChildViewById(rootView, id);
      if (tvTop10 == null) {
        break missingId;
      }

      id = R.id.tv_winner;
      TextView tvWinner = ViewBindings.findChildViewById(rootView, id);
      if (tvWinner == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed; a root that is not a FrameLayout has
      // already thrown ClassCastException at the resultPageRoot cast.
      return new ViewZalveNiaPelvoTroResultPageBinding((FrameLayout) rootView, btnClose,
          btnNext, content, ivBg, ivPageBg, ivWinnerAvatar, ivWinnerBadge, ivWinnerFrame,
          rankListContainer, rankPanel, resultPageRoot, resultScrim, tvDetail, tvTop10, tvWinner);
    }
    // getResourceName gives the full package:type/entry name, so the message identifies both the
    // package and the entry of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
