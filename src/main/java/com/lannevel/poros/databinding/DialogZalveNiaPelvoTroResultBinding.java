/*
 * Inflates or binds the dialog_normal_game_room_family_pk_result layout and gives typed access to
 * its views under a FrameLayout root. inflate delegates to bind, which resolves eleven required
 * children in field order and throws NullPointerException naming the first absent id. The root
 * also serves as the content field, so content and getRoot() refer to one view and no child with
 * the content id is needed.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class DialogZalveNiaPelvoTroResultBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final FrameLayout btnNext;

  /**
   * Same object as rootView: bind takes it from the root instead of searching the children for it.
   */
  @NonNull
  public final FrameLayout content;

  @NonNull
  public final ImageView ivBg;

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

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvTop10;

  @NonNull
  public final TextView tvWinner;

  private DialogZalveNiaPelvoTroResultBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView btnClose, @NonNull FrameLayout btnNext, @NonNull FrameLayout content,
      @NonNull ImageView ivBg, @NonNull ImageView ivWinnerAvatar, @NonNull ImageView ivWinnerBadge,
      @NonNull ImageView ivWinnerFrame, @NonNull LinearLayout rankListContainer,
      @NonNull LinearLayout rankPanel, @NonNull TextView tvDetail, @NonNull TextView tvTop10,
      @NonNull TextView tvWinner) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnNext = btnNext;
    this.content = content;
    this.ivBg = ivBg;
    this.ivWinnerAvatar = ivWinnerAvatar;
    this.ivWinnerBadge = ivWinnerBadge;
    this.ivWinnerFrame = ivWinnerFrame;
    this.rankListContainer = rankListContainer;
    this.rankPanel = rankPanel;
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
  public static DialogZalveNiaPelvoTroResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogZalveNiaPelvoTroResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that layout params come out right. attachToRoot stays false so
    // that the returned view is the layout root, and attaching, when asked for, happens on the
    // next line.
    View root = inflater.inflate(R.layout.dialog_normal_game_room_family_pk_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogZalveNiaPelvoTroResultBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labelled block to the throw below, with id left at the
    // value set just before that lookup.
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

      // This cast sits between lookups, so a root that is not a FrameLayout throws
      // ClassCastException before iv_bg and the later ids are checked, even if some of them are
      // missing.
      FrameLayout content = (FrameLayout) rootView;

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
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

      // Lookups follow field order, so when both tv_detail and tv_winner are missing, only
      // tv_detail is reported. The layout must supply all eleven ids for bind to return.
      return new DialogZalveNiaPelvoTroResultBinding((FrameLayout) rootView, btnClose, btnNext,
          content, ivBg, ivWinnerAvatar, ivWinnerBadge, ivWinnerFrame, rankListContainer, rankPanel,
          tvDetail, tvTop10, tvWinner);
    }
    // getResourceName turns the int id into a readable package:type/name string for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
