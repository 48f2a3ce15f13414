/*
 * Binds the cp_caltetra_room_view layout to typed fields. inflate builds the view tree and hands
 * its root to bind, and a caller may also call bind directly on a root it inflated itself. bind
 * looks up twelve children by id in a fixed order and constructs the holder only after every
 * lookup succeeds. When a lookup fails, bind throws with that id's resource name and creates no
 * instance, so no caller ever holds a half-filled binding.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;
import com.lannevel.porostwo.business.cp.memoria.view.CpVoiceView;
import com.lannevel.porostwo.business.family.view.AutoVerticaSwapView;
import com.lannevel.porostwo.widgets.ProgressWithNumBar;

import org.libpag.PAGImageView;

/**
 * Holds the root and twelve required children of R.layout.cp_caltetra_room_view. Every field
 * is set once here and none is null, because bind builds an instance only after all lookups
 * succeed.
 */
public final class CpCaltetraRoomViewBinding implements ViewBinding {
  /**
   * Same object as the view passed to bind, and returned by getRoot. It is private, so callers
   * reach it only through that method.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AutoVerticaSwapView autoVerticalSwapView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final ImageView bgIv;

  @NonNull
  public final TextView cpCaltetraTitle;

  @NonNull
  public final ImageView cpDayIv;

  @NonNull
  public final CpVoiceView cpLeftView;

  @NonNull
  public final CpVoiceView cpRightView;

  @NonNull
  public final Space left;

  @NonNull
  public final ImageView line;

  @NonNull
  public final ProgressWithNumBar loadingView;

  @NonNull
  public final Space right;

  /**
   * Typed by assignment in bind, so a view with this id but a different class fails there with
   * ClassCastException, not with the missing-view error.
   */
  @NonNull
  public final PAGImageView userStateAnim;

  /**
   * Private, so instances come only from bind after all lookups have passed. It stores the
   * references without checking them again.
   */
  private CpCaltetraRoomViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AutoVerticaSwapView autoVerticalSwapView, @NonNull ImageView backIv,
      @NonNull ImageView bgIv, @NonNull TextView cpCaltetraTitle, @NonNull ImageView cpDayIv,
      @NonNull CpVoiceView cpLeftView, @NonNull CpVoiceView cpRightView, @NonNull Space left,
      @NonNull ImageView line, @NonNull ProgressWithNumBar loadingView, @NonNull Space right,
      @NonNull PAGImageView userStateAnim) {
    this.rootView = rootView;
    this.autoVerticalSwapView = autoVerticalSwapView;
    this.backIv = backIv;
    this.bgIv = bgIv;
    this.cpCaltetraTitle = cpCaltetraTitle;
    this.cpDayIv = cpDayIv;
    this.cpLeftView = cpLeftView;
    this.cpRightView = cpRightView;
    this.left = left;
    this.line = line;
    this.loadingView = loadingView;
    this.right = right;
    this.userStateAnim = userStateAnim;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CpCaltetraRoomViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout_ attributes on the root element are not turned into layout params,
    // and the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CpCaltetraRoomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching, because with true the inflater would
    // return parent rather than the new root. parent is still passed so it can supply layout
    // params, and attaching happens below.
    View root = inflater.inflate(R.layout.cp_caltetra_room_view, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CpCaltetraRoomViewBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first missing one, break out with its id.
    int id;
    // Lookups stop at the first failure. If cp_day_iv and line are both absent, five lookups
    // succeed and are discarded, id holds R.id.cp_day_iv, and line is never searched, so only
    // cp_day_iv is reported.
    missingId: {
      id = R.id.autoVerticalSwapView;
      AutoVerticaSwapView autoVerticalSwapView = ViewBindings.findChildViewById(rootView, id);
      if (autoVerticalSwapView == null) {
        break missingId;
      }

      id = R.id.back_iv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.bg_iv;
      ImageView bgIv = ViewBindings.findChildViewById(rootView, id);
      if (bgIv == null) {
        break missingId;
      }

      id = R.id.cp_caltetra_title;
      TextView cpCaltetraTitle = ViewBindings.findChildViewById(rootView, id);
      if (cpCaltetraTitle == null) {
        break missingId;
      }

      id = R.id.cp_day_iv;
      ImageView cpDayIv = ViewBindings.findChildViewById(rootView, id);
      if (cpDayIv == null) {
        break missingId;
      }

      id = R.id.cp_left_view;
      CpVoiceView cpLeftView = ViewBindings.findChildViewById(rootView, id);
      if (cpLeftView == null) {
        break missingId;
      }

      id = R.id.cp_right_view;
      CpVoiceView cpRightView = ViewBindings.findChildViewById(rootView, id);
      if (cpRightView == null) {
        break missingId;
      }

      id = R.id.left;
      Space left = ViewBindings.findChildViewById(rootView, id);
      if (left == null) {
        break missingId;
      }

      id = R.id.line;
      ImageView line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.loading_view;
      ProgressWithNumBar loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.right;
      Space right = ViewBindings.findChildViewById(rootView, id);
      if (right == null) {
        break missingId;
      }

      id = R.id.user_state_anim;
      PAGImageView userStateAnim = ViewBindings.findChildViewById(rootView, id);
      if (userStateAnim == null) {
        break missingId;
      }

      // The root is cast only here, after all twelve children are found. A root of another class
      // that still has every id passes the lookups and then throws ClassCastException.
      return new CpCaltetraRoomViewBinding((ConstraintLayout) rootView, autoVerticalSwapView,
          backIv, bgIv, cpCaltetraTitle, cpDayIv, cpLeftView, cpRightView, left, line,
          loadingView, right, userStateAnim);
    }
    // Reached only through a break. It turns the integer id into a readable name of the form
    // package:id/cp_day_iv for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers need no try block. It signals that the tree passed to
    // bind lacks a view this class requires.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
