/*
 * Binds romantic_reward_layout: a ConstraintLayout root with a level text, a reward image and
 * text, and a tag image. inflate builds the tree and passes it to bind. bind looks up the four
 * views by id in order and returns the binding once all are found; otherwise it throws, naming the
 * first id that was absent.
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

public final class RomanticRewardLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView levelTv;

  @NonNull
  public final ImageView rewardIv;

  @NonNull
  public final TextView rewardTv;

  @NonNull
  public final ImageView tagIv;

  private RomanticRewardLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView levelTv,
      @NonNull ImageView rewardIv, @NonNull TextView rewardTv, @NonNull ImageView tagIv) {
    this.rootView = rootView;
    this.levelTv = levelTv;
    this.rewardIv = rewardIv;
    this.rewardTv = rewardTv;
    this.tagIv = tagIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RomanticRewardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the tree detached and without parent layout params; the caller must
    // attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RomanticRewardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching happens below when requested, and then
    // parent must be non-null.
    View root = inflater.inflate(R.layout.romantic_reward_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RomanticRewardLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order level_tv, reward_iv, reward_tv, tag_iv, each storing its id first.
    // If reward_tv and tag_iv are both missing, the break happens at reward_tv and only that name
    // appears in the exception.
    missingId: {
      id = R.id.level_tv;
      TextView levelTv = ViewBindings.findChildViewById(rootView, id);
      if (levelTv == null) {
        break missingId;
      }

      id = R.id.reward_iv;
      // The generic lookup result is cast to ImageView on assignment, so a view of another type
      // under reward_iv throws ClassCastException rather than breaking out.
      ImageView rewardIv = ViewBindings.findChildViewById(rootView, id);
      if (rewardIv == null) {
        break missingId;
      }

      id = R.id.reward_tv;
      TextView rewardTv = ViewBindings.findChildViewById(rootView, id);
      if (rewardTv == null) {
        break missingId;
      }

      id = R.id.tag_iv;
      ImageView tagIv = ViewBindings.findChildViewById(rootView, id);
      if (tagIv == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a
      // ConstraintLayout.
      return new RomanticRewardLayoutBinding((ConstraintLayout) rootView, levelTv, rewardIv,
          rewardTv, tagIv);
    }
    // Reached only through a break; getResourceName turns the last stored id into its readable
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
