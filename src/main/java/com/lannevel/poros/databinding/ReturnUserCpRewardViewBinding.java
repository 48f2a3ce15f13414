/*
 * Binds return_user_cp_reward_view, whose views are inflated straight into a caller-supplied
 * parent instead of under a root of their own. inflate therefore requires a parent, adds the
 * layout's views to it, and binds the parent itself, so getRoot returns that parent. bind looks up
 * eight views: a button text, a progress bar and its text, a ring image and name, a reward image,
 * and two ConstraintLayout Groups. It fails on the first one that is missing. The Groups let a
 * caller set the visibility of the views they reference together.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class ReturnUserCpRewardViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView buttonTv;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Group progressGp;

  @NonNull
  public final TextView progressTv;

  @NonNull
  public final Group rewardGp;

  @NonNull
  public final ImageView ringIv;

  @NonNull
  public final TextView ringNameTv;

  @NonNull
  public final ImageView ringRewardIv;

  private ReturnUserCpRewardViewBinding(@NonNull View rootView, @NonNull TextView buttonTv,
      @NonNull ProgressBar progressBar, @NonNull Group progressGp, @NonNull TextView progressTv,
      @NonNull Group rewardGp, @NonNull ImageView ringIv, @NonNull TextView ringNameTv,
      @NonNull ImageView ringRewardIv) {
    this.rootView = rootView;
    this.buttonTv = buttonTv;
    this.progressBar = progressBar;
    this.progressGp = progressGp;
    this.progressTv = progressTv;
    this.rewardGp = rewardGp;
    this.ringIv = ringIv;
    this.ringNameTv = ringNameTv;
    this.ringRewardIv = ringRewardIv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ReturnUserCpRewardViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The layout's views have nowhere else to go, so a null parent is rejected up front with a
    // NullPointerException naming it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null root attaches the inflated views to parent; its
    // return value is not kept because bind searches parent directly.
    inflater.inflate(R.layout.return_user_cp_reward_view, parent);
    // Binding parent rather than a separate inflated root is what makes getRoot return the parent.
    return bind(parent);
  }

  @NonNull
  public static ReturnUserCpRewardViewBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each of the eight lookups, so a break reports the first missing view. For
    // example, if reward_gp is absent, id is still R.id.reward_gp when control reaches the message
    // below.
    missingId: {
      id = R.id.button_tv;
      TextView buttonTv = ViewBindings.findChildViewById(rootView, id);
      if (buttonTv == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_gp;
      Group progressGp = ViewBindings.findChildViewById(rootView, id);
      if (progressGp == null) {
        break missingId;
      }

      id = R.id.progressTv;
      TextView progressTv = ViewBindings.findChildViewById(rootView, id);
      if (progressTv == null) {
        break missingId;
      }

      id = R.id.reward_gp;
      Group rewardGp = ViewBindings.findChildViewById(rootView, id);
      if (rewardGp == null) {
        break missingId;
      }

      id = R.id.ring_iv;
      ImageView ringIv = ViewBindings.findChildViewById(rootView, id);
      if (ringIv == null) {
        break missingId;
      }

      id = R.id.ring_name_tv;
      TextView ringNameTv = ViewBindings.findChildViewById(rootView, id);
      if (ringNameTv == null) {
        break missingId;
      }

      id = R.id.ring_reward_iv;
      ImageView ringRewardIv = ViewBindings.findChildViewById(rootView, id);
      if (ringRewardIv == null) {
        break missingId;
      }

      // There is no cast here, so any parent type is accepted as the root.
      return new ReturnUserCpRewardViewBinding(rootView, buttonTv, progressBar, progressGp,
          progressTv, rewardGp, ringIv, ringNameTv, ringRewardIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
