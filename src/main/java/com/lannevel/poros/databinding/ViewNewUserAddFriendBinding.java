/*
 * Keeps typed references to the children of the view_new_user_add_friend layout, rooted at a
 * ConstraintLayout. Inflation goes through bind, which checks twenty required children in a fixed
 * order and throws NullPointerException naming the first one absent. One child,
 * addFriendTitleView, is an included layout wrapped in its own VoiceSingTaskTitleViewBinding
 * rather than exposed as a plain view. The other fields are left, center and right sets of Space,
 * ImageView and TextView references, plus completed and uncompleted containers, two line views and
 * several text labels.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class ViewNewUserAddFriendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding rather than a View; callers reach the included layout's own children through
   * it, and it is built from the view found under the addFriendTitleView ID.
   */
  @NonNull
  public final VoiceSingTaskTitleViewBinding addFriendTitleView;

  /**
   * The three Space views are required like any other child, even though nothing in this class
   * reads them after binding.
   */
  @NonNull
  public final Space baseSpaceCenter;

  @NonNull
  public final Space baseSpaceLeft;

  @NonNull
  public final Space baseSpaceRight;

  @NonNull
  public final ImageView ivMoneyCenter;

  @NonNull
  public final ImageView ivMoneyLeft;

  @NonNull
  public final ImageView ivMoneyRight;

  /**
   * Both task containers are bound together and both must exist; this class sets no visibility on
   * either of them.
   */
  @NonNull
  public final LinearLayout layoutTaskCompleted;

  @NonNull
  public final ConstraintLayout layoutTaskUncompleted;

  /**
   * Typed as plain View, so bind stores it without a cast and any view class with this ID is
   * accepted.
   */
  @NonNull
  public final View lineLeft;

  @NonNull
  public final View lineRight;

  @NonNull
  public final TextView tvAfTaskDesc;

  @NonNull
  public final TextView tvCollectedCenter;

  @NonNull
  public final TextView tvCollectedLeft;

  @NonNull
  public final TextView tvCollectedRight;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvMoneyCenter;

  @NonNull
  public final TextView tvMoneyLeft;

  @NonNull
  public final TextView tvMoneyRight;

  @NonNull
  public final TextView tvTitleAndDesc;

  /**
   * Private; only bind calls it, and only after all twenty lookups returned non-null views.
   */
  private ViewNewUserAddFriendBinding(@NonNull ConstraintLayout rootView,
      @NonNull VoiceSingTaskTitleViewBinding addFriendTitleView,
      @NonNull Space baseSpaceCenter, @NonNull Space baseSpaceLeft,
      @NonNull Space baseSpaceRight, @NonNull ImageView ivMoneyCenter,
      @NonNull ImageView ivMoneyLeft, @NonNull ImageView ivMoneyRight,
      @NonNull LinearLayout layoutTaskCompleted,
      @NonNull ConstraintLayout layoutTaskUncompleted, @NonNull View lineLeft,
      @NonNull View lineRight, @NonNull TextView tvAfTaskDesc,
      @NonNull TextView tvCollectedCenter, @NonNull TextView tvCollectedLeft,
      @NonNull TextView tvCollectedRight, @NonNull TextView tvHint,
      @NonNull TextView tvMoneyCenter, @NonNull TextView tvMoneyLeft,
      @NonNull TextView tvMoneyRight, @NonNull TextView tvTitleAndDesc) {
    this.rootView = rootView;
    this.addFriendTitleView = addFriendTitleView;
    this.baseSpaceCenter = baseSpaceCenter;
    this.baseSpaceLeft = baseSpaceLeft;
    this.baseSpaceRight = baseSpaceRight;
    this.ivMoneyCenter = ivMoneyCenter;
    this.ivMoneyLeft = ivMoneyLeft;
    this.ivMoneyRight = ivMoneyRight;
    this.layoutTaskCompleted = layoutTaskCompleted;
    this.layoutTaskUncompleted = layoutTaskUncompleted;
    this.lineLeft = lineLeft;
    this.lineRight = lineRight;
    this.tvAfTaskDesc = tvAfTaskDesc;
    this.tvCollectedCenter = tvCollectedCenter;
    this.tvCollectedLeft = tvCollectedLeft;
    this.tvCollectedRight = tvCollectedRight;
    this.tvHint = tvHint;
    this.tvMoneyCenter = tvMoneyCenter;
    this.tvMoneyLeft = tvMoneyLeft;
    this.tvMoneyRight = tvMoneyRight;
    this.tvTitleAndDesc = tvTitleAndDesc;
  }

  /**
   * Returns the same root that bind received, which is the view to add to a container when inflate
   * was called without attaching.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNewUserAddFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNewUserAddFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, inflated detached; a parent, if given, only supplies layout
    // parameters.
    View root = inflater.inflate(R.layout.view_new_user_add_friend, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, otherwise NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNewUserAddFriendBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    // The order of checks decides what is reported: if both tv_hint and tv_money_left are missing,
    // tv_hint is checked first, id stops there and the message names tv_hint.
    missingId: {
      id = R.id.addFriendTitleView;
      // Looked up as plain View because only its binding is kept; the view itself is not stored in
      // any field.
      View addFriendTitleView = ViewBindings.findChildViewById(rootView, id);
      if (addFriendTitleView == null) {
        break missingId;
      }
      // Delegates to the included layout's own bind, so its children are resolved from that
      // included view rather than from rootView.
      VoiceSingTaskTitleViewBinding binding_addFriendTitleView = VoiceSingTaskTitleViewBinding.bind(addFriendTitleView);

      id = R.id.baseSpaceCenter;
      Space baseSpaceCenter = (Space) ViewBindings.findChildViewById(rootView, id);
      if (baseSpaceCenter == null) {
        break missingId;
      }

      // For these casted lookups, a view with the right ID but the wrong class throws
      // ClassCastException at the cast instead of being reported as missing.
      id = R.id.baseSpaceLeft;
      Space baseSpaceLeft = (Space) ViewBindings.findChildViewById(rootView, id);
      if (baseSpaceLeft == null) {
        break missingId;
      }

      id = R.id.baseSpaceRight;
      Space baseSpaceRight = (Space) ViewBindings.findChildViewById(rootView, id);
      if (baseSpaceRight == null) {
        break missingId;
      }

      id = R.id.iv_money_center;
      ImageView ivMoneyCenter = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMoneyCenter == null) {
        break missingId;
      }

      id = R.id.iv_money_left;
      ImageView ivMoneyLeft = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMoneyLeft == null) {
        break missingId;
      }

      id = R.id.iv_money_right;
      ImageView ivMoneyRight = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMoneyRight == null) {
        break missingId;
      }

      id = R.id.layout_task_completed;
      LinearLayout layoutTaskCompleted = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutTaskCompleted == null) {
        break missingId;
      }

      id = R.id.layout_task_uncompleted;
      ConstraintLayout layoutTaskUncompleted = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutTaskUncompleted == null) {
        break missingId;
      }

      id = R.id.line_left;
      // No cast is needed since the field is declared as View.
      View lineLeft = ViewBindings.findChildViewById(rootView, id);
      if (lineLeft == null) {
        break missingId;
      }

      id = R.id.line_right;
      View lineRight = ViewBindings.findChildViewById(rootView, id);
      if (lineRight == null) {
        break missingId;
      }

      id = R.id.tv_af_task_desc;
      TextView tvAfTaskDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAfTaskDesc == null) {
        break missingId;
      }

      id = R.id.tv_collected_center;
      TextView tvCollectedCenter = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCollectedCenter == null) {
        break missingId;
      }

      id = R.id.tv_collected_left;
      TextView tvCollectedLeft = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCollectedLeft == null) {
        break missingId;
      }

      id = R.id.tv_collected_right;
      TextView tvCollectedRight = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCollectedRight == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_money_center;
      TextView tvMoneyCenter = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMoneyCenter == null) {
        break missingId;
      }

      id = R.id.tv_money_left;
      TextView tvMoneyLeft = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMoneyLeft == null) {
        break missingId;
      }

      id = R.id.tv_money_right;
      TextView tvMoneyRight = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMoneyRight == null) {
        break missingId;
      }

      id = R.id.tv_title_and_desc;
      TextView tvTitleAndDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitleAndDesc == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout; a different root type throws ClassCastException
      // instead of the missing-view error.
      return new ViewNewUserAddFriendBinding((ConstraintLayout) rootView, binding_addFriendTitleView,
          baseSpaceCenter, baseSpaceLeft, baseSpaceRight, ivMoneyCenter, ivMoneyLeft, ivMoneyRight,
          layoutTaskCompleted, layoutTaskUncompleted, lineLeft, lineRight, tvAfTaskDesc,
          tvCollectedCenter, tvCollectedLeft, tvCollectedRight, tvHint, tvMoneyCenter, tvMoneyLeft,
          tvMoneyRight, tvTitleAndDesc);
    }
    // Reached only by a break, so id holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
