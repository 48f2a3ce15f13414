/*
 * Binds the dialog_relationship_gashapon layout, exposing twelve views: a
 * RelationshipGashaponView, a CheckBox, a ProgressBar and the images and text views around them.
 * inflate produces the view tree and passes its root to bind. bind looks up every child by id in a
 * fixed order and calls the private constructor only when all are found. The first id that cannot
 * be found ends the search and is thrown by resource name as a NullPointerException, so no
 * instance with null fields is ever built.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;
import com.lannevel.porostwo.widgets.RelationshipGashaponView;

/**
 * Holds references only; no listener, state or value is set on the views here.
 */
public final class DialogRelationshipGashaponBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final CheckBox costCb;

  @NonNull
  public final TextView costTipTv;

  @NonNull
  public final ImageView gashaponProgressIv;

  @NonNull
  public final RelationshipGashaponView gashaponView;

  /**
   * progress is the ProgressBar itself; progressBarBg is a separate plain View looked up by its
   * own id.
   */
  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final View progressBarBg;

  @NonNull
  public final TextView progressDescTv;

  @NonNull
  public final TextView sendTv;

  @NonNull
  public final View spaceView;

  @NonNull
  public final ImageView tipIv;

  @NonNull
  public final ImageView topIv;

  private DialogRelationshipGashaponBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeIv, @NonNull CheckBox costCb, @NonNull TextView costTipTv,
      @NonNull ImageView gashaponProgressIv, @NonNull RelationshipGashaponView gashaponView,
      @NonNull ProgressBar progress, @NonNull View progressBarBg,
      @NonNull TextView progressDescTv, @NonNull TextView sendTv, @NonNull View spaceView,
      @NonNull ImageView tipIv, @NonNull ImageView topIv) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.costCb = costCb;
    this.costTipTv = costTipTv;
    this.gashaponProgressIv = gashaponProgressIv;
    this.gashaponView = gashaponView;
    this.progress = progress;
    this.progressBarBg = progressBarBg;
    this.progressDescTv = progressDescTv;
    this.sendTv = sendTv;
    this.spaceView = spaceView;
    this.tipIv = tipIv;
    this.topIv = topIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRelationshipGashaponBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRelationshipGashaponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params. Attaching is done by addView below, so bind gets the
    // inflated root and not the parent that inflate would return when attaching.
    View root = inflater.inflate(R.layout.dialog_relationship_gashapon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRelationshipGashaponBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.close_iv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.cost_cb;
      // A view with id cost_cb that is not a CheckBox makes this assignment throw
      // ClassCastException, a different failure from the missing-view path.
      CheckBox costCb = ViewBindings.findChildViewById(rootView, id);
      if (costCb == null) {
        break missingId;
      }

      id = R.id.cost_tip_tv;
      TextView costTipTv = ViewBindings.findChildViewById(rootView, id);
      if (costTipTv == null) {
        break missingId;
      }

      id = R.id.gashapon_progress_iv;
      ImageView gashaponProgressIv = ViewBindings.findChildViewById(rootView, id);
      if (gashaponProgressIv == null) {
        break missingId;
      }

      id = R.id.gashapon_view;
      RelationshipGashaponView gashaponView = ViewBindings.findChildViewById(rootView, id);
      if (gashaponView == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progressBarBg;
      View progressBarBg = ViewBindings.findChildViewById(rootView, id);
      if (progressBarBg == null) {
        break missingId;
      }

      id = R.id.progress_desc_tv;
      TextView progressDescTv = ViewBindings.findChildViewById(rootView, id);
      if (progressDescTv == null) {
        break missingId;
      }

      id = R.id.send_tv;
      TextView sendTv = ViewBindings.findChildViewById(rootView, id);
      if (sendTv == null) {
        break missingId;
      }

      // spaceView and topIv are also looked up by DialogRelationTipBinding. The search is limited
      // to this rootView, so sharing the ids causes no clash.
      id = R.id.spaceView;
      View spaceView = ViewBindings.findChildViewById(rootView, id);
      if (spaceView == null) {
        break missingId;
      }

      id = R.id.tip_iv;
      ImageView tipIv = ViewBindings.findChildViewById(rootView, id);
      if (tipIv == null) {
        break missingId;
      }

      id = R.id.topIv;
      ImageView topIv = ViewBindings.findChildViewById(rootView, id);
      if (topIv == null) {
        break missingId;
      }

      // The root is cast unchecked, so the layout's top element must be a ConstraintLayout.
      return new DialogRelationshipGashaponBinding((ConstraintLayout) rootView, closeIv, costCb,
          costTipTv, gashaponProgressIv, gashaponView, progress, progressBarBg, progressDescTv,
          sendTv, spaceView, tipIv, topIv);
    }
    // Example: if close_iv through send_tv are found and spaceView is not, id holds R.id.spaceView
    // here and the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
