/*
 * Binds the thirteen named child views of the view_quick_match_round_two layout to typed public
 * fields. They include two QuickMatchMicViews, three PAGViews, an SVGAImageView, a LinearLayout,
 * and several text and image views. inflate attaches the layout to the supplied parent and then
 * binds that parent. bind walks the ids in declaration order and returns a fully populated
 * binding, or throws naming the first id it could not find. Nothing here starts or configures the
 * animation views; it only locates them.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;
import com.lannevel.porostwo.business.quickmatch.view.QuickMatchMicView;
import com.opensource.svgaplayer.SVGAImageView;

import org.libpag.PAGView;

public final class ViewQuickMatchRoundTwoBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivStepIndex;

  @NonNull
  public final ImageView ivStepTitle;

  @NonNull
  public final QuickMatchMicView leftMicView;

  /**
   * Typed as LinearLayout, so the layout entry with id ll_add_friend must be that class or a
   * subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout llAddFriend;

  @NonNull
  public final QuickMatchMicView rightMicView;

  /**
   * Three PAGView fields share one type, so callers tell them apart only by field name. bind fills
   * each from a different id: shooter_pag, shooter_shoot_pag_left and shooter_shoot_pag_right.
   */
  @NonNull
  public final PAGView shooterPag;

  @NonNull
  public final PAGView shooterShootPagLeft;

  @NonNull
  public final PAGView shooterShootPagRight;

  @NonNull
  public final SVGAImageView svgaGameSuccess;

  @NonNull
  public final TextView tvAddFriendCoin;

  @NonNull
  public final TextView tvAddFriendStatus;

  @NonNull
  public final TextView tvQuestion;

  @NonNull
  public final TextView tvTimer;

  /**
   * Assigns each lookup result to its field. Because two QuickMatchMicViews, three PAGViews and
   * four TextViews share types, argument order in bind is the only thing keeping them matched.
   */
  private ViewQuickMatchRoundTwoBinding(@NonNull View rootView, @NonNull ImageView ivStepIndex,
      @NonNull ImageView ivStepTitle, @NonNull QuickMatchMicView leftMicView,
      @NonNull LinearLayout llAddFriend, @NonNull QuickMatchMicView rightMicView,
      @NonNull PAGView shooterPag, @NonNull PAGView shooterShootPagLeft,
      @NonNull PAGView shooterShootPagRight, @NonNull SVGAImageView svgaGameSuccess,
      @NonNull TextView tvAddFriendCoin, @NonNull TextView tvAddFriendStatus,
      @NonNull TextView tvQuestion, @NonNull TextView tvTimer) {
    this.rootView = rootView;
    this.ivStepIndex = ivStepIndex;
    this.ivStepTitle = ivStepTitle;
    this.leftMicView = leftMicView;
    this.llAddFriend = llAddFriend;
    this.rightMicView = rightMicView;
    this.shooterPag = shooterPag;
    this.shooterShootPagLeft = shooterShootPagLeft;
    this.shooterShootPagRight = shooterShootPagRight;
    this.svgaGameSuccess = svgaGameSuccess;
    this.tvAddFriendCoin = tvAddFriendCoin;
    this.tvAddFriendStatus = tvAddFriendStatus;
    this.tvQuestion = tvQuestion;
    this.tvTimer = tvTimer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewQuickMatchRoundTwoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message parent, before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument overload attaches to a non-null root, so the children become descendants of
    // parent and can be found from it.
    inflater.inflate(R.layout.view_quick_match_round_two, parent);
    // Binding parent rather than a freshly inflated view means getRoot returns the caller's
    // container.
    return bind(parent);
  }

  @NonNull
  public static ViewQuickMatchRoundTwoBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    // Each lookup overwrites id before testing, so id always names the view currently being
    // sought. If llAddFriend is found but right_mic_view is not, the break leaves with
    // R.id.right_mic_view and the exception reports that name.
    missingId: {
      id = R.id.iv_step_index;
      ImageView ivStepIndex = ViewBindings.findChildViewById(rootView, id);
      if (ivStepIndex == null) {
        break missingId;
      }

      id = R.id.iv_step_title;
      ImageView ivStepTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivStepTitle == null) {
        break missingId;
      }

      id = R.id.left_mic_view;
      QuickMatchMicView leftMicView = ViewBindings.findChildViewById(rootView, id);
      if (leftMicView == null) {
        break missingId;
      }

      id = R.id.ll_add_friend;
      LinearLayout llAddFriend = ViewBindings.findChildViewById(rootView, id);
      if (llAddFriend == null) {
        break missingId;
      }

      id = R.id.right_mic_view;
      QuickMatchMicView rightMicView = ViewBindings.findChildViewById(rootView, id);
      if (rightMicView == null) {
        break missingId;
      }

      id = R.id.shooter_pag;
      PAGView shooterPag = ViewBindings.findChildViewById(rootView, id);
      if (shooterPag == null) {
        break missingId;
      }

      id = R.id.shooter_shoot_pag_left;
      PAGView shooterShootPagLeft = ViewBindings.findChildViewById(rootView, id);
      if (shooterShootPagLeft == null) {
        break missingId;
      }

      id = R.id.shooter_shoot_pag_right;
      PAGView shooterShootPagRight = ViewBindings.findChildViewById(rootView, id);
      if (shooterShootPagRight == null) {
        break missingId;
      }

      id = R.id.svga_game_success;
      SVGAImageView svgaGameSuccess = ViewBindings.findChildViewById(rootView, id);
      if (svgaGameSuccess == null) {
        break missingId;
      }

      id = R.id.tv_add_friend_coin;
      TextView tvAddFriendCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvAddFriendCoin == null) {
        break missingId;
      }

      id = R.id.tv_add_friend_status;
      TextView tvAddFriendStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvAddFriendStatus == null) {
        break missingId;
      }

      id = R.id.tv_question;
      TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      // R.id constants are shared across layouts by name, so this is the same tv_timer id used in
      // the other round layouts. The search is scoped to rootView, so only this hierarchy is
      // consulted.
      id = R.id.tv_timer;
      TextView tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      return new ViewQuickMatchRoundTwoBinding(rootView, ivStepIndex, ivStepTitle, leftMicView,
          llAddFriend, rightMicView, shooterPag, shooterShootPagLeft, shooterShootPagRight,
          svgaGameSuccess, tvAddFriendCoin, tvAddFriendStatus, tvQuestion, tvTimer);
    }
    // Converts the int to its full resource name for the exception text, so a missing view is
    // reported by name, not by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
