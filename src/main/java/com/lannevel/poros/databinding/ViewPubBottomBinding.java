/*
 * Wraps the view_pub_bottom layout: a ConstraintLayout root holding image views, two SVGAImageView
 * animation views, a RoundProgressView with its text label, and a stop label. Callers get an
 * instance through inflate or bind. bind finds eight children by id and fails on the first absent
 * one, so a binding never holds a null field. The fields keep direct references, so changes made
 * through them act on the live tree returned by getRoot.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;
import com.lannevel.porostwo.widgets.RoundProgressView;
import com.opensource.svgaplayer.SVGAImageView;

public final class ViewPubBottomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgComposeBox;

  /**
   * findChildViewById is generic, so the cast to SVGAImageView happens when the lookup result is
   * assigned in bind. If the layout declares another class at box_anim, that assignment throws
   * ClassCastException.
   */
  @NonNull
  public final SVGAImageView boxAnim;

  @NonNull
  public final ImageView boxIv;

  @NonNull
  public final ImageView imComposeBoxTips;

  @NonNull
  public final SVGAImageView ivInviteToDrink;

  @NonNull
  public final TextView progressTv;

  @NonNull
  public final RoundProgressView progressView;

  @NonNull
  public final TextView stopTv;

  private ViewPubBottomBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bgComposeBox, @NonNull SVGAImageView boxAnim, @NonNull ImageView boxIv,
      @NonNull ImageView imComposeBoxTips, @NonNull SVGAImageView ivInviteToDrink,
      @NonNull TextView progressTv, @NonNull RoundProgressView progressView,
      @NonNull TextView stopTv) {
    this.rootView = rootView;
    this.bgComposeBox = bgComposeBox;
    this.boxAnim = boxAnim;
    this.boxIv = boxIv;
    this.imComposeBoxTips = imComposeBoxTips;
    this.ivInviteToDrink = ivInviteToDrink;
    this.progressTv = progressTv;
    this.progressView = progressView;
    this.stopTv = stopTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container until a caller
   * adds it.
   */
  @NonNull
  public static ViewPubBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only lends layout params during inflation, and addView runs afterwards. A null parent
   * with attachToParent true throws NullPointerException there.
   */
  @NonNull
  public static ViewPubBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_pub_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPubBottomBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Eight lookups guard the constructor, and each sets id first so the throw below can report
    // which one returned null. For instance, a layout lacking progress_view passes the first six
    // checks and breaks at the seventh, so the message names progress_view and stop_tv is never
    // looked up.
    missingId: {
      id = R.id.bg_compose_box;
      ImageView bgComposeBox = ViewBindings.findChildViewById(rootView, id);
      if (bgComposeBox == null) {
        break missingId;
      }

      id = R.id.box_anim;
      SVGAImageView boxAnim = ViewBindings.findChildViewById(rootView, id);
      if (boxAnim == null) {
        break missingId;
      }

      id = R.id.box_iv;
      ImageView boxIv = ViewBindings.findChildViewById(rootView, id);
      if (boxIv == null) {
        break missingId;
      }

      id = R.id.im_compose_box_tips;
      ImageView imComposeBoxTips = ViewBindings.findChildViewById(rootView, id);
      if (imComposeBoxTips == null) {
        break missingId;
      }

      id = R.id.iv_invite_to_drink;
      SVGAImageView ivInviteToDrink = ViewBindings.findChildViewById(rootView, id);
      if (ivInviteToDrink == null) {
        break missingId;
      }

      id = R.id.progress_tv;
      TextView progressTv = ViewBindings.findChildViewById(rootView, id);
      if (progressTv == null) {
        break missingId;
      }

      id = R.id.progress_view;
      RoundProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.stop_tv;
      TextView stopTv = ViewBindings.findChildViewById(rootView, id);
      if (stopTv == null) {
        break missingId;
      }

      return new ViewPubBottomBinding((ConstraintLayout) rootView, bgComposeBox, boxAnim, boxIv,
          imComposeBoxTips, ivInviteToDrink, progressTv, progressView, stopTv);
    }
    // getResourceName turns the int id into a readable package:type/entry string for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
