/*
 * Binds the master-seat layout to typed fields. inflate creates the view tree and delegates to
 * bind, which resolves nine required descendants by ID in a fixed order. The binding is built only
 * after every lookup succeeds; otherwise an exception reports the first ID not found. getRoot
 * hands back the same ConstraintLayout root that bind cast from its argument.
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

import com.airbnb.lottie.LottieAnimationView;
import com.lannevel.poros.R;
import com.lannevel.porostwo.widgets.RelationshipGashaponView;

public final class CalviRoMasterViewBinding implements ViewBinding {
  /**
   * Set from the argument bind received, cast to ConstraintLayout; a root of another view type
   * makes bind throw ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clList;

  @NonNull
  public final RelationshipGashaponView gashaponView;

  @NonNull
  public final ImageView ivOffMic;

  @NonNull
  public final LottieAnimationView laVoiceAnim;

  @NonNull
  public final TextView masterIconView;

  @NonNull
  public final ImageView micBgView;

  @NonNull
  public final TextView tvUserLabel;

  @NonNull
  public final ImageView userIconView;

  @NonNull
  public final TextView userNameView;

  private CalviRoMasterViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clList, @NonNull RelationshipGashaponView gashaponView,
      @NonNull ImageView ivOffMic, @NonNull LottieAnimationView laVoiceAnim,
      @NonNull TextView masterIconView, @NonNull ImageView micBgView,
      @NonNull TextView tvUserLabel, @NonNull ImageView userIconView,
      @NonNull TextView userNameView) {
    this.rootView = rootView;
    this.clList = clList;
    this.gashaponView = gashaponView;
    this.ivOffMic = ivOffMic;
    this.laVoiceAnim = laVoiceAnim;
    this.masterIconView = masterIconView;
    this.micBgView = micBgView;
    this.tvUserLabel = tvUserLabel;
    this.userIconView = userIconView;
    this.userNameView = userNameView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalviRoMasterViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the returned root is detached and carries no
    // container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalviRoMasterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attach false lets the inflater derive layout params from it.
    // The explicit addView then attaches the view only on request. A true attachToParent with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.family_cp_home_master_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalviRoMasterViewBinding bind(@NonNull View rootView) {
    int id;
    // Any null result jumps past the constructor call while id still holds the ID that failed. For
    // example, if cl_list resolves but gashapon_view does not, the message names gashapon_view and
    // the remaining seven lookups are skipped.
    missingId: {
      id = R.id.cl_list;
      // clList is a nested ConstraintLayout found among the root's descendants, distinct from the
      // rootView field.
      ConstraintLayout clList = ViewBindings.findChildViewById(rootView, id);
      if (clList == null) {
        break missingId;
      }

      id = R.id.gashapon_view;
      RelationshipGashaponView gashaponView = ViewBindings.findChildViewById(rootView, id);
      if (gashaponView == null) {
        break missingId;
      }

      id = R.id.iv_off_mic;
      ImageView ivOffMic = ViewBindings.findChildViewById(rootView, id);
      if (ivOffMic == null) {
        break missingId;
      }

      id = R.id.la_voice_anim;
      LottieAnimationView laVoiceAnim = ViewBindings.findChildViewById(rootView, id);
      if (laVoiceAnim == null) {
        break missingId;
      }

      id = R.id.master_icon_view;
      TextView masterIconView = ViewBindings.findChildViewById(rootView, id);
      if (masterIconView == null) {
        break missingId;
      }

      id = R.id.mic_bg_view;
      ImageView micBgView = ViewBindings.findChildViewById(rootView, id);
      if (micBgView == null) {
        break missingId;
      }

      id = R.id.tv_user_label;
      TextView tvUserLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvUserLabel == null) {
        break missingId;
      }

      id = R.id.userIconView;
      ImageView userIconView = ViewBindings.findChildViewById(rootView, id);
      if (userIconView == null) {
        break missingId;
      }

      id = R.id.userNameView;
      TextView userNameView = ViewBindings.findChildViewById(rootView, id);
      if (userNameView == null) {
        break missingId;
      }

      // Several parameters share the type ImageView or TextView, so the argument order must match
      // the constructor exactly. A swap would still compile, but it would bind the wrong views.
      return new CalviRoMasterViewBinding((ConstraintLayout) rootView, clList, gashaponView,
          ivOffMic, laVoiceAnim, masterIconView, micBgView, tvUserLabel, userIconView, userNameView);
    }
    // The numeric ID is converted to its resource name so the exception identifies the view by
    // name instead of by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
