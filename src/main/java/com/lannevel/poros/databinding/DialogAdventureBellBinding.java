/*
 * Binds the twelve views of the dialog_adventure_bell layout to typed fields. These include plain
 * and AppCompat image views, text views, a FrameLayout, a bare View, and an SVGAImageView from the
 * svgaplayer library. inflate builds the tree and passes its root to bind. bind looks up each view
 * by id in a fixed order, and throws on the first one missing. Because the private constructor is
 * only reached when all twelve are found, every field is set once and is never null. Callers reach
 * the views through getRoot and the fields.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;
import com.opensource.svgaplayer.SVGAImageView;

public final class DialogAdventureBellBinding implements ViewBinding {
  /**
   * Root of the layout, held as ConstraintLayout after the cast in bind; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView anchorAvatarIv;

  /**
   * Typed as plain View, so a view of any class under this id is accepted.
   */
  @NonNull
  public final View bg;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TextView goLiveRoomTv;

  @NonNull
  public final ImageView icLabel;

  @NonNull
  public final AppCompatImageView ivAdventureLimitedTime;

  @NonNull
  public final ImageView mineAvatarIv;

  @NonNull
  public final FrameLayout msgFl;

  @NonNull
  public final TextView msgTv;

  @NonNull
  public final ImageView newLeaderTag;

  /**
   * Animation view from the svgaplayer library. The binding only holds it; loading and playing are
   * left to callers.
   */
  @NonNull
  public final SVGAImageView svgaAnim;

  @NonNull
  public final TextView tipTv;

  private DialogAdventureBellBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView anchorAvatarIv, @NonNull View bg, @NonNull ImageView closeIv,
      @NonNull TextView goLiveRoomTv, @NonNull ImageView icLabel,
      @NonNull AppCompatImageView ivAdventureLimitedTime, @NonNull ImageView mineAvatarIv,
      @NonNull FrameLayout msgFl, @NonNull TextView msgTv, @NonNull ImageView newLeaderTag,
      @NonNull SVGAImageView svgaAnim, @NonNull TextView tipTv) {
    this.rootView = rootView;
    this.anchorAvatarIv = anchorAvatarIv;
    this.bg = bg;
    this.closeIv = closeIv;
    this.goLiveRoomTv = goLiveRoomTv;
    this.icLabel = icLabel;
    this.ivAdventureLimitedTime = ivAdventureLimitedTime;
    this.mineAvatarIv = mineAvatarIv;
    this.msgFl = msgFl;
    this.msgTv = msgTv;
    this.newLeaderTag = newLeaderTag;
    this.svgaAnim = svgaAnim;
    this.tipTv = tipTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAdventureBellBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent and no attaching, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAdventureBellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching in every case. This keeps root as the layout's own root for bind,
    // while a given parent still supplies layout params. Attaching afterwards with attachToParent
    // true needs a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_adventure_bell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAdventureBellBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.anchorAvatarIv;
      ImageView anchorAvatarIv = ViewBindings.findChildViewById(rootView, id);
      if (anchorAvatarIv == null) {
        break missingId;
      }

      id = R.id.bg;
      // Since the local is a View, this lookup can only fail by the id being absent, never by the
      // found view's class.
      View bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.closeIv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.goLiveRoomTv;
      TextView goLiveRoomTv = ViewBindings.findChildViewById(rootView, id);
      if (goLiveRoomTv == null) {
        break missingId;
      }

      id = R.id.ic_label;
      ImageView icLabel = ViewBindings.findChildViewById(rootView, id);
      if (icLabel == null) {
        break missingId;
      }

      id = R.id.iv_adventure_limited_time;
      // The expected class is AppCompatImageView. A plain ImageView under this id fails the
      // assignment with ClassCastException instead of reaching the missing-id path.
      AppCompatImageView ivAdventureLimitedTime = ViewBindings.findChildViewById(rootView, id);
      if (ivAdventureLimitedTime == null) {
        break missingId;
      }

      id = R.id.mineAvatarIv;
      ImageView mineAvatarIv = ViewBindings.findChildViewById(rootView, id);
      if (mineAvatarIv == null) {
        break missingId;
      }

      id = R.id.msgFl;
      FrameLayout msgFl = ViewBindings.findChildViewById(rootView, id);
      if (msgFl == null) {
        break missingId;
      }

      id = R.id.msgTv;
      TextView msgTv = ViewBindings.findChildViewById(rootView, id);
      if (msgTv == null) {
        break missingId;
      }

      id = R.id.newLeaderTag;
      ImageView newLeaderTag = ViewBindings.findChildViewById(rootView, id);
      if (newLeaderTag == null) {
        break missingId;
      }

      id = R.id.svgaAnim;
      // A view under svgaAnim that is not an SVGAImageView fails here with ClassCastException, not
      // with the missing-view exception.
      SVGAImageView svgaAnim = ViewBindings.findChildViewById(rootView, id);
      if (svgaAnim == null) {
        break missingId;
      }

      id = R.id.tipTv;
      TextView tipTv = ViewBindings.findChildViewById(rootView, id);
      if (tipTv == null) {
        break missingId;
      }

      // Reached only after all twelve lookups returned views. The cast needs the layout's root to
      // be a ConstraintLayout, or it throws ClassCastException.
      return new DialogAdventureBellBinding((ConstraintLayout) rootView, anchorAvatarIv, bg,
          closeIv, goLiveRoomTv, icLabel, ivAdventureLimitedTime, mineAvatarIv, msgFl, msgTv,
          newLeaderTag, svgaAnim, tipTv);
    }
    // Example: if closeIv is absent, anchorAvatarIv and bg pass, and id holds R.id.closeIv. The
    // message names that id, and the nine later lookups are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
