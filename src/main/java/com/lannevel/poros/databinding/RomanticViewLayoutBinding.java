/*
 * Gives typed access to the views of the romantic_view_layout layout, which include a
 * RecyclerView, a HorizontalScrollView and a RomaticHorizontalProgressView. The inflate overloads
 * build the layout and pass its root to bind. bind looks up twelve child views by ID in a fixed
 * order, reuses the root itself as rootLayout, and builds a binding whose fields are all non-null.
 * A missing child ends bind with a NullPointerException that names the view's resource, so the
 * layout file and this class must keep the same IDs and view types.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;
import com.lannevel.porostwo.business.romantic.view.RomaticHorizontalProgressView;

public final class RomanticViewLayoutBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; it refers to the same object as rootLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView allRewardTv;

  @NonNull
  public final ImageView bottomBg;

  @NonNull
  public final ImageView cpZoneIv;

  @NonNull
  public final TextView emptyTv;

  @NonNull
  public final TextView imaTitle;

  @NonNull
  public final ImageView ivCpZone;

  @NonNull
  public final RomaticHorizontalProgressView progress;

  @NonNull
  public final LinearLayout rewardContent;

  @NonNull
  public final ConstraintLayout rewardLayout;

  @NonNull
  public final HorizontalScrollView rewardSV;

  /**
   * Not looked up by ID; it is the root view itself, so it and getRoot return one object.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RecyclerView taskRv;

  @NonNull
  public final ImageView topBbgIv;

  /**
   * Private, so instances only come from bind after all twelve lookups succeed.
   */
  private RomanticViewLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView allRewardTv, @NonNull ImageView bottomBg, @NonNull ImageView cpZoneIv,
      @NonNull TextView emptyTv, @NonNull TextView imaTitle, @NonNull ImageView ivCpZone,
      @NonNull RomaticHorizontalProgressView progress, @NonNull LinearLayout rewardContent,
      @NonNull ConstraintLayout rewardLayout, @NonNull HorizontalScrollView rewardSV,
      @NonNull ConstraintLayout rootLayout, @NonNull RecyclerView taskRv,
      @NonNull ImageView topBbgIv) {
    this.rootView = rootView;
    this.allRewardTv = allRewardTv;
    this.bottomBg = bottomBg;
    this.cpZoneIv = cpZoneIv;
    this.emptyTv = emptyTv;
    this.imaTitle = imaTitle;
    this.ivCpZone = ivCpZone;
    this.progress = progress;
    this.rewardContent = rewardContent;
    this.rewardLayout = rewardLayout;
    this.rewardSV = rewardSV;
    this.rootLayout = rootLayout;
    this.taskRv = taskRv;
    this.topBbgIv = topBbgIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RomanticViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RomanticViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root rather than the parent, and
    // attaching happens below.
    View root = inflater.inflate(R.layout.romantic_view_layout, parent, false);
    // A true flag requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RomanticViewLayoutBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block to the error below.
    int id;
    missingId: {
      // findChildViewById searches only the descendants of the root, so none of these lookups can
      // return the root itself.
      id = R.id.allRewardTv;
      TextView allRewardTv = ViewBindings.findChildViewById(rootView, id);
      if (allRewardTv == null) {
        break missingId;
      }

      id = R.id.bottomBg;
      ImageView bottomBg = ViewBindings.findChildViewById(rootView, id);
      if (bottomBg == null) {
        break missingId;
      }

      id = R.id.cpZoneIv;
      ImageView cpZoneIv = ViewBindings.findChildViewById(rootView, id);
      if (cpZoneIv == null) {
        break missingId;
      }

      id = R.id.empty_tv;
      TextView emptyTv = ViewBindings.findChildViewById(rootView, id);
      if (emptyTv == null) {
        break missingId;
      }

      id = R.id.im_a_title;
      TextView imaTitle = ViewBindings.findChildViewById(rootView, id);
      if (imaTitle == null) {
        break missingId;
      }

      id = R.id.iv_cp_zone;
      ImageView ivCpZone = ViewBindings.findChildViewById(rootView, id);
      if (ivCpZone == null) {
        break missingId;
      }

      id = R.id.progress;
      // The generic return is assigned to the custom progress type, so a view of another class
      // under this ID fails with ClassCastException at this point.
      RomaticHorizontalProgressView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.reward_content;
      LinearLayout rewardContent = ViewBindings.findChildViewById(rootView, id);
      if (rewardContent == null) {
        break missingId;
      }

      id = R.id.reward_layout;
      ConstraintLayout rewardLayout = ViewBindings.findChildViewById(rootView, id);
      if (rewardLayout == null) {
        break missingId;
      }

      id = R.id.rewardSV;
      HorizontalScrollView rewardSV = ViewBindings.findChildViewById(rootView, id);
      if (rewardSV == null) {
        break missingId;
      }

      // The root is taken directly instead of being looked up, because a child lookup would never
      // match it; the cast fails if the root is not a ConstraintLayout.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.task_rv;
      RecyclerView taskRv = ViewBindings.findChildViewById(rootView, id);
      if (taskRv == null) {
        break missingId;
      }

      id = R.id.topBbgIv;
      ImageView topBbgIv = ViewBindings.findChildViewById(rootView, id);
      if (topBbgIv == null) {
        break missingId;
      }

      // rootView and rootLayout receive the same object here.
      return new RomanticViewLayoutBinding((ConstraintLayout) rootView, allRewardTv, bottomBg,
          cpZoneIv, emptyTv, imaTitle, ivCpZone, progress, rewardContent, rewardLayout, rewardSV,
          rootLayout, taskRv, topBbgIv);
    }
    // id holds the last ID tried, which is the one whose lookup failed, so the message names
    // exactly that view, for example reward_layout if everything before it was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
