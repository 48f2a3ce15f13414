/*
 * Holds typed references to the child views of the supply-task screen layout, so callers avoid
 * repeated ID lookups. An instance comes either from inflate, which builds the layout and hands
 * its root to bind, or from bind alone on a view tree that already exists. Both paths end in the
 * private constructor, which only stores what bind found. bind requires all nine children and
 * throws on the first one it cannot find, so every public field of a built instance is non-null.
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
import com.lannevel.porostwo.business.live.tencent.task.supply.widget.SupplyNewTaskAwardView;
import com.lannevel.porostwo.business.live.tencent.task.supply.widget.SupplyOnMicAwardView;
import com.lannevel.porostwo.business.live.tencent.task.supply.widget.SupplySignInAwardView;

public final class ActivitySupplyTaskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btWithdraw;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivScore;

  @NonNull
  public final ConstraintLayout layoutTopCard;

  @NonNull
  public final SupplyOnMicAwardView onMicAwardView;

  @NonNull
  public final SupplySignInAwardView signInAwardView;

  @NonNull
  public final SupplyNewTaskAwardView taskListView;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is its only caller; it does no checks because bind has already rejected every
   * null.
   */
  private ActivitySupplyTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btWithdraw, @NonNull ImageView ivBack, @NonNull ImageView ivScore,
      @NonNull ConstraintLayout layoutTopCard, @NonNull SupplyOnMicAwardView onMicAwardView,
      @NonNull SupplySignInAwardView signInAwardView, @NonNull SupplyNewTaskAwardView taskListView,
      @NonNull TextView tvScore, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btWithdraw = btWithdraw;
    this.ivBack = ivBack;
    this.ivScore = ivScore;
    this.layoutTopCard = layoutTopCard;
    this.onMicAwardView = onMicAwardView;
    this.signInAwardView = signInAwardView;
    this.taskListView = taskListView;
    this.tvScore = tvScore;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySupplyTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the returned root has no layout params from a parent and is not
    // attached to any hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySupplyTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attaching, so parent only supplies layout params; adding the
    // view by hand below keeps root as the layout's own top view, whereas an attaching inflate
    // would return parent instead.
    View root = inflater.inflate(R.layout.activity_supply_task, parent, false);
    // With attachToParent true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child throws while the root is already inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivitySupplyTaskBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    // Any failed lookup breaks out of this block, skipping the return and reaching the throw. id
    // is assigned before each lookup, so after a break it still holds the ID of the view that was
    // missing. For example, if ivScore is absent, the first two lookups succeed, id keeps the
    // third value, and the remaining six views are never checked.
    missingId: {
      id = 2131362196;
      // findChildViewById returns null when no view below rootView has the ID, and only that case
      // jumps to the throw; a view with the right ID but another class fails at this typed
      // assignment with ClassCastException.
      ImageView btWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (btWithdraw == null) {
        break missingId;
      }

      id = 2131363935;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = 2131364209;
      ImageView ivScore = ViewBindings.findChildViewById(rootView, id);
      if (ivScore == null) {
        break missingId;
      }

      id = R.id.layoutTopCard;
      ConstraintLayout layoutTopCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopCard == null) {
        break missingId;
      }

      id = 2131365573;
      SupplyOnMicAwardView onMicAwardView = ViewBindings.findChildViewById(rootView, id);
      if (onMicAwardView == null) {
        break missingId;
      }

      id = R.id.signInAwardView;
      SupplySignInAwardView signInAwardView = ViewBindings.findChildViewById(rootView, id);
      if (signInAwardView == null) {
        break missingId;
      }

      id = R.id.taskListView;
      SupplyNewTaskAwardView taskListView = ViewBindings.findChildViewById(rootView, id);
      if (taskListView == null) {
        break missingId;
      }

      id = 2131367944;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = 2131368037;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null; a root that is not a
      // ConstraintLayout throws ClassCastException at this cast.
      return new ActivitySupplyTaskBinding((ConstraintLayout) rootView, btWithdraw, ivBack, ivScore,
          layoutTopCard, onMicAwardView, signInAwardView, taskListView, tvScore, tvTitle);
    }
    // Turns the numeric ID back into its resource name for the message; an ID unknown to these
    // resources throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
