/*
 * Binds the content layout of a Unity game screen: a ConstraintLayout root with a cup count text,
 * a mic user count text, a divider line, a mic user container, two task views, a background image
 * and a UnityTextureView. The shape matches LantaRenSudGameBaseContentViewBinding, with a mic
 * count text and background image added and the texture view in place of the game view. bind
 * checks eight children in a fixed order before building the object, and both inflate overloads
 * only create the tree and pass it on.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.porostwo.business.multicloud.mcchannel.base.unity.UnityTextureView;
import com.lannevel.porostwo.widgets.SliverCpAccompanyTaskView;
import com.lannevel.porostwo.widgets.SliverCpHelpTaskView;
import com.sobot.chat.R;

public final class LantaRenUnityGameBaseContentViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView cupCountTv;

  @NonNull
  public final View line;

  @NonNull
  public final AppCompatTextView micUserCountTv;

  @NonNull
  public final FrameLayout micUserView;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SliverCpAccompanyTaskView sliverCpAccompanyTask;

  @NonNull
  public final SliverCpHelpTaskView sliverCpHelpTask;

  @NonNull
  public final ImageView unityBg;

  @NonNull
  public final UnityTextureView unityTextureView;

  private LantaRenUnityGameBaseContentViewBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatTextView cupCountTv, @NonNull View line,
      @NonNull AppCompatTextView micUserCountTv, @NonNull FrameLayout micUserView,
      @NonNull ConstraintLayout rootView, @NonNull SliverCpAccompanyTaskView sliverCpAccompanyTask,
      @NonNull SliverCpHelpTaskView sliverCpHelpTask, @NonNull ImageView unityBg,
      @NonNull UnityTextureView unityTextureView) {
    this.root = root;
    this.cupCountTv = cupCountTv;
    this.line = line;
    this.micUserCountTv = micUserCountTv;
    this.micUserView = micUserView;
    this.rootView = rootView;
    this.sliverCpAccompanyTask = sliverCpAccompanyTask;
    this.sliverCpHelpTask = sliverCpHelpTask;
    this.unityBg = unityBg;
    this.unityTextureView = unityTextureView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LantaRenUnityGameBaseContentViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LantaRenUnityGameBaseContentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching. The addView below needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.lanta_ren_unity_game_base_content_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LantaRenUnityGameBaseContentViewBinding bind(@NonNull View rootView) {
    int id;
    // The order is cupCountTv, line, micUserCountTv, micUserView, the two task views, unityBg and
    // unityTextureView. For example, if cupCountTv and line are found but micUserCountTv is not,
    // the block breaks with id set to the micUserCountTv literal, and the message names that
    // resource.
    missingId: {
      id = 2131362791;
      AppCompatTextView cupCountTv = ViewBindings.findChildViewById(rootView, id);
      if (cupCountTv == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = 2131365357;
      AppCompatTextView micUserCountTv = ViewBindings.findChildViewById(rootView, id);
      if (micUserCountTv == null) {
        break missingId;
      }

      id = 2131365358;
      FrameLayout micUserView = ViewBindings.findChildViewById(rootView, id);
      if (micUserView == null) {
        break missingId;
      }

      // This cast comes before the last four lookups, so a root of the wrong type throws
      // ClassCastException before the task, background and texture views are checked.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.sliverCpAccompanyTask;
      SliverCpAccompanyTaskView sliverCpAccompanyTask = ViewBindings.findChildViewById(rootView, id);
      if (sliverCpAccompanyTask == null) {
        break missingId;
      }

      id = R.id.sliverCpHelpTask;
      SliverCpHelpTaskView sliverCpHelpTask = ViewBindings.findChildViewById(rootView, id);
      if (sliverCpHelpTask == null) {
        break missingId;
      }

      id = 2131369017;
      ImageView unityBg = ViewBindings.findChildViewById(rootView, id);
      if (unityBg == null) {
        break missingId;
      }

      id = 2131369019;
      UnityTextureView unityTextureView = ViewBindings.findChildViewById(rootView, id);
      if (unityTextureView == null) {
        break missingId;
      }

      // The first and sixth arguments are the same cast root, so getRoot() and rootView give back
      // one view.
      return new LantaRenUnityGameBaseContentViewBinding((ConstraintLayout) rootView, cupCountTv,
          line, micUserCountTv, micUserView, rootView_, sliverCpAccompanyTask, sliverCpHelpTask,
          unityBg, unityTextureView);
    }
    // getResourceName converts the failed id into a resource name. The NullPointerException then
    // reports which required view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
